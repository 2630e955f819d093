/*
 * Screen for the user's arena. When launched with a share page URL, it hides the title bar and
 * hosts an M7MyArenaFragment built from the rules URL, the amount, the share parameters and the
 * share URL. Otherwise it shows the title bar over an empty layout. The rules link in the layout
 * opens winnerRulesUrl in WebViewActivity.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyArenaFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class M7MyArenaActivity extends BaseActivity {

    @BindView(R.id.m7_my_arena_contentFrame)
    FrameLayout mDataLayout;

    @BindView(R.id.m7_my_arena_empty_layout)
    LinearLayout mEmptyLayout;

    private String winnerRulesUrl;
    private String withdrawalRulesUrl;

    /**
     * The keys written here must match those read in init; the share URL is stored under
     * shareHtmlUrl.
     */
    public static void lauchActivity(Context context, String winnerRulesUrl,
                                     String withdrawalRulesUrl, double amount, int hasWinner, String shareInfoParams, String shareWebUrl) {
        Bundle bundle = new Bundle();
        bundle.putDouble("profitAmount", amount);
        bundle.putString("winnerRulesUrl", winnerRulesUrl);
        bundle.putString("withdrawalRulesUrl", withdrawalRulesUrl);
        bundle.putString("shareInfoParams", shareInfoParams);
        bundle.putString("shareHtmlUrl", shareWebUrl);
        Utils.jumpUI(context, M7MyArenaActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的擂台");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_arena;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The extras are read without a null check, so the screen expects to be started through
        // lauchActivity.
        Bundle bundle = getIntent().getExtras();
        double amount = bundle.getDouble("profitAmount");
        String shareInfoParams = bundle.getString("shareInfoParams");
        String shareHtmlUrl = bundle.getString("shareHtmlUrl");
        // The default turns a missing key or a null entry into an empty string, so the click
        // handler always has a non-null URL.
        winnerRulesUrl = bundle.getString("winnerRulesUrl", "");
        withdrawalRulesUrl = bundle.getString("withdrawalRulesUrl", "");

        // shareHtmlUrl decides the layout. A non-empty URL shows the fragment without the title
        // bar; an empty or missing URL shows the title bar and the empty layout.
        if (!StringUtils.isEmpty(shareHtmlUrl)) {
            mTitleBar.setVisibility(View.GONE);
            mDataLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            // The lookup finds a fragment the manager restored after recreation, so only a fresh
            // start builds a new one.
            M7MyArenaFragment arenaFragment = (M7MyArenaFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_arena_contentFrame);
            if (arenaFragment == null) {
                arenaFragment = M7MyArenaFragment.newInstance(winnerRulesUrl, amount, shareInfoParams, shareHtmlUrl);
                UIUtils.addFragmentToActivity(getSupportFragmentManager(),
                        arenaFragment, R.id.m7_my_arena_contentFrame);
            }
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            mDataLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the page stored in winnerRulesUrl, which is empty when no rules URL was passed.
     */
    @OnClick({R.id.m7_my_arena_reason_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_my_arena_reason_textview:
                WebViewActivity.launchActivity(this, winnerRulesUrl);
                break;
        }
    }
}
