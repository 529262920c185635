/*
 * Fills a date filter dropdown: each entry is shown shortened, the row at selectedIndex gets a dot
 * drawable, and a trailing "Clear Filter" row is added to the list itself.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.AppUtils
import com.pririnex.compass.R

class DateFilterAdapter(context: Context,
                        private val dateFilterList:ArrayList<String>,
                        private val selectedIndex: Int
):ArrayAdapter<Any>(context,0) {

    /**
     * This appends to the caller's own ArrayList, so the caller's list also gains the row, and
     * getCount includes it.
     */
    init {
        dateFilterList.add("Clear Filter")
    }

    override fun getCount() = dateFilterList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_filter_order_history,parent,false)

        val  itemTextView = view.findViewById<TextView>(R.id.dateMonth)

        // The selected row shows the dot with no left padding, while other rows drop any drawable
        // left by a recycled view and are indented 12dp instead.
        if (position == selectedIndex) {
            itemTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot,0,0,0)
            itemTextView.setPadding(0,AppUtils.dpToPx(itemTextView.context,16f).toInt(),0,0)
        } else {
            itemTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            itemTextView.setPadding(AppUtils.dpToPx(itemTextView.context,12f).toInt(),AppUtils.dpToPx(itemTextView.context,16f).toInt(),0,0)
        }

        // Every entry except the last must be two space-separated words with the first at least
        // three characters long, or split/substring throws; e.g. "Spring Term" becomes "Spr Term".
        val filterDate:CharSequence = if (position == dateFilterList.lastIndex) {
            dateFilterList[position]
        } else {
            "${dateFilterList[position].split(" ").get(0).substring(0, 3)} ${dateFilterList[position].split(" ").get(1)}"
        }
        itemTextView.text = filterDate
        return view
    }
}
