package com.pririnex.daldazo.scanandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.cart.CartManager2;

/**
 * Scan & go as the food-court screen opens it (IntentIntegrator with ScanAndGoActivity as capture activity);
 * the scanner's result Intent opens ScanMenuActivity, which shows the dish of v2/app/scan_code_to_order; it goes into the
 * cart and the cart screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoActivityTest {

    @Test
    public void scannedBarcodeShowsTheDishAndGoesToTheCart() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        CartManager2.instance.foodItemsById.clear();
        CartManager2.instance.resetOrderState();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent scan = new IntentIntegrator(host).setCaptureActivity(ScanAndGoActivity.class).createScanIntent();
        ScanAndGoActivity scanner = Robolectric.buildActivity(ScanAndGoActivity.class, scan).setup().visible().get();
        // The cart bar's allergens button has no tap on this screen (only the menus wire and show it): it stays hidden.
        assertFalse(scanner.findViewById(R.id.viewAllergensInfoButton).isShown());
        // What the capture manager hands over when the camera decodes a barcode.
        scanner.onScanResult(new Intent().putExtra("SCAN_RESULT", "8900000000028"));
        Intent menu = AccessCodeActivityTest.awaitNext(scanner);
        assertEquals(ScanMenuActivity.class.getName(), menu.getComponent().getClassName());

        ScanMenuActivity result = Robolectric.buildActivity(ScanMenuActivity.class, menu).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(result, "Veg Thali"));
        RecyclerView list = result.binding.itemRecyclerView;
        View row = list.getChildAt(0);
        AppTestSupport.click(row.findViewById(R.id.actionButton));
        AppTestSupport.waitUntil(() -> CartManager2.instance.getItemQuantity("fc1:r1:f2") == 1);
        assertEquals(1, CartManager2.instance.getItemQuantity("fc1:r1:f2"));
        assertEquals("1 Item", String.valueOf(result.binding.buttonBarBinding.itemCountText.getText()));
        // With the dish in the cart, Allergens information opens the allergens page.
        AppTestSupport.click(result.binding.buttonBarBinding.viewAllergensInfoButton);
        Intent allergens = AccessCodeActivityTest.awaitNext(result);
        // The scanner's camera permission request may come first.
        if (allergens.getComponent() == null) allergens = AccessCodeActivityTest.awaitNext(result);
        assertTrue(allergens.getStringExtra("linkurl").endsWith("/pages/allergenspage"));
        assertEquals(result.getString(R.string.allergens_info), allergens.getStringExtra("title"));

        AppTestSupport.click(result.binding.buttonBarBinding.proceedButton);
        Intent cart = AccessCodeActivityTest.awaitNext(result);
        assertEquals("com.pririnex.daldazo.chekout.CartSummaryActivity", cart.getComponent().getClassName());
    }

    /** A manual search with a doubled space lists the dishes its words name, not the whole menu. */
    @Test
    public void searchWithDoubledSpaceListsOnlyMatchingDishes() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        ScanAndGoActivity scanner = Robolectric.buildActivity(ScanAndGoActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> !scanner.mViewModel.menuItems.getValue().isEmpty());

        scanner.mBinding.manualSearchView.setQuery("veg  thali", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (CompactMenuItem item : scanner.mViewModel.filteredMenuItems.getValue()) names.add(item.getFoodName());
        assertTrue(names.toString(), names.contains("Veg Thali"));
        assertFalse(names.toString(), names.contains("Chicken Biryani"));
    }

    /** The camera error and App settings show only when the camera is refused. */
    @Test
    public void refusedCameraShowsTheErrorAndAppSettings() {
        AppTestSupport.server();
        ScanAndGoActivity refused = Robolectric.buildActivity(ScanAndGoActivity.class).setup().visible().get();
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        AppTestSupport.click(refused.findViewById(R.id.appSettingsButton));
        assertTrue(OrderHistoryActivityTest.shows(refused, "Please allow the camera permission from the app settings"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AccessCodeActivityTest.awaitNext(refused).getAction());

        Shadows.shadowOf(refused.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanAndGoActivity scanning = Robolectric.buildActivity(ScanAndGoActivity.class).setup().visible().get();
        assertFalse(scanning.findViewById(R.id.errorMessage).isShown());
        assertFalse(scanning.findViewById(R.id.appSettingsButton).isShown());
    }
}
