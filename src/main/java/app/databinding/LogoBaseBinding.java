/*
 * Holds a single typed reference to a logo image view, stored once by the constructor from the
 * view a subclass resolves.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {


    public final AppCompatImageView logoImageView;


    public LogoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImageView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
    }

}
