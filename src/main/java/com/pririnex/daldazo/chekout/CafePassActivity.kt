/*
 * Shows the details and pass for a single slot, read from the launching intent as either a Slot or
 * a SlotsItem. onCreate turns both shapes into a Slot on the view model, parsing its date into a
 * Date and reformatting it to dd-MMM-yyyy. It then calls updateStatus, binds the slot and observes
 * the view model's status text. setTextColors and showQrCode restyle the screen and draw the QR
 * code from viewModel.slot, so they rely on onCreate having set it first. Back navigation always
 * returns RESULT_OK.
 */
package com.pririnex.daldazo.chekout

import app.accesscode.ClickDispatcher
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.AppUtils
import app.callbacks.LocationObserver
import app.clicks.ViewClickDispatcher
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.ordersandslots.SlotsItem
import app.databinding.SlotDetailBaseBinding
import java.text.SimpleDateFormat
import java.util.Date
import app.viewmodel.SlotStatusViewModel

class CafePassActivity : BaseAppActivity() {

    lateinit var mBinding: SlotDetailBaseBinding
    lateinit var viewModel: SlotStatusViewModel

    var showFoodOrders: Boolean = false

    companion object {
        const val DEFAULT_STATUS = 0x00
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cafe_pass)
        viewModel = ViewModelProvider(this).get(SlotStatusViewModel::class.java)

        initBackNavigation()

        title = getString(R.string.title_cafe_pass_details)

        // Defaults to false when the extra is absent; only true reveals the cancel button below.
        showFoodOrders = intent.getBooleanExtra("showFoodOrders", false)

        mBinding.cancelButton.visibility = View.GONE
        if (showFoodOrders) {
            mBinding.cancelButton.visibility = View.VISIBLE
            mBinding.cancelButton.setOnClickListener(ViewClickDispatcher(this, 9))
        }

        val slot = intent.getSerializableExtra("slot")
        if (slot is Slot) {
            // Slot dates carry only the dd-MM-yyyy part, so a midnight time is appended to fit the
            // full pattern below.
            val date = slot.date + " 00:00:00"
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            // A date that can't be parsed falls back to the current time
            val currentDate = try {
                dateFormat.parse(date)
            } catch (e: Exception) {
                // Formatting and then parsing drops the milliseconds, leaving the current time to
                // the second.
                dateFormat.parse(dateFormat.format(Date()))
            }
            viewModel.currentDate = currentDate

            // Overwrites the passed slot's date in place with an abbreviated month name, so the
            // bound layout shows that form.
            slot.date = SimpleDateFormat("dd-MMM-yyyy").format(currentDate)
            viewModel.slot = slot
            viewModel.updateStatus()
            mBinding.actionButton.visibility = View.VISIBLE
        } else {
            // Any extra that is not a Slot lands here; a missing extra or one of a different type
            // makes this cast throw.
            val slotsItem: SlotsItem = slot as SlotsItem
            viewModel.slotsItem = slot

            val timestamp = slotsItem.timestamp
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val currentDate = try {
                // Unlike the Slot branch, the timestamp is expected to hold its own time part.
                dateFormat.parse(timestamp)
            } catch (e: Exception) {
                dateFormat.parse(dateFormat.format(Date()))
            }
            viewModel.currentDate = currentDate

            // Rebuilds a Slot from the item's fields so both branches leave viewModel.slot set for
            // binding and for showQrCode.
            viewModel.slot =
                    Slot(0,
                            SimpleDateFormat("dd-MMM-yyyy").format(currentDate),
                            slotsItem.end_time,
                            0,
                            slotsItem.session,
                            slotsItem.start_time,
                            true,
                            slotsItem.exit_by,
                            slotsItem.id,
                            slotsItem.qrcode)
            viewModel.updateStatus()
            mBinding.actionButton.visibility = View.INVISIBLE
        }

        mBinding.setSlot(viewModel.slot)

        // When slotsItem is set, a null foodcourt gives an empty subtitle rather than falling back
        // to viewModel.foodcourt, since let returns a non-null string.
        mBinding.subtitleTextView.text =
                viewModel.slotsItem?.let { it.foodcourt ?: "" } ?: viewModel.foodcourt?.name ?: ""
        if (viewModel.getSeatDetails2() != null) {
            mBinding.leftTextView.text = viewModel.getSeatDetails2()?.label
            mBinding.leftTextView.visibility = View.VISIBLE
        } else {
            mBinding.leftTextView.visibility = View.GONE
        }

        mBinding.actionButton.setOnClickListener(ClickDispatcher(this, 5))

        viewModel.statusText.observe(this, LocationObserver(this, 9))
    }

    fun setTextColors(color: Int) {
        mBinding.priceTextView.setTextColor(color)
        mBinding.dateTextView.setTextColor(color)
        mBinding.titleTextView.setTextColor(color)
        mBinding.subtitleTextView.setTextColor(color)
        mBinding.descriptionTextView.setTextColor(color)
        mBinding.statusTextView.setTextColor(color)
        mBinding.slotTimeTextView.setTextColor(color)
        mBinding.seatsTextView.setTextColor(color)
        mBinding.leftTextView.setTextColor(color)
    }

    fun showQrCode(color: Int, color2: Int) {
        try {
            mBinding.container.setBackgroundColor(color2)
            // On the green status colour the code is drawn in color2, otherwise in color; either
            // way it is 412 by 412 pixels on white.
            val qrCode = if (color2 == resources.getColor(R.color.status_green)) {
                AppUtils.generateQrCode(viewModel.slot.qrcode,
                        412,
                        412,
                        color2,
                        resources.getColor(R.color.white))
            } else {
                AppUtils.generateQrCode(viewModel.slot.qrcode,
                        412,
                        412,
                        color,
                        resources.getColor(R.color.white))
            }
            mBinding.closeIconImageView.setImageBitmap(qrCode!!)
            // Sizes come from the whole device display, not the window: height is half the screen
            // less 90 pixels, width the full screen less 90.
            mBinding.closeIconImageView.layoutParams.height =
                    (Resources.getSystem().displayMetrics.heightPixels / 2) - 90
            mBinding.closeIconImageView.layoutParams.width =
                    Resources.getSystem().displayMetrics.widthPixels - 90
        } catch (e: Exception) {
            // Any failure, including a null bitmap reaching the !! above, is only logged and
            // leaves the image view unchanged.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
