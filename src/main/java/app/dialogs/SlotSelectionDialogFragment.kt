/*
 * Builds an AlertDialog from a data-bound slot-selection layout. The close control dismisses the
 * dialog, and the selection button is routed through a ClickDispatcher holding this fragment and
 * code 8. onAttach resolves the listener from the host context when it implements
 * OnItemViewClickListener, otherwise from targetFragment. onCreateDialog throws
 * IllegalStateException when no activity is attached, because the dialog then stays null.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.accesscode.ClickDispatcher
import app.databinding.SlotSelectionBaseBinding
import com.pririnex.compass.R
import com.pririnex.daldazo.listeners.OnItemViewClickListener

class SlotSelectionDialogFragment : DialogFragment() {

    /**
     * Assigned in onAttach, before onCreateDialog runs.
     */
    lateinit var listener: OnItemViewClickListener


    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: AlertDialog? = null
        activity?.let {

            val inflater = requireActivity().layoutInflater
            val dialogBuilder = AlertDialog.Builder(it)



            // The parent is null because the view is handed to the dialog through setView rather
            // than attached to a container.
            val dialogViewBinding = DataBindingUtil.inflate<SlotSelectionBaseBinding>(
                inflater,
                R.layout.dialog_slot_selection,
                null, false
            )

            dialogViewBinding.cancelDialog.setOnClickListener { v -> dismiss() }

            dialogViewBinding.btnSlotSelection.setOnClickListener(ClickDispatcher(this, 8))

            dialogBuilder.setView(dialogViewBinding.getRoot())


            val alertDialog = dialogBuilder.create()
            // Lets a touch outside the dialog dismiss it.
            alertDialog.setCanceledOnTouchOutside(true)
            dialog = alertDialog

        }
        if (dialog == null)
            throw  IllegalStateException("Activity cannot be null")
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the context is not a listener and targetFragment is null or of another type, the cast
        // throws.
        listener = when {
            context is OnItemViewClickListener -> context
            else -> targetFragment as OnItemViewClickListener
        }
    }


}
