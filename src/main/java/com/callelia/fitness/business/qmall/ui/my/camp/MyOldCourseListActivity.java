/*
 * Shows the old-style course list. It reads an optional camp object from the intent to set the
 * title and the camp id, then adds a course list fragment for that id to the main content
 * container.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * @desc 我的训练课程列表Activity (旧版本)
 */
public class MyOldCourseListActivity extends BaseActivity {

    private MyCampListDto myCampListDto;
    private String campid;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("轻加");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    /**
     * If the "myCampListDto" extra is absent, campid stays null and the title keeps the text set
     * in setTitleBar, but the fragment is still created with that null id.
     */
    private void init() {
        if (getIntent().getSerializableExtra("myCampListDto") != null) {
            myCampListDto = (MyCampListDto) getIntent().getSerializableExtra("myCampListDto");
            campid = myCampListDto.getId();
            mTitleBar.setTitleMainText("" + myCampListDto.getName());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyCourseListFragment f = MyCourseListFragment.newInstance(campid);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (f != null) {
            fragmentTransaction.add(R.id.main_content_fragment, f, "MyCourseListFragment");
        }
        // The transaction is committed even when no fragment was added.
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_old_course_list;
    }
}
