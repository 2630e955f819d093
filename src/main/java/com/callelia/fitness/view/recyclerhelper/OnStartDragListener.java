package com.callelia.fitness.view.recyclerhelper;

import android.support.v7.widget.RecyclerView;

/** Asked by an adapter to start dragging one of its rows (through an ItemTouchHelper). */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
