package app.menu;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Paging-source factory: invalidates the view model's current FoodPagingSource, replaces it with
 * a new one over displayItems and returns that source.
 */
public final class ViewModelResetAction extends Lambda implements Function0 {
    public final MenuViewModel viewModel;

    public ViewModelResetAction(MenuViewModel menuViewModel) {
        super(0);
        this.viewModel = menuViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FoodPagingSource pendingRequest = this.viewModel.pending;
        if (pendingRequest != null) {
            // The previous source is invalidated before the replacement is stored.
            pendingRequest.invalidate();
        }
        MenuViewModel menuViewModel = this.viewModel;
        menuViewModel.pending = null;
        menuViewModel.pending = new FoodPagingSource(menuViewModel.displayItems);
        Objects.toString(this.viewModel);
        Objects.toString(this.viewModel.pending);
        FoodPagingSource controller = this.viewModel.pending;
        Intrinsics.checkNotNull(controller);
        return controller;
    }
}
