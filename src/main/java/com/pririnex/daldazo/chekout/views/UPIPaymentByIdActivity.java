/*
 * Activity that only inflates the UPI-payment-by-id layout and adds no behaviour of its own.
 */
package com.pririnex.daldazo.chekout.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pririnex.compass.R;

public final class UPIPaymentByIdActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upipayment_by_id);
    }
}
