/*
 * Turns recommendation index data into Epoxy list rows. setData appends or replaces the
 * accumulated section list, stores the banner list and then requests a rebuild. buildModels passes
 * the whole accumulated list to ModelCenterHelper.parseData with model source 1 and adds the
 * models it returns. The private builders each read one section's typed data list and add title,
 * spacer, carousel or row models to this controller, using mContext for resources and for opening
 * screens.
 */
package com.callelia.fitness.business.community.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.R;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.models.RecommendHotTopicModel_;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;
import com.callelia.fitness.business.recommend.models.SimpleUsefulArticleModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.models.RecommendGoodsModel_;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.BannerLoopModel_;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecommendController extends EpoxyController {

	/**
	 * Sections gathered across calls to setData; it only shrinks when a call asks for a reset, so
	 * paged loads keep adding to it.
	 */
	private List<CommonListDto> mDataList = new ArrayList<>();
	/**
	 * Replaced on every setData call, and set to null when the index carries no banner list.
	 */
	private List<RecommendBannerDto> mBannerList;
	private Context mContext;

	public RecommendController(Context context) {
		this.mContext = context;
	}

	/**
	 * With isReset false the new sections go after the existing ones, so loading page two after
	 * page one leaves both pages in order; with true only the new sections remain. A null thin
	 * list makes addAll throw a NullPointerException.
	 */
	public void setData(RecommendIndexDto recommendIndexDto,boolean isReset){
		//1、获取数据-->2、重置数据
		final List<CommonListDto> thinList = recommendIndexDto.getThinList();
		mBannerList = recommendIndexDto.getBanner();
		if(isReset){
			mDataList.clear();
		}
		//批量添加
		mDataList.addAll(thinList);
		//请求重新构建数据
		requestModelBuild();
	}

	@Override
	protected void buildModels() {
		// Every rebuild parses the full accumulated list again, not only the sections added by the
		// latest setData.
		add(ModelCenterHelper.parseData(mDataList,new ModelCenterHelper.Params().setModelFrom(1)));
	}

	private void buildRecommendBannerModel(List<RecommendBannerDto> bannerDtoList){
		// Nothing is added when the stored banner list is null or empty.
		if(mBannerList != null && mBannerList.size() > 0){
			List<String> imageUrls = new ArrayList<>();
			RecommendBannerDto recommendBannerDto = null;
			// Collects each banner's picture URL in list order, so three banners give a
			// three-image loop.
			for(int index = 0;index < mBannerList.size();index++){
				recommendBannerDto = mBannerList.get(index);
				imageUrls.add(recommendBannerDto.getPic());
			}
			new BannerLoopModel_()
					.id("BannerLoopModel")
					.imageUrls(imageUrls)
					.onBannerListener(new OnBannerListener() {
						@Override
						public void OnBannerClick(int position) {

						}
					})
					.addTo(this);
		}
	}

	private void buildRecommendArticleCategoryModel(CommonListDto recommendDto) {
		//1、判断数据是否为空
        List<RecommendArticleCategoryDto> dataList = recommendDto.getData(RecommendArticleCategoryDto.class);
        // A null or empty category list ends the method before any model is built.
        if(dataList == null || dataList.size() == 0){
            return;
        }

	}

	/**
	 * 构建热门话题数据
	 * @param recommendDto
	 */
	private void buildRecommendHotTopicModel(CommonListDto recommendDto){
		//1、首先判断数据是否合法
		List<HotTopicDto> dataList = recommendDto.getData(HotTopicDto.class);
		// A section with no topics adds nothing, not even its title or spacer.
		if(dataList == null || dataList.size() == 0){
			return;
		}
		//2、构建数据
		//a、添加左边标题
		String title = recommendDto.getTitle();
		// The title row is skipped for a null or empty title, but the spacer and the carousel
		// below are still added.
		if(!StringUtils.isEmpty(title)){

			// The later operationVisible call overrides the earlier GONE, so the view-all text is
			// shown and its click opens the all-topics screen.
			new CommonLeftTitleModel_()
					.id(UUID.randomUUID().toString())
					.title(title)
					.operationVisible(View.GONE)
					.operationText("查看全部")
					.operationVisible(View.VISIBLE)
					.onClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//点击【查看全部】
							//跳转到，更多话题界面
							AllTopicsActivity.launchActivity(mContext);

						}
					})
					.addTo(this);
		}
		//b、添加空白栏
		new HorizontalBlankModel_()
				.id(UUID.randomUUID().toString())
				.bgColor(mContext.getResources().getColor(R.color.window_background_gray))
				.addTo(this);

		//c、构建数据
		List<EpoxyModel<?>> modules = new ArrayList<>();
		// Each topic becomes a carousel item keyed by its own id, and its click opens the detail
		// screen for that same id.
		for(final HotTopicDto hotTopicDto : dataList){
			modules.add(new RecommendHotTopicModel_()
					.id(hotTopicDto.getId())
					.picUrl(hotTopicDto.getPicUrl())
					.name(hotTopicDto.getName())
					.onClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//点击热门话题
							//跳转到 话题详情页面
							TopicDetailActivity.launchActivity(mContext,hotTopicDto.getId());
						}
					}));
		}
		// Like the title and spacer, the carousel gets a random id, so its identity changes on
		// every build.
		new CarouselModel_()
				.id(UUID.randomUUID().toString())
				.models(modules)
				.addTo(this);
	}

	private void buildRecommendFeedModel(CommonListDto recommendDto){
		// One feed row per note, each with a random id and model source 1.
		for(NoteVO noteVO : recommendDto.getData(NoteVO.class)){
			new FeedItemModel_()
					.id(UUID.randomUUID().toString())
					.item(noteVO)
					.modelFrom(1)
					.addTo(this);
		}
	}

	private void buildRecommendGoodsModel(CommonListDto recommendDto){
		List<RecommendGoodsDto> dataList = recommendDto.getData(RecommendGoodsDto.class);

		//1、获取商品数据
		List<EpoxyModel<?>> modules = new ArrayList<>();
		// Each goods item becomes a carousel child with model source 1, in the order received.
		for(int i = 0; i < dataList.size(); i++){
			RecommendGoodsDto recommendGoodsDto = dataList.get(i);
			modules.add(new RecommendGoodsModel_()
					.modelFrom(1)
					.item(recommendGoodsDto));
		}
		//2、构建数据
		CarouselModel_ carouselModel = new CarouselModel_();
		carouselModel
				.id(UUID.randomUUID().toString())
				.models(modules)
				.addTo(this);

	}

	private void buildRecommendArticleModel(CommonListDto recommendDto){
		List<SimpleUsefulArticleDto> simpleUsefulArticleList = recommendDto.getData(SimpleUsefulArticleDto.class);

		// Articles are added as plain rows, one per entry, in the order received.
		for(SimpleUsefulArticleDto simpleUsefulArticleDto : simpleUsefulArticleList){
			new SimpleUsefulArticleModel_()
					.modelFrom(1)
					.simpleUsefulArticleDto(simpleUsefulArticleDto)
					.addTo(this);
		}
	}



	/**
	 * 构建近期热门活动 数据
	 * @param dto
	 */
	private void buildRecommendHotActivitesModel(CommonListDto dto){

	}
}
