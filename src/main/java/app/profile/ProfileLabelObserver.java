/*
 * Observer with two roles picked by the constructor's int: 0 shows each non-null String as a
 * message on the profile activity, and any other value takes a Boolean that shows or hides the
 * activity's content layout.
 */
package app.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.AppUtils;

import com.pririnex.daldazo.home.account.profile.ProfileActivity;

import app.databinding.BaseFoodMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLabelObserver implements Observer {
    public final int type;
    public final ProfileActivity activity;

    public ProfileLabelObserver(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ProfileActivity profileActivity = this.activity;
                String str = (String) obj;
                int i2 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // A null string shows nothing. Otherwise the message is passed to
                // AppUtils.showMessage with an empty title.
                if (str != null) {
                    AppUtils.showMessage(profileActivity, "", str);
                    return;
                }
                return;
            default:
                ProfileActivity profileActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i3 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true makes contentLayout VISIBLE, and false sets it GONE, so the hidden layout
                // also gives up its space. A binding that is still unset throws
                // UninitializedPropertyAccessException in either branch.
                if (bool.booleanValue()) {
                    BaseFoodMenuBinding baseFoodMenuBinding = profileActivity2.binding;
                    if (baseFoodMenuBinding != null) {
                        LinearLayout contentLayout = baseFoodMenuBinding.contentLayout;
                        contentLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    BaseFoodMenuBinding baseFoodMenuBinding2 = profileActivity2.binding;
                    if (baseFoodMenuBinding2 != null) {
                        LinearLayout contentLayout2 = baseFoodMenuBinding2.contentLayout;
                        contentLayout2.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
        }
    }
}
