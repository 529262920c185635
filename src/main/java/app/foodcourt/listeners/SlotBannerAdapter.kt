/*
 * Shows either a row of slot times or a list of banner images in one RecyclerView, chosen by
 * layoutMode. Modes 1 and 6 use slotTimes with SlotViewHolder, and every other mode uses banners
 * with BannerViewHolder. Item count, holder creation and binding all read layoutMode when they are
 * called. onBindViewHolder checks the holder's class, so a holder created under another mode is
 * left unbound. The slot equal to selectedEntryTime, ignoring case, is drawn filled with white
 * text, and the other slots are drawn on the outlined background.
 */
package app.foodcourt.listeners

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.customize.ClickDispatcher
import app.customize.ClickHandler
import app.databinding.LogoBaseBinding
import app.databinding.TitleBinding2
import app.menu2.ViewBindingUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.models.dynamiclanding.BannerAd

class SlotBannerAdapter(
    var slotTimes: List<String>,
    @JvmField var banners: List<BannerAd>,
    var selectedEntryTime: String,
    @JvmField val clickListener: OnButtonClickListener,
    var layoutMode: Int
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told about a tap: a slot time (String) in modes 1 and 6, a banner (BannerAd) otherwise. The
     * row click handlers call onSlotSelected with the time and onBannerClick with the banner as
     * JSON.
     */
    fun interface OnButtonClickListener {
        fun onClick(item: Any)

        fun onSlotSelected(slotTime: String) = onClick(slotTime)

        fun onBannerClick(bannerJson: String) = onClick(Gson().fromJson(bannerJson, BannerAd::class.java))
    }

    /** The layout mode under the name the home fragment uses. */
    var type: Int
        get() = layoutMode
        set(value) {
            // This only reassigns the mode and does not notify the RecyclerView, so rows already
            // shown keep their old layout until the caller refreshes the list.
            layoutMode = value
        }

    //region Interface Implementations

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (layoutMode) {
        // viewType is ignored, and the holder class follows layoutMode alone.
        1, 6 -> SlotViewHolder(ViewBindingUtil.inflateBinding(parent,
            R.layout.list_filter_slot_book_view, parent, false,
            "inflate(\n               \u2026, false\n                )") as TitleBinding2, this)

        else -> BannerViewHolder(ViewBindingUtil.inflateBinding(parent,
            R.layout.item_banner_list, parent, false,
            "inflate(\n               \u2026rent, false\n            )") as LogoBaseBinding, this)
    }


    /**
     * Only the list for the current mode is counted, so banners is ignored in modes 1 and 6 and
     * slotTimes is ignored in every other mode.
     */
    override fun getItemCount(): Int {
        return when (layoutMode) {
            1, 6 -> slotTimes.size

            else -> banners.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any exception while binding, such as an index past the end of the list or a colour that
        // cannot be parsed, is printed and not rethrown, so the row may keep content from an
        // earlier bind.
        try {
            if (holder is SlotViewHolder) {
                val slotTime = slotTimes[position]
                holder.binding.title = slotTime
                // Mode 1 colours the slot with the location theme, and mode 6 uses the app's
                // primary text colour.
                if (layoutMode==1){
                    styleThemeSlot(slotTime, holder)
                }else{


                    styleDefaultSlot(slotTime, holder)

                }
            } else if (holder is BannerViewHolder) {
                val banner = banners[position]
                val image = holder.binding.logoImageView
                AppSession.session
                val location = AppSession.sharedInstance.location
                // For a location named "Mall" with 3 banners, the second banner reads
                // "MallBanner2of3". Without a location, string interpolation puts "null" in place
                // of the name.
                image.contentDescription = "${location?.name}Banner${(position + 1)}of${(banners.size)}"
                Glide.with(holder.binding.root.context).load(banner.imageurl)
                    .into(image)
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    class SlotViewHolder(val binding: TitleBinding2, adapter: SlotBannerAdapter) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Slot rows pass the adapter, this holder and 11 to ClickDispatcher, while banner rows
            // below pass 6 to ClickHandler.
            binding.root.setOnClickListener(ClickDispatcher(adapter, this, 11))
        }

        companion object {
            const val DEFAULT_KEY = 0
        }

        //region Default Implementations

        override fun toString() =
            super.toString() + " '"
    }

    class BannerViewHolder(val binding: LogoBaseBinding, adapter: SlotBannerAdapter) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ClickHandler(adapter, this, 6))
        }

        companion object {
            const val DEFAULT_KEY = 0
        }


    }

    private fun styleThemeSlot(slotTime: String, holder: SlotViewHolder) {
        AppSession.session
        val location = AppSession.sharedInstance.location
        // The literal fallback is used when there is no location, theme or buttonbackground value.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and the
        // catch in onBindViewHolder prints it.
        val buttonbackground = location?.theme?.buttonbackground?:"#fffebf34"
        val themeColor: Int = Color.parseColor(buttonbackground)
        // The selected slot gets the rounded drawable filled with the theme colour. The cast to
        // GradientDrawable holds only if that resource inflates to one.
        if (slotTime.equals(selectedEntryTime, ignoreCase = true)) {
            holder.binding.titleTextView.background = holder.binding.titleTextView.context.resources.getDrawable(R.drawable.bg_black_rounded)
            (holder.binding.titleTextView.background as GradientDrawable).setColor(themeColor)
            holder.binding.titleTextView.setTextColor(holder.binding.titleTextView.context.resources.getColor(R.color.white))
        } else {
            holder.binding.titleTextView.background = holder.binding.titleTextView.context.resources.getDrawable(R.drawable.corner_timetoeat_background)
            holder.binding.titleTextView.setTextColor(themeColor)
            AppUtils.limitLines(holder.binding.titleTextView, 3)
        }
    }



        /**
         * The selected and unselected split matches styleThemeSlot but uses textPrimaryColor.
         * Unselected slots also get a 3-pixel stroke of that colour on their background.
         */
        private fun styleDefaultSlot(slotTime: String, holder: SlotViewHolder) {
            val primaryTextColor = ContextCompat.getColor(holder.binding.titleTextView.context, R.color.textPrimaryColor)

            if (slotTime.equals(selectedEntryTime, ignoreCase = true)) {
                holder.binding.titleTextView.background =
                    holder.binding.titleTextView.context.resources.getDrawable(R.drawable.bg_black_rounded)
                (holder.binding.titleTextView.background as GradientDrawable).setColor(primaryTextColor)
                holder.binding.titleTextView.setTextColor(
                    holder.binding.titleTextView.context.resources.getColor(
                        R.color.white
                    )
                )
            } else {
                holder.binding.titleTextView.background =
                    holder.binding.titleTextView.context.resources.getDrawable(R.drawable.corner_timetoeat_background)
                holder.binding.titleTextView.setTextColor(primaryTextColor)
                (holder.binding.titleTextView.background as GradientDrawable).setStroke(3, primaryTextColor)
            }
        }

}
