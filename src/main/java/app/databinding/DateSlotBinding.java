/*
 * Binds a PreBookingDate to a date tile: date, day and month texts in white or black depending on
 * selection, and a rounded background that is tinted when the date is selected. setPreBookingDate
 * registers a property listener on the date, sets bit 1 and requests a rebind. Property changes
 * come in through onFieldChange and set bit 1 (field 0) or bit 2 (field 1), and invalidateAll sets
 * bit 4. executeBindings clears the bits under the lock, redoes the texts when bit 1 or 4 is set,
 * and redoes the background when any of the three bits is set.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import app.AppSession;

public class DateSlotBinding extends PreBookingDateItemBinding {

    /**
     * The root layout is kept so executeBindings can set its background and content description.
     */
    public final LinearLayout layout;
    public long dirtyFlags;

    public DateSlotBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private DateSlotBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 1 is the number of observed objects, the date, which onFieldChange sees as local
        // field 0.
        super(bindingComponent, view, 1, (TextView)views[2], (TextView)views[3], (TextView)views[1]);
        this.dirtyFlags = -1;
        this.dateTextView.setTag(null);
        this.timeTextView.setTag(null);
        LinearLayout linearLayout = (LinearLayout)views[0];
        this.layout = linearLayout;
        linearLayout.setTag(null);
        this.seatsTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int textColor;
        boolean isSelected = false;
        int backgroundColor;
        String dayDescription = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PreBookingDate date = this.preBookingDate;
        // 7 is 1, 2 or 4, so a field-1 change alone refreshes only the background and not the
        // texts.
        if((dirtyFlags & 7) != 0) {
            if((dirtyFlags & 5) != 0 && (date) != null) {
                dayDescription = date.getDayDescription();
            }

            if(date != null) {
                // The background uses this get_isSelected() value, while the text colours below
                // call isSelected().
                isSelected = date.get_isSelected();
            }
        }

        // When the date is null the texts and the content description keep their previous values.
        if((dirtyFlags & 5) != 0 && date != null) {
            this.dateTextView.setText(date.getDate());
            // A selected date gives white text and an unselected one black; the same choice is
            // repeated for each of the three texts.
            if(date.isSelected()) {
                textColor = R.color.white;
            } else {
                textColor = R.color.black;
            }

            this.dateTextView.setTextColor(ContextCompat.getColor(this.dateTextView.getContext(), textColor));
            this.timeTextView.setText(date.getDay());
            if(date.isSelected()) {
                textColor = R.color.white;
            } else {
                textColor = R.color.black;
            }

            this.timeTextView.setTextColor(ContextCompat.getColor(this.timeTextView.getContext(), textColor));
            this.seatsTextView.setText(date.getMonth());
            if(date.isSelected()) {
                textColor = R.color.white;
            } else {
                textColor = R.color.black;
            }

            this.seatsTextView.setTextColor(ContextCompat.getColor(this.seatsTextView.getContext(), textColor));
            if(ViewDataBinding.SDK_INT >= 4) {
                // The content description is the date's day description, read above only under the
                // same bit 1 or 4 condition.
                this.layout.setContentDescription(dayDescription);
            }
        }

        if((dirtyFlags & 7) != 0) {
            LinearLayout rootLayout = this.layout;
            // isSelected stays false when the date is null, so a null date gets the plain
            // backgroundColor2 tile.
            if(isSelected) {
                AppSession.Companion companion = AppSession.Companion;
                // The getSession() result is discarded; the session is then read from the static
                // sharedInstance.
                companion.getSession();
                AppSession session = AppSession.sharedInstance;
                String colorBackground;
                // Falls back to the default accent color when no location is set
                if(session.location == null) {
                    colorBackground = "#fffebf34";
                } else {
                    companion.getSession();
                    LocationDTO location = session.location;
                    colorBackground = location.getTheme().getButtonbackground();
                }
                // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for any other string, including a theme value it cannot
                // parse.
                backgroundColor = Color.parseColor(colorBackground);
            } else {
                backgroundColor = ContextCompat.getColor(rootLayout.getContext(), R.color.backgroundColor2);
            }

            Drawable drawable = ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.background_card_corner_all_small);
            // When the drawable cannot be loaded, the tint is skipped and the background is set to
            // null.
            if(drawable != null) {
                DrawableCompat.setTint(drawable, backgroundColor);
            }

            rootLayout.setBackground(drawable);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the date, is observed: field ids 0 and 1 set bits 1 and 2 and return
        // true, and any other combination returns false.
        switch(localFieldId) {
            case 0:
                PreBookingDate date = (PreBookingDate)object;
                switch(fieldId) {
                    case 0:
                        synchronized(this) {
                            this.dirtyFlags |= 1;
                        }

                        return true;
                    case 1:
                        synchronized(this) {
                            this.dirtyFlags |= 2;
                        }

                        return true;
                }
        }

        return result;
    }

    @Override
    public void setPreBookingDate(PreBookingDate preBookingDate) {
        // updateRegistration moves the listener from any previously set date to this one, so later
        // changes to the old object no longer dirty this binding.
        this.updateRegistration(0, preBookingDate, ViewDataBinding.CREATE_PROPERTY_LISTENER);
        this.preBookingDate = preBookingDate;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // Notifies observers of property id 13 before the rebind is requested.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return ((long)this.dirtyFlags != 0);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is covered by both masks used in executeBindings (5 and 7), so a full rebind
            // refreshes the texts and the background.
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }
}
