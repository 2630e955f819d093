/*
 * Lists the current user's challenge medals in one grid with a span count of 2 and shows how many
 * medals the user has. init shows the avatar and gives the recycler and adapter to a
 * ListPageHelper with load-more off. It then asks the helper to refresh, with this activity
 * registered as its data-load listener. loadData fetches every medal in one request, sets the
 * count text and passes the helper the models from buildModels. Tapping a medal opens its detail
 * screen.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.aries.ui.util.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;
import com.callelia.fitness.business.challenge.models.ChallengeMedalItemModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ChallengeMedalListActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Set by getActivityComponent().inject in init, so it is null before that call.
     */
    @Inject
    ChallengeService challengeService;

    @BindView(R.id.medal_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.medal_list_useravatar_iv)
    ProfileImageView medal_list_useravatar_iv;
    @BindView(R.id.medal_list_count_tv)
    TextView medal_list_count_tv;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChallengeMedalListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        RxBus.getDefault().register(this);

        getActivityComponent().inject(this);

        StatusBarUtil.setStatusBarLightMode(this);

        UserModel userModel = applicationEx.getCurrentUser();

        medal_list_useravatar_iv.loadProfileImaage(userModel.getAvatarUrl(), userModel.getGender());

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, which balances the register call made in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // With load-more off, loadData always makes the same single request and never reads
        // isLoadMore.
        mListPageHelper.setIsLoadMoreEnabled(false);

        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        mRxManager.add(challengeService.getChallengeMedals()
                .subscribe(new ResponseSubscriber<ChallengeMedalMainDTO>() {
                    @Override
                    protected void responseOnNext(ChallengeMedalMainDTO entity) {
                        List<ChallengeMedalDTO> challengeMedalDTOS = entity.getChallengeMedalDTOS();

                        // The count comes from the response's total, not from the list size; for
                        // example, a total of 3 gives "共获得3个勋章" even if the list holds 10 medals.
                        medal_list_count_tv.setText("共获得" + entity.getAllMedals() + "个勋章");
                        // ensureList receives a one-element list holding the grid model, not one
                        // model per medal.
                        mListPageHelper.ensureList(buildModels(challengeMedalDTOS));
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error only the refresh indicator is reset; the count text and any
                        // list already shown stay as they were.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Wraps every medal in an item model and nests them all in one grid carousel, so 5 medals give
     * a list of one carousel holding 5 items. An empty input still yields one empty carousel. The
     * input must not be null.
     */
    private List<EpoxyModel<?>> buildModels(List<ChallengeMedalDTO> medalDTOLists) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        List<EpoxyModel<?>> epochModels = new ArrayList<>();
        for (ChallengeMedalDTO challengeMedalDTO : medalDTOLists) {
            // Item ids are fresh random UUIDs on every build, so no model matches one from an
            // earlier load.
            EpoxyModel<?> epochModel = new ChallengeMedalItemModel_()
                    .context(this)
                    .id(UUID.randomUUID().toString())
                    .challengeMedalDTO(challengeMedalDTO)
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each listener keeps the medal of its own loop pass, so a tap opens
                            // that item's detail.
                            ChallengeMedalDetailActivity.launchActivity(ChallengeMedalListActivity.this, challengeMedalDTO);
                        }
                    });

            epochModels.add(epochModel);
        }

        VerticalGridCarouselModel_ carouselModels = new VerticalGridCarouselModel_();
        models.add(carouselModels.id(UUID.randomUUID().toString())
                .spanCount(2)
                .models(epochModels));

        return models;
    }

    @OnClick({R.id.medal_list_back_tv, R.id.medal_list_to_challenge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.medal_list_back_tv:
                finish();
                break;
            case R.id.medal_list_to_challenge:
                // Opens the challenge main screen without finishing this one.
                ChallengeMainActivity.launchActivity(ChallengeMedalListActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_medal_list;
    }

}
