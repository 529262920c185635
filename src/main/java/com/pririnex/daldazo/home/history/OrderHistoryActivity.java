package com.pririnex.daldazo.home.history;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pririnex.compass.R;

/**
 * Order history opened from the account list ("order_history"): the toolbar with the date filter
 * button, and the slot/order history tabs in the OrderAndSlotHistoryFragment container.
 */
public class OrderHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_orders);
        }
        // The list, progress and error views of the layout belong to the fragment's pages.
        findViewById(R.id.swipeRefreshLayout).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.errorMessage).setVisibility(View.GONE);
        findViewById(R.id.filterButton).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            // The filter button here is the activity's, not the fragment's.
            OrderAndSlotHistoryFragment history = new OrderAndSlotHistoryFragment();
            history.source = false;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.OrderAndSlotHistoryFragment, history)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
