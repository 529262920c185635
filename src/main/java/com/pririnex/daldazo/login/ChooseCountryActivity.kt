/*
 * Shows a searchable, sectioned list of countries and reports the user's pick back to the caller.
 * onCreate builds Country objects from AppUtils.getCountryData() entries, which the code splits on
 * commas into a mobile code (index 0) and a country code (index 1). It picks a preselected country
 * from the intent extras or the saved "countrycode" preference, and hands both the list and that
 * country to CountryListAdapter. The search listener calls filterCountries, which rebuilds
 * filteredCountries and pushes it into the adapter. When the adapter reports a choice,
 * onCategorySelected reads the saved preference back and returns it.
 */
package com.pririnex.daldazo.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppUtils
import app.databinding.RecyclerSearchBindingBase
import app.discount.JsonMapper
import app.signup.CountryListAdapter
import app.signup.CountrySearchListener
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.CategoryHeader
import com.pririnex.daldazo.models.location.Country
import db.CategorySelectListener
import config.CostCenterConfig
import java.util.Locale

class ChooseCountryActivity : BaseAppActivity(), CategorySelectListener {
    lateinit var mBinding: RecyclerSearchBindingBase


    var checkBaseUrlCountry: Boolean = false
    var sendResult : Boolean = false
    var countryName:String?=""
    var countryCode:String?=""

    val countries = arrayListOf<Any>()
    val filteredCountries = arrayListOf<Any>()
    lateinit var countryAdapter: CountryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_country)
        checkBaseUrlCountry= intent.getBooleanExtra("checkBaseURLCountry",false)
        sendResult = intent.getBooleanExtra("SEND_RESULT",false)
        countryName = intent.getStringExtra("country")
        countryCode= intent.getStringExtra("code")
        var preferences = getSharedPreferences("countrycode", Context.MODE_PRIVATE)
        // This local countryCode holds the saved JSON and shadows the field, which is why the
        // branch below has to write this.countryCode to reach the intent extra.
        val countryCode = preferences.getString("countrycode", "")!!
        val obj = if (countryCode.isEmpty()) null else JsonMapper().fromJson(countryCode, Country::class.java)

        // Preselected country: looked up from the intent extras if given, else the saved one
        var hostCountry : Country?=obj
        // The "country" extra is uppercased and compared with the country code at index 1, so "in"
        // matches "IN". The name is set to the code itself, not a display name. If nothing
        // matches, hostCountry stays null and the saved country is dropped too.
        if(countryName!=null && !countryName!!.isBlank()){
            hostCountry = null
            var host =countryName!!.uppercase(Locale.getDefault())
            for(code in AppUtils.getCountryData()){
                val array = code.split(",")
                if(host==array[1]) {
                    hostCountry = Country().apply {
                        name = "".plus(host)
                        this.code = host
                        mobileCode = array[0]
                    }
                    break
                }
            }
        }else if(this.countryCode!=null && !this.countryCode!!.isBlank()){
            hostCountry = null
            var host =this.countryCode!!.uppercase(Locale.getDefault())
            for(code in AppUtils.getCountryData()){
                val array = code.split(",")
                if(host==array[0]) {
                    hostCountry = Country().apply {
                        name = "".plus(array[1])
                        this.code = array[1]
                        mobileCode = array[0]
                    }
                    break
                }
            }
        }

        val otherCountries = arrayListOf<Country>()
        for (code in AppUtils.getCountryData()) {
            val array = code.split(",")
            otherCountries.add( Country().apply {
                name = AppUtils.getCountryName(array[1])
                this.code = array[1]
                mobileCode = array[0]
            })
        }

        // The first header always sits at index 0 with an empty title, ahead of the trending
        // block.
        countries.add(CategoryHeader("", 0))
        val trendingCountries = arrayListOf<Country>()
        for (code in AppUtils.getCountryData()) {
            val array = code.split(",")
            // Trending entries follow the order of the country data, not the order of
            // trendingCountryCodes.
            if(CostCenterConfig.trendingCountryCodes.contains(array[1])){
                val traning = Country().apply {
                    name = AppUtils.getCountryName(array[1])
                    this.code = array[1]
                    mobileCode = array[0]
                }
                trendingCountries.add(traning)
            }
        }
        countries.addAll(trendingCountries)

        // When checking the base URL country, only the trending countries are listed.
        if(!checkBaseUrlCountry){
            // The header gets its own index in the list. With 3 trending countries, countries.size
            // is 4, which is where this header lands.
            countries.add(CategoryHeader("More", countries.size))
            countries.addAll(otherCountries)
        }

        countryAdapter = CountryListAdapter(this, countries, checkBaseUrlCountry, this,hostCountry)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mBinding.recyclerView.adapter = countryAdapter

        initBackNavigation()
        clearSearchFocus()

        mBinding.searchView.setOnQueryTextListener(CountrySearchListener(this))
    }

    /**
     * RESULT_OK is set without data first, so a caller that did not ask for SEND_RESULT still sees
     * success.
     */
    override fun onCategorySelected(selection: String?) {
        setResult(RESULT_OK)
        if(sendResult){
            var preferences = getSharedPreferences("countrycode", Context.MODE_PRIVATE)
            val countryCode = preferences.getString("countrycode", "")!!
            // The result is whatever the preference holds at this moment. If it is empty, obj is
            // null and both extras are put as null.
            val obj = if (countryCode.isEmpty()) null else JsonMapper().fromJson(countryCode, Country::class.java)
            var intent= Intent()
            intent.putExtra("code",obj?.mobileCode)
            intent.putExtra("country",obj?.code)
            setResult(RESULT_OK,intent)
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun filterCountries(activity: ChooseCountryActivity, query: String) {
            var tracker = hashSetOf<String>()
            if (query.isEmpty()) {
                activity.filteredCountries.clear()
                activity.filteredCountries.addAll(activity.countries)
            } else {
                if (query.length < 3) {
                    return
                }

                activity.filteredCountries.clear()
                // Each space-separated word matches on its own, ignoring case, and tracker keeps a
                // country matched by several words from appearing twice. Headers never appear in
                // results. Empty words from repeated spaces are skipped.
                query.split(" ").filter { it.isNotEmpty() }.forEach { section: String ->
                    activity.countries.forEach { country ->
                        if(country is Country) {
                            // Every Country in the list needs a non-null name, or this throws. The
                            // match itself ignores case because contains is called with ignoreCase
                            // true.
                            val lowerCaseName = country.name!!
                            val checked = lowerCaseName.contains(section, true)
                            if (checked && !tracker.contains(country.name)) {
                                activity.filteredCountries.add(country)
                                tracker.add(country.name!!)
                            }
                        }

                    }
                }
            }
            // The adapter is handed the same filteredCountries list that later calls clear and
            // refill, so a full data-set refresh follows.
            activity.countryAdapter.setCountries(activity.filteredCountries)
            activity.countryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Making the view unfocusable, hiding the keyboard and clearing focus keeps the keyboard from
     * opening when the screen starts.
     */
    fun clearSearchFocus() {
        mBinding.searchView.isFocusable = false
        AppUtils.hideKeyboard(this, mBinding.searchView)
        mBinding.searchView.clearFocus()
    }
}
