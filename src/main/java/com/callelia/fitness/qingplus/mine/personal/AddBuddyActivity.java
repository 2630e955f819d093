/*
 * Screen for finding or inviting friends. It sets its title, inflates its layout, and routes taps
 * on three text views either to a user search or to a social share. The WeChat and QQ taps each
 * record an analytics event and then share the same link, title and text, differing only in the
 * target platform.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.PlazaSearchActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 添加好友activity
 *
 */

public class AddBuddyActivity extends BaseActivity {

	/**
	 * Starts the screen with an explicit intent and no extras or flags.
	 */
	public static void launchActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AddBuddyActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("添加好友");
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
	}

	/**
	 * These three ids must match the views that the generated binding attaches listeners to.
	 */
	@OnClick({ R.id.addbuddy_search_text, R.id.addbuddy_weixin_text, R.id.addbuddy_qq_text })
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.addbuddy_search_text:
			// The second argument is passed through unchanged to PlazaSearchActivity.
			PlazaSearchActivity.launchActivity(v.getContext(), 1);
			break;
		case R.id.addbuddy_weixin_text:
			// 邀请微信好友
			QJAnalyticsUtils.recordEvent(this, "3018");
			// The null argument is passed in the slot before the platform, and SHARE_MEDIA picks
			// the target app.
			QJShareUtils.socialShare(AddBuddyActivity.this, "http://3g.fitness-app.example", "推荐应用“轻加”给你", "点进来，马上告诉你这么瘦！听说看了的人一个月瘦了10多斤哦", null, SHARE_MEDIA.WEIXIN);
			break;
		case R.id.addbuddy_qq_text:
			// 邀请qq好友
			QJAnalyticsUtils.recordEvent(this, "3020");
			QJShareUtils.socialShare(AddBuddyActivity.this, "http://3g.fitness-app.example", "推荐应用“轻加”给你", "点进来，马上告诉你这么瘦！听说看了的人一个月瘦了10多斤哦", null, SHARE_MEDIA.QQ);
			break;
		default:
			break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_buddy;
	}

}
