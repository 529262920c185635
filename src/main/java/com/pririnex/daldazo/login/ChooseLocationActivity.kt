/*
 * Shows locations fetched from the server, with category chips and a search box for filtering
 * them. onCreate wires the LocationViewModel LiveData (loading, filteredLocations, categories,
 * errorMessage) to the adapters and a toast. It then sends one location request built from the
 * stored coordinates, and LocationLoadHandler feeds the response into the view model. onStart
 * writes the base country into the "countrycode" preference that ChooseCountryActivity reads.
 */
package com.pririnex.daldazo.login

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.callbacks.LocationObserver
import app.databinding.SearchLayoutBinding
import app.discount.JsonMapper
import app.foodcourt.listeners.SlotBannerAdapter
import app.menu2.LocationAdapter
import app.network.ApiRequest
import app.network.ResponseHandler
import app.signup.CategoryFilterListener
import app.signup.LocationLoadHandler
import app.signup.LocationSearchListener
import app.signup.LocationViewModel
import com.pririnex.compass.R
import com.pririnex.daldazo.models.dynamiclanding.BannerAd
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.location.LocationRequest

class ChooseLocationActivity : AppCompatActivity() {
    lateinit var mBinding: SearchLayoutBinding
    lateinit var locationAdapter: LocationAdapter
    lateinit var bannerAdapter: SlotBannerAdapter
    lateinit var viewModel: LocationViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_choose_location
            )
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.locationRecyclerView.layoutManager = manager
        locationAdapter = LocationAdapter(this)
        mBinding.locationRecyclerView.adapter = locationAdapter
        mBinding.filterSearchView.isFocusable = false

        mBinding.filterSearchView.setOnQueryTextListener(LocationSearchListener(this))

        viewModel.loading.observe(this,LocationObserver(this, 21))

        if(AppUtils.getAppType() == "foodforme") {
            mBinding.bannerImageLogo.visibility = View.GONE
        }else{
            mBinding.bannerImageLogo.visibility = View.VISIBLE
        }

        // The current search text is passed along with each new filtered list.
        viewModel.filteredLocations.observe(this,androidx.lifecycle.Observer {
            locationAdapter.setLocationItem(it, mBinding.filterSearchView.query.toString())
        })

        viewModel.categories.observe(this,Observer {
            mBinding.filterCategoryRecyclerView.isGone = it == null || it.size == 0
            // The chips list the loaded categories ("ALL" first).
            if (::bannerAdapter.isInitialized) {
                bannerAdapter.slotTimes = it ?: arrayListOf()
                bannerAdapter.notifyDataSetChanged()
            }
        })

        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        })

        val bannerList = arrayListOf<BannerAd>()

        // selectedCategory must already hold a value when the activity is created, or the !!
        // throws.
        bannerAdapter = SlotBannerAdapter(viewModel.categories.value ?: arrayListOf(), bannerList, viewModel.selectedCategory.value!!, CategoryFilterListener(this), 6)
        mBinding.filterCategoryRecyclerView.adapter = bannerAdapter
        // postValue delivers true on the main thread later, so LocationObserver sees loading start
        // after onCreate returns.
        viewModel.loading.postValue(true)
        var locationRequest = LocationRequest()
        // Coordinates are stored as the Long raw bits of a Double, since SharedPreferences has no
        // double type. fromBits restores the exact value, and the given defaults apply when
        // nothing is saved.
        locationRequest.latitude = Double.fromBits(viewModel.getApplication<Application>()
            .getSharedPreferences("Latitude", Context.MODE_PRIVATE)
            .getLong("Latitude", 12.951996.toRawBits()))
        locationRequest.longitude = Double.fromBits(viewModel.getApplication<Application>()
            .getSharedPreferences("Longitude", Context.MODE_PRIVATE)
            .getLong("Longitude", 77.643321.toRawBits()))

        var apiManager = AppSession.sharedInstance.authManager
        // Without an authManager no request is sent, and loading keeps the true value posted
        // above.
        if (apiManager != null) {
            var handler = LocationLoadHandler(viewModel)
            apiManager.trackRequest(handler)
            var request = ApiRequest(ResponseHandler(apiManager, handler, 4), handler, "LOCATION")
            request.sendJson(
                0,
                "v2/app/location",
                JsonMapper().toJson(locationRequest)
            )
        }
    }

    /**
     * This runs on every start, so the saved country is overwritten each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        // The stored base country code, or the base's default when none is saved.
        var code = AppSession.session.getBaseCountryCode()
        var country : Country?=null
        for(item in AppUtils.getCountryData()){
            var split = item.split(",")
            // The base code is compared with the country code at index 1. The stored name is the
            // code itself, and the mobile code comes from index 0.
            if(code==split[1]) {
                country = Country()
                country.name = "".plus(code)
                country.code = code
                country.mobileCode = split[0]
                break
            }
        }
        getSharedPreferences("countrycode", Context.MODE_PRIVATE).edit().putString("countrycode", JsonMapper().toJson(country)).apply()
    }
}
