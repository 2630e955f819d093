package com.callelia.fitness.business.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.community.CommunityFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The community tab as the tests reach it, from the main screen's bottom bar, and the screens its controls start. */
public final class CommunityPages {

    private CommunityPages() {
    }

    /** Opens the main screen's community tab. */
    public static CommunityFragment community() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                return (CommunityFragment) f;
            }
        }
        return null;
    }

    /** Opens the community tab on its page INDEX (0 推荐, 1 朋友圈, 2 视频, 3 全部); returns the page's view. */
    public static View page(int index) {
        CommunityFragment community = community();
        ViewPager pager = community.getView().findViewById(R.id.community_viewpager);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return community.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint() && f.getView() != null).findFirst().get().getView();
    }

    /** The list row under VIEW that shows TEXT, or null. */
    public static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of LIST that shows TEXT, scrolled into view, or null. */
    public static View scrolledTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            View found = row(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first list under VIEW. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks CONTROL and builds the screen it starts, which must be a TYPE. */
    public static <T extends Activity> T start(View control, Class<T> type) {
        while (shadowOf(ApplicationEx.getInstance()).getNextStartedActivity() != null) {
            // earlier starts are not this control's
        }
        control.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(ApplicationEx.getInstance()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Publishes a post of CONTENT from the all feed's post button (its editor's 发布). */
    public static void publish(String content) {
        FeedEditActivity edit = start(page(3).findViewById(R.id.feed_edit_img), FeedEditActivity.class);
        ((EditText) edit.findViewById(R.id.content_edit)).setText(content);
        ((TitleBarView) edit.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
    }
}
