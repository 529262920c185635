/*
 * Keeps the profile screen in step with the view model, branching on the constructor's int: 0
 * receives a User and redraws the profile, and any other value receives a Boolean, passes it to
 * setSelectMode and shows the profile-updated dialog. For a User, it sets the QR button's
 * visibility, may schedule the QR code to open, reloads the dynamic profile fields with their
 * defaults, refreshes the image and rebuilds the allergen grid. After that it hands the user to
 * updateAllergens. It works directly on the activity's binding, field adapter and shared allergens
 * list.
 */
package app.profile;

import android.view.View;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppSession;

import app.cart2.DialogClickListener;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.DynamicProfile;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.location.Field;
import com.pririnex.daldazo.models.menu.Allergen;

import app.databinding.BaseFoodMenuBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.menu2.AllergenAdapter;


public final class ProfileDataObserver implements Observer {
    /**
     * 0 selects the User observer, and any other value selects the Boolean observer.
     */
    public final int type;
    public final ProfileActivity activity;

    public ProfileDataObserver(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList<Field> arrayList;
        switch (this.type) {
            case 0:
                ProfileActivity profileActivity = this.activity;
                User user = (User) obj;
                int i = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(user, "it");
                // Everything done for a User sits inside one try. A missing binding throws
                // UninitializedPropertyAccessException, which this catch also takes, so the update
                // is logged and abandoned part way instead of crashing. Views changed before the
                // failure keep their new state.
                try {
                    BaseFoodMenuBinding baseFoodMenuBinding = profileActivity.binding;
                    if (baseFoodMenuBinding != null) {
                        String qrcode = user.getQrcode();
                        // The button is GONE (8) when the user's QR code is null or empty and
                        // VISIBLE (0) otherwise; for example, qrcode "" gives 8.
                        baseFoodMenuBinding.footerButton.setVisibility((qrcode == null || qrcode.length() == 0 ? 1 : 0) != 0 ? 8 : 0);
                        AppSession.Companion.getSession();
                        Flow flow = AppSession.sharedInstance.flow;
                        // Only for the "profile" flow with a QR code, showing the QR code (the QR
                        // button's action) is posted 100 ms later on the calling thread's looper,
                        // after this pass finishes.
                        if (Intrinsics.areEqual(flow != null ? flow.getId() : null, "profile")) {
                            String qrcode2 = user.getQrcode();
                            if (!(qrcode2 == null || qrcode2.length() == 0)) {
                                new Handler().postDelayed(() -> new ProfileClickHandler(profileActivity, 0).onClick(null), 100L);
                            }
                        }
                        ProfileFieldAdapter profileFieldAdapter = profileActivity.fieldAdapter;
                        if (profileFieldAdapter != null) {
                            DynamicProfile dynamicProfile2 = user.getDynamicProfile();
                            // A user without a dynamic profile, or whose field list is null,
                            // yields an empty list. The adapter then ends up empty rather than
                            // keeping the previous fields.
                            if (dynamicProfile2 == null || (arrayList = dynamicProfile2.getFields()) == null) {
                                arrayList = new ArrayList<>();
                            }
                            // The adapter's own list is replaced in place, and each field's value
                            // is reset to its default, discarding anything typed earlier. A single
                            // notifyDataSetChanged then redraws every row.
                            profileFieldAdapter.fields.clear();
                            profileFieldAdapter.fields.addAll(arrayList);
                            Iterator<Field> it = profileFieldAdapter.fields.iterator();
                            while (it.hasNext()) {
                                Field next = it.next();
                                next.setValue(next.getDefault());
                            }
                            profileFieldAdapter.notifyDataSetChanged();
                        }
                        profileActivity.updateProfileImage();
                        // Only the values of dietaryinfo are used, not its keys. They are appended
                        // to activity.allergens, which is not cleared here, so earlier entries
                        // stay ahead of them.
                        HashMap<String, Allergen> dietaryinfo = user.getDietaryinfo();
                        if (dietaryinfo != null) {
                            Collection<Allergen> values = dietaryinfo.values();
                            if (values != null) {
                                profileActivity.allergens.addAll(values);
                            }
                        }
                        // Each User gets a new AllergenAdapter over the shared allergens list,
                        // shown in a two-column grid.
                        AllergenAdapter allergenAdapter = new AllergenAdapter(profileActivity, profileActivity.allergens);
                        BaseFoodMenuBinding baseFoodMenuBinding2 = profileActivity.binding;
                        if (baseFoodMenuBinding2 != null) {
                            baseFoodMenuBinding2.itemRecyclerView.setLayoutManager(new GridLayoutManager(profileActivity, 2));
                            BaseFoodMenuBinding baseFoodMenuBinding3 = profileActivity.binding;
                            if (baseFoodMenuBinding3 != null) {
                                baseFoodMenuBinding3.itemRecyclerView.setAdapter(allergenAdapter);
                                // With no allergens, the grid, its card and the subtitle are set
                                // GONE; this branch only hides them.
                                if (profileActivity.allergens.isEmpty()) {
                                    BaseFoodMenuBinding baseFoodMenuBinding4 = profileActivity.binding;
                                    if (baseFoodMenuBinding4 != null) {
                                        baseFoodMenuBinding4.itemRecyclerView.setVisibility(View.GONE);
                                        BaseFoodMenuBinding baseFoodMenuBinding5 = profileActivity.binding;
                                        if (baseFoodMenuBinding5 != null) {
                                            baseFoodMenuBinding5.cardView.setVisibility(View.GONE);
                                            BaseFoodMenuBinding baseFoodMenuBinding6 = profileActivity.binding;
                                            if (baseFoodMenuBinding6 != null) {
                                                baseFoodMenuBinding6.subtitleTextView.setVisibility(View.GONE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                }
                                // updateAllergens receives the same user once the grid is in
                                // place.
                                profileActivity.updateAllergens(user);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any type other than 0 lands here, because case 0 returns on every path before
            // reaching it.
            default:
                ProfileActivity profileActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The Boolean goes straight to setSelectMode. shouldFinish is read afterwards to
                // decide whether back navigation is set up before the dialog.
                profileActivity2.setSelectMode(bool);
                ProfileViewModel profileViewModel = profileActivity2.viewModel;
                // A null viewModel throws UninitializedPropertyAccessException, and unlike case 0
                // nothing catches it here.
                if (profileViewModel != null) {
                    if (profileViewModel.shouldFinish) {
                        profileActivity2.initBackNavigation();
                    }
                    // The "profile updated" dialog. Back and outside taps do not dismiss it. Only
                    // the OK button, handled by DialogClickListener type 4, closes it.
                    AlertDialog alertDialog = new AlertDialog.Builder(profileActivity2, R.style.AlertDialogTheme)
                            .setTitle(profileActivity2.getTitle())
                            .setMessage(profileActivity2.getString(R.string.profile_updated_successfully))
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, new DialogClickListener(profileActivity2, 4))
                            .create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    // The dialog is built for every Boolean emitted, true or false. It is shown
                    // only while the activity is not finishing, so no dialog is opened for a
                    // screen that is already closing.
                    if (!profileActivity2.isFinishing()) {
                        alertDialog.show();
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
