/*
 * Click listener for two buttons on the profile screen, chosen by the int passed to the
 * constructor: 0 toggles the QR code panel, and any other value validates the change-password form
 * and submits it. Both paths read views through the activity's binding, which must be set before a
 * click arrives, because every access throws UninitializedPropertyAccessException while it is
 * null. A valid form is encrypted, packed into a JSON body with the stored cookie and sent as an
 * UPDATEPASSWORD request, whose result goes to a PasswordUpdateCallback bound to the activity's
 * ProfileViewModel.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import app.AppSession;
import app.AppUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;

import app.databinding.BaseFoodMenuBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.network.ApiRequest;
import app.network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the QR button and any other value is the password
     * button.
     */
    public final int type;
    public final ProfileActivity activity;

    public ProfileClickHandler(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        // The binding is read again before each view access, and each read throws
        // UninitializedPropertyAccessException if the activity has not set it.
        switch (this.type) {
            case 0:
                ProfileActivity profileActivity = this.activity;
                int i2 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // When the activity's isImageLoading flag is set, the click restores the profile
                // image and relabels the button to offer showing the QR code again. This listener
                // never changes the flag itself.
                if (profileActivity.isImageLoading) {
                    profileActivity.updateProfileImage();
                    BaseFoodMenuBinding baseFoodMenuBinding = profileActivity.binding;
                    if (baseFoodMenuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding.footerButton.setText(R.string.show_my_qr_code);
                    return;
                }
                BaseFoodMenuBinding baseFoodMenuBinding2 = profileActivity.binding;
                if (baseFoodMenuBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Otherwise the QR code is shown: the empty text is hidden and the image view made
                // visible. Then ShowQrCodeCoroutine is launched for the activity, and the button
                // is relabeled to offer hiding the code.
                baseFoodMenuBinding2.emptyTextView.setVisibility(View.GONE);
                BaseFoodMenuBinding baseFoodMenuBinding3 = profileActivity.binding;
                if (baseFoodMenuBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                baseFoodMenuBinding3.iconImageView.setVisibility(View.VISIBLE);
                new ShowQrCodeCoroutine(profileActivity).launch();
                BaseFoodMenuBinding baseFoodMenuBinding4 = profileActivity.binding;
                if (baseFoodMenuBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                baseFoodMenuBinding4.footerButton.setText(R.string.hide_my_qr_code);
                return;
            // Any type other than 0 lands here. The form is read from three fields:
            // oldPasswordEditText, passwordEditText, and searchTextView, which serves as the
            // confirmation entry.
            default:
                ProfileActivity profileActivity2 = this.activity;
                int i3 = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                BaseFoodMenuBinding baseFoodMenuBinding5 = profileActivity2.binding;
                if (baseFoodMenuBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Validate the password fields; z marks that an error was shown
                boolean z = false;
                // The checks run in a fixed order and stop at the first failure: old password
                // empty, new password empty, new password shorter than 6 characters, new password
                // containing a space, and new password differing from the confirmation. Only the
                // failing field gets an error and requests focus, and z becomes true.
                if (baseFoodMenuBinding5.oldPasswordEditText.getText().length() == 0) {
                    BaseFoodMenuBinding baseFoodMenuBinding6 = profileActivity2.binding;
                    if (baseFoodMenuBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding6.oldPasswordEditText.setError(profileActivity2.getResources().getString(R.string.error_password_cannot_be_empty));
                    BaseFoodMenuBinding baseFoodMenuBinding7 = profileActivity2.binding;
                    if (baseFoodMenuBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    baseFoodMenuBinding7.oldPasswordEditText.requestFocus();
                    z = true;
                } else {
                    BaseFoodMenuBinding baseFoodMenuBinding8 = profileActivity2.binding;
                    if (baseFoodMenuBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (baseFoodMenuBinding8.passwordEditText.getText().length() == 0) {
                        BaseFoodMenuBinding baseFoodMenuBinding9 = profileActivity2.binding;
                        if (baseFoodMenuBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        baseFoodMenuBinding9.passwordEditText.setError(profileActivity2.getResources().getString(R.string.error_password_cannot_be_empty));
                        BaseFoodMenuBinding baseFoodMenuBinding10 = profileActivity2.binding;
                        if (baseFoodMenuBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        baseFoodMenuBinding10.passwordEditText.requestFocus();
                        z = true;
                    } else {
                        BaseFoodMenuBinding baseFoodMenuBinding11 = profileActivity2.binding;
                        if (baseFoodMenuBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Length counts the characters of the new password: "abc12" (5) fails
                        // here, while "abc123" (6) goes on to the space check.
                        if (baseFoodMenuBinding11.passwordEditText.getText().length() < 6) {
                            BaseFoodMenuBinding baseFoodMenuBinding12 = profileActivity2.binding;
                            if (baseFoodMenuBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            baseFoodMenuBinding12.passwordEditText.setError(profileActivity2.getResources().getString(R.string.error_password_length));
                            BaseFoodMenuBinding baseFoodMenuBinding13 = profileActivity2.binding;
                            if (baseFoodMenuBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            baseFoodMenuBinding13.passwordEditText.requestFocus();
                            z = true;
                        } else {
                            BaseFoodMenuBinding baseFoodMenuBinding14 = profileActivity2.binding;
                            if (baseFoodMenuBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // A literal space anywhere fails, as in "abc 123". Other whitespace,
                            // such as a tab, is not tested by this check.
                            if (StringsKt.contains(baseFoodMenuBinding14.passwordEditText.getText().toString(), " ", false)) {
                                BaseFoodMenuBinding baseFoodMenuBinding15 = profileActivity2.binding;
                                if (baseFoodMenuBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                baseFoodMenuBinding15.passwordEditText.setError(profileActivity2.getResources().getString(R.string.error_password_cannot_contain_space));
                                BaseFoodMenuBinding baseFoodMenuBinding16 = profileActivity2.binding;
                                if (baseFoodMenuBinding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                baseFoodMenuBinding16.passwordEditText.requestFocus();
                                z = true;
                            } else {
                                BaseFoodMenuBinding baseFoodMenuBinding17 = profileActivity2.binding;
                                if (baseFoodMenuBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String newPassword = baseFoodMenuBinding17.passwordEditText.getText().toString();
                                BaseFoodMenuBinding confirmBinding = profileActivity2.binding;
                                if (confirmBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The confirmation must equal the new password exactly, so
                                // "abc123" against "abc123 " fails here. The mismatch error is a
                                // fixed English string set on the new password field, not on the
                                // confirmation field.
                                if (!Intrinsics.areEqual(newPassword, confirmBinding.searchTextView.getText().toString())) {
                                    BaseFoodMenuBinding baseFoodMenuBinding18 = profileActivity2.binding;
                                    if (baseFoodMenuBinding18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    baseFoodMenuBinding18.passwordEditText.setError("Passwords do not match");
                                    BaseFoodMenuBinding baseFoodMenuBinding19 = profileActivity2.binding;
                                    if (baseFoodMenuBinding19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    baseFoodMenuBinding19.passwordEditText.requestFocus();
                                    z = true;
                                }
                            }
                        }
                    }
                }
                BaseFoodMenuBinding baseFoodMenuBinding20 = profileActivity2.binding;
                if (baseFoodMenuBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Focus is cleared from the two password fields only when every check passed.
                // After an error, the failing field keeps the focus it just requested.
                if (!z) baseFoodMenuBinding20.oldPasswordEditText.clearFocus();
                BaseFoodMenuBinding baseFoodMenuBinding21 = profileActivity2.binding;
                if (baseFoodMenuBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (!z) baseFoodMenuBinding21.passwordEditText.clearFocus();
                if (!z) {
                    BaseFoodMenuBinding baseFoodMenuBinding22 = profileActivity2.binding;
                    if (baseFoodMenuBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // From here on the form is valid. The confirmation field is the view handed to
                    // AppUtils.hideKeyboard.
                    AppUtils.hideKeyboard(profileActivity2, baseFoodMenuBinding22.searchTextView);
                    final ProfileViewModel profileViewModel = profileActivity2.viewModel;
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    BaseFoodMenuBinding baseFoodMenuBinding23 = profileActivity2.binding;
                    if (baseFoodMenuBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The field values are read again after validation, so they are the same
                    // strings that passed the checks.
                    String obj = baseFoodMenuBinding23.oldPasswordEditText.getText().toString();
                    BaseFoodMenuBinding baseFoodMenuBinding24 = profileActivity2.binding;
                    if (baseFoodMenuBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String obj2 = baseFoodMenuBinding24.passwordEditText.getText().toString();
                    Intrinsics.checkNotNullParameter(obj, "oldPassword");
                    Intrinsics.checkNotNullParameter(obj2, "password");
                    // Sets the in-progress text on the view model before the request manager is
                    // looked up.
                    profileViewModel.processingMessage.setValue(profileViewModel.context.getString(R.string.processing_your_request));
                    AppSession.Companion.getSession();
                    AppSession appSession = AppSession.sharedInstance;
                    RequestManager requestManager = appSession.authManager;
                    // The request is built and sent only when the session's authManager exists;
                    // with none, the click ends here.
                    if (requestManager != null) {
                        final PasswordUpdateCallback passwordUpdateCallback = new PasswordUpdateCallback(profileViewModel);
                        // The callback is registered with the request manager before dispatch, and
                        // the same object is passed to ApiRequest to receive the UPDATEPASSWORD
                        // result.
                        requestManager.trackRequest(passwordUpdateCallback);
                        JSONObject jSONObject = new JSONObject();
                        try {
                            // Both passwords go through AppUtils.encrypt, and the body marks
                            // itself encrypted. The cookie comes from the "cookie" preferences
                            // file, with an empty string when none is stored.
                            jSONObject.put("oldpassword", AppUtils.encrypt(obj));
                            jSONObject.put("newpassword", AppUtils.encrypt(obj2));
                            jSONObject.put("sender", "app");
                            AppSession.Companion.getSession();
                            Context context = appSession.appContext;
                            // The session's appContext must be non-null. checkNotNull throws a
                            // NullPointerException otherwise, and because that is not a
                            // JSONException it escapes this catch.
                            Intrinsics.checkNotNull(context);
                            jSONObject.put("cookie", context.getSharedPreferences("cookie", 0).getString("cookie", ""));
                            jSONObject.put("encrypted", true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sends the body under "updatemypassword" with the UPDATEPASSWORD tag.
                        new ApiRequest(requestManager, passwordUpdateCallback, "UPDATEPASSWORD").dispatch("updatemypassword", jSONObject);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
