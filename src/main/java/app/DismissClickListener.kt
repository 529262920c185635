/*
 * Cancels the clicked dialog and, if finishActivity is true, finishes host, which must then be an
 * AppCompatActivity or the cast throws.
 */
package app

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class DismissClickListener(private val finishActivity: Boolean, private val host: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        if (finishActivity) {
            (host as AppCompatActivity).finish()
        }
    }
}
