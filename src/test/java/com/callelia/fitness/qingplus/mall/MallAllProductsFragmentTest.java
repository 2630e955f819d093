/*
 * Opens MainActivity as a signed-in user and switches the bottom bar to the mall tab. It then
 * moves the mall's pager to its all-goods page and clicks the price sort tab twice, reading the
 * first two product names after each step. Each stage waits for data the screen loads
 * asynchronously before looking up the views it uses next.
 */
package com.callelia.fitness.qingplus.mall;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The mall tab's all-goods list against the stand-in server: its price tab sorts down, then up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class MallAllProductsFragmentTest {

    /** The names of the first two goods the list shows, in its order. */
    private static String firstTwo(RecyclerView list) {
        // Reads adapter positions 0 and 1 through their view holders and skips any position not
        // laid out. The string can therefore hold fewer than two names while loading, which the
        // awaits rely on.
        List<String> names = new ArrayList<>();
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                names.add(((TextView) holder.itemView.findViewById(R.id.mall_product_name_tv)).getText().toString());
            }
        }
        return names.toString();
    }

    @Test
    public void thePriceTabSortsTheGoodsDearestFirstThenCheapestFirst() throws Exception {
        LocalServerApplication.signIn("13600000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(3).performClick();
        Fragment mallTab = null;
        // Keeps the last MallFragment among the child fragments. If there is none, mallTab stays
        // null and getView throws.
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            mallTab = f instanceof MallFragment ? f : mallTab;
        }
        View mall = mallTab.getView();
        ViewPager pages = mall.findViewById(R.id.mall_viewpager);
        // The pager holds three pages, and index 2 is the all-goods page.
        assertTrue("the mall's tabs are listed", await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        pages.setCurrentItem(2);
        assertTrue("the sort tabs are shown", await(() -> mall.findViewById(R.id.all_products_order_layout) != null
                && ((ViewGroup) mall.findViewById(R.id.all_products_order_layout)).getChildCount() == 3));
        ViewGroup sortTabs = mall.findViewById(R.id.all_products_order_layout);
        RecyclerView list = mall.findViewById(R.id.all_products_recycler);
        // The price tab is the first child of the third sort tab.
        View price = ((ViewGroup) sortTabs.getChildAt(2)).getChildAt(0);
        // The list's default order, before any sort tab is clicked.
        assertTrue("the goods are listed", await(() -> firstTwo(list).equals("[五日轻盈餐, 代餐奶昔]")));

        price.performClick();
        // The first click sorts dearest first. The await's result is not asserted, so the
        // assertEquals below reports the order actually shown.
        await(() -> firstTwo(list).equals("[五日轻盈餐, 加厚瑜伽垫]"));
        assertEquals("[五日轻盈餐, 加厚瑜伽垫]", firstTwo(list));
        price.performClick();
        // The second click on the same tab reverses it to cheapest first.
        await(() -> firstTwo(list).equals("[燕麦能量棒, 弹力带套装]"));
        assertEquals("[燕麦能量棒, 弹力带套装]", firstTwo(list));
    }
}
