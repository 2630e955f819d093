package com.callelia.fitness.main;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The older screens' base: the common base activity, plus its short message.
 */
public class BaseActivity extends com.callelia.fitness.qingplus.base.BaseActivity {

    protected void toast(String msg) {
        ToastUtils.showShort(msg);
    }
}
