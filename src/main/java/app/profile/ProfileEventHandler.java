/*
 * Callback and observer for the profile screen, with three jobs chosen by how it is registered and
 * by the constructor's int. As an activity-result callback, it copies the country saved in
 * preferences into the mobile number field. As an observer of type 1, it swaps the form for a
 * progress layout while a message is present; as an observer of any other type, it clears the
 * three password fields when given true. Every view access goes through the activity's binding and
 * fails with UninitializedPropertyAccessException while that is unset.
 */
package app.profile;

import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.models.location.Country;
import com.pririnex.daldazo.models.location.Field;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.BaseFoodMenuBinding;

public final class ProfileEventHandler implements ActivityResultCallback, Observer {
    /**
     * Only onChanged reads this value: 1 selects the progress-message branch and any other value
     * the password-clearing branch. onActivityResult ignores it.
     */
    public final int type;
    public final ProfileActivity activity;

    public ProfileEventHandler(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ProfileActivity profileActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ProfileActivity.initialValue;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or other result changes nothing.
        if (activityResult.getResultCode() == -1) {
            // Apply the saved country to the mobile number field and refresh that row
            ProfileFieldAdapter profileFieldAdapter = profileActivity.fieldAdapter;
            Integer valueOf = null;
            // Without a field adapter there is nothing to update, and no row is refreshed.
            Iterable<Field> iterable = profileFieldAdapter != null ? profileFieldAdapter.fields : null;
            if (iterable != null) {
                Iterator<Field> it = iterable.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    // i2 counts positions and can only go negative after int overflow, in which
                    // case throwIndexOverflow ends the loop with an exception.
                    if (i2 >= 0) {
                        Field next = it.next();
                        if (Intrinsics.areEqual(next.getParameter(), "mobilenumber")) {
                            // The country is stored as JSON under "countrycode" in the
                            // "countrycode" preferences. An empty or missing entry gives null,
                            // which clears both countrycode and country on the field. Malformed
                            // JSON makes Gson throw, and nothing here catches it.
                            String string = profileActivity.getSharedPreferences("countrycode", 0).getString("countrycode", "");
                            Intrinsics.checkNotNull(string);
                            Country fromJson = (string.length() == 0 ? 1 : 0) != 0 ? null : new Gson().fromJson(string, Country.class);
                            next.setCountrycode(fromJson != null ? fromJson.getMobileCode() : null);
                            next.setCountry(fromJson != null ? fromJson.getCode() : null);
                            // Every field whose parameter is "mobilenumber" is updated, but only
                            // the last one's index is kept. For example, fields [name, email,
                            // mobilenumber] give 2, so only row 2 is redrawn.
                            valueOf = Integer.valueOf(i2);
                        }
                        i2 = i3;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            if (valueOf != null) {
                RecyclerView.Adapter adapter = profileActivity.fieldAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(valueOf.intValue());
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                ProfileActivity profileActivity = this.activity;
                String str = (String) obj;
                int i2 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // A non-null message hides the scroll view as INVISIBLE, which keeps its layout
                // space, and shows the progress layout with that text. Null reverses this: it
                // clears the text and sets the progress layout GONE.
                if (str != null) {
                    BaseFoodMenuBinding baseFoodMenuBinding = profileActivity.binding;
                    if (baseFoodMenuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding.scrollView.setVisibility(View.INVISIBLE);
                    BaseFoodMenuBinding baseFoodMenuBinding2 = profileActivity.binding;
                    if (baseFoodMenuBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding2.progressLayout.setMessage(str);
                    BaseFoodMenuBinding baseFoodMenuBinding3 = profileActivity.binding;
                    if (baseFoodMenuBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding3.progressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                BaseFoodMenuBinding baseFoodMenuBinding4 = profileActivity.binding;
                if (baseFoodMenuBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                baseFoodMenuBinding4.scrollView.setVisibility(View.VISIBLE);
                BaseFoodMenuBinding baseFoodMenuBinding5 = profileActivity.binding;
                if (baseFoodMenuBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                baseFoodMenuBinding5.progressLayout.setMessage("");
                BaseFoodMenuBinding baseFoodMenuBinding6 = profileActivity.binding;
                if (baseFoodMenuBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                baseFoodMenuBinding6.progressLayout.setVisibility(View.GONE);
                return;
            // Reached for any type but 1. true empties the old password, new password and
            // confirmation (searchTextView) fields, while false leaves them as typed.
            default:
                ProfileActivity profileActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i3 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    BaseFoodMenuBinding baseFoodMenuBinding7 = profileActivity2.binding;
                    if (baseFoodMenuBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding7.oldPasswordEditText.setText("");
                    BaseFoodMenuBinding baseFoodMenuBinding8 = profileActivity2.binding;
                    if (baseFoodMenuBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding8.passwordEditText.setText("");
                    BaseFoodMenuBinding baseFoodMenuBinding9 = profileActivity2.binding;
                    if (baseFoodMenuBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding9.searchTextView.setText("");
                    return;
                }
                return;
        }
    }
}
