package com.callelia.fitness.qingplus.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.dto.MainAdvertDto;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.widget.dialog.MainAdvertDialog;
import com.drarebex.senssuncloud.R;

import java.util.List;

/**
 * The main screen: hosts MainFragment with its five tabs, opens on the tab it is asked for (and
 * the target of a push or advert it was opened for), and shows the opening adverts.
 */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_TAB = "tab";
    private static final String ACTIVITY_KEY = "MainActivity";

    public static void launchActivity(Context context) {
        context.startActivity(intent(context));
    }

    /** Opens the main screen on the given tab (0 to 4, see MainFragment). */
    public static void launchActivity(Context context, int tab) {
        context.startActivity(intent(context).putExtra(EXTRA_TAB, tab));
    }

    private static Intent intent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // One main screen: the screens above it close, and it comes back with the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ApplicationEx.mActivityMap.put(ACTIVITY_KEY, this);
        ApplicationEx.isMainFinish = false;
        // After a restart the fragment manager brings MainFragment back itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.content_fragment, MainFragment.newInstance());
        }
        loadMainAdverts();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's tab bar exists by now.
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        if (intent.hasExtra(EXTRA_TAB)) {
            int tab = intent.getIntExtra(EXTRA_TAB, MainFragment.FIRST);
            intent.removeExtra(EXTRA_TAB);
            RxBus.getDefault().post(tab, MainFragment.TAG_EVENT_ONSELECTMINETAB);
        }
        // Opened for a push, an advert or the start screen's picture: their target opens over this.
        Object type = intent.getExtras() == null ? null : intent.getExtras().get(QJPushUtils.EXTRA_TYPE);
        if (type instanceof Integer) {
            intent.removeExtra(QJPushUtils.EXTRA_TYPE);
            QJPushUtils.jumpUi(this, (Integer) type, intent.getStringExtra(QJPushUtils.EXTRA_FLAG), false);
        }
    }

    /** The adverts of the day, shown once: the ones shown are reported as closed. */
    private void loadMainAdverts() {
        final String userId = applicationEx.getServerId();
        mRxManager.add(applicationComponent().mainService()
                .getMainAdverts(userId, QJAppInfoUtils.getAppCHChannel(this))
                .subscribe(new ResponseSubscriber<List<MainAdvertDto>>() {
                    @Override
                    protected void responseOnNext(List<MainAdvertDto> adverts) {
                        if (adverts == null || adverts.isEmpty() || isFinishing()) {
                            return;
                        }
                        MainAdvertDialog.create(adverts).show(getSupportFragmentManager(), "MainAdvertDialog");
                        StringBuilder ids = new StringBuilder();
                        for (MainAdvertDto advert : adverts) {
                            if (advert != null && advert.getId() != null) {
                                ids.append(ids.length() == 0 ? "" : ",").append(advert.getId());
                            }
                        }
                        mRxManager.add(applicationComponent().mainService().closeMainAdverts(userId, ids.toString())
                                .subscribe(result -> { }, Throwable::printStackTrace));
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        if (ApplicationEx.mActivityMap.get(ACTIVITY_KEY) == this) {
            ApplicationEx.mActivityMap.remove(ACTIVITY_KEY);
            ApplicationEx.isMainFinish = true;
        }
        super.onDestroy();
    }
}
