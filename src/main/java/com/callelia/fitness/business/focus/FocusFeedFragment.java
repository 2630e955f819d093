/*
 * Adds only a static factory; every behavior comes unchanged from FriendCircleFragment.
 */
package com.callelia.fitness.business.focus;

import com.callelia.fitness.business.community.fragment.FriendCircleFragment;

/**
 * 关注：所关注的人的动态。与社区的朋友圈是同一份数据与同一个界面。
 */
public class FocusFeedFragment extends FriendCircleFragment {

    public static FocusFeedFragment newInstance() {
        return new FocusFeedFragment();
    }
}
