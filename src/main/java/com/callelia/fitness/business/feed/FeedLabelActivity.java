/*
 * Screen that hosts FeedLabelListFragment under the title 选择话题; launchActivity starts it for a
 * result.
 */
package com.callelia.fitness.business.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.feed.fragment.FeedLabelListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 选择话题：列出全部话题，选中的话题（LabelVO，键 "labelDto"）作为结果返回。
 */
public class FeedLabelActivity extends BaseActivity {

    /** 与发动态界面 onActivityResult 中的话题请求码一致 */
    public static final int REQUEST_CODE_LABEL = 2003;

    public static void launchActivity(Activity context) {
        Intent intent = new Intent(context, FeedLabelActivity.class);
        // Needs an Activity rather than a Context, because only an Activity can start another
        // activity for a result.
        context.startActivityForResult(intent, REQUEST_CODE_LABEL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_label;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("选择话题");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A fresh list fragment is handed to replaceFragment on every init.
        replaceFragment(new FeedLabelListFragment(), 0, false);
    }
}
