package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Message shown while a request runs (e.g. "placing order"); it cannot be cancelled by the user
 * and is dismissed by the code that showed it.
 */
class MessageDialog(message: String = "") : DialogFragment() {

    init {
        // Kept in the arguments, so a dialog the framework rebuilds shows the same message.
        arguments = Bundle().apply { putString("message", message) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setMessage(requireArguments().getString("message")).create()
    }
}
