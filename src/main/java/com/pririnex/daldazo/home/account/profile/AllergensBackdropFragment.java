/*
 * Fragment showing a selectable list of allergens, backed by the ProfileViewModel held by its
 * hosting activity. onCreateView inflates the layout and sets up an AllergenSelectionAdapter with
 * an AllergenSelectionController. It observes the view model's allergens and selectedAllergens,
 * handing changes to one callback built on the fragment and one built on the binding and fragment.
 * The close button gets a click handler on the binding.
 */
package com.pririnex.daldazo.home.account.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.daldazo.callbacks.CallbackDispatcher;
import app.callbacks2.CallbackAdapter;
import app.customize.ViewClickHandler;
import app.databinding.RecyclerListBinding;
import app.menu2.AllergenSelectionAdapter;
import app.profile.AllergenSelectionController;
import app.profile.ProfileViewModel;

import com.pririnex.compass.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AllergensBackdropFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public AllergenSelectionAdapter allergenAdapter;
    public Map<Integer, View> viewCache;
    // The view model is shared with the hosting activity
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));

    public AllergensBackdropFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * The view model is built on the first call, from the activity's store and factory, so this
     * must not run before the fragment is attached.
     */
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_allergens_backdrop,
                container, false);
        binding.allergenList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is also kept in allergenAdapter, which is replaced each time the view is
        // created.
        AllergenSelectionAdapter adapter = allergenAdapter = new AllergenSelectionAdapter(
                R.layout.list_item_allergen_selection_view, null, new AllergenSelectionController(this), 2);
        binding.allergenList.setAdapter(adapter);
        binding.closeButton.setOnClickListener(new ViewClickHandler(binding, 17));
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and a recreated view does not add duplicates.
        getViewModel().allergens.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 13));
        getViewModel().selectedAllergens.observe(getViewLifecycleOwner(), new CallbackAdapter(binding, this));
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
