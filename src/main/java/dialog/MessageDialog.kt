package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Message shown while a request runs (e.g. "placing order"); it cannot be cancelled by the user
 * and is dismissed by the code that showed it.
 */
class MessageDialog(private val message: String = "") : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setMessage(message).create()
    }
}
