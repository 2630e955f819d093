package com.callelia.fitness.qingplus.vipserve;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VipServeFragmentTest {

    @Test
    public void theTabListsTheServicesTheServerOffers() throws Exception {
        LocalServerApplication.signIn("13900000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        VipServeFragment tab = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof VipServeFragment) {
                tab = (VipServeFragment) f;
            }
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains("精选服务"); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
            tab.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            tab.mRecyclerView.layout(0, 0, 720, 20000);
            texts.clear();
            collect(tab.mRecyclerView, texts);
        }
        assertTrue(texts.toString(), texts.contains("精选服务"));
        assertTrue(texts.toString(), texts.contains("悦吃") && texts.contains("悦康"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
