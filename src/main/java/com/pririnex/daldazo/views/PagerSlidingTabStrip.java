/*
 * setViewPager must be given a pager that already has an adapter. It hooks PageListener to that
 * pager and calls notifyDataSetChanged, which rebuilds one tab per page and registers
 * adapterObserver so that later adapter changes rebuild the tabs again. currentPosition and
 * currentPositionOffset are written by PageListener and by the rebuild, and onDraw reads them to
 * place the indicator line; the scroll offset follows the same values. Tab selection is taken from
 * the pager's current item, not from these fields.
 */
package com.pririnex.daldazo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.menu2.ClickDispatchListener;

/**
 * Scrollable row of tabs, one per page of a ViewPager, with a line under the selected tab.
 * A tab shows the adapter's page icon when the adapter is an IconTabProvider, else its page
 * title. Clicking a tab tells tabClickListener first, then moves the pager to that page. Page
 * changes reach the listener given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /** Attributes read from the layout: text size and text colour of the title tabs. */
    public static final int[] ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor};

    /** Adapters that show an icon per page instead of a title. */
    public interface IconTabProvider {
        /**
         * The returned value is used as a drawable resource id for the tab's ImageButton.
         */
        int getPageIconResId(int position);
    }

    public interface OnTabClickListener {
        void onTabClicked(View tab, int position);
    }

    public final LinearLayout tabsContainer;
    public ViewPager pager;
    /**
     * This field is public and set directly; nothing in this class assigns it.
     */
    public OnTabClickListener tabClickListener;
    public ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * When true, every tab gets width 0 with weight 1, so the tabs share the strip's width
     * equally; when false, each tab is as wide as its content.
     */
    public boolean shouldExpand;
    /**
     * Holds the adapter's page count at the last rebuild, or 0 without an adapter; onDraw and
     * scrollToChild return early on 0.
     */
    public int tabCount;
    public int currentPosition;
    /**
     * This is the fraction from 0 to 1 of the way from currentPosition to the next tab, as
     * reported by onPageScrolled.
     */
    public float currentPositionOffset;
    public int textSize;
    public int textColor;
    /**
     * The line is 3dp tall, for example 9 px at density 3.
     */
    public int indicatorHeight;
    public final Paint indicatorPaint = new Paint();
    public final PageListener pageListener = new PageListener();
    public final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    /**
     * Records the adapter the observer is registered with, so a new pager adapter unregisters the
     * old one instead of leaving it able to trigger rebuilds.
     */
    public PagerAdapter observedAdapter;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to at least the strip's width, so expanded tabs can fill it when
        // their content is narrower.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and without this call the indicator would never be
        // drawn.
        setWillNotDraw(false);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Index 0 is textSize in ATTRS order. The default is 12sp converted to pixels, for example
        // 24 px when the scaled density is 2.
        this.textSize = a.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        this.textColor = a.getColor(1, Color.DKGRAY);
        a.recycle();
        this.indicatorHeight = (int) (3 * density);
        // The indicator line uses the same colour as the tab text.
        this.indicatorPaint.setColor(this.textColor);
    }

    public void setViewPager(ViewPager pager) {
        // The check throws before any listener is touched, so a rejected pager leaves the strip's
        // state as it was.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            // Without this removal, the previous pager would keep moving the indicator.
            this.pager.removeOnPageChangeListener(this.pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this.pageListener);
        notifyDataSetChanged();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter; runs again whenever the adapter changes. */
    public void notifyDataSetChanged() {
        if (this.pager == null) {
            return;
        }
        PagerAdapter adapter = this.pager.getAdapter();
        if (adapter != this.observedAdapter) {
            if (this.observedAdapter != null) {
                this.observedAdapter.unregisterDataSetObserver(this.adapterObserver);
            }
            this.observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(this.adapterObserver);
            }
        }
        // Every tab view is recreated on each rebuild, so anything set on the old tab views from
        // outside is lost.
        this.tabsContainer.removeAllViews();
        this.tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < this.tabCount; i++) {
            View tab;
            if (adapter instanceof IconTabProvider) {
                ImageButton button = new ImageButton(getContext());
                button.setImageResource(((IconTabProvider) adapter).getPageIconResId(i));
                button.setBackgroundColor(Color.TRANSPARENT);
                tab = button;
            } else {
                TextView text = new TextView(getContext());
                // The loop runs only when the adapter is non-null, since tabCount is 0 otherwise.
                // A null title becomes empty text.
                CharSequence title = adapter.getPageTitle(i);
                text.setText(title == null ? "" : title);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                text.setTextColor(this.textColor);
                tab = text;
            }
            // Each tab gets 12dp of padding on the left and right, for example 36 px at density 3.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setFocusable(true);
            // The tab click (tab listener first, then the pager) is the app's ClickDispatchListener
            // default branch.
            tab.setOnClickListener(new ClickDispatchListener(this, i, 1));
            LinearLayout.LayoutParams params = this.shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            this.tabsContainer.addView(tab, params);
        }
        // Keeps the indicator on an existing tab: a current item of 5 with 3 tabs gives 2, and 0
        // tabs gives 0.
        this.currentPosition = Math.min(this.pager.getCurrentItem(), Math.max(0, this.tabCount - 1));
        this.currentPositionOffset = 0f;
        updateSelection();
        invalidate();
    }

    public void updateSelection() {
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++) {
            // Selection compares against the pager's current item rather than currentPosition, so
            // a drag in progress does not change which tab is selected.
            this.tabsContainer.getChildAt(i).setSelected(this.pager != null && i == this.pager.getCurrentItem());
        }
    }

    /**
     * The offset in pixels is added to the tab's left edge, and a position with no tab view is
     * ignored.
     */
    public void scrollToChild(int position, int offset) {
        if (this.tabCount == 0 || position >= this.tabsContainer.getChildCount()) {
            return;
        }
        scrollTo(this.tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || this.tabCount == 0 || this.currentPosition >= this.tabsContainer.getChildCount()) {
            return;
        }
        View current = this.tabsContainer.getChildAt(this.currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The edges are blended toward the next tab. With an offset of 0.25, a current left of 0
        // and a next left of 200, left becomes 0.25*200 + 0.75*0 = 50. The last tab has no next
        // tab, so no blending happens there.
        if (this.currentPositionOffset > 0f && this.currentPosition < this.tabCount - 1) {
            View next = this.tabsContainer.getChildAt(this.currentPosition + 1);
            left = this.currentPositionOffset * next.getLeft() + (1f - this.currentPositionOffset) * left;
            right = this.currentPositionOffset * next.getRight() + (1f - this.currentPositionOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left, height - this.indicatorHeight, right, height, this.indicatorPaint);
    }

    /** Moves the indicator with the pager and passes every callback on to the delegate. */
    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip scrolls by the same fraction of the tab's width; for example, an offset of
            // 0.5 on a 160 px tab scrolls 80 px past its left edge.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected state changes here; the indicator moves through onPageScrolled and
            // the idle snap.
            updateSelection();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the indicator snaps to the pager's current item with offset 0,
            // which drops any fraction left over from the last onPageScrolled.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
