/*
 * Builds a title-less dialog with a transparent window, pinned to the top-right corner with a
 * slide-in animation, offering four food-type choices. onCreate sets up the window first, then
 * inflates the selector layout and gives each of its four image views a distinct string tag
 * ("veg", "egg", "nonveg", "vegnonveg"). All four share one SwitchClickListener built from this
 * dialog and 15. The caller must set yOffset before onCreate runs, because that is the only place
 * it is read.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pririnex.compass.R;

import app.clicks.SwitchClickListener;

public class FoodTypeSelectorDialog extends Dialog {

    public interface FoodTypeListener {
    }

    public FoodTypeListener listener;
    /**
     * Vertical offset from the top edge, in pixels; it is copied into the window attributes only
     * in onCreate, so later changes do not move a dialog that is already created.
     */
    public int yOffset;

    public FoodTypeSelectorDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View v;
        // Screen density scale, used to turn the 5 dp horizontal margin into pixels; for example,
        // density 2.0 gives x = 10 px.
        float dpi = this.getContext().getResources().getDisplayMetrics().density;

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // With RIGHT gravity, the x offset below is measured inward from the right edge rather
        // than from the left.
        wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wmlp.x = (int) (5 * dpi);
        wmlp.y = this.yOffset;
        wmlp.windowAnimations = R.style.SlideinDialogAnimation;

        LayoutInflater li = getLayoutInflater();
        v = li.inflate(R.layout.vegnonvegselectorlayout, null);
        // A single listener instance serves all four views, and each view gets its own tag before
        // the listener is attached.
        SwitchClickListener vegnonvegclicklistener = new SwitchClickListener(this, 15);
        ImageView foodView = (ImageView) v.findViewById(R.id.vegselectorview);
        foodView.setTag("veg");
        foodView.setOnClickListener(vegnonvegclicklistener);
        foodView = (ImageView) v.findViewById(R.id.eggselectorview);
        foodView.setTag("egg");
        foodView.setOnClickListener(vegnonvegclicklistener);
        foodView = (ImageView) v.findViewById(R.id.nonvegselectorview);
        foodView.setTag("nonveg");
        foodView.setOnClickListener(vegnonvegclicklistener);
        foodView = (ImageView) v.findViewById(R.id.vegnonvegselectorview);
        foodView.setTag("vegnonveg");
        foodView.setOnClickListener(vegnonvegclicklistener);
        // The inflated root is passed in with no parent, so the dialog window supplies the
        // container.
        setContentView(v);
    }
}
