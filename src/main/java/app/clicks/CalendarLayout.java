/*
 * Base for calendar views. The constructor sets the month to the current time and creates a
 * calendar adapter whose selection callback calls selectDate on this layout. It then reads styled
 * attributes using the attribute array a subclass passes in, and runs initLayout, initMonth and
 * initListeners in that order. Subclasses supply those three hooks and selectDate, and use month,
 * adapter and typedArray from within them.
 */
package app.clicks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.CalendarAdapter;
import app.calendar.CustomDate;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.Calendar;

public abstract class CalendarLayout extends ConstraintLayout {

    public final CalendarAdapter adapter;
    public AttributeSet attrs;
    public final Calendar month;
    public int[] styleable;
    public TypedArray typedArray;

    public CalendarLayout(Context context, AttributeSet attributeSet, int i, int[] iArr) throws ParseException {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.month = instance;
        // The adapter reaches this layout only through the callback, so a date chosen in the
        // adapter ends up in the subclass's selectDate.
        this.adapter = new CalendarAdapter(new DateSelectionCallback(this));
        this.month.setTimeInMillis(System.currentTimeMillis());
        setStyleable(iArr);
        this.attrs = attributeSet;
        // Both default style arguments are 0, so values come only from the XML attribute set and
        // the current theme; styleable must be set before this call or getStyleable throws.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(this.attrs, getStyleable(), 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl…s(attrs, styleable, 0, 0)");
        setTypedArray(obtainStyledAttributes);
        // These hooks run inside this superclass constructor, before any field initializers of the
        // subclass, so they may rely on month, adapter, attrs, styleable and typedArray but not on
        // fields of the subclass.
        initLayout();
        initMonth();
        initListeners();
    }

    public final CalendarAdapter getAdapter() {
        return this.adapter;
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final Calendar getMonth() {
        return this.month;
    }

    public final int[] getStyleable() {
        int[] iArr = this.styleable;
        if (iArr != null) {
            return iArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("styleable");
        throw null;
    }

    public final TypedArray getTypedArray() {
        TypedArray typedArray = this.typedArray;
        if (typedArray != null) {
            return typedArray;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typedArray");
        throw null;
    }

    public abstract void initLayout();

    public abstract void initListeners();

    public abstract void initMonth() throws ParseException;

    public abstract void selectDate(CustomDate customDate);

    public final void setAttrs(AttributeSet attributeSet) {
        this.attrs = attributeSet;
    }

    public final void setStyleable(int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, "<set-?>");
        this.styleable = iArr;
    }

    public final void setTypedArray(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "<set-?>");
        this.typedArray = typedArray;
    }
}
