package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.os.Bundle;

import com.callelia.fitness.webview.WebViewFragment;

/**
 * 我的擂台: the arena page (shareHtmlUrl) in a web view with its own title bar, its share button
 * set from the challenge's share info (a ShareInfoDto in JSON). The page shows the amount and
 * the rules itself.
 */
public class M7MyArenaFragment extends WebViewFragment {

    private static final String KEY_SHARE_INFO = "shareInfoParams";

    public static M7MyArenaFragment newInstance(String winnerRulesUrl, double amount, String shareInfoParams, String shareHtmlUrl) {
        M7MyArenaFragment fragment = new M7MyArenaFragment();
        Bundle args = new Bundle();
        args.putString("url", shareHtmlUrl);
        args.putBoolean("isDisTitle", false);
        args.putString(KEY_SHARE_INFO, shareInfoParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        Bundle args = getArguments();
        if (args != null) {
            getShareInfo(args.getString(KEY_SHARE_INFO));
        }
    }
}
