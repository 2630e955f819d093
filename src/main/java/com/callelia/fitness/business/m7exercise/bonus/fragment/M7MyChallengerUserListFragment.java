/*
 * Shows a paged list of users returned by the service's getChallengerUserHeadList. Each row shows
 * a round avatar and nickname, and a tap on the row opens that user's profile. init takes the
 * service from the application's service helper before running the base setup. From then on the
 * base list fragment drives loadData, parseData and createHolder. getFirstPage is not overridden
 * here, so the starting page comes from the base class.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.vo.ChallengerUserHeadDTO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class M7MyChallengerUserListFragment extends BaseListFragment<ChallengerUserHeadDTO> {

    @Inject
    IM7ExerciseService m7Exercise;

    @Override
    public void init() {
        // The service is assigned before super.init so that it is ready for any load the base
        // setup starts.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        super.init();
    }

    public static M7MyChallengerUserListFragment newInstance() {
        return new M7MyChallengerUserListFragment();
    }

    @Override
    public void loadData(boolean isRFresh) {
        // Unlike the history list, this request has no exercise type and uses the natural response
        // handler. isRFresh is ignored, and only pageIndex varies between requests.
        m7Exercise.getChallengerUserHeadList(getNaturalHttpResponseHandler(), pageIndex);
    }

    @Override
    public List<ChallengerUserHeadDTO> parseData(String response) {
        return ChallengerUserHeadDTO.parse(response);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View contentView) {
        return new ItemViewHolder(contentView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.m7_my_challenger_user_item_layout;
    }

    class ItemViewHolder extends BaseRecyclerViewHolder<ChallengerUserHeadDTO> {

        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.name_text)
        TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int index, final ChallengerUserHeadDTO item) {
            // Calling super first keeps the base holder's handling of the index and item before
            // this holder's own views are filled.
            super.bindData(index, item);
            StImageUtils.loadRoundUserAvatar(getContext(), item.getUserSex(), item.getUserPic(), userImage);
            nameText.setText(item.getNickName());

            // The listener is replaced on every bind. Because it captures this bind's final item,
            // a reused row opens the profile of the user it currently shows.
            Utils.setRxViewClicks(itemView, v -> PersonalInfoActivity.launchActivity(getContext(), item.getUserId()));
        }
    }

}
