/*
 * A full-screen dialog that shows one slot and offers cards for the available booking choices.
 * onCreateView reads the slot from the arguments and decides which cards to show from the selected
 * food court's extras and the cafe-pass state. bookSlot turns a booking type into a SlotOption and
 * sends a SlotBookingRequest through the session's authManager. A failure replaces the choices
 * with the error text and a refresh layout. A success stores the booking and QR code on the slot,
 * tells the listener and dismisses the dialog.
 */
package app.dinein

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.accesscode.ClickDispatcher
import app.AppSession
import app.clicks.SwitchClickListener
import app.clicks.ViewClickDispatcher
import app.databinding.SlotItemBindingBase
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.compass.R
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.foodcourt.SlotBookDTO
import com.pririnex.daldazo.models.foodcourt.SlotBookingRequest
import com.pririnex.daldazo.models.foodcourt.SlotOption
import db.BookingCallback

/**
 * Dialog for booking one slot. It expects a Serializable "slot" argument and a host that
 * implements BookingCallback.
 */
class SlotBookingFragment : DialogFragment() {
  /**
   * This is the same object that is handed to the listener, so the user_booked and qrcode values
   * written on success travel with it.
   */
  lateinit var slot: Slot
  /**
   * Set in onAttach, either to the host context or, if that does not implement BookingCallback, to
   * the target fragment. The cast fails if neither implements it.
   */
  @JvmField var listener: BookingCallback? = null

  /**
   * Inflated in onCreateView. setLoading and the booking callback use it, so they need the view to
   * exist.
   */
  private lateinit var mBinding: SlotItemBindingBase


  fun bookSlot(bookingType: String) {
    // Requires a selected food court, and throws if there is none.
    val foodCourt = AppSession.sharedInstance.selectedFoodCourt!!
    setLoading(true)
    // Any bookingType not listed below keeps this default, so for example "other" books a "slot"
    // with the literal label "Generate".
    var option = SlotOption("slot_only_booking", "slot", "Generate")

    when (bookingType) {
      "slot_only_booking" -> option =
        SlotOption(
          "slot_only_booking",
          "slot",
          getString(R.string.button_get_cafe_pass)
        )
      "book_slot_order" -> option =
        SlotOption(
          "book_slot_order",
          "order",
          getString(R.string.button_get_cafe_pass_order_food_now)
        )
      "slot_booking_for_own_food" -> option =
        SlotOption(
          "slot_booking_for_own_food",
          "slot",
          getString(R.string.button_i_just_want_the_cafe_pass_i_have_my_own_food)
        )
    }

    val request = SlotBookingRequest(
      slot.date,
      slot.end_time,
      foodCourt,
      slot.slot_id,
      slot.start_time,
      option
    )

    AppSession.sharedInstance.authManager?.bookSlot(object : RequestCallback {
      override fun deliver(str: String, status: Int, error: String?, obj: ApiResponse?) {
        setLoading(false)
        // Status 1 shows the error string and status 2 the server message. Any other non-zero
        // status returns with only the spinner cleared. Both handled failures hide the choices and
        // the close button and show the refresh layout.
        if (status != 0) {
          if (status == 1) {
            mBinding.subtitleTextView.text = error
            mBinding.root.findViewById<View>(R.id.slotAndOrderBookingLayout).visibility = View.GONE
            mBinding.closeButton.visibility = View.GONE
          } else if (status != 2) {
            return
          } else {
            val response = obj?.data as ResponseBaseDTO
            mBinding.subtitleTextView.text = response.message
            mBinding.root.findViewById<View>(R.id.slotAndOrderBookingLayout).visibility = View.GONE
            mBinding.closeButton.visibility = View.GONE
          }
          mBinding.root.findViewById<View>(R.id.refreshSlotLayout).visibility = View.VISIBLE

        } else {
          AppSession.sharedInstance.enabled = true
          slot.user_booked = true
          slot.qrcode = (obj?.data as SlotBookDTO).qrcode
          // Only "book_slot_order" goes on to ordering with the chosen option. Every other type
          // reports the slot through onSlotChecked with false.
          if ("book_slot_order" == bookingType) {
            listener?.onSlotOptionSelected(slot, option)
          } else {
            listener?.onSlotChecked(slot, false)
          }
          dismiss()
        }
      }
    }, request)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Window features must be requested before the content is set, so this runs before inflation.
    if (dialog?.window != null) {
      dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
      dialog!!.window!!.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
      dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
      dialog!!.show()
    }

    mBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_slot_booking,
      container,
      false
    )

    // All three cards start hidden. Only the food-court checks below can make any of them visible.
    mBinding.unselectedCardView.visibility = View.GONE
    mBinding.selectedCardView.visibility = View.GONE
    mBinding.slotCardView.visibility = View.GONE

    // The slot must be read before setSlot binds it. The cast fails if the "slot" argument is
    // missing.
    slot = arguments?.getSerializable("slot") as Slot
    mBinding.setSlot(slot)
    mBinding.actionButton.setOnClickListener(ActionClickListener(this, 0))
    mBinding.loadingProgressBar.visibility = View.GONE
    mBinding.closeButton.setOnClickListener(SwitchClickListener(this, 17))
    mBinding.selectedCardView.setOnClickListener(
      ViewClickDispatcher(
          this,
          16
      )
    )
    mBinding.unselectedCardView.setOnClickListener(ClickDispatcher(this, 14))
    mBinding.slotCardView.setOnClickListener(
      ActionClickListener(
        this,
        1
      )
    )


    // With no selected food court every card stays hidden, leaving only the action and close
    // buttons.
    val foodCourt = AppSession.sharedInstance.selectedFoodcourt
    if (foodCourt != null) {
      val isSlotBasedQBook = foodCourt.extras.slots
      if (isSlotBasedQBook) {
        mBinding.slotCardView.visibility = View.VISIBLE
      }

      val isOrdering = foodCourt.extras.ordering
      if (isOrdering) {
        // Users with a cafe pass never see the selected or unselected cards.
        val isCafePass = AppSession.sharedInstance.isCafePass()
        if (!isCafePass) {
          mBinding.slotTimeTextView.text = getString(R.string.button_get_cafe_pass_now_i_will_order_later)
          mBinding.selectedCardView.visibility = View.VISIBLE
          // A booked slot hides unselectedCardView and relabels the texts; otherwise it is shown.
          if (slot.user_booked) {
            mBinding.unselectedCardView.visibility = View.GONE
            mBinding.selectedTimeTextView.text = getString(R.string.button_order_now)
            mBinding.slotTimeTextView.text = getString(R.string.view_pass)
          } else {
            mBinding.unselectedCardView.visibility = View.VISIBLE
          }
        }
      }
    }


    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun setLoading(bool: Boolean) {
    mBinding.loadingProgressBar.visibility =
      if (bool) View.VISIBLE else View.GONE
  }

  /**
   * The callback is not checked until after super.onAttach, and targetFragment is used only when
   * the context does not implement BookingCallback.
   */
  override fun onAttach(context: Context) {
    var obj: Any? = context

    super.onAttach(context)

    if (context !is BookingCallback) {
      obj = targetFragment
    }
    listener = obj as BookingCallback
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
