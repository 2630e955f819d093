/*
 * Shows the message center screen using the activity_message_center layout. It places a new
 * MessageCenterListFragment in the content container under the fragment's simple class name, and
 * sets the title bar text.
 */
package com.callelia.fitness.business.messagecenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.messagecenter.fragment.MessageCenterListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Opens the screen through Utils.jumpUI with this class, so callers need only the current
     * activity.
     */
    public static void launchActivity(Activity activity) {
        Utils.jumpUI(activity, MessageCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        addFragment(R.id.message_center_content_layout, MessageCenterListFragment.newInstance(), MessageCenterListFragment.class.getSimpleName());
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("通知中心");
    }

    @Override
    public void onRefresh() {

    }

}
