/*
 * Backs the session spinner of FoodCourtFragment with an ArrayAdapter whose row state comes from
 * the fragment, not from the string list. Both the closed view and the drop-down rows get their
 * text from FoodCourtFragment.getSessionLabel and their enabled flag from the fragment's sessions,
 * so sessions must be indexed like the adapter's list. Drop-down rows also put the done icon on
 * lastSessionIndex and dim disabled sessions.
 */
package app.foodcourt.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pririnex.compass.R
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment

class FoodCourtSpinnerAdapter(
    private val fragment: FoodCourtFragment,
    context: Context,
    list: ArrayList<String>
): ArrayAdapter<String>(
    context,
    R.layout.spinner_item_selected,
    list
) {

    override fun isEnabled(position: Int): Boolean {
        return fragment.sessions[position].isEnabled
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getView(position, convertView, parent)
        if (view is TextView) {
            view.text = FoodCourtFragment.getSessionLabel(fragment, position)
        }
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Passing null instead of convertView inflates a fresh row every time, so a recycled row
        // never keeps another row's done icon or half alpha.
        val view = super.getDropDownView(
            position,
            null,
            parent
        )
        if (position == fragment.lastSessionIndex && view is TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_done_24, 0)
        }
        if (view is TextView) {
            view.text = FoodCourtFragment.getSessionLabel(fragment, position)
        }

        val session = fragment.sessions[position]
        if (!session.isEnabled) {
            view.alpha = 0.5F
        }
        return view
    }
}
