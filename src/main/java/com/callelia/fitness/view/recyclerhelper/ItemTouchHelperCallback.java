/*
 * Connects an ItemTouchHelper to an ItemTouchHelperAdapter. getMovementFlags picks the drag
 * directions from the layout, and onMove passes a drop over a row of the same view type on as a
 * move. onSelectedChanged dims a row when its drag starts and clearView restores it when the drag
 * ends.
 */
package com.callelia.fitness.view.recyclerhelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Hands an ItemTouchHelper's drags on to an ItemTouchHelperAdapter: a long press starts a drag
 * (as does OnStartDragListener through ItemTouchHelper.startDrag), and a row being dragged is
 * dimmed. Rows are not swiped away.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives each move between rows of one view type; what it returns is what onMove returns to
     * the helper.
     */
    private final ItemTouchHelperAdapter adapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A grid cell can be dragged in all four directions, to a neighbour in its row as well as
        // in its column; a linear list is dragged up and down only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types are not exchanged; returning false leaves both where they
        // are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.setAlpha(0.7f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the drag ends and undoes the 0.7 alpha set in onSelectedChanged, so a
        // recycled view does not keep the dimmed look.
        viewHolder.itemView.setAlpha(1f);
    }
}
