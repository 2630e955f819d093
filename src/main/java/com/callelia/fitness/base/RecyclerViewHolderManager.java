package com.callelia.fitness.base;

import android.view.View;

/**
 * Makes the row and header holders of a BaseRecyclerViewAdapter.
 */
public interface RecyclerViewHolderManager {

    BaseRecyclerViewHolder createHolder(View itemView);

    BaseRecyclerViewHolder createHeader(View headerView);
}
