/*
 * Draws a WheelViewAdapter's item views itself instead of adding them as children: each view is
 * laid out and drawn into the canvas around the current item, shifted by scrollingOffset. Touches
 * go through a GestureDetector. Scrolls feed doScroll directly, while flings start the Scroller
 * and computeScroll feeds its steps into the same doScroll. doScroll turns px into whole-item
 * steps through setCurrentItem, the one place the current item changes and listeners are told.
 * When movement stops between items, justify animates the rest of the way.
 */
package com.callelia.fitness.view.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.callelia.fitness.view.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems items of its adapter with the current one in the
 * middle between two lines, scrolls and flings with the finger and settles on an item. Changing
 * listeners hear every change of the current item.
 */
public class WheelView extends View {

    /**
     * Used when the first item measures 0 high or there are no items.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    /** How far, in px, the wheel is scrolled past the current item (positive: towards the next). */
    private int scrollingOffset;
    private int itemHeight;
    private View cachedView;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int lastScrollY;
    /**
     * justifying marks a Scroller run started by justify rather than by a fling; touching is true
     * between a down and its up or cancel, so no justify starts under the finger.
     */
    private boolean justifying;
    private boolean touching;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Cleared so that getItemHeight measures item 0 again for the new data.
            itemHeight = 0;
            // Keeps the current item inside a shrunk list; an emptied list leaves it as it is,
            // since setCurrentItem returns when the count is 0.
            if (adapter != null && currentItem >= adapter.getItemsCount()) {
                setCurrentItem(adapter.getItemsCount() - 1);
            }
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                doScroll((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                justifying = false;
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            setCurrentItem(adapter.getItemsCount() - 1);
        }
        // The cached view came from the old adapter, so it is not handed to the new one as a
        // convertView.
        cachedView = null;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped: with 10 items, -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // The offset is cleared even when the index stays the same; doScroll sets it again after
        // this call.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener can add or remove listeners inside onChanged.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            // Item 0 is measured without limits, and its height is used for every row.
            View view = count() > 0 ? adapter.getItem(0, null, null) : null;
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = view.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = Math.round(DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // The wheel is as wide as its widest item; every item is built once per measure pass, each
        // reusing the view before it.
        for (int i = 0; i < count(); i++) {
            View view = adapter.getItem(i, cachedView, null);
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = Math.max(width, view.getMeasuredWidth());
                cachedView = view;
            }
        }
        // Example: 5 visible items of 40 px with 10 px of padding at the top and bottom ask for
        // 220 px.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // One extra row is drawn on each side so that rows sliding in show while scrolling: with 5
        // visible items, rows -3 to 3 around the current one, 7 in all.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            View view = adapter.getItem(index, cachedView, null);
            if (view == null) {
                continue;
            }
            cachedView = view;
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, h);
            canvas.save();
            // Row i's top sits i rows from the middle row's top and moves up by scrollingOffset;
            // with h 40 and an offset of 15, the current row is drawn 15 px above its resting
            // place.
            canvas.translate(getPaddingLeft(), center - h / 2f + i * h - scrollingOffset);
            canvas.clipRect(0, 0, width, h);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines bound the middle row and mark the selected item.
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, linePaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        gestureDetector.onTouchEvent(event);
        // If this up started no fling, the wheel settles at once; after a fling, computeScroll
        // settles it when the Scroller stops.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /** Scrolls by delta px, moving the current item on at each whole item and stopping at the ends. */
    private void doScroll(int delta) {
        int h = getItemHeight();
        // Java's division and remainder truncate toward zero: with h 40, an offset of 30 and a
        // delta of 25 give 55, one step forward with 15 px left over, while -55 gives one step
        // back with -15 px left over.
        int offset = scrollingOffset + delta;
        int steps = offset / h;
        int rest = offset % h;
        int target = currentItem + steps;
        // Beyond either end the wheel stops on the end item with no offset.
        if (target < 0 || target > count() - 1) {
            target = Math.max(0, Math.min(target, count() - 1));
            rest = 0;
        }
        // On an end item the offset may only point back into the list, so the first item cannot be
        // pulled down past its place nor the last one pulled up.
        if ((target == 0 && rest < 0) || (target == count() - 1 && rest > 0)) {
            rest = 0;
        }
        // setCurrentItem clears scrollingOffset, so the remainder must be stored after it.
        setCurrentItem(target);
        scrollingOffset = rest;
        invalidate();
    }

    /** Settles the wheel on the nearest item. */
    private void justify() {
        int h = getItemHeight();
        int offset = scrollingOffset;
        if (offset == 0) {
            return;
        }
        // Finishes at the nearer item: with h 40, an offset of 25 is past half, so it scrolls 15
        // more to the next item; an offset of 10 scrolls back -10; an offset of -25 scrolls -15 to
        // the item before.
        int distance = Math.abs(offset) > h / 2 ? (offset > 0 ? h - offset : -h - offset) : -offset;
        lastScrollY = 0;
        justifying = true;
        // The Scroller runs from 0 to distance in 300 ms, and computeScroll passes each step's
        // change to doScroll, tracked through lastScrollY.
        scroller.startScroll(0, 0, 0, distance, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // A fling that reaches either end item with no offset left is stopped there instead of
            // running on against the end.
            if ((currentItem == 0 || currentItem == count() - 1) && !justifying && scrollingOffset == 0) {
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        } else if (!justifying && !touching && scrollingOffset != 0) {
            justify();
        } else if (justifying && scroller.isFinished()) {
            // Clears the flag once a justify run is over, so the next stop between items can
            // justify again.
            justifying = false;
        }
    }
}
