package com.callelia.fitness.main;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The older screens' base: the common base activity, plus its short message.
 */
public class BaseActivity extends com.callelia.fitness.qingplus.base.BaseActivity {
    /** True once the page is destroyed; answers that arrive later are dropped. */
    protected boolean isDestroy;

    @Override
    protected void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }

    protected void toast(String msg) {
        ToastUtils.showShort(msg);
    }
}
