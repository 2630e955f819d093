/*
 * Shows one partner's hero-list detail by placing a PartnerDetailFragment built from the
 * router-injected userId and partnerId. The fragment is added only when the intent carries extras;
 * without them only the title bar is shown.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.partner.fragment.PartnerDetailFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

@Route(path = ParterRouterPath.PARTNER_DETAIL)
public class PartnerDetailActivity extends BaseActivity {

    @Autowired
    String userId;

    @Autowired
    String partnerId;


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍档英雄榜");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_detail;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to run before the fragment is built; otherwise both ids would still be
        // null.
        QJRouter.inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            replaceFragment(PartnerDetailFragment.newInstance(userId, partnerId), 0, false);
        }


    }


}
