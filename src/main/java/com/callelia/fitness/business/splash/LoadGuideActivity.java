/*
 * Builds a swipeable guide with one centered text page per entry of the load_guide_titles string
 * array, and a row of indicator images below that stays in step with the pages by index. Each page
 * change repaints every indicator and shows the enter button only on the last page; the button
 * then decides where to go next. The activity joins RxBus in init and leaves it in onDestroy.
 * While it is joined, a true Boolean posted under FINISHLOADGUIDE closes it.
 */
package com.callelia.fitness.business.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 引导页
 * Shown on the first start, after a system upgrade and after logging out. The last page leads to
 * the main screen when a user is logged in, else to the login screen; the guide stays below the
 * login screen until a login posts "FINISHLOADGUIDE".
 */
public class LoadGuideActivity extends BaseActivity {

    private ViewPager guideViewPager;
    private LinearLayout guideIndicator;
    private Button enterButton;
    /**
     * Pages and indicator images share indices: entry i of each list belongs to title i, and
     * selectPage relies on this.
     */
    private final List<View> mViewList = new ArrayList<>();
    private final List<ImageView> mGuidePageTabList = new ArrayList<>();

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoadGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // These views must be found before initPages runs, because initPages fills guideIndicator
        // and sets the button's visibility.
        guideViewPager = (ViewPager) findViewById(R.id.load_guide_viewpager);
        guideIndicator = (LinearLayout) findViewById(R.id.load_guide_indicator);
        enterButton = (Button) findViewById(R.id.load_guide_enter_button);
        enterButton.setOnClickListener(v -> enter());
        initPages();
    }

    private void initPages() {
        String[] titles = getResources().getStringArray(R.array.load_guide_titles);
        // Margin in pixels from 5 dp: at density 2.0 this is 10 px on each side, so neighbouring
        // indicators sit 20 px apart.
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView page = new TextView(this);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            page.setGravity(Gravity.CENTER);
            page.setTextSize(24);
            page.setTextColor(getResources().getColor(R.color.v4_main_color));
            page.setText(titles[i]);
            mViewList.add(page);

            ImageView tab = new ImageView(this);
            tab.setBackgroundResource(i == 0 ? R.drawable.icon_load_guide_s : R.drawable.icon_load_guide_n);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, 0, padding, 0);
            tab.setLayoutParams(params);
            mGuidePageTabList.add(tab);
            guideIndicator.addView(tab);
        }
        guideViewPager.setAdapter(new GuidePagerAdapter(mViewList));
        guideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // Called by hand because ViewPager does not call onPageSelected for the first page. With a
        // single title this already shows the button.
        selectPage(0);
    }

    /**
     * With three titles, position 2 equals size − 1 and shows the button. With an empty array no
     * position matches, so the button stays gone.
     */
    private void selectPage(int position) {
        for (int i = 0; i < mGuidePageTabList.size(); i++) {
            mGuidePageTabList.get(i).setBackgroundResource(
                    i == position ? R.drawable.icon_load_guide_s : R.drawable.icon_load_guide_n);
        }
        // 最后一页显示进入按钮
        enterButton.setVisibility(position == mViewList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private void enter() {
        // The system-upgrade flag is cleared before either branch runs.
        appConfig.setConfigSystemUpgrade(false);
        if (Utils.isLoginAll(this)) {
            MainActivity.launchActivity(this);
            finish();
        } else {
            LoginActivity.launchActivity(this);
        }
    }

    /**
     * 登录成功，关闭引导
     */
    @RxBusReact(clazz = Boolean.class, tag = "FINISHLOADGUIDE")
    public void finishGuide(Boolean finish, String tag) {
        // A false value is ignored and leaves the guide open.
        if (finish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so bus events stop reaching this instance once it
        // is destroyed.
        RxBus.getDefault().unregister(this);
    }
}
