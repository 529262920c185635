package app.menu;

import adapter.PendingRequest;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Replaces the view model's pending request with a new CaptureController over displayItems and
 * returns that controller.
 */
public final class ViewModelResetAction extends Lambda implements Function0 {
    public final MenuViewModel viewModel;

    public ViewModelResetAction(MenuViewModel menuViewModel) {
        super(0);
        this.viewModel = menuViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PendingRequest pendingRequest = this.viewModel.pending;
        if (pendingRequest != null) {
            // The previous request's handle is disposed before the replacement is stored.
            pendingRequest.handle.dispose();
        }
        MenuViewModel menuViewModel = this.viewModel;
        menuViewModel.pending = null;
        menuViewModel.pending = new CaptureController(menuViewModel.displayItems);
        Objects.toString(this.viewModel);
        Objects.toString(this.viewModel.pending);
        CaptureController controller = this.viewModel.pending;
        Intrinsics.checkNotNull(controller);
        return controller;
    }
}
