package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing a web view, its progress bar and the container.
 */
abstract public class WebViewBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final WebView webView;
    /**
     * The loader include the web view callbacks look for. This screen's layout has no spinner
     * include (its loader is progressBar), so it stays null and those callbacks skip it.
     */
    public final SpinnerDialogBinding loaderBinding = null;
    /**
     * Arguments are positional and must arrive in the order container, progress bar, web view.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout container
         , ProgressBar progressBar
         , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
