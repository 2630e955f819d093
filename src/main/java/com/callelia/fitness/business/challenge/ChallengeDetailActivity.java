package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.os.Bundle;
import android.net.Uri;

import com.callelia.fitness.api.URLs;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * A challenge's detail page, served as H5 from the configured H5 host (URLs.BASE_H5_HOST) and
 * shown in the app's web view.
 */
public class ChallengeDetailActivity extends WebViewActivity {

    /**
     * @param projectId     挑战项目 id
     * @param achievementId 正在进行的挑战的 id，未参加时为空
     * @param type          挑战类型
     */
    public static void launchActivity(Activity activity, String projectId, String achievementId, int type) {
        String url = Uri.parse(URLs.BASE_H5_HOST + "/challenge/detail").buildUpon()
                .appendQueryParameter("projectid", projectId == null ? "" : projectId)
                .appendQueryParameter("achievementid", achievementId == null ? "" : achievementId)
                .appendQueryParameter("type", String.valueOf(type))
                .build().toString();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Utils.jumpUI(activity, ChallengeDetailActivity.class, bundle);
    }
}
