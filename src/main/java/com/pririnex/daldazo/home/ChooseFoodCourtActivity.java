package com.pririnex.daldazo.home;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.AppSession;
import app.foodcourt.listeners.FoodCourtActionListener;
import app.menu2.FoodCourtAdapter;
import ui.foodcourt.FoodCourtSearchListener;

/**
 * Lets the user pick another food court of the location. The courts of the session's food court
 * list (hidden ones left out) are listed grouped by category, and the search narrows them. A row
 * click saves the court in the session (FoodCourtAdapter) and FoodCourtActionListener then
 * returns RESULT_OK, or 3 when the location has slots switched off and this is no cafe pass.
 * Started for request 1007.
 */
public final class ChooseFoodCourtActivity extends BaseAppActivity {
    public static final int DEFAULT_VALUE = 0;

    public FoodCourtAdapter adapter;

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_food_court);
        initBackNavigation();
        AppSession.Companion.getSession();
        FoodCourtList foodCourtList = AppSession.sharedInstance.foodCourtList;
        ArrayList<Foodcourts> foodcourts = new ArrayList<>();
        if (foodCourtList != null && foodCourtList.getFoodcourts_list() != null) {
            for (Foodcourts foodcourt : foodCourtList.getFoodcourts_list()) {
                if (!foodcourt.getHidefoodcourt()) {
                    foodcourts.add(foodcourt);
                }
            }
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.locationRecylerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new FoodCourtAdapter(this, foodcourts, new FoodCourtActionListener(this, 2));
        recyclerView.setAdapter(this.adapter);
        // With nothing to choose from, the general error card is shown instead of an empty list.
        if (this.adapter.getItemCount() == 0) {
            _$_findCachedViewById(R.id.errorCardView).setVisibility(View.VISIBLE);
        }
        SearchView searchView = (SearchView) _$_findCachedViewById(R.id.filterSearchView);
        searchView.setOnQueryTextListener(new FoodCourtSearchListener(this));
    }
}
