/*
 * Subclass of PersonalFeedFragment that fixes the feed type at 2 and renders each NoteVO as a
 * FeedItemModel_ with comments hidden; newInstance passes a new instance and the target user id
 * through withTarget.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;

/**
 * 个人主页的“视频”标签：某人发的视频动态，评论区收起，与全部视频列表一致。
 */
public class PersonalVideoFragment extends PersonalFeedFragment {

    public static PersonalVideoFragment newInstance(String targetUserId) {
        return withTarget(new PersonalVideoFragment(), targetUserId);
    }

    @Override
    protected int feedType() {
        return 2;
    }

    @Override
    protected EpoxyModel<?> buildModel(NoteVO note) {
        return new FeedItemModel_().item(note).modelFrom(0).isHideComment(true);
    }
}
