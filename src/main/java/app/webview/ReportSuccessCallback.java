/*
 * Handles a downloaded report file: publishes it through fileData so an observer can open it,
 * posts a status text to errorMessage and clears the loading flag.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

public final class ReportSuccessCallback extends Lambda implements Function2 {
    public final WebAppViewModel viewModel;

    public ReportSuccessCallback(WebAppViewModel webAppViewModel) {
        super(2);
        this.viewModel = webAppViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        File file = (File) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(file, "file");
        String.valueOf(intValue);
        this.viewModel.fileData.postValue(file);
        // The status text goes through errorMessage, the same channel that carries failures.
        this.viewModel.errorMessage.postValue("Opening File");
        this.viewModel.loading.postValue(false);
        return Unit.INSTANCE;
    }
}
