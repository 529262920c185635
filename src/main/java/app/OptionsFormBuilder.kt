/*
 * Builds a form of data-bound rows from a list of OptionsItem, one row per option, and keeps each
 * answer in CartManager2 through four storage accessors that all branch on subscriptionDetails.
 * inflateOptions picks the widgets for each option type, restores a valid stored answer or else
 * applies a default or first choice, and attaches listeners that write answers back. An option can
 * depend on a parent option through mapping_path, and its choices are then filtered by the
 * parent's stored value, read through resolveMappingKey. When a parent changes, clearDependents
 * resets and refilters each dependent recursively. It needs inflateOptions to have filled bindings
 * first, or it finds no views to update.
 */
package app

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import app.accesscode.ClickDispatcher
import app.cart.CartManager2
import app.cart4.OptionCheckedChangeListener
import app.customize.ClickHandler
import app.databinding.OptionItemBinding
import app.menu2.ActionItemClickListener
import app.menu2.DropdownItemClickListener
import app.menu2.MultiClickListener
import app.menu2.OptionsAdapter
import app.menu2.PopupClickListener

import com.pririnex.compass.R
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.location.LocationDTO
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.subscription.SubscriptionDetails

import java.util.ArrayList
import java.util.HashMap

/**
 * OptionsFormBuilder inflates and manages the options menu form.
 *
 * Without subscription details the values are stored in CartManager2.extraOptions,
 * otherwise in CartManager2.nestedOptions under the subscription date.
 */
open class OptionsFormBuilder(
    @JvmField val subscriptionDetails: SubscriptionDetails? = null,
    @JvmField val callback: OptionSelectionCallback? = null
) {

    /**
     * Row bindings keyed by option id. inflateOptions fills this map and returns it, and
     * clearDependents reads it to reach dependent rows. Calling inflateOptions again adds rows to
     * the same map and replaces any row whose id is already there.
     */
    @JvmField
    val bindings = HashMap<String, OptionItemBinding>()

    // ── Storage abstraction ───────────────────────────────────────────────────

    open fun hasValue(key: String): Boolean {
        // Without subscription details values go to the flat extraOptions map. Otherwise they go
        // to the map kept for subscriptionDetails.date. All four accessors below must branch the
        // same way.
        return if (subscriptionDetails == null) {
            CartManager2.instance.extraOptions.containsKey(key)
        } else {
            // When no map exists yet for this date, the safe call gives null, and comparing with
            // true turns that into false.
            CartManager2.instance.nestedOptions[subscriptionDetails.date]
                ?.containsKey(key) == true
        }
    }

    /**
     * Returns null both when the key is absent and when no map exists yet for the subscription
     * date, so callers use hasValue when they need to tell these cases apart.
     */
    open fun getValue(key: String): Any? {
        return if (subscriptionDetails == null) {
            CartManager2.instance.extraOptions[key]
        } else {
            CartManager2.instance.nestedOptions[subscriptionDetails.date]?.get(key)
        }
    }

    /**
     * In the nested case, getOrPut creates the map for the date on first write, so reads before
     * any write see no map rather than an empty one.
     */
    open fun setValue(key: String, value: Any) {
        if (subscriptionDetails == null) {
            CartManager2.instance.extraOptions[key] = value
        } else {
            val options = CartManager2.instance.nestedOptions.getOrPut(subscriptionDetails.date) { HashMap() }
            options!![key] = value
        }
    }

    /**
     * Does nothing when the key or the date map is absent.
     */
    open fun removeValue(key: String) {
        if (subscriptionDetails == null) {
            CartManager2.instance.extraOptions.remove(key)
        } else {
            CartManager2.instance.nestedOptions[subscriptionDetails.date]?.remove(key)
        }
    }

    fun resolveMappingKey(option: OptionsItem): String? {
        val mappingPath = option.mapping_path
        // Only the first mapping_path entry is used here, taken as the parent option's id. The
        // parent's stored value becomes a string key into option.mapping. For example,
        // mapping_path ["region"] with "north" stored under "region" returns "north". The result
        // is null when there is no path or the parent has no stored value.
        return if (!option.mapping_path.isNullOrEmpty() && hasValue(mappingPath!!.first())) {
            "${getValue(mappingPath.first())}"
        } else null
    }

    // ── Form building ─────────────────────────────────────────────────────────

    fun inflateOptions(
        context: Context,
        optionsItems: ArrayList<OptionsItem>
    ): HashMap<String, OptionItemBinding> {

        for (option in optionsItems) {
            // Options with this id get no row, no binding entry and no stored default.
            if (option.id == "custom_address") continue

            val binding = DataBindingUtil.inflate<OptionItemBinding>(
                LayoutInflater.from(context),
                R.layout.item_options,
                null,
                false
            )
            binding.item = option

            // The container is shown only for options with a non-empty webpage.
            if (option.webpage.isNullOrEmpty()) {
                binding.container.visibility = View.GONE
            } else {
                binding.container.visibility = View.VISIBLE
            }

            binding.container.setOnClickListener(
                MultiClickListener(context, option, 11)
            )

            when (option.type) {
                "dropdown" -> {
                    binding.choice.visibility = View.VISIBLE
                    // The key is fixed when the row is built. clearDependents builds a fresh
                    // adapter and popup when the parent changes.
                    val optionMappingKey = resolveMappingKey(option)
                    val optionsAdapter = OptionsAdapter(context, option, optionMappingKey, ArrayList(), 6)
                    binding.choice.isEnabled = true
                    // The anchor has not been laid out yet, so its width reads 0 and the popup
                    // width comes only from the 120 dp added in createPopup.
                    val listPopupWindow = createPopup(context, binding.choice)
                    listPopupWindow.setAdapter(optionsAdapter)

                    // The precedence is: a stored value that is still one of the order keys, then
                    // the default (which is also written to storage), then a mandatory prompt with
                    // nothing stored, then the first order key (also written). A stored value that
                    // is not in order falls through to the later cases.
                    if (hasValue(option.id) && option.order?.contains(getValue(option.id)) == true) {
                        binding.choice.text = "${option.options[getValue(option.id)]}"
                        optionsAdapter.addSelection("${getValue(option.id)}")
                    } else if (!option.default.isNullOrEmpty()) {
                        setValue(option.id, option.default!!)
                        binding.choice.text = "${option.options[option.default]}"
                        optionsAdapter.addSelection(option.default!!)
                    } else if (option.mandatory) {
                        binding.choice.text = context.getString(R.string.select)
                        binding.choice.contentDescription = option.label
                        if (!option.mapping_path.isNullOrEmpty()) {
                            // A mandatory dependent dropdown stays disabled until its parent has a
                            // stored value.
                            binding.choice.isEnabled = hasValue(option.mapping_path!!.first())
                        }
                    } else if (!option.order.isNullOrEmpty()) {
                        setValue(option.id, option.order!!.first())
                        binding.choice.text = "${option.options[option.order!!.first()]}"
                        optionsAdapter.addSelection(option.order!!.first())
                    }

                    listPopupWindow.setOnItemClickListener(
                        OptionClickListener(listPopupWindow, optionsAdapter, binding, option, optionMappingKey, this, optionsItems)
                    )
                    binding.choice.setOnClickListener(
                        PopupClickListener(listPopupWindow, binding, context, 2)
                    )
                }

                "text" -> {
                    // Only the option with id mobileno gets the phone keyboard and the
                    // country-code row. Every other text option hides both that row and the
                    // checkbox.
                    if (option.id == "mobileno") {
                        binding.mobileContainer.visibility = View.VISIBLE
                        binding.input.inputType = InputType.TYPE_CLASS_PHONE

                        // Makes sure AppSession.session exists before location is read.
                        AppSession.session
                        val location: LocationDTO? = AppSession.session.location
                        val isSaveMobile =
                            location?.generalsettings?.frontendExtras?.saveMobileNumberToProfile == true

                        // The checkbox appears only when the location setting asks to save the
                        // mobile number to the profile and the option has no default number. A
                        // missing location or missing settings count as false.
                        if (isSaveMobile) {
                            if (option.default.isNullOrBlank()) {
                                binding.checkBox.visibility = View.VISIBLE
                            } else {
                                binding.checkBox.visibility = View.GONE
                            }
                        } else {
                            binding.checkBox.visibility = View.GONE
                        }
                    } else {
                        binding.mobileContainer.visibility = View.GONE
                        binding.checkBox.visibility = View.GONE
                    }

                    // Entries of AppUtils.countryCodes are "mobileCode,countryCode"
                    var matchedCountry: Country? = null
                    val optionCountry = option.country

                    // option.country takes priority, and option.code is consulted only when
                    // country is blank. Each entry must contain a comma, or parts[1] throws. For
                    // example, country "gb" becomes "GB"; an entry "44,GB" then matches and gives
                    // mobile code 44, shown as "(+44)".
                    if (!optionCountry.isNullOrBlank()) {
                        val upperCase = optionCountry.uppercase()
                        for (config in AppUtils.countryCodes) {
                            val parts = config.split(",").toTypedArray()
                            val code = parts[0]
                            val country = parts[1]
                            // The comparison uses the upper-cased country and is case-sensitive
                            // against the entry's second part.
                            if (upperCase == country) {
                                matchedCountry = Country().apply {
                                    name = upperCase
                                    setCode(upperCase)
                                    setMobileCode(code)
                                }
                                break
                            }
                        }
                    } else {
                        val optionCode = option.code
                        if (!optionCode.isNullOrBlank()) {
                            for (config in AppUtils.countryCodes) {
                                val parts = config.split(",").toTypedArray()
                                val code = parts[0]
                                val country = parts[1]
                                // Matching is on the mobile code exactly as written in the option,
                                // and the first matching entry wins.
                                if (optionCode == code) {
                                    matchedCountry = Country().apply {
                                        name = country
                                        setCode(country)
                                        setMobileCode(code)
                                    }
                                    break
                                }
                            }
                        }
                    }

                    // With no match, the country labels keep whatever the layout gives them.
                    if (matchedCountry != null) {
                        binding.countryName.text = AppUtils.formatCountryCode(matchedCountry.getCode())
                        binding.countryCode.text = "(+${matchedCountry.getMobileCode()})"
                    }

                    binding.mobileContainer.setOnClickListener(
                        ActionItemClickListener(this, option, binding, 2)
                    )

                    binding.checkBox.setOnCheckedChangeListener(
                        OptionCheckedChangeListener(binding, this, option, 1)
                    )

                    binding.input.visibility = View.VISIBLE
                    binding.input.hint = option.placeholder

                    // The watcher is registered before the setText calls below, so the initial
                    // text is also written to storage. Empty text removes the key, so an empty
                    // field and an unanswered field look the same to hasValue.
                    binding.input.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(editable: Editable) {
                            if ("$editable".isEmpty()) {
                                removeValue(option.id)
                            } else {
                                setValue(option.id, "$editable")
                            }
                        }
                    })

                    if (option.readonly == true) {
                        binding.input.isEnabled = false
                        binding.input.setText(option.value)
                    }
                    // When there is no stored value and the default is null, the field ends up
                    // empty and the watcher removes any stored key.
                    binding.input.setText(
                        if (hasValue(option.id)) "${getValue(option.id)}" else option.default
                    )
                }

                "radio" -> {
                    binding.radioGroup.visibility = View.VISIBLE
                    binding.radioGroup.contentDescription = option.label

                    // A null order produces an empty radio group.
                    for (orderKey in option.order ?: ArrayList()) {
                        val radioButton = RadioButton(binding.radioGroup.context)
                        radioButton.text = " ${option.options[orderKey]}"
                        radioButton.setTextColor(ContextCompat.getColor(context, R.color.textPrimaryColor))
                        radioButton.textSize = 18f
                        // The tag holds the display label, not the order key. The key travels
                        // separately to RadioOptionClickListener.
                        radioButton.tag = "${option.options[orderKey]}"

                        // A valid stored value checks only its own button. Otherwise the candidate
                        // is the default key, or the first order key when there is no default. A
                        // mandatory option with no default leaves even that first button unchecked
                        // and stores nothing. For example, order ["a","b"], no default and not
                        // mandatory checks "a" and stores "a".
                        if (hasValue(option.id) && option.order?.contains(getValue(option.id)) == true) {
                            if (getValue(option.id) == orderKey) {
                                radioButton.isChecked = true
                            }
                        } else if (orderKey == (option.default ?: "") ||
                            (option.default.isNullOrEmpty() && orderKey == option.order?.get(0))) {
                            if ((option.default.isNullOrEmpty()) && option.mandatory) {
                                radioButton.isChecked = false
                            } else {
                                radioButton.isChecked = true
                                setValue(option.id, orderKey)
                            }
                        }

                        radioButton.setOnClickListener(
                            RadioOptionClickListener(this, option, orderKey, binding, radioButton)
                        )
                        binding.radioGroup.addView(radioButton)
                    }
                }

                "autosuggestdropdown" -> {
                    binding.autoComplete.isEnabled = true
                    binding.autoComplete.visibility = View.VISIBLE
                    binding.autoComplete.hint = option.placeholder

                    val suggestionMappingKey = resolveMappingKey(option)
                    // These are display labels, not keys. The watcher below compares typed text
                    // against them.
                    val suggestionItems = ArrayList<String>()

                    // Without mapping_path, every order key that has a label is offered. With it,
                    // only the keys listed under mapping[parent value] are offered, skipping null
                    // or empty labels. No parent value means no suggestions.
                    if (option.mapping_path.isNullOrEmpty()) {
                        option.order?.forEach { key ->
                            if (option.options.containsKey(key)) {
                                suggestionItems.add("${option.options[key]}")
                            }
                        }
                    } else {
                        val mapping = option.mapping
                        if (mapping != null && mapping[suggestionMappingKey] != null) {
                            mapping[suggestionMappingKey]!!.forEach { key ->
                                val value = option.options[key]
                                if (value != null && value.toString().isNotEmpty()) {
                                    suggestionItems.add("${option.options[key]}")
                                }
                            }
                        }
                    }

                    binding.autoComplete.setAdapter(
                        ArrayAdapter(context, android.R.layout.simple_list_item_1, suggestionItems)
                    )
                    binding.autoComplete.onFocusChangeListener = DropDownFocusListener(binding.autoComplete)
                    binding.autoComplete.setOnClickListener(ClickDispatcher(binding.autoComplete, 24))
                    // The item listener gets the whole option list, so a selection can update
                    // dependent options.
                    binding.autoComplete.onItemClickListener =
                        DropdownItemClickListener(option, binding.autoComplete, this, optionsItems, 1)
                    // Any text that is not exactly one of the labels removes the stored value and
                    // resets dependents. The setText calls below run after this watcher is added,
                    // so they pass through it too, and a label outside suggestionItems would
                    // remove the value just restored or stored.
                    binding.autoComplete.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(editable: Editable) {
                            if (!suggestionItems.contains("$editable")) {
                                removeValue(option.id)
                                clearDependents(optionsItems, option)
                            }
                        }
                    })

                    // This uses the same precedence as the dropdown branch, except that a default
                    // is neither shown nor stored here.
                    if (hasValue(option.id) && option.order?.contains(getValue(option.id)) == true) {
                        binding.autoComplete.setText(
                            "${option.options[getValue(option.id)]}"
                        )
                    } else if (!option.default.isNullOrEmpty()) {
                        // a default leaves the field untouched
                    } else if (option.mandatory) {
                        if (!option.mapping_path.isNullOrEmpty()) {
                            binding.autoComplete.isEnabled = hasValue(option.mapping_path!!.first())
                        }
                    } else if (!option.order.isNullOrEmpty()) {
                        setValue(option.id, option.order!!.first())
                        binding.autoComplete.setText(
                            "${option.options[option.order?.first()]}"
                        )
                    }
                }
            }

            // Rows of types not handled above are still stored, with only the container set up.
            bindings[option.id] = binding
        }

        // The returned map is the bindings field itself, not a copy made here.
        return bindings
    }

    fun createPopup(context: Context, anchor: View): ListPopupWindow {
        val listPopupWindow = ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0)
        // The width is the anchor's current pixel width plus 120 dp. For example, a 300 px anchor
        // at density 2 gives 300 + 240 = 540 px. An anchor that is not yet laid out contributes 0.
        val width = anchor.width + AppUtils.dpToPx(context, 120f).toInt()
        listPopupWindow.width = width
        listPopupWindow.setDropDownGravity(Gravity.START)
        listPopupWindow.anchorView = anchor
        val resources = context.resources
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_grey_rounded, null)
        listPopupWindow.setBackgroundDrawable(drawable)
        return listPopupWindow
    }

    /**
     * Every option whose mapping_path contains the changed option's id, at any position, is reset
     * and then handled as a changed option itself. Resets therefore cascade down the dependency
     * chain. The recursion ends only if the mapping_path links contain no cycle.
     */
    fun clearDependents(
        allOptions: ArrayList<OptionsItem>,
        changedOption: OptionsItem
    ) {
        for (option in allOptions) {
            val mappingPath = option.mapping_path
            val isDependent = !mappingPath.isNullOrEmpty() &&
                    option.mapping_path!!.contains(changedOption.id)
            if (!isDependent) continue

            // The dependent's old answer may not exist for the parent's new value, so it is always
            // dropped first.
            removeValue(option.id)

            val binding = bindings[option.id]
            // The field is chosen by the dependent option's type.
            val view = if (option.type == "dropdown") binding?.choice else binding?.autoComplete
            // The dependent can be used only once its parent has a value.
            view?.isEnabled = hasValue(changedOption.id)
            // For an autosuggest row, this text change also fires the watcher added in
            // inflateOptions, which removes the value and calls clearDependents for this option
            // from inside that watcher.
            view?.text = ""

            if (option.type == "dropdown" && view != null) {
                view.text = view.context?.getString(R.string.select)
            }

            // With no parent value there is nothing to filter by, so the loop only cascades the
            // reset to deeper dependents.
            if (!hasValue(changedOption.id)) {
                clearDependents(allOptions, option)
                continue
            }

            // The parent's stored value, as a string, selects this option's allowed keys in
            // mapping. A missing or empty entry leaves the row cleared and skips the deeper
            // cascade below.
            val parentKey = "${getValue(changedOption.id)}"
            val mapping = option.mapping
            if (mapping == null || !mapping.containsKey(parentKey) ||
                mapping[parentKey] == null || mapping[parentKey]!!.isEmpty()) continue

            // Only the autosuggest branch uses these labels. The dropdown branch filters through
            // OptionsAdapter and the mapping key instead.
            val filteredItems = ArrayList<String>()
            mapping[parentKey]!!.forEach { key ->
                val value = option.options[key]
                if (value != null && value.toString().isNotEmpty()) {
                    filteredItems.add("${option.options[key]}")
                }
            }

            when (option.type) {
                "autosuggestdropdown" -> {
                    binding?.autoComplete?.setText("")
                    binding?.autoComplete?.setAdapter(
                        ArrayAdapter(
                            binding.root.context,
                            android.R.layout.simple_list_item_1,
                            filteredItems
                        )
                    )
                }
                "dropdown" -> {
                    // This matches parentKey only when changedOption is the first entry in
                    // mapping_path.
                    val optionMappingKey = resolveMappingKey(option)
                    val choice = binding?.choice
                    choice?.text = binding?.choice?.context?.getString(R.string.select)
                    val context = binding!!.choice.context
                    val adapter = OptionsAdapter(context, option, optionMappingKey, ArrayList(), 6)
                    binding.choice.isEnabled = true
                    // The old popup and its listeners are replaced, so the row now filters by the
                    // parent's new value.
                    val popup = createPopup(binding.choice.context, binding.choice)
                    popup.setAdapter(adapter)
                    popup.setOnItemClickListener(
                        OptionItemClickListener(popup, adapter, optionMappingKey, this, option, binding, allOptions, changedOption)
                    )
                    binding.choice.setOnClickListener(ClickHandler(popup, binding, 12))
                }
            }

            // After refiltering, this option counts as changed, and its own dependents are reset
            // in turn.
            clearDependents(allOptions, option)
        }
    }

    /**
     * Receives the chosen option together with its id and label, each of which may be null.
     */
    interface OptionsMenuListener {
        fun onValueSet(option: OptionsItem?, optionId: String?, optionLabel: String?)
    }

    interface OptionSelectionCallback {
        fun onOptionRequested(option: OptionsItem, listener: OptionsMenuListener)
        /**
         * Callers that omit cartId pass the string "UNIFIED_CART_OPTIONS". Implementations take
         * that default and cannot declare another.
         */
        fun onOptionChanged(item: OptionsItem, cartId: String? = "UNIFIED_CART_OPTIONS")
        fun onOptionCleared(item: OptionsItem)
    }
}
