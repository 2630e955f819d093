package com.callelia.fitness.view.recyclerhelper;

/** An adapter whose rows can be moved by dragging and removed by swiping. */
public interface ItemTouchHelperAdapter {

    /** Moves a row; false if the move is refused and the row stays. */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
