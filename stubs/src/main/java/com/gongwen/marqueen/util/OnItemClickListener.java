// Stand-in for gongwen's marquee OnItemClickListener (not served by the registry): told which item
// of a marquee was tapped, with its view and data.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
