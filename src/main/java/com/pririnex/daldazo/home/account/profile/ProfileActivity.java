/*
 * An Android screen for viewing and editing the signed-in user's profile. onCreate binds the
 * layout and gets a ProfileViewModel. It then registers observers on that model's LiveData and
 * handler objects on the buttons, and attaches the allergen bottom sheet. updateProfileImage and
 * updateAllergens draw the model's current user as either a photo or initials, plus a grid of
 * allergens, and they read the shared AppSession for the session user and location theme. Back
 * presses close an open bottom sheet first, then are blocked while the model's
 * saveProfileMandatory flag is set. onDestroy clears the session flow when its id is "profile".
 */
package com.pririnex.daldazo.home.account.profile;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import app.customize.ViewClickHandler;
import app.databinding.BaseFoodMenuBinding;
import app.menu2.AllergenSelectionAdapter;
import app.util.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.login.ChooseCountryActivity;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.theme.CustomTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.profile.BottomSheetStateHandler;
import app.profile.ProfileClickHandler;
import app.profile.ProfileDataObserver;
import app.profile.ProfileEventHandler;
import app.profile.ProfileFieldAdapter;
import app.profile.ProfileLabelObserver;
import app.profile.ProfileUpdateListener;
import app.profile.ProfileViewModel;
import app.profile.SodexoUnlinkCallback;
import app.libraries.ApiResponse;
import app.network.RequestCallback;

/**
 * The overridden refresh and deliver methods are where the profile's helper objects reach back
 * into this screen. The public fields are read and written by those helpers, so their names and
 * types are part of that contract.
 */
public final class ProfileActivity extends BaseAppActivity implements ProfileUpdateListener, RequestCallback {
    public static final int initialValue = 0;

    /**
     * Set once in onCreate from DataBindingUtil.setContentView. Every method that touches views
     * goes through it and throws an uninitialized-property exception if it is called before then.
     */
    public BaseFoodMenuBinding binding;

    public ProfileViewModel viewModel;

    public ProfileFieldAdapter fieldAdapter;

    public ActivityResultLauncher<Intent> chooseCountryLauncher;

    public final ArrayList<Allergen> allergens = new ArrayList();

    /**
     * Reset to false at each exit of updateProfileImage, whichever of the initials or photo paths
     * was taken.
     */
    public boolean isImageLoading;

    /**
     * Mirrors the editable flag last pushed into fieldAdapter by setSelectMode.
     */
    public boolean isSelectMode;

    /**
     * Stays null when onCreate finds no allergens fragment or that fragment has no view.
     * onBackPressed then skips the sheet check and goes straight to the mandatory-save rule.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public AllergenSelectionAdapter allergensListItemAdapter;

    /**
     * Maps a view id to the view found for it, so repeated lookups of the same id skip
     * findViewById.
     */
    public Map<Integer, View> viewCache;

    public ProfileActivity() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Picks between a loaded photo and a coloured initials badge for the view model's user. It
     * requires userLiveData to hold a value, because it fails on an empty one at both points where
     * it reads it.
     */
    public final void updateProfileImage() {
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession appSession = AppSession.sharedInstance;
        User sessionUser = appSession.user;
        // When the session user has no image URL, the view model user's URL is copied onto it. The
        // session then matches what this screen is about to display.
        if ((sessionUser != null ? sessionUser.getImageurl() : null) == null) {
            companion.getSession();
            User user = appSession.user;
            if (user != null) {
                ProfileViewModel profileViewModel = this.viewModel;
                ProfileViewModel profileViewModel2 = null;
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    profileViewModel2 = profileViewModel;
                }
                Object currentUser = profileViewModel2.userLiveData.getValue();
                Intrinsics.checkNotNull(currentUser);
                user.setImageurl(((User) currentUser).getImageurl());
            }
        }
        // From here on, only the view model's user decides what is drawn; the session user is not
        // read again.
        ProfileViewModel profileViewModel3 = this.viewModel;
        String str = "";
        if (profileViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            profileViewModel3 = null;
        }
        Object profileUser = profileViewModel3.userLiveData.getValue();
        Intrinsics.checkNotNull(profileUser);
        User user2 = (User) profileUser;
        CharSequence imageurl = user2.getImageurl();
        // An initials badge is drawn only when there is no image URL and at least one name is
        // non-empty. If both names are also empty, the code falls through to the photo branch,
        // which is given an empty string and so can only fall back to its placeholder drawable.
        if (imageurl == null || imageurl.length() == 0) {
            CharSequence firstName = user2.getFirstName();
            boolean hasName = firstName != null && firstName.length() != 0;
            if (!hasName) {
                CharSequence lastName = user2.getLastName();
                hasName = lastName != null && lastName.length() != 0;
            }
            // Without a picture, the user's initials are shown on a circle in the theme colour
            if (hasName) {
                // Each initial is taken only after an emptiness check, so StringsKt.first never
                // sees an empty string. For example, first "anna" and last "bell" build "ab",
                // which becomes "AB". A blank first name with last "bell" gives just "B".
                CharSequence firstName2 = user2.getFirstName();
                if (firstName2 != null && firstName2.length() != 0) {
                    StringBuilder sb = new StringBuilder(str);
                    String firstName3 = user2.getFirstName();
                    sb.append(firstName3 != null ? Character.valueOf(StringsKt.first(firstName3)) : null);
                    str = sb.toString();
                }
                CharSequence lastName2 = user2.getLastName();
                if (lastName2 != null && lastName2.length() != 0) {
                    StringBuilder sb = new StringBuilder(str);
                    String lastName3 = user2.getLastName();
                    sb.append(lastName3 != null ? Character.valueOf(StringsKt.first(lastName3)) : null);
                    str = sb.toString();
                }
                BaseFoodMenuBinding baseFoodMenuBinding = this.binding;
                if (baseFoodMenuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    baseFoodMenuBinding = null;
                }
                TextView textView = baseFoodMenuBinding.profileInitialsTextView;
                // Upper-casing uses the device's default locale, so letters whose case mapping
                // depends on the locale follow the phone's language setting.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String strUpperCase = str.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(strUpperCase, "this as java.lang.String).toUpperCase(locale)");
                textView.setText(strUpperCase);
                companion.getSession();
                LocationDTO locationDTO = appSession.location;
                Theme theme;
                String buttonBackground;
                // The badge colour comes from the session location's theme button background. The
                // literal string is used when the location, its theme or that field is missing.
                // Color.parseColor throws on a string it cannot parse, so the theme value must be
                // in a format it accepts.
                if (locationDTO == null || (theme = locationDTO.getTheme()) == null
                        || (buttonBackground = theme.getButtonbackground()) == null) {
                    buttonBackground = "#fffebf34";
                }
                int iParseColor = Color.parseColor(buttonBackground);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(iParseColor);
                // A fresh drawable is built on every call and sized to 240 dp on each side,
                // converted to pixels for the current screen.
                gradientDrawable.setShape(1);
                gradientDrawable.setSize((int) AppUtils.dpToPx(this, 240.0f), (int) AppUtils.dpToPx(this, 240.0f));
                BaseFoodMenuBinding baseFoodMenuBinding2 = this.binding;
                if (baseFoodMenuBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    baseFoodMenuBinding2 = null;
                }
                baseFoodMenuBinding2.profileInitialsTextView.setBackground(gradientDrawable);
                BaseFoodMenuBinding baseFoodMenuBinding3 = this.binding;
                if (baseFoodMenuBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    baseFoodMenuBinding3 = null;
                }
                baseFoodMenuBinding3.profileInitialsTextView.setVisibility(View.VISIBLE);
                BaseFoodMenuBinding baseFoodMenuBinding4 = this.binding;
                if (baseFoodMenuBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    baseFoodMenuBinding4 = null;
                }
                baseFoodMenuBinding4.profileImageView.setVisibility(View.GONE);
                this.isImageLoading = false;
                return;
            }
        }
        // Photo path: the initials badge is hidden and the image view shown before loading starts,
        // so only one of the two is ever visible after this method.
        BaseFoodMenuBinding baseFoodMenuBinding5 = this.binding;
        if (baseFoodMenuBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseFoodMenuBinding5 = null;
        }
        baseFoodMenuBinding5.profileInitialsTextView.setVisibility(View.GONE);
        BaseFoodMenuBinding baseFoodMenuBinding6 = this.binding;
        if (baseFoodMenuBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseFoodMenuBinding6 = null;
        }
        baseFoodMenuBinding6.profileImageView.setVisibility(View.VISIBLE);
        // The flavour check only changes which placeholder avatar drawable is passed. Both
        // branches load the same URL, and use the empty string when the URL is null.
        if (Intrinsics.areEqual(AppUtils.getAppFlavor(), "timetoeat")) {
            BaseFoodMenuBinding baseFoodMenuBinding7 = this.binding;
            if (baseFoodMenuBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding7 = null;
            }
            AppCompatImageView appCompatImageView = baseFoodMenuBinding7.profileImageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mBinding.profileImageView");
            String imageurl2 = user2.getImageurl();
            ViewUtils.loadImageWithOptions(appCompatImageView, imageurl2 != null ? imageurl2 : str, R.drawable.te_user_avatar, true);
        } else {
            BaseFoodMenuBinding baseFoodMenuBinding8 = this.binding;
            if (baseFoodMenuBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding8 = null;
            }
            AppCompatImageView appCompatImageView2 = baseFoodMenuBinding8.profileImageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "mBinding.profileImageView");
            String imageurl3 = user2.getImageurl();
            ViewUtils.loadImageWithOptions(appCompatImageView2, imageurl3 != null ? imageurl3 : str, R.drawable.user_avatar, true);
        }
        this.isImageLoading = false;
    }

    /**
     * Shows the allergen grid only when the user's allergen list is non-empty, and hides it
     * otherwise. It copies the user's allergen maps into the view model and flags each listed
     * allergen as selected or not.
     */
    public final void updateAllergens(User user) {
        Map<String, Allergen> allergensListMap = user.getAllergensList();
        if (allergensListMap != null && !allergensListMap.isEmpty()) {
            BaseFoodMenuBinding baseFoodMenuBinding = this.binding;
            if (baseFoodMenuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding = null;
            }
            baseFoodMenuBinding.allergensView.setVisibility(View.VISIBLE);
            // A new two-column grid manager and a new adapter are attached on every call,
            // replacing whatever the recycler view held before.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            BaseFoodMenuBinding baseFoodMenuBinding2 = this.binding;
            if (baseFoodMenuBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding2 = null;
            }
            RecyclerView recyclerView = (RecyclerView) baseFoodMenuBinding2.allergensView.findViewById(R.id.selectedAllergensRecyclerView);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The trailing 6 is passed unchanged with the two nulls; what it selects lies inside
            // AllergenSelectionAdapter.
            this.allergensListItemAdapter = new AllergenSelectionAdapter(R.layout.item_user_selected_allergenc, null, null, 6);
            BaseFoodMenuBinding baseFoodMenuBinding3 = this.binding;
            if (baseFoodMenuBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding3 = null;
            }
            RecyclerView recyclerView2 = (RecyclerView) baseFoodMenuBinding3.allergensView.findViewById(R.id.selectedAllergensRecyclerView);
            AllergenSelectionAdapter allergenSelectionAdapter = this.allergensListItemAdapter;
            if (allergenSelectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allergensListItemAdapter");
                allergenSelectionAdapter = null;
            }
            recyclerView2.setAdapter(allergenSelectionAdapter);
            ProfileViewModel profileViewModel2 = this.viewModel;
            if (profileViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel2 = null;
            }
            // Both view model maps are written with setValue. A null map from the user is replaced
            // with an empty HashMap, so observers never receive null from this method.
            MutableLiveData<HashMap<String, Allergen>> allergenInfoLiveData = profileViewModel2.allergenInfoLiveData;
            HashMap<String, Allergen> allergenInfo = (HashMap<String, Allergen>) user.getAllergenInfo();
            if (allergenInfo == null) {
                allergenInfo = new HashMap<>();
            }
            allergenInfoLiveData.setValue(allergenInfo);
            MutableLiveData<HashMap<String, Allergen>> allergensListLiveData = profileViewModel2.allergensListLiveData;
            HashMap<String, Allergen> allergensList = (HashMap<String, Allergen>) user.getAllergensList();
            if (allergensList == null) {
                allergensList = new HashMap<>();
            }
            allergensListLiveData.setValue(allergensList);
            // The selected flags are set on the Allergen objects inside the map just published, so
            // anything holding that map sees them change. For example, with list {gluten, nuts}
            // and info {nuts}, gluten gets false and nuts gets true. A null info map marks every
            // entry false.
            HashMap<String, Allergen> allergensMap = profileViewModel2.allergensListLiveData.getValue();
            if (allergensMap != null) {
                // An allergen counts as selected when the user's allergen info contains its key
                for (Map.Entry<String, Allergen> entry : allergensMap.entrySet()) {
                    Map<String, Allergen> selectedAllergens = user.getAllergenInfo();
                    entry.getValue().setAllergensSelected(selectedAllergens != null
                            ? Boolean.valueOf(selectedAllergens.containsKey(entry.getKey())) : Boolean.FALSE);
                }
            }
        } else {
            BaseFoodMenuBinding baseFoodMenuBinding4 = this.binding;
            if (baseFoodMenuBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding4 = null;
            }
            baseFoodMenuBinding4.allergensView.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call before onCreate: the flag is stored, but the adapter update is skipped while
     * fieldAdapter is null. notifyDataSetChanged redraws every row so each field picks up the new
     * editable state.
     */
    public final void setSelectMode(boolean select) {
        this.isSelectMode = select;
        ProfileFieldAdapter profileFieldAdapter = this.fieldAdapter;
        if (profileFieldAdapter != null) {
            profileFieldAdapter.editable = select;
            profileFieldAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back is handled in order. First, a bottom sheet in state 3 is moved to state 4 and the press
     * is consumed. Next, the press is ignored while saving the profile is mandatory. Only then
     * does the default behaviour run.
     */
    @Override
    public void onBackPressed() {
        ProfileViewModel profileViewModel;
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        int i = 0;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 3) {
            i = 1;
        }
        if (i != 0) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(4);
                return;
            }
            return;
        }
        ProfileViewModel profileViewModel2 = this.viewModel;
        if (profileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            profileViewModel = null;
        } else {
            profileViewModel = profileViewModel2;
        }
        // With the mandatory flag set, back presses do nothing here; the flag is read from the
        // intent extra in onCreate.
        if (profileViewModel.saveProfileMandatory) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The setup order matters. The binding and view model must exist before anything reads them,
     * and the result launcher is registered here because AndroidX requires registration before the
     * activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_update);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l….activity_profile_update)");
        this.binding = (BaseFoodMenuBinding) binding;
        this.viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        Bundle extras = getIntent().getExtras();
        // Absent extras or a missing key both mean not mandatory. The value is stored on the view
        // model, which ViewModelProvider keeps for this activity across configuration changes.
        this.viewModel.saveProfileMandatory = extras != null ? extras.getBoolean("saveProfileMandatory", false) : false;
        ProfileViewModel profileViewModel2 = this.viewModel;
        if (profileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            profileViewModel2 = null;
        }
        // Back navigation in the bar is only set up when leaving is allowed, consistent with the
        // back-press rule.
        if (!profileViewModel2.saveProfileMandatory) {
            initBackNavigation();
        }
        BaseFoodMenuBinding baseFoodMenuBinding = this.binding;
        if (baseFoodMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseFoodMenuBinding = null;
        }
        // Item animations are turned off for the fields list, and view type 1 gets a recycled-pool
        // limit of 0. Holders of that type are therefore never reused from the pool and are
        // recreated when needed.
        baseFoodMenuBinding.fieldsRecyclerView.setItemAnimator(null);
        BaseFoodMenuBinding baseFoodMenuBinding2 = this.binding;
        if (baseFoodMenuBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseFoodMenuBinding2 = null;
        }
        baseFoodMenuBinding2.fieldsRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The adapter starts with an empty list and not editable. Rows are filled in elsewhere and
        // editing is switched on through setSelectMode.
        this.fieldAdapter = new ProfileFieldAdapter(resources, new ArrayList(), false, this);
        // Results from the country chooser launched by refresh are delivered to
        // ProfileEventHandler with selector 0.
        this.chooseCountryLauncher = registerForActivityResult(new StartActivityForResult(), new ProfileEventHandler(this, 0));
        // Views looked up by id are kept in the view cache
        Map<Integer, View> viewCache = this.viewCache;
        // The adapter goes to the view found under dynamicProfileRecyclerView. That lookup goes
        // through viewCache, so a later lookup of the same id returns the stored view.
        View cachedView = viewCache.get(R.id.dynamicProfileRecyclerView);
        if (cachedView == null) {
            cachedView = findViewById(R.id.dynamicProfileRecyclerView);
            if (cachedView != null) {
                viewCache.put(R.id.dynamicProfileRecyclerView, cachedView);
            } else {
                cachedView = null;
            }
        }
        ((RecyclerView) cachedView).setAdapter(this.fieldAdapter);
        // Every observer below uses this activity as lifecycle owner, so updates stop at destroy.
        // The numeric second argument on each handler object is passed through unchanged and only
        // chooses behaviour inside that handler.
        try {
            ProfileViewModel profileViewModel3 = this.viewModel;
            if (profileViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel3 = null;
            }
            profileViewModel3.eventLiveData.observe(this, new ProfileEventHandler(this, 1));
            ProfileViewModel profileViewModel4 = this.viewModel;
            if (profileViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel4 = null;
            }
            profileViewModel4.labelLiveData.observe(this, new ProfileLabelObserver(this, 0));
            ProfileViewModel profileViewModel5 = this.viewModel;
            if (profileViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel5 = null;
            }
            profileViewModel5.userLiveData.observe(this, new ProfileDataObserver(this, 0));
            ProfileViewModel profileViewModel6 = this.viewModel;
            if (profileViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel6 = null;
            }
            profileViewModel6.callbackLiveData.observe(this, new CallbackDispatcher(this, 10));
            ProfileViewModel profileViewModel7 = this.viewModel;
            if (profileViewModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel7 = null;
            }
            profileViewModel7.secondEventLiveData.observe(this, new ProfileEventHandler(this, 2));
            ProfileViewModel profileViewModel8 = this.viewModel;
            if (profileViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel8 = null;
            }
            profileViewModel8.secondLabelLiveData.observe(this, new ProfileLabelObserver(this, 1));
            ProfileViewModel profileViewModel9 = this.viewModel;
            if (profileViewModel9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                profileViewModel9 = null;
            }
            profileViewModel9.secondDataLiveData.observe(this, new ProfileDataObserver(this, 1));
            BaseFoodMenuBinding baseFoodMenuBinding3 = this.binding;
            if (baseFoodMenuBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding3 = null;
            }
            // profileTextButton and footerButton both get a ProfileClickHandler with selector 0,
            // while profileActionButton gets selector 1.
            baseFoodMenuBinding3.profileActionButton.setOnClickListener(new ProfileClickHandler(this, 1));
            BaseFoodMenuBinding baseFoodMenuBinding4 = this.binding;
            if (baseFoodMenuBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding4 = null;
            }
            baseFoodMenuBinding4.optionButton.setOnClickListener(new ViewClickHandler(this, 18));
            BaseFoodMenuBinding baseFoodMenuBinding5 = this.binding;
            if (baseFoodMenuBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding5 = null;
            }
            baseFoodMenuBinding5.switchView.setOnClickListener(new SwitchClickListener(this, 20));
            BaseFoodMenuBinding baseFoodMenuBinding6 = this.binding;
            if (baseFoodMenuBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding6 = null;
            }
            AppCompatImageView appCompatImageView = baseFoodMenuBinding6.iconButton;
            appCompatImageView.setVisibility(View.VISIBLE);
            appCompatImageView.setOnClickListener(new ViewClickDispatcher(this, 18));
            BaseFoodMenuBinding baseFoodMenuBinding7 = this.binding;
            if (baseFoodMenuBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                baseFoodMenuBinding7 = null;
            }
            CustomTextView customTextView = baseFoodMenuBinding7.profileTextButton;
            customTextView.setOnClickListener(new ProfileClickHandler(this, 0));
            baseFoodMenuBinding7.footerButton.setOnClickListener(new ProfileClickHandler(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the allergens fragment or its view, onCreate returns here and
        // bottomSheetBehavior stays null.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.allergensBackDropFragment);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        // The sheet starts in state 5, and BottomSheetStateHandler receives every later state
        // change.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        behavior.setState(5);
        // addAllergensButton is wired to the behavior itself, so pressing it acts on the sheet
        // through SwitchClickListener with selector 21.
        BottomSheetStateHandler bottomSheetStateHandler = new BottomSheetStateHandler(this);
        behavior.addBottomSheetCallback(bottomSheetStateHandler);
        BaseFoodMenuBinding baseFoodMenuBinding8 = this.binding;
        if (baseFoodMenuBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseFoodMenuBinding8 = null;
        }
        ((CustomTextView) baseFoodMenuBinding8.allergensView.findViewById(R.id.addAllergensButton)).setOnClickListener(new SwitchClickListener(behavior, 21));
        // The field is assigned only after the sheet is fully wired, so onBackPressed never sees a
        // half-set-up behavior.
        this.bottomSheetBehavior = behavior;
    }

    /**
     * Consumes the one menu item id tested below by closing the screen; every other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens ChooseCountryActivity through the launcher registered in onCreate, and does nothing if
     * that has not run yet.
     */
    @Override
    public void refresh() {
        ActivityResultLauncher<Intent> launcher = this.chooseCountryLauncher;
        if (launcher != null) {
            launcher.launch(new Intent(this, (Class<?>) ChooseCountryActivity.class), null);
        }
    }

    /** Reply to the Sodexo card delink started from the option button (DELINKSODEXOCARD). */
    @Override
    public void deliver(String actionID, int what, String message, ApiResponse response) {
        // A new callback object is built over the current view model on each reply, and all four
        // arguments are passed to it unchanged.
        new SodexoUnlinkCallback(this.viewModel).deliver(actionID, what, message, response);
    }

    /**
     * After the superclass cleanup, the shared session flow is cleared, but only when its id
     * equals "profile". A missing flow or any other id is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession appSession = AppSession.sharedInstance;
        String id = null;
        Flow flow = appSession.flow;
        if (flow != null) {
            id = flow.getId();
        }
        if (Intrinsics.areEqual(id, "profile")) {
            companion.getSession();
            appSession.flow = null;
        }
    }
}
