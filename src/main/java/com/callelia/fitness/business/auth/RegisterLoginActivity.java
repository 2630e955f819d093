/*
 * Hosts the login screen. A tab strip and a view pager hold an SMS-code login page and a password
 * login page, a social login fragment sits in a separate frame, and two links open the agreement
 * and the policy page. init registers with RxBus, builds the pager and then adds the social
 * fragment; onDestroy unregisters. The account field is a plain holder, read and written from
 * outside through getAccount and setAccount.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;

public class RegisterLoginActivity extends BaseActivity {

    /**
     * Type codes for SMS requests; the binding value "1" is the one MobileBindingActivity sends.
     */
    public static final String GET_CODE_TYPE_REGISTER = "0";
    public static final String GET_CODE_TYPE_BINDING = "1";
    public static final String GET_CODE_TYPE_FINDPWD = "2";
    /**
     * Holds the same string as MobileBindingActivity.TAG_EVENT_GETSMSCODE, so both refer to one
     * RxBus tag.
     */
    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";

    @BindView(R.id.register_login_tabs)
    CommonTabLayout register_login_tabs;
    @BindView(R.id.register_login_viewpager)
    ViewPager      register_login_viewpager;
    /**
     * Titles, tab entities and fragments are matched by index. getPageTitle indexes mTabTitles by
     * the adapter position, so the fragment list must never be longer than the titles.
     */
    private String[]                  mTabTitles    = new String[]{"快速登录", "密码登录"};
    private ArrayList<CustomTabEntity> mTabEntities  = new ArrayList<>();
    private ArrayList<Fragment>        mTabFragments = new ArrayList<>();
    private String account = "";

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        initViewPager();
        initSocailLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_login;
    }

    /**
     * Builds one tab per title, then adds fragments in the same order: SMS-code login at 0 and
     * password login at 1.
     */
    private void initViewPager() {
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        register_login_tabs.setTabData(mTabEntities);

        mTabFragments.add(SmsCodeLoginFragment.newInstance());
        mTabFragments.add(PasswordLoginFragment.newInstance());

        register_login_viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Selecting a tab moves the pager, and the page listener below moves the tab back, keeping
        // both in step whether the user taps or swipes.
        register_login_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                register_login_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        register_login_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                register_login_tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        register_login_viewpager.setCurrentItem(0);
    }

    /**
     * Reuses a fragment already in the frame, such as one restored by the fragment manager after
     * recreation, so a second copy is not stacked on top.
     */
    private void initSocailLogin() {
        SocialLoginFragment loginFragment = (SocialLoginFragment) getSupportFragmentManager().findFragmentById(R.id.social_login_frame);
        if (loginFragment == null) {
            loginFragment = SocialLoginFragment.newInstance(true);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.social_login_frame);
        }
    }

    /**
     * The agreement link opens a local screen, and the policy link opens a fixed page in the
     * in-app web view.
     */
    @OnClick({R.id.register_login_agreement_text, R.id.register_login_policy_text})
    public void onClick(View view){

        switch (view.getId()){

            case R.id.register_login_agreement_text:{
                RegisterAgreementActivity.launchActivity(this);
                break;
            }
            case R.id.register_login_policy_text:{

                String url = "https://www.app-policy.example/agreement";
                WebViewActivity.launchActivity(this, url);
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * Serves the prebuilt fragments from mTabFragments; getItem returns the same instance every
     * time it is asked for a position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }

    }

    /**
     * Holds shared account text, which stays empty until setAccount is called.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
