// Stand-in for gongwen's SimpleMF (com.gongwen.marqueen, not served by the registry): makes one
// single-line TextView per text for a SimpleMarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E extends CharSequence> {
    private final Context context;
    private final List<E> data = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        this.data.clear();
        views.clear();
        if (data == null) return;
        this.data.addAll(data);
        for (E text : data) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            views.add(view);
        }
    }

    public List<E> getData() {
        return data;
    }

    public List<TextView> getMarqueeViews() {
        return views;
    }
}
