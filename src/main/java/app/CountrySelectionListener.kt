/*
 * Looks up a chosen country in a comma-separated country list and shows its name and dialling
 * prefix on the option row. onValueSet first stores the given country and code on the shared
 * OptionsItem. It then scans AppUtils.countries, whose entries hold the dialling code first and
 * the country code second. A non-blank country is matched before the code is tried, and the first
 * matching entry wins. When nothing matches, the row's text is left unchanged.
 */
package app

import app.databinding.OptionItemBinding
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.menu.OptionsItem
import java.util.Locale

class CountrySelectionListener(
    val optionsItem: OptionsItem,
    val binding: OptionItemBinding
) : OptionsFormBuilder.OptionsMenuListener {

    override fun onValueSet(
        item: OptionsItem?,
        country: String?,
        code: String?
    ) {
        optionsItem.code = code
        optionsItem.country = country

        var selectedCountry: Country? = null
        val data = AppUtils.countries
        if (optionsItem.country.isNullOrBlank()) {

            // Get the matching country from the provided code
            val code = optionsItem.code
            if (!code.isNullOrBlank()) {
                for (countrys in data) {
                    val countries = countrys
                    val cde = countries.split(",", ignoreCase = false, limit = 0).toTypedArray()[0]
                    val index = countries.split(",", ignoreCase = false, limit = 0).toTypedArray()[1]
                    // For example, with code "44" and an entry "44,GB", the country code becomes
                    // GB and the prefix text becomes "(+44)".
                    if (code == cde) {
                        selectedCountry = Country()
                        selectedCountry.name = "" + index
                        selectedCountry.code = index
                        selectedCountry.mobileCode = cde
                        break
                    }
                }
            }
        }else{
            // Get the matching country from the country provided
            val country = optionsItem.country!!.uppercase(Locale.ROOT)
            // The country was upper-cased with Locale.ROOT, so "gb" still matches an entry whose
            // second field is "GB".
            for (countrys in data) {
                val cde = countrys.split(",", ignoreCase = false, limit = 0).toTypedArray()[0]
                val country1 = countrys.split(",", ignoreCase = false, limit = 0).toTypedArray()[1]

                if (country == country1) {
                    selectedCountry = Country()
                    selectedCountry.name = "" + country
                    selectedCountry.code = country
                    selectedCountry.mobileCode = cde

                    break
                }
            }
        }
        if (selectedCountry != null) {
            // The shown name comes from AppUtils.countryNameFor on the country code, not from the
            // entry itself.
            binding.countryName.text = AppUtils.countryNameFor(selectedCountry.code)
            binding.countryCode.text = "(+" + selectedCountry.mobileCode + ")"
        }
    }

}
