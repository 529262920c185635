/*
 * Holds typed references to a title row, namely the surrounding LinearLayout and its title
 * TextView, both stored once in final fields by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {


    public final LinearLayout titleLayout;
    public final TextView titleTextView;


    public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout titleLayout
        , TextView titleTextView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

}
