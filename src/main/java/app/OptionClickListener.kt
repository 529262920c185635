package app

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.databinding.OptionItemBinding
import app.menu2.OptionsAdapter
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.OptionsItem

// adapter is the dropdown's adapter, shared with the code that creates this listener
class OptionClickListener(
    val popupWindow: ListPopupWindow,
    val adapter: OptionsAdapter,
    val binding: OptionItemBinding,
    val optionsItem: OptionsItem,
    var mappingKey: String?,
    val menu: OptionsFormBuilder,
    val optionsItems: ArrayList<OptionsItem>
) : AdapterView.OnItemClickListener {
    /**
     * Toggles the selection on the shared adapter, so the creator sees it; the mapping key is
     * resolved again on each click.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        rowId: Long
    ) {
        popupWindow.dismiss()
        adapter.toggleSelection(position)
        // The default label comes from the order list; it is overwritten further down when a
        // mapping key applies.
        binding.choice.text = optionsItem.options[binding.item!!.order?.get(position)].toString()
        mappingKey = menu.resolveMappingKey(optionsItem)
        // An empty or missing key, or one without mapped keys, falls back to the plain order
        // list, as the adapter's rows do; otherwise the value and label come from the mapping
        // entry for that key.
        if (mappingKey.isNullOrEmpty() || binding.item!!.mapping?.get(mappingKey).isNullOrEmpty()) {
            menu.setValue(
                    optionsItem.id,
                    binding.item!!.order?.get(position) ?: ""
            )
        } else {
            menu.setValue(
                    optionsItem.id,
                    binding.item!!.mapping!![mappingKey]?.get(position) ?: ""
            )

            binding.choice.text =
                    optionsItem.options[binding.item!!.mapping?.get(mappingKey)?.get(position)].toString()
        }
        // Runs after setValue so dependents are cleared against the newly stored value.
        menu.clearDependents(optionsItems, optionsItem)
        // Only items whose extras request an API call get changedWithDefaults; all others get
        // onOptionCleared. Both skip silently when no callback is set.
        if (optionsItem.extras != null && optionsItem.extras!!.api_call) {
            if (menu.callback != null) menu.callback!!.onOptionChanged(
                optionsItem
            )
        } else {
            if (menu.callback != null) menu.callback!!.onOptionCleared(
                optionsItem
            )
        }
        // Built only now because the label may have been replaced by the mapping branch.
        binding.choice.contentDescription = binding.choice.text.toString() +
                " " + binding.choice.resources.getString(R.string.selected) +
                " " + binding.choice.resources.getString(R.string.text_for) + optionsItem.label

        val accessibilityManager =
            binding.choice.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The announcement is sent only while an accessibility service is enabled.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent =
                AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.className = AccessibilityAnnouncer::class.java.name
            accessibilityEvent.text.add(binding.choice.contentDescription)
            accessibilityEvent.setSource(binding.choice)
            accessibilityManager.sendAccessibilityEvent(
                accessibilityEvent
            )
        }
        val choiceView: View = binding.choice
        // A zero delay still posts to the message queue, so focus moves only after this click
        // handling and the popup dismissal have finished.
        choiceView.postDelayed({
            choiceView.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
            )
        }, 0)

    }
}
