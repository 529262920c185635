/*
 * Binds a list of profile Field models into themed text inputs and writes edits back into the same
 * list. onBindViewHolder sets up each recycled row from its Field: input type, enabled state and
 * colours, phone formatting, and a country prefix looked up in AppUtils.countries. It then
 * attaches a FieldTextWatcher, keeping one per field parameter in watchers. Each watcher copies
 * typed text into fields[position].value and, when the adapter is editable, asks for that row to
 * be bound again. focusPending, set from outside, makes the next bind of an empty mandatory field
 * take focus and show an error.
 */
package app.profile

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.customize.ClickDispatcher
import app.databinding.TextInputBaseBinding
import com.google.android.material.textfield.TextInputEditText
import com.pririnex.compass.R
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.location.Field
import com.pririnex.daldazo.models.location.Theme

class ProfileFieldAdapter(
    resources: Resources,
    @JvmField val fields: ArrayList<Field>,
    editable: Boolean,
    val listener: ProfileUpdateListener
) :
    RecyclerView.Adapter<ProfileFieldAdapter.FieldViewHolder>() {
    class FieldViewHolder(val binding: TextInputBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Combined with each Field's own editable flag in onBindViewHolder; it also decides whether a
     * text change triggers a rebind.
     */
    @JvmField var editable = false
    var primaryColors: ColorStateList? = null
    var secondaryColors: ColorStateList? = null
    var boxStrokeColor = -1
    /**
     * Set in init only after the theme colour parses; boxStrokeColor stays -1 while this is false.
     */
    private var boxStrokeColorSet = false
    /**
     * One watcher per Field.parameter, created on first bind and reused; the map also serves as
     * the set of listeners to strip from a recycled EditText.
     */
    val watchers: HashMap<String, TextWatcher> = HashMap()
    /**
     * One-shot flag: the first bind of an empty mandatory field clears it, so only that row can be
     * given focus and an error.
     */
    @JvmField var focusPending = false


    init {
        this.editable = editable

        // Any exception here, such as a missing or unparseable theme colour, leaves both colour
        // lists null and boxStrokeColorSet false.
        try {
            AppSession.session
            val theme: Theme? = AppSession.session.location?.theme
            boxStrokeColor = Color.parseColor(theme?.buttonbackground)
            boxStrokeColorSet = true
            val darkColor = ResourcesCompat.getColor(resources, R.color.textSecondaryColor, null)
            val lightColor = ResourcesCompat.getColor(resources, R.color.textPrimaryColor, null)
            // Pairs by index with colors: focused and enabled takes the theme colour, unfocused
            // and enabled textPrimaryColor, unfocused and disabled textSecondaryColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_enabled)
            )
            val colors = intArrayOf(boxStrokeColor, lightColor, darkColor)
            primaryColors = ColorStateList(states, colors)
            // Single colour used for the hints of disabled rows.
            secondaryColors = ColorStateList.valueOf(darkColor)
        } catch (ignored: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val itemView = DataBindingUtil.inflate<TextInputBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_dynamic_profile, parent, false
        )
        return FieldViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field: Field = fields.get(position)
        val textInputLayout = holder.binding.inputLayout

        val contentLayout = holder.binding.contentLayout
        val labelTextView = holder.binding.labelTextView
        val helperTextView = holder.binding.helperTextView
        val textInputEditText = textInputLayout.findViewById<TextInputEditText>(R.id.textInputEditText)
        // Detach any field's watcher before the text is set below, so that setText does not write
        // back into the model.
        for (watcher in watchers.values) {
            textInputEditText?.removeTextChangedListener(watcher)
        }
        var value = field.value ?: ""
        textInputLayout.hint = field.label
        // The error is set only when focus actually moves; a field that already has focus gets no
        // error, yet the flag is still cleared.
        if(field.mandatory && value.isEmpty()) {
            if (focusPending) {
                if(textInputEditText?.hasFocus()==false) {
                    textInputEditText.requestFocus()
                    textInputLayout.error = field.label+" can't be empty"
                }
            }
            focusPending = false
        }
        else {
            // Non-mandatory or filled fields lose any error left over from an earlier binding of
            // this recycled view.
            textInputLayout.error = ""
        }
        // The tag keeps the first input type this view had, so a row last bound as password or
        // phone can be reset to it.
        val defaultInputType = (textInputEditText?.getTag(R.id.textInputEditText) as? Int) ?: textInputEditText?.inputType
        textInputEditText?.setTag(R.id.textInputEditText, defaultInputType)
        if (!field.encrypted && field.parameter != "mobilenumber" && defaultInputType != null && textInputEditText?.inputType != defaultInputType) textInputEditText?.inputType = defaultInputType
        if(field.encrypted) {
            textInputEditText?.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // A null Field.editable counts as editable; the adapter flag can still disable every row.
        val enabled = field.editable != false && editable
        if (!enabled) {
            textInputLayout.setDefaultHintTextColor(secondaryColors)
            textInputEditText?.setTextColor(
                ResourcesCompat.getColor(
                    holder.binding.root.resources,
                    R.color.textSecondaryColor, null
                ))
        } else {
            textInputLayout.setDefaultHintTextColor(primaryColors)
            textInputEditText?.setTextColor(
                ResourcesCompat.getColor(
                    holder.binding.root.resources,
                    R.color.textPrimaryColor, null
                ))
        }
        textInputEditText?.isEnabled = enabled
        contentLayout.isEnabled = enabled

        if(field.parameter == "mobilenumber") {
            textInputEditText?.inputType = InputType.TYPE_CLASS_PHONE
            // Dashes and spaces are stripped first, so formatting gives the same result when
            // repeated: 0123456789 becomes 012-345-6789, and the rebind after that text is typed
            // yields 012-345-6789 again.
            value = value.replace("-", "").replace(" ", "").trim()
            // Group longer numbers as <rest>-<3 digits>-<4 digits>
            if (value.length > 8) {
                // With 9 digits, 123456789 splits as 12, 345 and 6789; numbers of 8 or fewer
                // digits stay ungrouped.
                val first = value.substring(0, (value.length) - 4 - 3)
                val middle = value.substring((value.length) - 4 - 3, (value.length) - 4)
                val last = value.substring((value.length) - 4, (value.length))
                value = "$first-$middle-$last"
            }

        }
        val countryCode = field.countrycode
        val countryCountries = field.country
        // Either a stored country or a dialling code shows the prefix area; a stored country takes
        // precedence in the lookup below.
        if (!countryCode.isNullOrEmpty() || !countryCountries.isNullOrEmpty()) {
            contentLayout.visibility = View.VISIBLE
            labelTextView.visibility = View.VISIBLE
            var countryDTO: Country? = null
            // Each entry is "<mobile code>,<country code>"
            if(!countryCountries.isNullOrEmpty()) {
                for (str in AppUtils.countries) {
                    val data: List<String> = str.split(",")
                    // The first entry whose second part equals the stored country wins; for a
                    // hypothetical entry 44,GB, country GB gives mobileCode 44.
                    if (countryCountries == data[1]) {
                        countryDTO = Country()
                        countryDTO.name = "" + countryCountries
                        countryDTO.code = countryCountries
                        countryDTO.mobileCode = data[0]
                        break
                    }
                }
            }
            else {
                for (str in AppUtils.countries) {
                    val data: List<String> = str.split(",")
                    // The first entry with this dialling code wins, so a code listed for several
                    // countries resolves to whichever comes first.
                    if (countryCode == data[0]) {
                        countryDTO = Country()
                        countryDTO.name = "" + data[1]
                        countryDTO.code = data[1]
                        countryDTO.mobileCode = data[0]
                        break
                    }
                }
            }
            if (countryDTO != null) {
                // Writes both values back into the model, so later binds find the country
                // directly.
                field.countrycode = countryDTO.mobileCode
                field.country = countryDTO.code
            }

            // Falls back to the raw countrycode when no entry matched; code 44 shows (+44) either
            // way.
            labelTextView.text = "(+" + (countryDTO?.mobileCode ?: countryCode ?: "") + ")"
            val resolvedCountryCode = countryDTO?.code
            // Helper text is set only when the lookup found an entry.
            if (!resolvedCountryCode.isNullOrEmpty()) {
                helperTextView.text = AppUtils.getCountryName(countryDTO?.code)
            }
            contentLayout.setOnClickListener(ClickDispatcher(holder.binding,this@ProfileFieldAdapter,10))
        } else {
            contentLayout.visibility = View.GONE
            labelTextView.visibility = View.GONE
            // Drops the dispatcher a recycled row may still carry from a country field.
            contentLayout.setOnClickListener(null)
        }
        // If no theme colour was parsed, the layout's default stroke is kept.
        if (boxStrokeColorSet) textInputLayout.setBoxStrokeColor(boxStrokeColor)
        // Skipping an unchanged setText keeps the caret where the user typed.
        if (value != textInputEditText?.text.toString()) textInputEditText?.setText(value)
        if (!watchers.containsKey(field.parameter)) {
            // The watcher keeps the position from the first bind of this parameter and always
            // writes to that index.
            watchers[field.parameter] = FieldTextWatcher(position)
        }
        // Added after setText, so the text set during binding is not copied back into the model.
        textInputEditText?.addTextChangedListener(watchers[field.parameter])
        if(field.parameter == "mobilenumber") {
            // Formatting rewrites the text, so the caret is moved to its end.
            textInputEditText?.setSelection(value.length)
        }
    }

    override fun getItemCount(): Int {
        return fields.size
    }

    override fun getItemViewType(position: Int): Int {
        // A single row layout serves every field.
        return 1
    }


    inner class FieldTextWatcher(val position: Int) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, s: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, s: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(e: Editable?) {
            if(e!=null) {
                fields[position].value = e.toString()
                // The payload rebind runs onBindViewHolder on this row again, which reformats
                // phone numbers and refreshes the error state.
                if(editable) {
                    notifyItemChanged(position, Unit);
                }
            }
        }
    }
}
