/*
 * Decides what the partner screen shows for the signed-in user. On init it registers with the
 * RxBus and loads a child into my_partner_container: an invitation page when the user has no
 * partner id, otherwise a detail page for the user and partner ids. A Boolean event with the
 * refresh tag repeats that choice when its flag is true. Registration is undone in onDestroy,
 * before the superclass teardown.
 */
package com.callelia.fitness.business.partner.fragment;

import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;

public class MyPartnerFragment extends BaseFragment {

    public static final String TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT = "TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT";

    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
        showPartnerFragment();
    }

    public static MyPartnerFragment newInstance() {

        return new MyPartnerFragment();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_partner;
    }

    private void showPartnerFragment() {
        UserModel currentUser = applicationEx.getCurrentUser();
        String userId = currentUser.getServerId();
        String partnerId = currentUser.getPartnerId();

        // An empty or missing partner id selects the invitation page. Otherwise both ids are
        // handed to the detail page.
        if (StringUtils.isEmpty(partnerId)) {
            loadRootFragment(R.id.my_partner_container, PartnerInvitationFragment.newInstance());
        } else {
            loadRootFragment(R.id.my_partner_container, PartnerDetailFragment.newInstance(userId, partnerId));
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT)
    public void refreshPartnerFragment(boolean isRefreshData, String info) {

        if (isRefreshData) {
            showPartnerFragment();
        }
    }
}
