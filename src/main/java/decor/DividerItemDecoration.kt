/*
 * Draws a copy of the divider drawable under each visible RecyclerView row except the last,
 * spanning the list's inner width between its left and right padding. Rows with no adapter
 * position are skipped.
 */
package decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.AppUtils

class DividerItemDecoration @JvmOverloads constructor(
    val divider: Drawable?,
    val padding: Float = 16f
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var dividerLeft = parent.paddingLeft
        var dividerRight = parent.width - parent.paddingRight
        val childCount = parent.childCount
        var dividerTop: Int
        var dividerBottom: Int
        if (padding > 0) {
            // The padding is given in dp, converted to pixels, and taken off both ends by the same
            // amount, so the divider stays centred.
            val decorationWidth = AppUtils.dpToPx(parent.context, padding).toInt()
            dividerLeft += decorationWidth
            dividerRight -= decorationWidth
        }
        // The range stops one short of childCount, so the last visible child never gets a divider,
        // and with zero or one child the loop does not run.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            val position = holder?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
            // Rows with no adapter position cannot be passed to getItemViewType, so they are
            // skipped.
            if (position == RecyclerView.NO_POSITION)
                continue
            // rows of view type 123 get no divider
            if (parent.adapter?.getItemViewType(position) == 123)
                continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            dividerTop = child.bottom + params.bottomMargin
            dividerBottom = dividerTop + divider!!.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
