/*
 * Shows the sub-categories of one help-center category as swipeable tabs. launchActivity passes a
 * QuestionCategoryRsDTO and a start tab index. init reads both, titles the screen with the
 * category name and calls initTabLayout, which builds one CshQuestionListFragment per sub-category
 * and hands names and fragments to the SlidingTabLayout together with the ViewPager. The inner
 * MyPagerAdapter reads the same mTabFragments and questionCategoryDTOS lists. RxBus registration
 * in init is undone in onDestroy.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.fragment.CshQuestionListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CshQuestionCategoryActivity extends BaseActivity {

    private QuestionCategoryRsDTO questionCategoryRsDTO;

    private List<QuestionCategoryDTO> questionCategoryDTOS;

    /**
     * Filled in initTabLayout in the same order as questionCategoryDTOS, so index i in both lists
     * refers to the same sub-category.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the tab selected once the tabs are built.
     */
    private int postion;

    public static void launchActivity(Activity activity, int postion, QuestionCategoryRsDTO questionCategoryRsDTO) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("questionCategoryRsDTO", questionCategoryRsDTO);
        // These keys must match the ones read in init; the caller must pass an index below the
        // sub-category count.
        bundle.putInt("postion", postion);
        ActivityUtils.startActivity(bundle, activity, CshQuestionCategoryActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionCategoryRsDTO = bundle.getParcelable("questionCategoryRsDTO");
            // getInt returns 0 for a missing key, so the first tab is the fallback.
            postion = bundle.getInt("postion");
            mTitleBar.setTitleMainText(questionCategoryRsDTO.getName());

            // Kept in a field because both initTabLayout and MyPagerAdapter read it.
            questionCategoryDTOS = questionCategoryRsDTO.getQuestionCategoryDTOS();
            initTabLayout();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTabLayout() {
        // A category with no sub-category list gets no tabs; the screen keeps only its title.
        if (questionCategoryDTOS == null) {
            return;
        }

        // Example: sub-categories A, B, C give names [A, B, C] and three fragments at matching
        // indexes, so a postion of 2 opens on C.
        ArrayList<String> mTabNames = new ArrayList<String>(questionCategoryDTOS.size());
        for (QuestionCategoryDTO questionCategoryDTO : questionCategoryDTOS) {

            mTabNames.add(questionCategoryDTO.getName());
            mTabFragments.add(CshQuestionListFragment.newInstance(questionCategoryDTO));
        }

        // Names and fragments are passed in matching order, so tab i shows fragment i.
        tablayout.setViewPager(viewpager, mTabNames.toArray(new String[mTabNames.size()]), this, mTabFragments);
        // Selection comes after setViewPager so that the tabs already exist.
        tablayout.setCurrentTab(postion);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_question_category;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mTabFragments and the titles from questionCategoryDTOS; after
            // initTabLayout both lists have the same length.
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return questionCategoryDTOS.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {

            return mTabFragments.get(position);
        }
    }
}
