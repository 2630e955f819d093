/*
 * Drives ListPageHelper with a BaseEpoxyAdapter and a RecyclerView by feeding it pages of filler
 * models, then reads the adapter's item count and models after each step. The helper asks for data
 * through a callback that appends to the loads list. Comparing that list shows which requests were
 * made and in what order.
 */
package com.callelia.fitness.qingplus.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.LoadMoreModel;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListPageHelperTest {

    /**
     * Receives each argument of the helper's load callback, in call order. The first assertion on
     * it shows that a refresh passes true and a load-more passes false.
     */
    private final List<Boolean> loads = new ArrayList<>();
    private final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private final ListPageHelper helper = new ListPageHelper(
            new RecyclerView(RuntimeEnvironment.getApplication()), adapter, loads::add);

    /**
     * Every item is an EmptyDataEpoxyModel, so only counts matter. Because the empty view uses
     * that same type, the final check that shows the empty view also depends on the count being 1.
     */
    private static List<EpoxyModel<?>> page(int size) {
        List<EpoxyModel<?>> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new EmptyDataEpoxyModel());
        }
        return list;
    }

    /** Pages append with a footer while one loads; a refresh replaces them; no data shows the empty view. */
    @Test
    public void pagesAppendAndARefreshReplacesThem() {
        // With no page delivered yet, the helper neither calls back nor adds a footer.
        helper.onLoadMore(); // nothing arrived yet: no load-more
        assertTrue(loads.isEmpty());

        helper.onRefresh();
        helper.ensureList(page(2));
        helper.onLoadMore();
        assertEquals(Arrays.asList(true, false), loads);
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.getModel(2) instanceof LoadMoreModel);

        // The footer leaves and one item arrives, so the count stays at 2 + 1 = 3.
        helper.ensureList(page(1));
        assertEquals(3, adapter.getItemCount()); // footer gone, page appended
        // An empty page marks the list as fully loaded, so the load-more after it adds no footer.
        helper.ensureList(Collections.emptyList());
        helper.onLoadMore(); // all loaded: no footer
        assertEquals(3, adapter.getItemCount());
        helper.ensureList(Collections.emptyList());

        // After a refresh, an empty first page replaces all three items with the single empty
        // model.
        helper.onRefresh();
        helper.ensureList(Collections.emptyList());
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getModel(0) instanceof EmptyDataEpoxyModel);
    }
}
