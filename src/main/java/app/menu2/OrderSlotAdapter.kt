/*
 * Binds one RecyclerView list that shows either time-slot passes or food orders; listType picks
 * which once, with 0 meaning slots from slotsItems and any other value meaning orders.
 * onCreateViewHolder inflates the matching row, and onBindViewHolder fills it. Live rows start a
 * CountDownTimer that is stored on the holder, so the next bind and onViewRecycled can cancel it.
 * Order rows get a preparation countdown from startPrepTimer, which hands over to showOrderDelayed
 * once the target time has passed. Slot rows get their colour and status text from bindSlot, and
 * click listeners are mostly attached once in each holder's init block.
 */
package app.menu2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.databinding.OrderStatusBinding
import app.databinding.OrderSummaryBinding3
import app.databinding.SlotItemBinding2
import app.menu2.ViewBindingUtil as BindingInflater
import db.OrderActionListener
import format.PriceFormatter
import com.pririnex.compass.R
import com.pririnex.daldazo.models.ordersandslots.Order
import com.pririnex.daldazo.models.ordersandslots.SlotsItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// The row bindings name these views otherwise (list_order_view, list_slot_history_view, list_order_status_view).
private val OrderSummaryBinding3.paymentLayout get() = footerLayout
/**
 * Aliases over the generated binding fields, so the bind code can use these names while the
 * layouts keep theirs.
 */
private val SlotItemBinding2.cancelPass get() = titleText
private val SlotItemBinding2.rootLayout get() = slotLayout
private val OrderStatusBinding.verticalBarCardView get() = orderStatusCardView

/**
 * listType is fixed for the adapter's life and decides both the item count and the holder type.
 * slotsItems may be null, but it is only read when listType is 0.
 */
class OrderSlotAdapter(@JvmField val context: Context, @JvmField var slotsItems: ArrayList<SlotsItem>?, @JvmField var orders: ArrayList<Order>, val listType: Int, @JvmField val callback: OrderActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Stays white unless the session theme supplies a colour that parses. OrderViewHolder treats
   * white as "no tint", so a theme colour of exactly white also leaves the icons untinted.
   */
  var buttonColor: Int = Color.WHITE

  init {
    try {
      AppSession.session
      val location = AppSession.session.location
      val theme = location?.theme
      val buttonbackground = theme?.buttonbackground
      // Color.parseColor throws on a malformed string; the empty catch below absorbs that and
      // keeps the white default.
      if (!buttonbackground.isNullOrEmpty()) {
        buttonColor = Color.parseColor(buttonbackground)
      }
    } catch (e: Exception) {
    }
  }

  /**
   * A null slot list counts as zero rows rather than failing.
   */
  override fun getItemCount(): Int {
    return if (listType == 0) {
      slotsItems?.size ?: 0
    } else orders.size
  }

  /**
   * viewType is ignored because every row in one adapter has the same kind, chosen by listType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (listType == 0) {
      SlotViewHolder(BindingInflater.inflate(context, R.layout.list_slot_history_view, parent, false))
    } else {
      OrderViewHolder(BindingInflater.inflate(context, R.layout.list_order_view, parent, false))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is SlotViewHolder) {
      val item = slotsItems!![position]
      // Holders are reused, so any countdown left from the previous item must stop before this
      // item's views are written.
      holder.slotTimer?.cancel()
      holder.binding.setSlotsItem(item)

      // exit_by is read as 24-hour "HH:mm" and shown in 12-hour form, so "14:05" becomes "02:05
      // PM". If parsing fails, the raw string is shown uppercased.
      holder.binding.endTimeText.text = try {
        val date = SimpleDateFormat("HH:mm").parse(item.exit_by)
        val dateFormat = SimpleDateFormat("hh:mm aaa").format(date)
        dateFormat.uppercase(Locale.getDefault())
      } catch (e: ParseException) {
        e.printStackTrace()
        item.exit_by.uppercase(Locale.getDefault())
      }

      // This is an exact, lowercase comparison, so "CANCELLED" would take the active branch.
      if (item.status != "cancelled") {
        // This is set again here because the cancelled branch clears it to null, and the holder's
        // init listener would not come back on a reused holder.
        holder.binding.detailsLayout.setOnClickListener(MultiClickListener(this, holder, 4))
        bindSlot(item, holder)

        if (item.can_cancel) {
          holder.binding.cancelPass.visibility = View.VISIBLE
        } else {
          holder.binding.cancelPass.visibility = View.GONE
        }
      } else {
        holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.app_text_gray_1))
        holder.binding.seatText.text = context.getString(R.string.pass_canceled)
        holder.binding.cancelPass.visibility = View.GONE
        holder.binding.detailsLayout.setOnClickListener(null)
      }
    } else if (holder is OrderViewHolder) {
      // This stops a preparation countdown left on this holder from another order before the row
      // is rebound.
      holder.prepTimer?.cancel()
      // Any exception while binding an order, including the !! calls inside startPrepTimer, is
      // caught here, so the row is left partly filled instead of crashing the list.
      try {
        val order = orders[position]
        holder.binding.setOrder(order)
        val etaMin = order.otherdetails?.etaMin
        if (!etaMin.isNullOrEmpty() && order.status != "REJECTED"
                && order.status != "CANCELLED" && order.status != "REJECT PENDING") {
          // While a countdown runs, the holder is kept out of the recycle pool so its timer keeps
          // writing to this order's row.
          holder.setIsRecyclable(false)
          holder.binding.feeText.visibility = View.VISIBLE
          startPrepTimer(order, holder)
        } else {
          holder.binding.feeText.visibility = View.GONE
        }
        // The button is hidden only when the order can neither be cancelled nor modified.
        holder.binding.dateText.visibility = if (!order.can_cancel && !order.canModifyOrder) View.GONE else View.VISIBLE

        // Without a short ID, the text before the first "Z" of orderid is shown, so "A12Z99"
        // displays as "A12".
        holder.binding.addressText.text = if (order.formattedOrderID?.shortOrderID.isNullOrEmpty()) order.orderid.split("Z").first() else order.formattedOrderID?.shortOrderID!!
        // The stored country code wins. The default applies only when nothing has been saved, and
        // it is picked from AppUtils.brand().
        val country = context.getSharedPreferences("baseCounrtyCode", Context.MODE_PRIVATE).getString("baseCounrtyCode", when (AppUtils.brand()) {
          "foodforme" -> "NZ"
          "daldazo" -> "IN"
          "jumpr" -> "AU"
          "foodbook" -> "IN"
          else -> "GB"
        })
        if (country == "JP") {
          holder.binding.addressText.textSize = 28F
        }

        holder.binding.actionLayout.visibility = if (order.extras?.flowid.isNullOrEmpty() || order.status.equals("cancelled", true)) View.GONE else View.VISIBLE
        val status = order.status
        if (order.receipt) {
          holder.binding.bottomLayout.visibility = View.VISIBLE
        } else {
          holder.binding.bottomLayout.visibility = View.GONE
        }

        // These status checks ignore case. Any failed, cancelled, unpaid or rejected order gets
        // the highlight colour, and its receipt area is hidden even when receipt is true.
        if (status.equals("failed", true) || status.equals("cancelled", true) || status.equals("orderpaypending", true)
                || status.equals("paymentfailed", true)
                || status.equals("REJECTED", true)) {
          holder.binding.totalText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.nonvegcolor, null))
          holder.binding.bottomLayout.visibility = View.GONE
        } else {
          holder.binding.totalText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.textPrimaryColor, null))
        }

        // The adapter position is stored on the view's tag, so anything reading the tag later gets
        // this row's index.
        holder.binding.contentLayout.tag = position

        val foodFoodOrderList = order.foodorderlist
        if (foodFoodOrderList.isNotEmpty()) {
          if (AppUtils.brand() == "bonappetit") {
            // Lists every item as "quantity X name" separated by commas
            val buffer = StringBuffer()
            for (foodItem in foodFoodOrderList) {
              buffer.append("${foodItem.quantity} X ${foodItem.foodname}, ")
            }
            // trim drops the trailing space, and substring then drops the trailing comma. For
            // example, "2 X Tea, 1 X Cake, " becomes "2 X Tea, 1 X Cake".
            val toString = buffer.trim().toString()
            val substring = toString.substring(0, toString.length - 1)
            holder.binding.timeText.text = substring
          } else {
            // Outside that brand, only the first item is summarised.
            val firstOrder = foodFoodOrderList[0]
            val i = firstOrder.quantity
            val result = firstOrder.foodname
            holder.binding.timeText.text = "$i X $result"
          }
        }

        // Status rows from the previous bind must be cleared, or a reused holder would stack them.
        holder.binding.itemsLayout.removeAllViews()
        val currentState = order.currentstate
        val states = order.states
        // last() throws on an empty states list; the catch at the end of this branch absorbs it,
        // and the views after this point are not updated.
        val lastState = states.last()

        // One status row is added per state only while the order has not reached its final state.
        // The current state is drawn bold on green, and the connecting bar is hidden on the last
        // row.
        if (currentState != lastState) {
          holder.binding.summaryCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.textSecondaryColor))
          states.forEach { value ->
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val statusBinding = DataBindingUtil.inflate<OrderStatusBinding>(inflater, R.layout.list_order_status_view, null, false)
            statusBinding.titleTextView.text = value
            if (value == currentState) {
              statusBinding.verticalBarCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_green))
              statusBinding.titleTextView.setTypeface(statusBinding.titleTextView.typeface, Typeface.BOLD);
              statusBinding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.textSecondaryColor))
            } else {
              statusBinding.verticalBarCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.textSecondaryColor))
            }
            statusBinding.verticalBarView.visibility = View.VISIBLE
            if (value == lastState) {
              statusBinding.verticalBarView.visibility = View.GONE
            }
            holder.binding.itemsLayout.addView(statusBinding.root)
          }
        } else {
          holder.binding.summaryCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.status_green))
        }

        // These gravity checks apply in order, and each later one overrides the earlier. Gravity
        // starts centred, becomes END with no receipt, and becomes START when feedback is false,
        // even if there is also no receipt.
        if (order.invoice == true) {
          holder.binding.detailsLayout.visibility = View.VISIBLE
          holder.binding.detailsLayout.gravity = Gravity.CENTER
          if (!order.receipt){
            holder.binding.detailsLayout.gravity = Gravity.END
          }
          if (order.feedback == false){
            holder.binding.detailsLayout.gravity = Gravity.START
          }
        } else {
          holder.binding.detailsLayout.visibility = View.GONE
        }
        if (order.hideprice) {
          holder.binding.paymentLayout.visibility = View.GONE
        } else {
          holder.binding.paymentLayout.visibility = View.VISIBLE
          // A total from billDetails takes precedence; otherwise the itemTotalCost values of all
          // food items are summed.
          var total = 0.0
          val billDetails = order.billDetails
          if (billDetails?.total != null) {
            total = billDetails.total!!
          } else {
            for (foodItem in order.foodorderlist) {
              total += foodItem.itemTotalCost
            }
          }
          val removeDecimalZero = AppUtils.formatAmount(total)
          // This reads the same order as `order` above, through the list.
          val currencySymbol = orders[position].extras?.currency?.symbol
          // Without a currency symbol, the amount falls back to PriceFormatter.
          if (!currencySymbol.isNullOrEmpty()) {
            holder.binding.paymentText.text = "$currencySymbol $removeDecimalZero"
          } else {
            holder.binding.paymentText.text = PriceFormatter.format(removeDecimalZero)
          }
        }
        // When hide_time is set, only the text before the first space of the formatted date is
        // kept. The label then switches to a date-only string, and pre-orders use the pick-up
        // wording.
        var orderDate = AppUtils.formatOrderDate(order.timestamp)
        var label = context.getString(R.string.date_time)
        if (order.ordertype == "preorder") {
          label = context.getString(R.string.pick_up_date_time)
          if (order.otherdetails?.hide_time == true) {
            label = context.getString(R.string.pick_up_date)
            orderDate = orderDate?.let { it.split(" ").first() }
          }
        }else{
          if (order.otherdetails?.hide_time == true) {
            label = context.getString(R.string.order_date)
            orderDate = orderDate?.let { it.split(" ").first() }
          }
        }
        holder.binding.cancelText.text = label
        holder.binding.discountText.text = orderDate

        if (order.otherdetails?.orderETA.isNullOrEmpty()) {
          holder.binding.orderIdText.visibility = View.GONE
        } else {
          holder.binding.orderIdText.visibility = View.VISIBLE
          holder.binding.orderIdText.text = order.otherdetails?.orderETA
        }

        val invoiceBtnLabel = order.otherdetails?.invoiceBtnLabel
        // A null or blank custom label falls back to the default invoice string.
        holder.binding.titleText.text = if (invoiceBtnLabel == null || invoiceBtnLabel.isBlank()) context.getString(R.string.invoice) else order.otherdetails?.invoiceBtnLabel

      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * This cancels any running countdown when the row leaves the screen, so the timer stops updating
   * a holder that is about to be reused.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    if (holder is SlotViewHolder) {
      holder.slotTimer?.cancel()
    } else if (holder is OrderViewHolder) {
      holder.prepTimer?.cancel()
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
  @Throws(ParseException::class)
  fun startPrepTimer(order: Order, holder: OrderViewHolder) {
    // Only the first two colon-separated parts of the timestamp are kept, and seconds are set to
    // "00", so the countdown target is whole-minute precise.
    val etaTimestamp = order.timestamp.split(":")[0] + ":" + order.timestamp.split(":")[1] + ":00"
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val mDate = sdf.parse(etaTimestamp)
    val orderTimeInMilliseconds = mDate?.time
    val currentTimeInMilliseconds = AppUtils.currentDateTime()?.time
    val etaMin = order.otherdetails?.etaMin
    // etaMin is read as "minutes:seconds", as on the checkout screen, so "1:30" gives 90 s.
    val orderHMin = if (etaMin != null) etaMin.split(":")[0].toInt() * 60 else null
    val orderMinutes = if (etaMin != null) etaMin.split(":")[1].toInt() else null
    // The value is minutes times sixty plus seconds, in milliseconds. For example, "1:30" gives
    // (30 + 60) × 1000 = 90000.
    val millisForPrepTime = if (orderHMin == null || orderMinutes == null) null else (orderMinutes + orderHMin) * 1000
    val orderTimestamp = if (millisForPrepTime != null && orderTimeInMilliseconds != null) {
      java.util.Date(orderTimeInMilliseconds + millisForPrepTime).time
    } else null

    // Served or prepared orders show no countdown at all.
    if (order.status == "ORDER SERVED" || order.status == "ORDER PREPARED"){
      holder.binding.feeText.visibility = View.GONE
    }else{
      // If any input was null, the !! throws here, and the catch in onBindViewHolder handles it. A
      // target time at or before now shows the delayed state instead of a timer.
      if (currentTimeInMilliseconds!! > orderTimestamp!! || orderTimestamp <= currentTimeInMilliseconds) {
        showOrderDelayed(holder)
      } else {

        holder.binding.feeText.setBackgroundResource(R.drawable.prep_timer_background)


        val icon = context.resources.getDrawable(R.drawable.prep_time_icon)
        // setCompoundDrawables draws the drawable using its own bounds, so the bounds are set
        // explicitly to 40 by 40 pixels.
        icon.setBounds(0, 0, 40, 40)
        // Drawable.setTint exists only from API 21, so older devices keep the icon's own colour.
        if (Build.VERSION.SDK_INT >= 21) {
          icon.setTint(context.resources.getColor(R.color.white))
        }
        holder.binding.feeText.setCompoundDrawables(icon, null, null, null)
        holder.binding.feeText.setPadding(AppUtils.dpToPx(context, 10f).toInt(), AppUtils.dpToPx(context, 6f).toInt(), AppUtils.dpToPx(context, 6f).toInt(), AppUtils.dpToPx(context, 6f).toInt())



        // The timer counts down from now to the order time plus preparation time, ticking every
        // 100 ms so the seconds display stays current.
        val timer = object : CountDownTimer(orderTimestamp - currentTimeInMilliseconds, 100) {
          @SuppressLint("SetTextI18n")
          override fun onTick(millisUntilFinished: Long) {
            // The remaining time is built as "HH:mm:ss", parsed back, and only the minute and
            // second fields are shown. For example, 125000 ms gives "00:02:05", which displays as
            // "02:05 mins".
            val hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            val sdf = SimpleDateFormat("HH:mm:ss")
            val mDate = sdf.parse(hms)
            val timeInMilliseconds = mDate.time
            holder.binding.feeText.text = sdf.format(java.util.Date(timeInMilliseconds)).split(":")[1] +":"+sdf.format(java.util.Date(timeInMilliseconds)).split(":")[2] + " mins"
          }

          override fun onFinish() {
            // When the countdown reaches zero, the row switches to the same delayed look used when
            // the target had already passed at bind time.
            showOrderDelayed(holder)
          }
        }
        timer.start()
        holder.prepTimer = timer
      }
    }


  }

  /**
   * Puts the delayed text, background, white icon and padding on the fee badge. It mirrors the
   * styling startPrepTimer applies before a live countdown.
   */
  fun showOrderDelayed(holder: OrderViewHolder) {
    holder.binding.feeText.text = context.resources.getString(R.string.order_delayed_text)
    holder.binding.feeText.setBackgroundResource(R.drawable.prep_timer_delayed_background)
    val icon = context.resources.getDrawable(R.drawable.prep_time_icon)
    icon.setBounds(0, 0, 40, 40)
    if (Build.VERSION.SDK_INT >= 21) {
      icon.setTint(context.resources.getColor(R.color.white))
    }
    holder.binding.feeText.setCompoundDrawables(icon, null, null, null)
    holder.binding.feeText.setPadding(AppUtils.dpToPx(context, 10f).toInt(), AppUtils.dpToPx(context, 6f).toInt(), AppUtils.dpToPx(context, 6f).toInt(), AppUtils.dpToPx(context, 6f).toInt())
  }

  fun bindSlot(item: SlotsItem, holder: SlotViewHolder) {
    // The !! throws if the timestamp does not parse. This method is not wrapped in a catch, so the
    // exception reaches the caller.
    val slotDay = AppUtils.parseTimestamp(item.timestamp)!!
    holder.binding.startTimeText.text = AppUtils.formatDate(slotDay)
    val currentTime = AppUtils.currentTime()?.time
    val slotStartTime = AppUtils.parseTime(item.start_time + ":00")?.time
    val slotEndTime = AppUtils.parseTime(item.end_time + ":00")?.time
    val exitByTime = AppUtils.parseTime(item.exit_by + ":00")?.time
    // The day checks run first. An expired day is red, and today or a future day is yellow
    // "upcoming". The time-of-day comparisons below run only when none of those three day checks
    // match.
    if (AppUtils.isExpired(slotDay)) {
      holder.binding.seatText.text = context.getString(R.string.expired)
      holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.app_red))
    } else if (AppUtils.isToday(slotDay) || AppUtils.isFuture(slotDay)) {
      holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.app_yellow))
      holder.binding.seatText.text = context.getString(R.string.upcoming)
    } else {
      // The time-of-day comparisons run in this order. Before the start, the slot is upcoming;
      // between start and end, it is green with a countdown; after exit_by, it is expired;
      // otherwise, between end and exit_by, it is orange with the exit time.
      if (currentTime!! < slotStartTime!!) {
        holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.app_yellow))
        holder.binding.seatText.text = context.getString(R.string.upcoming)
      } else if (currentTime >= slotStartTime && currentTime <= slotEndTime!!) {
        holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.status_green))

        // The timer counts down to the slot's end time, ticking once a second. The holder keeps it
        // so a later bind or recycle can cancel it.
        val timer = object : CountDownTimer(slotEndTime - currentTime, 1000) {
          override fun onTick(millisUntilFinished: Long) {
            // This rechecks the item on every tick, so a pass whose status changes to cancelled
            // while shown stops its own timer.
            if (item.status == "cancelled") {
              holder.binding.seatText.text = context.getString(R.string.pass_canceled)
              cancel()
            } else {
              // The full remaining time is shown as "HH:mm:ss". For example, 3725000 ms displays
              // as "01:02:05".
              val hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                      TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                      TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
              val sdf = SimpleDateFormat("HH:mm:ss")
              val mDate = sdf.parse(hms)
              val timeInMilliseconds = mDate.time
              holder.binding.seatText.text = sdf.format(java.util.Date(timeInMilliseconds))
            }
          }

          override fun onFinish() {
            // At the end of the window, the row moves to the exit-by state, using the same 12-hour
            // conversion and raw-string fallback as onBindViewHolder.
            holder.binding.seatText.text = context.getString(R.string.exit_by) + " : " + try {
              val date = SimpleDateFormat("HH:mm").parse(item.exit_by)
              val dateFormat = SimpleDateFormat("hh:mm aaa").format(date)
              dateFormat.uppercase(Locale.getDefault())
            } catch (e: ParseException) {
              e.printStackTrace()
              item.exit_by.uppercase(Locale.getDefault())
            }

            holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.status_orange))
          }
        }
        timer.start()
        holder.slotTimer = timer
      } else if (currentTime > exitByTime!!) {
        holder.binding.seatText.text = context.getString(R.string.expired)
        holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.app_red))
      } else if (currentTime <= exitByTime) {
        holder.binding.seatText.text = context.getString(R.string.exit_by) + " :  " + AppUtils.formatTime(item.exit_by)
        holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.status_orange))
      }
    }
  }

  /**
   * Listeners are attached once per holder, and each receives the adapter, this holder and an
   * integer code. prepTimer holds the running preparation countdown, if any.
   */
  inner class OrderViewHolder(val binding: OrderSummaryBinding3) : RecyclerView.ViewHolder(binding.root) {
    var prepTimer: CountDownTimer? = null

    init {

      binding.bottomLayout.setOnClickListener(OrderActionClickListener(this@OrderSlotAdapter, this, 0))
      binding.mapImage.setOnClickListener(CartOptionClickListener(this@OrderSlotAdapter, this, 0))
      binding.dateText.setOnClickListener(MultiClickListener(this@OrderSlotAdapter, this, 3))
      binding.actionLayout.setOnClickListener(ActionClickListener(this@OrderSlotAdapter, this, 1))
      binding.header.setOnClickListener(OrderActionClickListener(this@OrderSlotAdapter, this, 1))
      binding.titleText.setOnClickListener(CartOptionClickListener(this@OrderSlotAdapter, this, 1))


      // The four icons are tinted only when the session supplied a non-white button colour.
      if (buttonColor != Color.WHITE) {
        binding.statusIcon.setColorFilter(buttonColor)
        binding.thumbnailImage.setColorFilter(buttonColor)
        binding.closeIcon.setColorFilter(buttonColor)
        binding.actionIcon.setColorFilter(buttonColor)
      }
    }
  }

  /**
   * slotTimer holds the live slot countdown so onBindViewHolder and onViewRecycled can cancel it.
   */
  inner class SlotViewHolder(val binding: SlotItemBinding2) : RecyclerView.ViewHolder(binding.root) {
    var slotTimer: CountDownTimer? = null


    init {
      // onBindViewHolder replaces this listener with an equivalent one on each active bind, and it
      // clears it for cancelled passes.
      binding.detailsLayout.setOnClickListener(MultiClickListener(this@OrderSlotAdapter, this, 4))
      binding.cancelPass.setOnClickListener(ActionClickListener(this@OrderSlotAdapter, this, 2))
      AppUtils.applyStyle(binding.cancelPass, 3)

    }
  }
}
