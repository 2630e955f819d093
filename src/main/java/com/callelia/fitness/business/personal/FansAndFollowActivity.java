/*
 * Shows one list screen, reached through launchFansActivity or launchFollowActivity, which both
 * pass to launch to pack the fans flag, user id and display name into the intent. setTitleBar
 * chooses between a first-person title and the passed name. init hosts a FansAndFollowFragment
 * built from the same flag and id. Both read the flag with a default of false, so an intent
 * without it shows the follow list.
 */
package com.callelia.fitness.business.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.personal.fragment.FansAndFollowFragment;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;

/**
 * 粉丝、关注列表。自己的列表标题为"我的粉丝"/"我的关注"，别人的为"<昵称>的粉丝"/"<昵称>的关注"。
 * 可从 Application 打开，所以总是新开任务栈标志。
 */
public class FansAndFollowActivity extends BaseActivity {

    private static final String KEY_IS_FANS = "isFans";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_NAME = "name";

    public static void launchFansActivity(Context context, String userId, String name) {
        launch(context, true, userId, name);
    }

    public static void launchFollowActivity(Context context, String userId, String name) {
        launch(context, false, userId, name);
    }

    private static void launch(Context context, boolean isFans, String userId, String name) {
        Intent intent = new Intent(context, FansAndFollowActivity.class);
        intent.putExtra(KEY_IS_FANS, isFans);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_NAME, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_and_follow;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        boolean isFans = getIntent().getBooleanExtra(KEY_IS_FANS, false);
        String userId = getIntent().getStringExtra(KEY_USER_ID);
        // The isEmpty check runs first, so a null id never reaches equals; an id equal to
        // getServerId, e.g. both 123, counts as the user's own list.
        String owner = StringUtils.isEmpty(userId) || userId.equals(ApplicationEx.getInstance().getServerId())
                ? "我" : getIntent().getStringExtra(KEY_NAME);
        mTitleBar.setTitleMainText(owner + (isFans ? "的粉丝" : "的关注"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment into the container,
        // so adding only when it is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fans_and_follow_content) == null) {
            UIUtils.addFragmentToActivity(getSupportFragmentManager(),
                    FansAndFollowFragment.newInstance(getIntent().getBooleanExtra(KEY_IS_FANS, false),
                            getIntent().getStringExtra(KEY_USER_ID)),
                    R.id.fans_and_follow_content);
        }
    }
}
