/*
 * Fills a grid of praise avatars for one feed from PraiseUserVO items. An item with an empty user
 * id is drawn as a "more" icon that opens the full praiser list held in allData. Any other item
 * shows that user's avatar and opens that user's profile. The adapter also keeps a PraiseUserVO
 * for the signed-in user: getView stores it when that user appears among the items, and
 * getPraiseUserVO builds one from the current user on the first request.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedPairseGridAdapter extends SytBaseAdapter<PraiseUserVO> {

    public FeedPairseGridAdapter(final Context context, List<PraiseUserVO> items) {
        super(context, items);

    }

    /**
     * Feed id passed along when the "more" cell opens the full list.
     */
    private String feedid;

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    /**
     * Full praiser list handed to FeedPariseUserActivity; it may hold more entries than the grid
     * shows.
     */
    private List<PraiseUserVO> allData = new ArrayList<>();

    public List<PraiseUserVO> getAllData() {
        return allData;
    }

    public void setAllData(List<PraiseUserVO> allData) {
        this.allData = allData;
    }

    public PraiseUserVO getPraiseUserVO(String feedId) {
        // Built only once and then reused, so a later call with another feed id still returns the
        // first feed id unless getView has since replaced the entry.
        if (myPraiseVO == null) {
            UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
            myPraiseVO = new PraiseUserVO();
            myPraiseVO.setUserid(userModel.getServerId());
            myPraiseVO.setDeclaration(userModel.getDeclaration());
            myPraiseVO.setFeedid(feedId);
            myPraiseVO.setName(userModel.getNickName());
            myPraiseVO.setSex(userModel.getGender());
            myPraiseVO.setUrl(userModel.getAvatarUrl());
            myPraiseVO.setTarentoType(userModel.getTarentoType());
        }
        return myPraiseVO;
    }

    /**
     * Signed-in user's entry; null until getPraiseUserVO runs or getView meets that user's id.
     */
    private PraiseUserVO myPraiseVO;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PraiseUserVO praiseUserVO = getItem(position);
        // Rows are reused, and the root of the layout is cast to ProfileImageView below.
        convertView = convertView == null ? mInflater.inflate(R.layout.adapter_feed_detail_parise, parent, false) : convertView;

        // The listener is set on every bind so that it captures this position's item and not the
        // item a recycled row showed before.
        convertView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(praiseUserVO.getUserid())) {
                FeedPariseUserActivity.launchActivity(v.getContext(), getAllData(), feedid);
            } else {
                PersonalInfoActivity.launchActivity(v.getContext(), praiseUserVO.getUserid());
            }
        });

        if (StringUtils.isEmpty(praiseUserVO.getUserid())) {
            ((ProfileImageView)convertView).setImageResource(R.mipmap.common_ic_morebig);
        } else {
            // The signed-in user's entry from the items replaces any cached one, so
            // getPraiseUserVO then returns the entry from the list.
            if (praiseUserVO.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
                myPraiseVO = praiseUserVO;
            }
            ((ProfileImageView)convertView).loadProfileImaage(praiseUserVO.getUrl(), praiseUserVO.getSex(), praiseUserVO.getTarentoType());
        }
        return convertView;
    }

}
