/*
 * Binds the advert dialog's banner and close image from the view the fragment inflated, passed in
 * as source. Unlike the dialog bindings, there is no constructor that looks up a window. Each
 * lookup throws if its id is missing or the view has another class, and unbind throws if called a
 * second time.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.youth.banner.Banner;

public class MainAdvertDialog_ViewBinding implements Unbinder {
    private MainAdvertDialog target;

    @UiThread
    public MainAdvertDialog_ViewBinding(MainAdvertDialog target, View source) {
        this.target = target;

        target.advertBanner = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_banner, "field 'advertBanner'", Banner.class);
        target.advertClose = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_close_iv, "field 'advertClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainAdvertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertBanner = null;
        target.advertClose = null;
    }
}
