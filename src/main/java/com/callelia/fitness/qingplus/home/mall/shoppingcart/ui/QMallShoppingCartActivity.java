/*
 * Hosts the shopping-cart fragment in the content_fragment container and finishes when an RxBus
 * event under TAG_EVENT_ONCLOSE_SHOPPINGCART carries true. It registers with RxBus while onCreate
 * runs init and unregisters in onDestroy.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment.QMallShoppingCartFragment;

public class QMallShoppingCartActivity extends BaseActivity {
    /**
     * Tag under which other code posts a Boolean to close this screen; a false value is ignored.
     */
    public static final String TAG_EVENT_ONCLOSE_SHOPPINGCART = "TAG_EVENT_ONCLOSE_SHOPPINGCART";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qm_activity_shoppingcart);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    private void init(){
        RxBus.getDefault().register(this);

        FragmentManager fm=getSupportFragmentManager();
        QMallShoppingCartFragment fragment=QMallShoppingCartFragment.newInstance();
        FragmentTransaction transaction=fm.beginTransaction();
        // The tag check keeps a second fragment from being added when the activity is recreated
        // and the manager has restored the earlier one; commit still runs, with an empty
        // transaction.
        if(fragment!=null&&fm.findFragmentByTag("QMallShoppingCartFragment")==null)
            transaction.add(R.id.content_fragment,fragment,"QMallShoppingCartFragment");
        transaction.commit();
    }

    /**
     * RxBus delivers Boolean events with the close tag to this method; only true finishes the
     * activity.
     */
    @RxBusReact(clazz = Boolean.class,tag = TAG_EVENT_ONCLOSE_SHOPPINGCART)
    public void onFinishActivity(boolean b,String s){
        if(b)
            finish();
    }
}
