// Stand-in for the TosGallery wheel's TosAdapterView (com.lee.wheel.widget, not served by the
// registry): a view over an adapter with one selected position, which it reports to its listener.
package com.lee.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {
    int selectedPosition;
    private OnItemSelectedListener listener;

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    /** The number of items in the adapter. */
    public int getCount() {
        T adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Tells the listener which position is now selected (or that none is). */
    void fireSelected(View view) {
        if (listener == null) return;
        T adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            listener.onNothingSelected(this);
        } else {
            listener.onItemSelected(this, view, selectedPosition, adapter.getItemId(selectedPosition));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }
}
