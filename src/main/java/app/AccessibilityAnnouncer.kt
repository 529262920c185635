/*
 * Builds spoken cart announcements for the platform accessibility service. It either sends
 * TYPE_ANNOUNCEMENT events directly, or sets a view's content description and posts an
 * AccessibilityFocusRunnable on that view. The cart-based methods read the item's current count
 * from CartManager2's quantities map, defaulting to 0, and use the plural string only when the
 * count is above one. announceText also installs a ContentDescriptionDelegate, so the node info
 * after an accessibility action reports a fixed action string. ViewDelegate separately filters and
 * rewrites a view's events. Every announce method except announceText does nothing while
 * AccessibilityManager.isEnabled is false.
 */
package app

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.cart.CartManager2 as CartManager
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.FoodItem

object AccessibilityAnnouncer {
    /** Another name callers use for the object itself. */
    val instance: AccessibilityAnnouncer
        get() = this

    /** Another name callers use for [ViewDelegate]. */
    @Suppress("FunctionName")
    fun FocusDelegate(view: View): ViewDelegate = ViewDelegate(view)

    /**
     * Runs through the view's message queue, so even with the default delay of 0 the runnable runs
     * after this call returns, not inside it.
     */
    fun postAnnouncement(img: View, delay: Long = 0) {
        img.postDelayed(AccessibilityFocusRunnable(img), delay)
    }

    // Suppresses selection and content-change events and reports focus as focus cleared
    class ViewDelegate(internal var view: View) : View.AccessibilityDelegate() {

        /**
         * Drops content-changed and selected events and passes every other type to super. A null
         * event has a null type, matches neither check and is passed on.
         */
        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent?) {
            if (event?.eventType != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
                && event?.eventType != AccessibilityEvent.TYPE_VIEW_SELECTED
            ) {
                super.sendAccessibilityEventUnchecked(host, event)
            }
        }

        /**
         * For any event but TYPE_VIEW_SELECTED, reassigns the stored view's own description to
         * itself. This acts on the constructor's view, not on host. super is never called, so the
         * default initialization of the event is skipped.
         */
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent?) {
            if (event?.eventType != AccessibilityEvent.TYPE_VIEW_SELECTED) {
                view.contentDescription = view.contentDescription
            }
        }

        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            // Example: a TYPE_VIEW_ACCESSIBILITY_FOCUSED request goes out as
            // TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED. All other types pass through unchanged.
            val eventType = if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
            } else {
                eventType
            }
            super.sendAccessibilityEvent(host, eventType)
        }
    }

    /**
     * Sends one announcement event with this view as its source. The !! on submenu makes a null
     * submenu throw, so callers must supply a non-null list.
     */
    fun announceItemAdded(img: View, foodItem: FoodItem) {
        val am = img.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (am.isEnabled) {
            val res = img.resources

            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            // An id missing from the map counts as 0. Both 0 and 1 take the singular string, and 2
            // or more take the plural.
            val quantity = CartManager.instance.quantities[foodItem.foodid] ?: 0
            val quantitiesString =
                if (quantity > 1) R.string.desc_quantities else R.string.desc_quantity

            // Items with sub-menus get a "choose sub menu for <name>" prompt without the count.
            // Otherwise the text is, for example, "<name> <added> 3 <plural>".
            var text = if (foodItem.submenu!!.isNotEmpty()) {
                res.getString(R.string.desc_choose_sub_menu) + " " + res.getString(R.string.text_for) + " " + foodItem.foodname
            } else {
                foodItem.foodname + " " + res.getString(R.string.desc_item_added_to_cart) + " " + quantity + " " + res.getString(
                    quantitiesString
                )
            }

            event.text.add(text)
            // Ties the event to the tapped view, so services can relate the speech to it.
            event.setSource(img)
            am.sendAccessibilityEvent(event)
        }
    }

    fun announceItemById(img: View, foodId: String) {
        // Silently does nothing when the id is not among the cart's known items.
        val foodItem = CartManager.instance.foodItemsById[foodId] ?: return

        val am = img.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val res = img.resources

        if (am.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            val quantity = CartManager.instance.quantities[foodItem.foodid] ?: 0
            val quantitiesString =
                if (quantity > 1) R.string.desc_quantities else R.string.desc_quantity

            // Builds the same text as announceItemAdded, but it is spoken through the view's
            // description rather than an event.
            val foodname = if (foodItem.submenu!!.isNotEmpty()) {
                res.getString(R.string.desc_choose_sub_menu) + " " +res.getString(R.string.text_for)  +" "+ foodItem.foodname
            } else {
                foodItem.foodname+" "+res.getString(R.string.desc_item_added_to_cart)+" "+quantity+" "+res.getString(quantitiesString)
            }

            // Also tags the view so the next node info after an action reads the increase-quantity
            // string.
            announceText(img, foodname, R.string.increase_quantity)
        }
    }

    /**
     * Announces a removal twice over: once as an event sourced from the view, then through
     * announceText with the decrease-quantity string.
     */
    fun announceItemRemoved(img: View, foodItem: FoodItem) {
        val am = img.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (am.isEnabled) {
            val res = img.resources

            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            val quantity = CartManager.instance.quantities[foodItem.foodid] ?: 0
            val quantitiesString =
                if (quantity > 1) R.string.desc_quantities else R.string.desc_quantity

            var text = foodItem.foodname + " " + img.resources.getString(R.string.desc_item_removed_to_cart)
            // At a count of 0 only "<name> <removed>" is said. At 2 it becomes "<name> <removed> 2
            // <plural>".
            if (quantity > 0) {
                text += " " + quantity + " " + img.resources.getString(
                    quantitiesString
                )
            }


            event.text.add(text)
            event.setSource(img)
            am.sendAccessibilityEvent(event)

            announceText(img, text, R.string.decrease_quantity)
        }
    }

    /**
     * Replaces any accessibility delegate already on the view, including a ViewDelegate. When
     * called on the UI thread, the posted runnable runs only after the new delegate is in place.
     */
    fun announceText(img: View, announceText: String, actionId: Int) {
        img.contentDescription = announceText
        postAnnouncement(img)

        ViewCompat.setAccessibilityDelegate(img, ContentDescriptionDelegate(actionId))
    }

    // After an accessibility action was performed, the next node info gets the given string as description
    private class ContentDescriptionDelegate(private val mResId: Int) :
        AccessibilityDelegateCompat() {
        /**
         * One-shot flag: set by the last action's result and cleared by the first node-info build
         * that follows it.
         */
        private var mDidInvoke: Boolean = false

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // Lets the default node info fill in first, then overrides only its description.
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (mDidInvoke) {
                mDidInvoke = false
                val text = host.context?.getString(mResId)
                info.contentDescription = text
            }
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            // A failed or unhandled action stores false, which also cancels any pending override.
            mDidInvoke = super.performAccessibilityAction(host, action, args)
            return mDidInvoke
        }
    }

    /**
     * Has no source view, so the event carries only the message text.
     */
    fun announceMessage(context: Context, message: String) {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (am.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            event.text.add(message)
            am.sendAccessibilityEvent(event)
        }
    }

    /**
     * Uses the caller's quantity rather than the cart's, and a non-null title in place of the item
     * name. Example: title null, quantity 1 gives "<name> <added> 1 <singular>".
     */
    fun announceAddedWithQuantity(view: View, foodItem: FoodItem,  quantity: Int, title:String?) {
        val am = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (am.isEnabled) {
            val res = view.resources

            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            val quantitiesString =
                if (quantity > 1) R.string.desc_quantities else R.string.desc_quantity

            var text =
                (title ?: foodItem.foodname) + " " + res.getString(R.string.desc_item_added_to_cart) + " " + quantity + " " + res.getString(
                    quantitiesString
                )

            announceText(view, text, R.string.increase_quantity)
        }
    }
    /**
     * Sends the event directly and installs no delegate, unlike announceItemRemoved. The count
     * part is left out at quantity 0 or below.
     */
    fun announceRemovedWithQuantity(removeIcon: View, foodItem: FoodItem,  quantity: Int, title:String?) {
        val am = removeIcon.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (am.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = AccessibilityAnnouncer.javaClass.name

            val quantitiesString =
                if (quantity > 1) R.string.desc_quantities else R.string.desc_quantity

            var text = (title ?: foodItem.foodname) + " " + removeIcon.resources.getString(R.string.desc_item_removed_to_cart)
            if (quantity > 0) {
                text += " " + quantity + " " + removeIcon.resources.getString(
                    quantitiesString
                )
            }

            event.text.add(text)
            event.setSource(removeIcon)
            am.sendAccessibilityEvent(event)
        }
    }
}
