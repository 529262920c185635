/*
 * Lists subscriptions in one of two modes, fixed at construction by showSubscribedPlans. In plan
 * mode it shows the user's subscribed plans, active ones first, or a single placeholder row when
 * there are none. In option mode it shows each subscription option with its chosen weeks and meals
 * per week, and derives the delivery, food, discount and total amounts from those choices.
 * Selection callbacks from the row widgets write into the SubscriptionOption at the given position
 * and call notifyDataSetChanged. Every row is then rebound and its amounts recomputed.
 */
package app.menu2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AppUtils
import app.databinding.CardBindingBase
import app.databinding.OrderDetailsBinding4
import app.databinding.OrderSummaryBinding
import com.bumptech.glide.Glide
import com.pririnex.compass.R
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.subscription.SubscribedOption
import com.pririnex.daldazo.models.subscription.SubscriptionDiscount
import com.pririnex.daldazo.models.subscription.SubscriptionOption
import androidx.core.content.res.ResourcesCompat as ColorCompat
import db.DiscountSelectionListener
import db.SubscriptionChangeListener
import db.SubscriptionListener
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import format.PriceFormatter

// Plan rows (item_subscribed_plan) and option rows (item_subscription_option) under the names this adapter uses.
private val OrderSummaryBinding.statusText get() = statusTextView
private val OrderSummaryBinding.showMoreButton get() = totalTextView
private val OrderSummaryBinding.statusCard get() = cardView
private val OrderSummaryBinding.nextPickupLabel get() = refundTextView
private val OrderSummaryBinding.nextPickupDate get() = titleTextView
private val OrderSummaryBinding.actionButton get() = priceTextView
private val OrderSummaryBinding.dateRange get() = subtitleTextView
private val OrderSummaryBinding.planLabel get() = quantityTextView
private val OrderSummaryBinding.planDetails get() = dateTextView
private val OrderDetailsBinding4.optionLabel get() = dateText
private val OrderDetailsBinding4.mealsPerWeekList get() = itemsList
private val OrderDetailsBinding4.weeksText get() = statusText
private val OrderDetailsBinding4.deliveryChargesLayout get() = actionRow
private val OrderDetailsBinding4.deliveryChargesText get() = titleText
private val OrderDetailsBinding4.foodChargesText get() = noteText
private val OrderDetailsBinding4.discountText get() = subtitleText
private val OrderDetailsBinding4.descriptionText get() = timeText
private val OrderDetailsBinding4.discountChip get() = chip
private val OrderDetailsBinding4.restaurantButton get() = actionButton
private val OrderDetailsBinding4.optionImage get() = iconImage

/**
 * restaurants is read at the same position as subscriptionOptions, so in option mode it needs at
 * least as many entries as there are options. A shorter list throws IndexOutOfBoundsException
 * during bind.
 */
class SubscriptionAdapter(
    val showSubscribedPlans: Boolean,
    @JvmField val restaurants: ArrayList<Restaurant>,
    @JvmField val listener: SubscriptionListener? = null,
    @JvmField var subscriptionOptions: ArrayList<SubscriptionOption> = ArrayList(),
    subscribedOptions: ArrayList<SubscribedOption> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SubscriptionChangeListener,DiscountSelectionListener {

    /**
     * A sorted copy, so the caller's list is not reordered. sortedWith is stable, so plans keep
     * their given order within the active group and within the inactive group.
     */
    @JvmField var subscribedPlans: ArrayList<SubscribedOption> = ArrayList(subscribedOptions.sortedWith(SubscribedPlanComparator()))
    /**
     * singleWeekType is the type given to each row's WeekNumberAdapter. multiWeekType is compared
     * in showPopup to choose the wider popup.
     */
    @JvmField val singleWeekType = 1
    @JvmField val multiWeekType = 2
    @JvmField var currentDate: String = ""

    /**
     * currentDate is fixed when the adapter is built and is not refreshed later. It holds the day
     * name, month name, day, month number and year in the device locale.
     */
    init {
        val dateFormat = SimpleDateFormat("EEE MMM dd MM yyyy", Locale.getDefault())
        val calendar = GregorianCalendar()
        currentDate = dateFormat.format(calendar.time)
    }

    // Active plans are listed first
    class SubscribedPlanComparator : Comparator<SubscribedOption> {
        /**
         * compareValues orders false before true. With the negation, an active plan (false) sorts
         * ahead of an inactive one (true), and two plans in the same state compare as 0.
         */
        override fun compare(o1: SubscribedOption, o2: SubscribedOption): Int {
            return compareValues(!o1.isActive, !o2.isActive)
        }
    }

    /**
     * Only the plan list is replaced and the options list is untouched. The whole list is redrawn
     * because both the row count and the view types may change.
     */
    fun updateSubscribedPlans(subscribedOptions: ArrayList<SubscribedOption>) {
        subscribedPlans = ArrayList(subscribedOptions.sortedWith(SubscribedPlanComparator()))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (!showSubscribedPlans) return subscriptionOptions.size

        // An empty plan list still yields one row, the placeholder: 0 plans give 1 row, and 3
        // plans give 3 rows.
        return if (subscribedPlans.isEmpty()) 1 else subscribedPlans.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is used only for the placeholder. Plan and option rows share type 0, which works
        // because one adapter never shows both kinds. When plans arrive after the placeholder was
        // shown, the type change stops RecyclerView from reusing the placeholder holder for a plan
        // row.
        return if (showSubscribedPlans && subscribedPlans.isEmpty()) 1 else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder matches neither check, so it stays as inflated and is never
        // bound.
        if (holder is SubscribedPlanViewHolder) {
            val subscribedPlan = subscribedPlans[position]
            val view = holder.binding
            // Both branches set every visibility and the card colour, because a recycled holder
            // may still carry the other state from its previous plan.
            if (subscribedPlan.isActive) {
                view.statusText.text = "Status: Active"
                view.showMoreButton.setOnClickListener(OfferActionClickListener(view, this, position, 0))
                view.statusCard.setCardBackgroundColor(
                    ColorCompat.getColor(
                        view.root.resources, R.color.time_eat, null
                    )
                )

                view.showMoreButton.isEnabled = true
                view.showMoreButton.visibility = View.VISIBLE
                view.nextPickupLabel.visibility = View.VISIBLE
                view.nextPickupDate.visibility = View.VISIBLE
            } else {
                view.statusText.text = "Status: Inactive"
                // The inactive branch keeps any earlier click listener but disables and hides the
                // button, so that listener is not triggered.
                view.showMoreButton.isEnabled = false
                view.showMoreButton.visibility = View.INVISIBLE
                view.statusCard.setCardBackgroundColor(
                    ColorCompat.getColor(
                        view.root.resources, R.color.textSecondaryColor, null
                    )
                )
                view.nextPickupLabel.visibility = View.GONE
                view.nextPickupDate.visibility = View.GONE
            }

            view.actionButton.setOnClickListener(ActionClickListener(view, subscribedPlan, 3))
            // Hyphen-separated dates are shown with dots and joined into a "start - end" range.
            view.dateRange.text =
                subscribedPlan.startDate.replace("-", ".") + " - " + subscribedPlan.endDate.replace(
                    "-",
                    "."
                )
            view.planLabel.text = subscribedPlan.subscriptionPlanDetails.subscription_option.label
            view.nextPickupDate.text = subscribedPlan.nextPickupDate.replace("-", ".")
            // Example: 3 meals per week over 4 weeks reads "3 Meal Kit(s) per Week | 4 Week(s)".
            view.planDetails.text =
                "${subscribedPlan.subscriptionPlanDetails.mealsperweek} Meal Kit(s) per Week | ${subscribedPlan.subscriptionPlanDetails.weeks} Week(s)"
        }

        if (holder is SubscriptionOptionViewHolder) {
            val view = holder.binding
            val subscriptionOption = subscriptionOptions[position]
            view.optionLabel.text = subscriptionOption.label
            // Defaults are written back into the option, so later binds, charge calculations and
            // callbacks all see the same choice. A missing default falls back to 1.
            if (subscriptionOption.selectedWeek == null) {
                subscriptionOption.selectedWeek = subscriptionOption.default_week ?: 1
            }
            if (subscriptionOption.selectedMealsPerWeek == null) {
                subscriptionOption.selectedMealsPerWeek =
                    subscriptionOption.default_meals_per_week ?: 1
            }

            // The meal-count adapter is created on every bind, so a recycled view gets this
            // option's choices and position.
            val mealsAdapter = WeekNumberAdapter(
                subscriptionOption.meals_per_week,
                subscriptionOption.selectedMealsPerWeek
                    ?: subscriptionOption.default_meals_per_week,
                singleWeekType,
                this,
                position
            )
            view.mealsPerWeekList.adapter = mealsAdapter

            view.weeksText.setOnClickListener(
                OptionClickListener(
                    this,
                    view,
                    position,
                    subscriptionOption
                )
            )

            // The singular is used only for 1: a selection of 1 shows "1 Week", and 2 shows "2
            // Weeks".
            view.weeksText.text =
                "${subscriptionOption.selectedWeek} ${if ((subscriptionOption.selectedWeek ?: 1) > 1) "Weeks" else "Week"}"
            val deleveryConvenienceFee = restaurants[position].extras.deleveryConvenienceFee ?: 0.0

            // Delivery is the per-week fee times the number of weeks, e.g. 20.0 x 4 = 80.0. A fee
            // of 0 hides the delivery row but still adds 0 to the total.
            var deliveryCharges = deleveryConvenienceFee * subscriptionOption.selectedWeek!!
            if (deleveryConvenienceFee > 0.0) {
                view.deliveryChargesLayout.visibility = View.VISIBLE
                view.deliveryChargesText.text =
                    PriceFormatter.format(AppUtils.roundAmount(deliveryCharges))
            } else {
                view.deliveryChargesLayout.visibility = View.GONE
            }

            // Food cost is meals x price per meal x weeks, e.g. 3 x 50.0 x 4 = 600.0.
            var foodCharges =
                subscriptionOption.selectedMealsPerWeek!! * subscriptionOption.per_meal_price * subscriptionOption.selectedWeek!!
            view.foodChargesText.text = PriceFormatter.format(AppUtils.roundAmount(foodCharges))

            val foodDiscount = subscriptionOption.offerDiscount?.discount ?: 0.0
            view.discountText.text = PriceFormatter.format(AppUtils.roundAmount(foodDiscount))

            // An offer's discounted bill replaces only the food cost, never the delivery part.
            // Without an offer the total is 600.0 + 80.0 = 680.0; with a discounted bill of 540.0
            // it is 540.0 + 80.0 = 620.0.
            val totalCharges=(subscriptionOption.offerDiscount?.discounted_billamount
                ?: foodCharges) + deliveryCharges

            view.totalText.text =
                PriceFormatter.format(
                    AppUtils.roundAmount(totalCharges)
                )


            view.amountText.setOnClickListener(ClickDispatchListener(this, position, 0))
            view.descriptionText.text = subscriptionOption.description ?: ""


            // This is set a few lines above, so it is always a WeekNumberAdapter here.
            val adapter = view.mealsPerWeekList.adapter as WeekNumberAdapter

            // onMealsPerWeekSelected clears selectedDiscount, so changing the meal count hides
            // this chip on the next bind.
            if (subscriptionOption.selectedDiscount != null) {
                view.discountChip.visibility = View.VISIBLE
                view.discountChip.text = subscriptionOption.selectedDiscount?.label
                view.discountChip.setOnCloseIconClickListener(
                    OfferActionClickListener(
                        view,
                        this,
                        position,
                        1
                    )
                )
            } else {
                view.discountChip.visibility = View.GONE
            }
            view.restaurantButton.setOnClickListener(
                RestaurantClickListener(
                    this,
                    position,
                    adapter,
                    view
                )
            )

            // Clearing when there is no image stops a recycled view from keeping the previous
            // option's picture.
            if (subscriptionOption.img != null && subscriptionOption.img!!.isNotEmpty()) {
                Glide.with(view.root.context)
                    .load(subscriptionOption.img)
                    .placeholder(
                        ColorCompat.getDrawable(
                            view.root.context.resources,
                            R.drawable.subscription_new,
                            null
                        )
                    ).into(view.optionImage)
            } else {
                Glide.with(view.root.context).clear(view.optionImage)
            }
        }
    }

    /**
     * Only the week changes here. Any chosen discount and offer stay in place, unlike after a
     * meal-count change.
     */
    override fun onWeekSelected(selectedWeek: Int, position: Int) {
        subscriptionOptions[position].selectedWeek = selectedWeek
        notifyDataSetChanged()
    }

    override fun onMealsPerWeekSelected(selectedCount: Int, position: Int) {
        // The discount and its offer are dropped before the new count is stored. The next bind
        // therefore shows the undiscounted total and no chip.
        subscriptionOptions[position].offerDiscount = null
        subscriptionOptions[position].selectedDiscount = null
        subscriptionOptions[position].selectedMealsPerWeek = selectedCount

        notifyDataSetChanged()
    }


    override fun onDiscountChanged(discount: SubscriptionDiscount, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Option mode always uses the option layout; plan mode picks either the plan layout or the
        // placeholder layout.
        return if (!showSubscribedPlans)
            SubscriptionOptionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_subscription_option,
                     parent,
                    false
                )
            )
        else {
            // getItemViewType gives the placeholder its own view type, so the holder kind
            // follows whether subscribedPlans is empty when the view is inflated.
            return if (!subscribedPlans.isNullOrEmpty())
                SubscribedPlanViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_subscribed_plan,
                        parent,
                        false
                    )
                )
            else NoSubscriptionsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.no_subscriptions,
                    parent,
                    false
                )
            )
        }
    }

    inner class SubscriptionOptionViewHolder(
        val binding: OrderDetailsBinding4,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SubscribedPlanViewHolder(
        val binding: OrderSummaryBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps no binding, because nothing is ever bound into the placeholder.
     */
    inner class NoSubscriptionsViewHolder(binding: CardBindingBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * Opens a dropdown of discountNames anchored to the given view; an empty list returns without
     * showing anything. The chosen entry is handled by PopupItemClickListener, which receives the
     * popup, selectionType, this adapter, the row position and the context.
     */
    fun showPopup(
        context: Context,
        anchor: View,
        position: Int,
        selectionType: Int,
        type: Int,
        discountNames: ArrayList<String>
    ) {
        /**
         * Only Resources.NotFoundException is caught here; any other exception reaches the caller.
         */
        try {
            if (discountNames.isEmpty())
                return

            val filterAdapter = FilterAdapter(
                context,
                discountNames,
                arrayListOf(),
                type
            )

            val popupWindow = ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0)
            // Both offsets are set in raw pixels, not converted from dp.
            popupWindow.horizontalOffset = -94

            popupWindow.verticalOffset = 15
            popupWindow.setDropDownGravity(Gravity.START)
            popupWindow.anchorView = anchor
            popupWindow.setAdapter(filterAdapter)
            // The width is 154 px plus the anchor's width plus AppUtils.dpToPx of 144f when
            // selectionType is multiWeekType, or of 16f for any other selectionType.
            popupWindow.width =
                154 + anchor.width + AppUtils.dpToPx(
                    context, if (selectionType == multiWeekType) 144f else 16f
                ).toInt()

            popupWindow.setOnItemClickListener(
                PopupItemClickListener(popupWindow, selectionType, this, position, context))
            val popupBackground = ColorCompat.getDrawable(
                context.resources,
                R.drawable.bg_grey_rounded,
                null
            )
            popupWindow.setBackgroundDrawable(popupBackground)
            popupWindow.show()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }


}
