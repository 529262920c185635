package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the sign-up layout. All six views it receives are kept as public final fields.
 */
public abstract class SignUpBaseBinding extends ViewDataBinding {


    public final AppCompatImageView logoImageView;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final com.pririnex.daldazo.theme.CustomButton signUpButton;
    public final RecyclerView signUpRecyclerView;
    public final View youAcceptView;


    /**
     * Argument order must match the subclass call. In SignUpBinding, scrollView receives the root
     * view, bindings[0].
     */
    public SignUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImageView
        , NestedScrollView scrollView
        , ProgressBar progressBar
        , com.pririnex.daldazo.theme.CustomButton signUpButton
        , RecyclerView signUpRecyclerView
        , View youAcceptView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.signUpButton = signUpButton;
        this.signUpRecyclerView = signUpRecyclerView;
        this.youAcceptView = youAcceptView;
    }

}
