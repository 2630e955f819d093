/*
 * Builds one ActivityComponent from an ActivityModule and an ApplicationComponent, and fills the
 * injected members of the listed screens, fragments, views, view holders, models and a presenter.
 * Builder collects both dependencies and build() refuses to run until both are set; the private
 * constructor then calls initialize once, which creates a Provider for each service and then a
 * MembersInjector for each target class, wired to those providers. Each inject overload only
 * forwards to its matching injector. Activity and Context come from the module, the auth and main
 * services come from the application component, and every other service is constructed anew on
 * each Provider.get().
 */
package com.callelia.fitness.injection.component;

import android.app.Activity;
import android.content.Context;

import com.callelia.fitness.injection.module.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The ActivityComponent, in the shape Dagger generates it: a provider for each service and a
 * members injector for each class it injects.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Calls activityModule.provideActivity() on every get(); this component caches nothing, so
   * whether the same Activity comes back each time is up to the module.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Same pattern for Context, through activityModule.providesContext() on each get().
   */
  private Provider<Context> provideContextProvider;

  /**
   * Forwards each get() to applicationComponent.authService(), so auth injections receive whatever
   * that component hands out rather than an object built here.
   */
  private Provider<com.callelia.fitness.business.auth.remote.AuthService> authServiceProvider;

  /**
   * Like most providers below, set to a constructor reference, so each get() builds a new service
   * and this component never hands two targets the same instance; mainServiceProvider is the other
   * one that delegates instead.
   */
  private Provider<com.callelia.fitness.business.challenge.remote.ChallengeService> challengeServiceProvider;

  private Provider<com.callelia.fitness.business.community.remote.CommunityService> communityServiceProvider;

  private Provider<com.callelia.fitness.business.dietmanage.remote.DietService> dietServiceProvider;

  private Provider<com.callelia.fitness.business.messagecenter.remote.MessageCenterService> messageCenterServiceProvider;

  private Provider<com.callelia.fitness.business.mydevice.remote.MyDeviceService> myDeviceServiceProvider;

  private Provider<com.callelia.fitness.business.qmall.remote.QMallService> qMallServiceProvider;

  private Provider<com.callelia.fitness.business.recommend.remote.IndexService> indexServiceProvider;

  private Provider<com.callelia.fitness.business.sportmanage.remote.SportManageService> sportManageServiceProvider;

  private Provider<com.callelia.fitness.business.thin.remote.ThinService> thinServiceProvider;

  private Provider<com.callelia.fitness.business.topic.remote.TopicService> topicServiceProvider;

  private Provider<com.callelia.fitness.business.training.remote.TrainingService> trainingServiceProvider;

  private Provider<com.callelia.fitness.qingplus.home.remote.HomeService> homeServiceProvider;

  private Provider<com.callelia.fitness.qingplus.main.remote.EventService> eventServiceProvider;

  /**
   * Delegates to applicationComponent.mainService() on every get(), like authServiceProvider,
   * rather than constructing its own instance.
   */
  private Provider<com.callelia.fitness.qingplus.main.remote.MainService> mainServiceProvider;

  private Provider<com.callelia.fitness.qingplus.mine.remote.MineService> mineServiceProvider;

  private Provider<com.callelia.fitness.qingplus.vipserve.remote.VipServeService> vipServeServiceProvider;

  /**
   * One MembersInjector per class that has an inject overload; each is assigned once in initialize
   * and afterwards only read by its inject method.
   */
  private MembersInjector<com.callelia.fitness.business.auth.AccountBindingActivity> accountBindingActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.LoginActivity> loginActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.LoginPhoneBindActivity> loginPhoneBindActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.LoginWechatBindActivity> loginWechatBindActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.MobileBindingActivity> mobileBindingActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.RegisterLoginActivity> registerLoginActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.fragment.PasswordLoginFragment> passwordLoginFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment> smsCodeLoginFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.auth.fragment.SocialLoginFragment> socialLoginFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.challenge.ChallengeHistoryActivity> challengeHistoryActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.challenge.ChallengeMainActivity> challengeMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.challenge.ChallengeMedalDetailActivity> challengeMedalDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.challenge.ChallengeMedalListActivity> challengeMedalListActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment> challengeDayCheckFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.CommunityCommentActivity> communityCommentActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.EditorRecommendHistoryActivity> editorRecommendHistoryActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.FeedPariseUserActivity> feedPariseUserActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.FeedQuickReplyActivity> feedQuickReplyActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.RecommendArticleActivity> recommendArticleActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.ReplyCommentActivity> replyCommentActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.AllFeedFragment> allFeedFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.AllVideoFeedFragment> allVideoFeedFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.FriendCircleFragment> friendCircleFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.RecommendFragment> recommendFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.RecommendTarentoFragment> recommendTarentoFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.community.fragment.SearchUserFragment> searchUserFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.coursemarket.CourseMarketAllActivity> courseMarketAllActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity> courseMarketIndexActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity> courseMarketSearchActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.coursemarket.CourseMarketTypeActivity> courseMarketTypeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.cshcenter.CshCenterMainActivity> cshCenterMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.datacenter.DataCenterDetailDataView> dataCenterDetailDataViewMembersInjector;

  private MembersInjector<com.callelia.fitness.business.datacenter.DietDataFragment> dietDataFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.datacenter.SportDataFragment> sportDataFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity> dietPlanActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity> myAddDietMenuActivityMembersInjector;

  /**
   * The target is a nested class, so the generated injector used for it in initialize joins the
   * outer and inner names with an underscore.
   */
  private MembersInjector<com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel.DietPlanSuggestHolder> dietPlanSuggestHolderMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity> dietCategoryActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity> dietRecordMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity> foodRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment> dietCategoryFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.feed.FeedDetailActivity> feedDetailActivityMembersInjector;

  /**
   * Targets like this are Epoxy models rather than screens; they are injected through the same
   * kind of injector.
   */
  private MembersInjector<com.callelia.fitness.business.focus.models.FeedItemModel> feedItemModelMembersInjector;

  private MembersInjector<com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity> m7OrderProcessActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity> fatScaleConnectActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity> fatScaleDataPKActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity> fatScaleResultsActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment> bodyTrendDataFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendFragment> bodyTrendFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment> fatScaleFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment> fatScaleMainFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment> gBScaleConnectFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment> qJScaleConnectFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment> xSScaleConnectFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment> yunkangScaleConnectFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.partner.MyPartnerActivity> myPartnerActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.partner.fragment.PartnerFindFragment1> partnerFindFragment1MembersInjector;

  private MembersInjector<com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment> partnerInvitationFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.AllPrizeChallengeActivity> allPrizeChallengeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.CourseMarketActivity> courseMarketActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.CourseMarketItemFragment> courseMarketItemFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.DietPlanDetailActivity> dietPlanDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.GeneratedPlanDetailActivity> generatedPlanDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.M7ShakeActivity> m7ShakeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.MoreRecommendM7SportActivity> moreRecommendM7SportActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.MyChoosingCourseActivity> myChoosingCourseActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.MyPrizeChallengeActivity> myPrizeChallengeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.PlanGenerateChooseActivity> planGenerateChooseActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.PlanGenerateCustomActivity> planGenerateCustomActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.PlanGeneratingActivity> planGeneratingActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.PlanPrizeDetailActivity> planPrizeDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.SportFinishActivity> sportFinishActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity> stageTargetNotAccomplishedActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.TrainingPlanActivity> trainingPlanActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.plan.VideoExplainListActivity> videoExplainListActivityMembersInjector;

  /**
   * A presenter, not a screen; unlike the others its injector is created without a base-class
   * injector.
   */
  private MembersInjector<com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter> sportPlanDetailPresenterMembersInjector;

  private MembersInjector<com.callelia.fitness.business.property.CashBackFragment> cashBackFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity> qMallUpdateUserInfoActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity> mallOrderCommentActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity> orderCommentShowActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity> orderDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder> myOrderCampViewHolderMembersInjector;

  private MembersInjector<com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder> myOrderViewHolderMembersInjector;

  private MembersInjector<com.callelia.fitness.business.recommend.AllTopicsActivity> allTopicsActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.recommend.models.UsefulArticleModel> usefulArticleModelMembersInjector;

  private MembersInjector<com.callelia.fitness.business.search.SearchTabFragment> searchTabFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.secretary.MySecretaryActivity> mySecretaryActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.setting.NetDiagnosisActivity> netDiagnosisActivityMembersInjector;

  /**
   * There are two classes named SplashActivity in different packages, so this field and the last
   * one carry a package prefix to keep their names apart.
   */
  private MembersInjector<com.callelia.fitness.business.splash.SplashActivity> splashSplashActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity> sportRecordMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity> sportRecordPublishingActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment> sportRecordListFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment> sportRecordPicsFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity> traditionSportActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity> tradtionSportSearchActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment> traditionSportListFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.thin.CommentListActivity> commentListActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.thin.FreeChallengeActivity> freeChallengeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.thin.HandBookActivity> handBookActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.topic.TopicDetailActivity> topicDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.topic.TopicFeedFragment> topicFeedFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.training.LessonDetailActivity> lessonDetailActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.training.TrainingCompleteActivity> trainingCompleteActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.business.weightmanage.WeightDataFragment> weightDataFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.business.weightmanage.WeightRecordActivity> weightRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.community.CommunityFragment> communityFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.home.HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity> qMallSearchActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity> qMallShoppingPayActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.main.MainFragment> mainFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mall.MallAllProductsFragment> mallAllProductsFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mall.MallFragment> mallFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mall.MallListFragment> mallListFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.MineFragment> mineFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity> bodyDegreeRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity> bodyFileActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity> bodyFileAddPhotoActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity> bodyFilePhotoPagerActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity> bodyWeightRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity> planWeightRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity> weightTrendActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment> bodyDegreeTrendFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment> photoHistoryGridFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment> photoHistoryListFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.CollectedActivity> collectedActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity> completeUserInfoActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity> myElectronicRecipeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity> myQingActivitesActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity> myVipServiceAcitivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity> personalInfoActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.thin.MyThinPlanFragment> myThinPlanFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.thin.MyVipServiceFragment> myVipServiceFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.thin.ThinFragment> thinFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.thin.ThinPlanFragment> thinPlanFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.CustomServeActivity> customServeActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.ScaleDayRecordActivity> scaleDayRecordActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.VipServeFragment> vipServeFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity> teacherGuidanceActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity> yueChiMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment> yueChiMenuListFragmentMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity> yKChallengePayActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity> yueKangMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamResultActivity> yueZhiExamResultActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity> yueZhiExamingActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity> yueZhiMainActivityMembersInjector;

  private MembersInjector<com.callelia.fitness.webview.WebViewFragment> webViewFragmentMembersInjector;

  private MembersInjector<com.drarebex.senssuncloud.SplashActivity> senssuncloudSplashActivityMembersInjector;

  /**
   * Private so that components come only from Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerActivityComponent(Builder builder) {
    // Every provider and injector is assigned here before the object is returned, so no inject
    // call can meet a null field.
    initialize(builder);
  }

  /**
   * Entry point for callers; a new Builder has neither dependency set yet.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns all providers first and all injectors after, and the order matters: each create call
   * reads a provider field's current value, so moving an injector above the provider it uses would
   * hand it null.
   */
  private void initialize(final Builder builder) {
    // Copied into final locals that the lambdas below capture; the providers keep these references
    // and never read the builder again.
    final ActivityModule activityModule = builder.activityModule;
    final ApplicationComponent applicationComponent = builder.applicationComponent;
    // Checked on each get(): a null from the module throws NullPointerException with this message
    // when something asks for the Activity, not when the component is built.
    this.provideActivityProvider = () -> Preconditions.checkNotNull(activityModule.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
    this.provideContextProvider = () -> Preconditions.checkNotNull(activityModule.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
    // applicationComponent.authService() is called lazily on each get(); checkNotNull turns a null
    // service into an immediate error at the point of injection.
    this.authServiceProvider = () -> Preconditions.checkNotNull(applicationComponent.authService(),
        "Cannot return null from a non-@Nullable component method");
    // Constructor references start here: get() runs new ChallengeService(), so the service needs a
    // no-argument constructor. The same holds for each ::new line down to VipServeService.
    this.challengeServiceProvider = com.callelia.fitness.business.challenge.remote.ChallengeService::new;
    this.communityServiceProvider = com.callelia.fitness.business.community.remote.CommunityService::new;
    this.dietServiceProvider = com.callelia.fitness.business.dietmanage.remote.DietService::new;
    this.messageCenterServiceProvider = com.callelia.fitness.business.messagecenter.remote.MessageCenterService::new;
    this.myDeviceServiceProvider = com.callelia.fitness.business.mydevice.remote.MyDeviceService::new;
    this.qMallServiceProvider = com.callelia.fitness.business.qmall.remote.QMallService::new;
    this.indexServiceProvider = com.callelia.fitness.business.recommend.remote.IndexService::new;
    this.sportManageServiceProvider = com.callelia.fitness.business.sportmanage.remote.SportManageService::new;
    this.thinServiceProvider = com.callelia.fitness.business.thin.remote.ThinService::new;
    this.topicServiceProvider = com.callelia.fitness.business.topic.remote.TopicService::new;
    this.trainingServiceProvider = com.callelia.fitness.business.training.remote.TrainingService::new;
    this.homeServiceProvider = com.callelia.fitness.qingplus.home.remote.HomeService::new;
    this.eventServiceProvider = com.callelia.fitness.qingplus.main.remote.EventService::new;
    // Placed among the constructor references but, like authServiceProvider, it delegates to the
    // application component and checks the result for null.
    this.mainServiceProvider = () -> Preconditions.checkNotNull(applicationComponent.mainService(),
        "Cannot return null from a non-@Nullable component method");
    this.mineServiceProvider = com.callelia.fitness.qingplus.mine.remote.MineService::new;
    this.vipServeServiceProvider = com.callelia.fitness.qingplus.vipserve.remote.VipServeService::new;
    // Injectors start here. Most pass a no-op injector for the base class first and then the
    // providers they need; this one takes only authServiceProvider.
    this.accountBindingActivityMembersInjector = com.callelia.fitness.business.auth.AccountBindingActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    this.loginActivityMembersInjector = com.callelia.fitness.business.auth.LoginActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    this.loginPhoneBindActivityMembersInjector = com.callelia.fitness.business.auth.LoginPhoneBindActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    this.loginWechatBindActivityMembersInjector = com.callelia.fitness.business.auth.LoginWechatBindActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    this.mobileBindingActivityMembersInjector = com.callelia.fitness.business.auth.MobileBindingActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    // RegisterLoginActivity gets a no-op injector of its own type, so injecting it changes
    // nothing, unlike the auth screens on either side.
    this.registerLoginActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.auth.RegisterLoginActivity>noOp();
    this.resetPasswordActivityMembersInjector = com.callelia.fitness.business.auth.ResetPasswordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), authServiceProvider);
    // The three login fragments each take authServiceProvider and thinServiceProvider: the
    // application component's auth service plus a ThinService built on get().
    this.passwordLoginFragmentMembersInjector = com.callelia.fitness.business.auth.fragment.PasswordLoginFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), authServiceProvider, thinServiceProvider);
    this.smsCodeLoginFragmentMembersInjector = com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), authServiceProvider, thinServiceProvider);
    this.socialLoginFragmentMembersInjector = com.callelia.fitness.business.auth.fragment.SocialLoginFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), authServiceProvider, thinServiceProvider);
    this.challengeHistoryActivityMembersInjector = com.callelia.fitness.business.challenge.ChallengeHistoryActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), challengeServiceProvider);
    this.challengeMainActivityMembersInjector = com.callelia.fitness.business.challenge.ChallengeMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), challengeServiceProvider);
    // Another no-op of the target's own type; the medal detail screen receives nothing, while the
    // other challenge screens take challengeServiceProvider.
    this.challengeMedalDetailActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.challenge.ChallengeMedalDetailActivity>noOp();
    this.challengeMedalListActivityMembersInjector = com.callelia.fitness.business.challenge.ChallengeMedalListActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), challengeServiceProvider);
    this.challengeDayCheckFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment>noOp();
    this.communityCommentActivityMembersInjector = com.callelia.fitness.business.community.CommunityCommentActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.editorRecommendHistoryActivityMembersInjector = com.callelia.fitness.business.community.EditorRecommendHistoryActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.feedPariseUserActivityMembersInjector = com.callelia.fitness.business.community.FeedPariseUserActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.feedQuickReplyActivityMembersInjector = com.callelia.fitness.business.community.FeedQuickReplyActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.recommendArticleActivityMembersInjector = com.callelia.fitness.business.community.RecommendArticleActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.replyCommentActivityMembersInjector = com.callelia.fitness.business.community.ReplyCommentActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider);
    this.allFeedFragmentMembersInjector = com.callelia.fitness.business.community.fragment.AllFeedFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider);
    this.allVideoFeedFragmentMembersInjector = com.callelia.fitness.business.community.fragment.AllVideoFeedFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider);
    // The only community fragment given a second provider, indexServiceProvider, besides
    // communityServiceProvider.
    this.friendCircleFragmentMembersInjector = com.callelia.fitness.business.community.fragment.FriendCircleFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider, indexServiceProvider);
    this.recommendFragmentMembersInjector = com.callelia.fitness.business.community.fragment.RecommendFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider);
    this.recommendTarentoFragmentMembersInjector = com.callelia.fitness.business.community.fragment.RecommendTarentoFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider);
    this.searchUserFragmentMembersInjector = com.callelia.fitness.business.community.fragment.SearchUserFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), communityServiceProvider);
    this.courseMarketAllActivityMembersInjector = com.callelia.fitness.business.coursemarket.CourseMarketAllActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.courseMarketIndexActivityMembersInjector = com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.courseMarketSearchActivityMembersInjector = com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.courseMarketTypeActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.coursemarket.CourseMarketTypeActivity>noOp();
    // Takes mainServiceProvider, so this screen's service comes from the application component
    // rather than being built here.
    this.cshCenterMainActivityMembersInjector = com.callelia.fitness.business.cshcenter.CshCenterMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mainServiceProvider);
    // A LinearLayout subclass, so the base-class slot is a no-op typed to LinearLayout; injecting
    // a view goes through the same kind of injector as a screen.
    this.dataCenterDetailDataViewMembersInjector = com.callelia.fitness.business.datacenter.DataCenterDetailDataView_MembersInjector.create(MembersInjectors.<android.widget.LinearLayout>noOp(), thinServiceProvider);
    this.dietDataFragmentMembersInjector = com.callelia.fitness.business.datacenter.DietDataFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), thinServiceProvider);
    this.sportDataFragmentMembersInjector = com.callelia.fitness.business.datacenter.SportDataFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), thinServiceProvider);
    this.dietPlanActivityMembersInjector = com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), dietServiceProvider, thinServiceProvider);
    this.myAddDietMenuActivityMembersInjector = com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), dietServiceProvider, thinServiceProvider);
    // Base-class slot typed to BaseEpoxyHolder; the holder receives a ThinService from its
    // constructor-reference provider.
    this.dietPlanSuggestHolderMembersInjector = com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel_DietPlanSuggestHolder_MembersInjector.create(MembersInjectors.<com.alveren.stcore.epoxy.BaseEpoxyHolder>noOp(), thinServiceProvider);
    this.dietCategoryActivityMembersInjector = com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), dietServiceProvider);
    this.dietRecordMainActivityMembersInjector = com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.foodRecordActivityMembersInjector = com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), dietServiceProvider, thinServiceProvider);
    this.dietCategoryFragmentMembersInjector = com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), dietServiceProvider);
    this.feedDetailActivityMembersInjector = com.callelia.fitness.business.feed.FeedDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), communityServiceProvider, mineServiceProvider);
    // Epoxy model with base EpoxyModelWithHolder, given mineServiceProvider.
    this.feedItemModelMembersInjector = com.callelia.fitness.business.focus.models.FeedItemModel_MembersInjector.create(MembersInjectors.<com.airbnb.epoxy.EpoxyModelWithHolder>noOp(), mineServiceProvider);
    this.m7OrderProcessActivityMembersInjector = com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.fatScaleConnectActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity>noOp();
    this.fatScaleDataPKActivityMembersInjector = com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), myDeviceServiceProvider);
    this.fatScaleResultsActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity>noOp();
    this.bodyTrendDataFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.bodyTrendFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendFragment>noOp();
    this.fatScaleFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.fatScaleMainFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment>noOp();
    this.gBScaleConnectFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.qJScaleConnectFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.xSScaleConnectFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.yunkangScaleConnectFragmentMembersInjector = com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), myDeviceServiceProvider);
    this.myPartnerActivityMembersInjector = com.callelia.fitness.business.partner.MyPartnerActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.partnerFindFragment1MembersInjector = com.callelia.fitness.business.partner.fragment.PartnerFindFragment1_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.partnerInvitationFragmentMembersInjector = com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.allPrizeChallengeActivityMembersInjector = com.callelia.fitness.business.plan.AllPrizeChallengeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.courseMarketActivityMembersInjector = com.callelia.fitness.business.plan.CourseMarketActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.courseMarketItemFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.plan.CourseMarketItemFragment>noOp();
    this.dietPlanDetailActivityMembersInjector = com.callelia.fitness.business.plan.DietPlanDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.generatedPlanDetailActivityMembersInjector = com.callelia.fitness.business.plan.GeneratedPlanDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.m7ShakeActivityMembersInjector = com.callelia.fitness.business.plan.M7ShakeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.moreRecommendM7SportActivityMembersInjector = com.callelia.fitness.business.plan.MoreRecommendM7SportActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.myChoosingCourseActivityMembersInjector = com.callelia.fitness.business.plan.MyChoosingCourseActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.myPrizeChallengeActivityMembersInjector = com.callelia.fitness.business.plan.MyPrizeChallengeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.planGenerateChooseActivityMembersInjector = com.callelia.fitness.business.plan.PlanGenerateChooseActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.planGenerateCustomActivityMembersInjector = com.callelia.fitness.business.plan.PlanGenerateCustomActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.planGeneratingActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.plan.PlanGeneratingActivity>noOp();
    this.planPrizeDetailActivityMembersInjector = com.callelia.fitness.business.plan.PlanPrizeDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.sportFinishActivityMembersInjector = com.callelia.fitness.business.plan.SportFinishActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.stageTargetNotAccomplishedActivityMembersInjector = com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.trainingPlanActivityMembersInjector = com.callelia.fitness.business.plan.TrainingPlanActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.videoExplainListActivityMembersInjector = com.callelia.fitness.business.plan.VideoExplainListActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    // No base-class argument: the presenter's injector is created from thinServiceProvider and
    // eventServiceProvider alone.
    this.sportPlanDetailPresenterMembersInjector = com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter_MembersInjector.create(thinServiceProvider, eventServiceProvider);
    // Mixes both kinds of provider: a new MineService on each get() and the application
    // component's auth service.
    this.cashBackFragmentMembersInjector = com.callelia.fitness.business.property.CashBackFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider, authServiceProvider);
    this.qMallUpdateUserInfoActivityMembersInjector = com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.mallOrderCommentActivityMembersInjector = com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), qMallServiceProvider);
    this.orderCommentShowActivityMembersInjector = com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), qMallServiceProvider);
    this.orderDetailActivityMembersInjector = com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), qMallServiceProvider);
    // This and the next view holder have base BaseRecyclerViewHolder and take
    // qMallServiceProvider.
    this.myOrderCampViewHolderMembersInjector = com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder_MembersInjector.create(MembersInjectors.<com.callelia.fitness.base.BaseRecyclerViewHolder>noOp(), qMallServiceProvider);
    this.myOrderViewHolderMembersInjector = com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder_MembersInjector.create(MembersInjectors.<com.callelia.fitness.base.BaseRecyclerViewHolder>noOp(), qMallServiceProvider);
    this.allTopicsActivityMembersInjector = com.callelia.fitness.business.recommend.AllTopicsActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), indexServiceProvider);
    this.usefulArticleModelMembersInjector = com.callelia.fitness.business.recommend.models.UsefulArticleModel_MembersInjector.create(MembersInjectors.<com.airbnb.epoxy.EpoxyModelWithHolder>noOp(), mineServiceProvider);
    this.searchTabFragmentMembersInjector = com.callelia.fitness.business.search.SearchTabFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), indexServiceProvider);
    this.mySecretaryActivityMembersInjector = com.callelia.fitness.business.secretary.MySecretaryActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.netDiagnosisActivityMembersInjector = MembersInjectors.<com.callelia.fitness.business.setting.NetDiagnosisActivity>noOp();
    this.splashSplashActivityMembersInjector = com.callelia.fitness.business.splash.SplashActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mainServiceProvider);
    this.sportRecordMainActivityMembersInjector = com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.sportRecordPublishingActivityMembersInjector = com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), sportManageServiceProvider);
    this.sportRecordListFragmentMembersInjector = com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), sportManageServiceProvider);
    this.sportRecordPicsFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment>noOp();
    this.traditionSportActivityMembersInjector = com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), sportManageServiceProvider);
    this.tradtionSportSearchActivityMembersInjector = com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), sportManageServiceProvider);
    this.traditionSportListFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment>noOp();
    this.commentListActivityMembersInjector = com.callelia.fitness.business.thin.CommentListActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.freeChallengeActivityMembersInjector = com.callelia.fitness.business.thin.FreeChallengeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.handBookActivityMembersInjector = com.callelia.fitness.business.thin.HandBookActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.topicDetailActivityMembersInjector = com.callelia.fitness.business.topic.TopicDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), topicServiceProvider);
    this.topicFeedFragmentMembersInjector = com.callelia.fitness.business.topic.TopicFeedFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), topicServiceProvider);
    this.lessonDetailActivityMembersInjector = com.callelia.fitness.business.training.LessonDetailActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), eventServiceProvider, trainingServiceProvider);
    this.trainingCompleteActivityMembersInjector = com.callelia.fitness.business.training.TrainingCompleteActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), trainingServiceProvider);
    this.weightDataFragmentMembersInjector = com.callelia.fitness.business.weightmanage.WeightDataFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), thinServiceProvider);
    this.weightRecordActivityMembersInjector = com.callelia.fitness.business.weightmanage.WeightRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    // CommunityFragment and HomeFragment both get no-op injectors of their own type.
    this.communityFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.qingplus.community.CommunityFragment>noOp();
    this.homeFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.qingplus.home.HomeFragment>noOp();
    // Two providers, homeServiceProvider and qMallServiceProvider, both constructor references.
    this.qMallSearchActivityMembersInjector = com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), homeServiceProvider, qMallServiceProvider);
    this.qMallShoppingPayActivityMembersInjector = com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), qMallServiceProvider);
    this.mainFragmentMembersInjector = com.callelia.fitness.qingplus.main.MainFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), messageCenterServiceProvider);
    this.mallAllProductsFragmentMembersInjector = com.callelia.fitness.qingplus.mall.MallAllProductsFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), qMallServiceProvider);
    this.mallFragmentMembersInjector = com.callelia.fitness.qingplus.mall.MallFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), qMallServiceProvider);
    this.mallListFragmentMembersInjector = com.callelia.fitness.qingplus.mall.MallListFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), qMallServiceProvider);
    this.mineFragmentMembersInjector = com.callelia.fitness.qingplus.mine.MineFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.bodyDegreeRecordActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.bodyFileActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.bodyFileAddPhotoActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.bodyFilePhotoPagerActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    // The widest injector here, with three providers: mine, challenge and thin, each building its
    // own service on get().
    this.bodyWeightRecordActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider, challengeServiceProvider, thinServiceProvider);
    this.planWeightRecordActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.weightTrendActivityMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), thinServiceProvider);
    this.bodyDegreeTrendFragmentMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.photoHistoryGridFragmentMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.photoHistoryListFragmentMembersInjector = com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mineServiceProvider);
    this.collectedActivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.CollectedActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.completeUserInfoActivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.myElectronicRecipeActivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.myQingActivitesActivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.myVipServiceAcitivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.personalInfoActivityMembersInjector = com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mineServiceProvider);
    this.myThinPlanFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.qingplus.thin.MyThinPlanFragment>noOp();
    this.myVipServiceFragmentMembersInjector = MembersInjectors.<com.callelia.fitness.qingplus.thin.MyVipServiceFragment>noOp();
    this.thinFragmentMembersInjector = com.callelia.fitness.qingplus.thin.ThinFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mainServiceProvider);
    this.thinPlanFragmentMembersInjector = com.callelia.fitness.qingplus.thin.ThinPlanFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), mainServiceProvider);
    this.customServeActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.CustomServeActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.scaleDayRecordActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.ScaleDayRecordActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.vipServeFragmentMembersInjector = com.callelia.fitness.qingplus.vipserve.VipServeFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), vipServeServiceProvider);
    this.teacherGuidanceActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.yueChiMainActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.yueChiMenuListFragmentMembersInjector = com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), vipServeServiceProvider);
    this.yKChallengePayActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.yueKangMainActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.yueZhiExamResultActivityMembersInjector = MembersInjectors.<com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamResultActivity>noOp();
    this.yueZhiExamingActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    this.yueZhiMainActivityMembersInjector = com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), vipServeServiceProvider);
    // Takes dietServiceProvider and homeServiceProvider with a BaseFragment base slot.
    this.webViewFragmentMembersInjector = com.callelia.fitness.webview.WebViewFragment_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseFragment>noOp(), dietServiceProvider, homeServiceProvider);
    // The second SplashActivity also takes mainServiceProvider, just as the one in the splash
    // package does.
    this.senssuncloudSplashActivityMembersInjector = com.drarebex.senssuncloud.SplashActivity_MembersInjector.create(MembersInjectors.<com.callelia.fitness.qingplus.base.BaseActivity>noOp(), mainServiceProvider);
  }

  @Override
  public Activity activity() {
    // Goes through the provider on every call, so each call reaches
    // activityModule.provideActivity() and a null result surfaces here as NullPointerException.
    return provideActivityProvider.get();
  }

  @Override
  public Context context() {
    // Same as activity(): each call asks the module again through provideContextProvider.
    return provideContextProvider.get();
  }

  /**
   * Each inject overload only forwards to its injector; Java picks the overload at compile time
   * from the argument's static type, so a caller holding a base-class reference cannot reach these
   * methods.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.AccountBindingActivity accountBindingActivity) {
    accountBindingActivityMembersInjector.injectMembers(accountBindingActivity);
  }

  /**
   * LoginActivity receives the application component's auth service through authServiceProvider.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Same wiring as LoginActivity: authServiceProvider only.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.LoginPhoneBindActivity loginPhoneBindActivity) {
    loginPhoneBindActivityMembersInjector.injectMembers(loginPhoneBindActivity);
  }

  /**
   * Receives the auth service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.LoginWechatBindActivity loginWechatBindActivity) {
    loginWechatBindActivityMembersInjector.injectMembers(loginWechatBindActivity);
  }

  /**
   * Receives the auth service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.MobileBindingActivity mobileBindingActivity) {
    mobileBindingActivityMembersInjector.injectMembers(mobileBindingActivity);
  }

  /**
   * Does nothing to the activity: its injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.RegisterLoginActivity registerLoginActivity) {
    registerLoginActivityMembersInjector.injectMembers(registerLoginActivity);
  }

  /**
   * Receives the auth service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.ResetPasswordActivity resetPasswordActivity) {
    resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
  }

  /**
   * Receives the application component's auth service and a ThinService built by its
   * constructor-reference provider.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.fragment.PasswordLoginFragment passwordLoginFragment) {
    passwordLoginFragmentMembersInjector.injectMembers(passwordLoginFragment);
  }

  /**
   * Same two providers as PasswordLoginFragment: auth from the application component, thin
   * constructed on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment smsCodeLoginFragment) {
    smsCodeLoginFragmentMembersInjector.injectMembers(smsCodeLoginFragment);
  }

  /**
   * Same two providers as the other login fragments.
   */
  @Override
  public void inject(com.callelia.fitness.business.auth.fragment.SocialLoginFragment socialLoginFragment) {
    socialLoginFragmentMembersInjector.injectMembers(socialLoginFragment);
  }

  /**
   * Receives a ChallengeService from challengeServiceProvider, which constructs one on each get().
   */
  @Override
  public void inject(com.callelia.fitness.business.challenge.ChallengeHistoryActivity challengeHistoryActivity) {
    challengeHistoryActivityMembersInjector.injectMembers(challengeHistoryActivity);
  }

  /**
   * Receives a ChallengeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.challenge.ChallengeMainActivity challengeMainActivity) {
    challengeMainActivityMembersInjector.injectMembers(challengeMainActivity);
  }

  /**
   * Does nothing: the medal detail screen has a no-op injector.
   */
  @Override
  public void inject(com.callelia.fitness.business.challenge.ChallengeMedalDetailActivity challengeMedalDetailActivity) {
    challengeMedalDetailActivityMembersInjector.injectMembers(challengeMedalDetailActivity);
  }

  /**
   * Receives a ChallengeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.challenge.ChallengeMedalListActivity challengeMedalListActivity) {
    challengeMedalListActivityMembersInjector.injectMembers(challengeMedalListActivity);
  }

  /**
   * Does nothing: the day-check fragment has a no-op injector.
   */
  @Override
  public void inject(com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment challengeDayCheckFragment) {
    challengeDayCheckFragmentMembersInjector.injectMembers(challengeDayCheckFragment);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.CommunityCommentActivity communityCommentActivity) {
    communityCommentActivityMembersInjector.injectMembers(communityCommentActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.EditorRecommendHistoryActivity editorRecommendHistoryActivity) {
    editorRecommendHistoryActivityMembersInjector.injectMembers(editorRecommendHistoryActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.FeedPariseUserActivity feedPariseUserActivity) {
    feedPariseUserActivityMembersInjector.injectMembers(feedPariseUserActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.FeedQuickReplyActivity feedQuickReplyActivity) {
    feedQuickReplyActivityMembersInjector.injectMembers(feedQuickReplyActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.RecommendArticleActivity recommendArticleActivity) {
    recommendArticleActivityMembersInjector.injectMembers(recommendArticleActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.ReplyCommentActivity replyCommentActivity) {
    replyCommentActivityMembersInjector.injectMembers(replyCommentActivity);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.AllFeedFragment allFeedFragment) {
    allFeedFragmentMembersInjector.injectMembers(allFeedFragment);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.AllVideoFeedFragment allVideoFeedFragment) {
    allVideoFeedFragmentMembersInjector.injectMembers(allVideoFeedFragment);
  }

  /**
   * Receives both a CommunityService and an IndexService, each from its own constructor-reference
   * provider.
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.FriendCircleFragment friendCircleFragment) {
    friendCircleFragmentMembersInjector.injectMembers(friendCircleFragment);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.RecommendFragment recommendFragment) {
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.RecommendTarentoFragment recommendTarentoFragment) {
    recommendTarentoFragmentMembersInjector.injectMembers(recommendTarentoFragment);
  }

  /**
   * Receives a CommunityService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.community.fragment.SearchUserFragment searchUserFragment) {
    searchUserFragmentMembersInjector.injectMembers(searchUserFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.coursemarket.CourseMarketAllActivity courseMarketAllActivity) {
    courseMarketAllActivityMembersInjector.injectMembers(courseMarketAllActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity courseMarketIndexActivity) {
    courseMarketIndexActivityMembersInjector.injectMembers(courseMarketIndexActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity courseMarketSearchActivity) {
    courseMarketSearchActivityMembersInjector.injectMembers(courseMarketSearchActivity);
  }

  /**
   * Does nothing: CourseMarketTypeActivity's injector is a no-op, unlike its three course-market
   * siblings.
   */
  @Override
  public void inject(com.callelia.fitness.business.coursemarket.CourseMarketTypeActivity courseMarketTypeActivity) {
    courseMarketTypeActivityMembersInjector.injectMembers(courseMarketTypeActivity);
  }

  /**
   * Receives the main service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.business.cshcenter.CshCenterMainActivity cshCenterMainActivity) {
    cshCenterMainActivityMembersInjector.injectMembers(cshCenterMainActivity);
  }

  /**
   * Injects a view rather than a screen; it receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.datacenter.DataCenterDetailDataView dataCenterDetailDataView) {
    dataCenterDetailDataViewMembersInjector.injectMembers(dataCenterDetailDataView);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.datacenter.DietDataFragment dietDataFragment) {
    dietDataFragmentMembersInjector.injectMembers(dietDataFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.datacenter.SportDataFragment sportDataFragment) {
    sportDataFragmentMembersInjector.injectMembers(sportDataFragment);
  }

  /**
   * Receives a DietService and a ThinService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity dietPlanActivity) {
    dietPlanActivityMembersInjector.injectMembers(dietPlanActivity);
  }

  /**
   * Receives a DietService and a ThinService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity myAddDietMenuActivity) {
    myAddDietMenuActivityMembersInjector.injectMembers(myAddDietMenuActivity);
  }

  /**
   * Injects an Epoxy holder with a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel.DietPlanSuggestHolder dietPlanSuggestHolder) {
    dietPlanSuggestHolderMembersInjector.injectMembers(dietPlanSuggestHolder);
  }

  /**
   * Receives a DietService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity dietCategoryActivity) {
    dietCategoryActivityMembersInjector.injectMembers(dietCategoryActivity);
  }

  /**
   * Receives a ThinService, not a DietService, despite sitting among the diet screens.
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity dietRecordMainActivity) {
    dietRecordMainActivityMembersInjector.injectMembers(dietRecordMainActivity);
  }

  /**
   * Receives a DietService and a ThinService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity foodRecordActivity) {
    foodRecordActivityMembersInjector.injectMembers(foodRecordActivity);
  }

  /**
   * Receives a DietService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment dietCategoryFragment) {
    dietCategoryFragmentMembersInjector.injectMembers(dietCategoryFragment);
  }

  /**
   * Receives a CommunityService and a MineService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.feed.FeedDetailActivity feedDetailActivity) {
    feedDetailActivityMembersInjector.injectMembers(feedDetailActivity);
  }

  /**
   * Injects an Epoxy model with a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.focus.models.FeedItemModel feedItemModel) {
    feedItemModelMembersInjector.injectMembers(feedItemModel);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity m7OrderProcessActivity) {
    m7OrderProcessActivityMembersInjector.injectMembers(m7OrderProcessActivity);
  }

  /**
   * Does nothing: FatScaleConnectActivity's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity fatScaleConnectActivity) {
    fatScaleConnectActivityMembersInjector.injectMembers(fatScaleConnectActivity);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity fatScaleDataPKActivity) {
    fatScaleDataPKActivityMembersInjector.injectMembers(fatScaleDataPKActivity);
  }

  /**
   * Does nothing: FatScaleResultsActivity's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity fatScaleResultsActivity) {
    fatScaleResultsActivityMembersInjector.injectMembers(fatScaleResultsActivity);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment bodyTrendDataFragment) {
    bodyTrendDataFragmentMembersInjector.injectMembers(bodyTrendDataFragment);
  }

  /**
   * Does nothing: BodyTrendFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendFragment bodyTrendFragment) {
    bodyTrendFragmentMembersInjector.injectMembers(bodyTrendFragment);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment fatScaleFragment) {
    fatScaleFragmentMembersInjector.injectMembers(fatScaleFragment);
  }

  /**
   * Does nothing: FatScaleMainFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment fatScaleMainFragment) {
    fatScaleMainFragmentMembersInjector.injectMembers(fatScaleMainFragment);
  }

  /**
   * Receives a MyDeviceService built on get(), the same wiring as the other three scale-connect
   * fragments.
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment gBScaleConnectFragment) {
    gBScaleConnectFragmentMembersInjector.injectMembers(gBScaleConnectFragment);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment qJScaleConnectFragment) {
    qJScaleConnectFragmentMembersInjector.injectMembers(qJScaleConnectFragment);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment xSScaleConnectFragment) {
    xSScaleConnectFragmentMembersInjector.injectMembers(xSScaleConnectFragment);
  }

  /**
   * Receives a MyDeviceService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment yunkangScaleConnectFragment) {
    yunkangScaleConnectFragmentMembersInjector.injectMembers(yunkangScaleConnectFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.partner.MyPartnerActivity myPartnerActivity) {
    myPartnerActivityMembersInjector.injectMembers(myPartnerActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.partner.fragment.PartnerFindFragment1 partnerFindFragment1) {
    partnerFindFragment1MembersInjector.injectMembers(partnerFindFragment1);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment partnerInvitationFragment) {
    partnerInvitationFragmentMembersInjector.injectMembers(partnerInvitationFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.AllPrizeChallengeActivity allPrizeChallengeActivity) {
    allPrizeChallengeActivityMembersInjector.injectMembers(allPrizeChallengeActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.CourseMarketActivity courseMarketActivity) {
    courseMarketActivityMembersInjector.injectMembers(courseMarketActivity);
  }

  /**
   * Does nothing: CourseMarketItemFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.CourseMarketItemFragment courseMarketItemFragment) {
    courseMarketItemFragmentMembersInjector.injectMembers(courseMarketItemFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.DietPlanDetailActivity dietPlanDetailActivity) {
    dietPlanDetailActivityMembersInjector.injectMembers(dietPlanDetailActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.GeneratedPlanDetailActivity generatedPlanDetailActivity) {
    generatedPlanDetailActivityMembersInjector.injectMembers(generatedPlanDetailActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.M7ShakeActivity m7ShakeActivity) {
    m7ShakeActivityMembersInjector.injectMembers(m7ShakeActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.MoreRecommendM7SportActivity moreRecommendM7SportActivity) {
    moreRecommendM7SportActivityMembersInjector.injectMembers(moreRecommendM7SportActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.MyChoosingCourseActivity myChoosingCourseActivity) {
    myChoosingCourseActivityMembersInjector.injectMembers(myChoosingCourseActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.MyPrizeChallengeActivity myPrizeChallengeActivity) {
    myPrizeChallengeActivityMembersInjector.injectMembers(myPrizeChallengeActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.PlanGenerateChooseActivity planGenerateChooseActivity) {
    planGenerateChooseActivityMembersInjector.injectMembers(planGenerateChooseActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.PlanGenerateCustomActivity planGenerateCustomActivity) {
    planGenerateCustomActivityMembersInjector.injectMembers(planGenerateCustomActivity);
  }

  /**
   * Does nothing: PlanGeneratingActivity's injector is a no-op, unlike the plan-generation screens
   * before it.
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.PlanGeneratingActivity planGeneratingActivity) {
    planGeneratingActivityMembersInjector.injectMembers(planGeneratingActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.PlanPrizeDetailActivity planPrizeDetailActivity) {
    planPrizeDetailActivityMembersInjector.injectMembers(planPrizeDetailActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.SportFinishActivity sportFinishActivity) {
    sportFinishActivityMembersInjector.injectMembers(sportFinishActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity stageTargetNotAccomplishedActivity) {
    stageTargetNotAccomplishedActivityMembersInjector.injectMembers(stageTargetNotAccomplishedActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.TrainingPlanActivity trainingPlanActivity) {
    trainingPlanActivityMembersInjector.injectMembers(trainingPlanActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.VideoExplainListActivity videoExplainListActivity) {
    videoExplainListActivityMembersInjector.injectMembers(videoExplainListActivity);
  }

  /**
   * Fills the presenter with a ThinService and an EventService, both built on get(); no base-class
   * step is involved.
   */
  @Override
  public void inject(com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter sportPlanDetailPresenter) {
    sportPlanDetailPresenterMembersInjector.injectMembers(sportPlanDetailPresenter);
  }

  /**
   * Receives a MineService built on get() plus the application component's auth service.
   */
  @Override
  public void inject(com.callelia.fitness.business.property.CashBackFragment cashBackFragment) {
    cashBackFragmentMembersInjector.injectMembers(cashBackFragment);
  }

  /**
   * Receives a MineService, not a QMallService, despite the qmall package.
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity qMallUpdateUserInfoActivity) {
    qMallUpdateUserInfoActivityMembersInjector.injectMembers(qMallUpdateUserInfoActivity);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity mallOrderCommentActivity) {
    mallOrderCommentActivityMembersInjector.injectMembers(mallOrderCommentActivity);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity orderCommentShowActivity) {
    orderCommentShowActivityMembersInjector.injectMembers(orderCommentShowActivity);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  /**
   * Injects a view holder with a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder myOrderCampViewHolder) {
    myOrderCampViewHolderMembersInjector.injectMembers(myOrderCampViewHolder);
  }

  /**
   * Injects a view holder with a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder myOrderViewHolder) {
    myOrderViewHolderMembersInjector.injectMembers(myOrderViewHolder);
  }

  /**
   * Receives an IndexService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.recommend.AllTopicsActivity allTopicsActivity) {
    allTopicsActivityMembersInjector.injectMembers(allTopicsActivity);
  }

  /**
   * Injects an Epoxy model with a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.recommend.models.UsefulArticleModel usefulArticleModel) {
    usefulArticleModelMembersInjector.injectMembers(usefulArticleModel);
  }

  /**
   * Receives an IndexService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.search.SearchTabFragment searchTabFragment) {
    searchTabFragmentMembersInjector.injectMembers(searchTabFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.secretary.MySecretaryActivity mySecretaryActivity) {
    mySecretaryActivityMembersInjector.injectMembers(mySecretaryActivity);
  }

  /**
   * Does nothing: NetDiagnosisActivity's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.setting.NetDiagnosisActivity netDiagnosisActivity) {
    netDiagnosisActivityMembersInjector.injectMembers(netDiagnosisActivity);
  }

  /**
   * Receives the main service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.business.splash.SplashActivity splashSplashActivity) {
    splashSplashActivityMembersInjector.injectMembers(splashSplashActivity);
  }

  /**
   * Receives a ThinService, unlike the other sport-record targets, which take SportManageService.
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity sportRecordMainActivity) {
    sportRecordMainActivityMembersInjector.injectMembers(sportRecordMainActivity);
  }

  /**
   * Receives a SportManageService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity sportRecordPublishingActivity) {
    sportRecordPublishingActivityMembersInjector.injectMembers(sportRecordPublishingActivity);
  }

  /**
   * Receives a SportManageService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment sportRecordListFragment) {
    sportRecordListFragmentMembersInjector.injectMembers(sportRecordListFragment);
  }

  /**
   * Does nothing: SportRecordPicsFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment sportRecordPicsFragment) {
    sportRecordPicsFragmentMembersInjector.injectMembers(sportRecordPicsFragment);
  }

  /**
   * Receives a SportManageService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity traditionSportActivity) {
    traditionSportActivityMembersInjector.injectMembers(traditionSportActivity);
  }

  /**
   * Receives a SportManageService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity tradtionSportSearchActivity) {
    tradtionSportSearchActivityMembersInjector.injectMembers(tradtionSportSearchActivity);
  }

  /**
   * Does nothing: TraditionSportListFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment traditionSportListFragment) {
    traditionSportListFragmentMembersInjector.injectMembers(traditionSportListFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.thin.CommentListActivity commentListActivity) {
    commentListActivityMembersInjector.injectMembers(commentListActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.thin.FreeChallengeActivity freeChallengeActivity) {
    freeChallengeActivityMembersInjector.injectMembers(freeChallengeActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.thin.HandBookActivity handBookActivity) {
    handBookActivityMembersInjector.injectMembers(handBookActivity);
  }

  /**
   * Receives a TopicService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.topic.TopicDetailActivity topicDetailActivity) {
    topicDetailActivityMembersInjector.injectMembers(topicDetailActivity);
  }

  /**
   * Receives a TopicService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.topic.TopicFeedFragment topicFeedFragment) {
    topicFeedFragmentMembersInjector.injectMembers(topicFeedFragment);
  }

  /**
   * Receives an EventService and a TrainingService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.training.LessonDetailActivity lessonDetailActivity) {
    lessonDetailActivityMembersInjector.injectMembers(lessonDetailActivity);
  }

  /**
   * Receives a TrainingService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.training.TrainingCompleteActivity trainingCompleteActivity) {
    trainingCompleteActivityMembersInjector.injectMembers(trainingCompleteActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.weightmanage.WeightDataFragment weightDataFragment) {
    weightDataFragmentMembersInjector.injectMembers(weightDataFragment);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.business.weightmanage.WeightRecordActivity weightRecordActivity) {
    weightRecordActivityMembersInjector.injectMembers(weightRecordActivity);
  }

  /**
   * Does nothing: CommunityFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.community.CommunityFragment communityFragment) {
    communityFragmentMembersInjector.injectMembers(communityFragment);
  }

  /**
   * Does nothing: HomeFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.home.HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Receives a HomeService and a QMallService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity qMallSearchActivity) {
    qMallSearchActivityMembersInjector.injectMembers(qMallSearchActivity);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity qMallShoppingPayActivity) {
    qMallShoppingPayActivityMembersInjector.injectMembers(qMallShoppingPayActivity);
  }

  /**
   * Receives a MessageCenterService built on get(); this is the only target that takes
   * messageCenterServiceProvider.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.main.MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mall.MallAllProductsFragment mallAllProductsFragment) {
    mallAllProductsFragmentMembersInjector.injectMembers(mallAllProductsFragment);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mall.MallFragment mallFragment) {
    mallFragmentMembersInjector.injectMembers(mallFragment);
  }

  /**
   * Receives a QMallService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mall.MallListFragment mallListFragment) {
    mallListFragmentMembersInjector.injectMembers(mallListFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity bodyDegreeRecordActivity) {
    bodyDegreeRecordActivityMembersInjector.injectMembers(bodyDegreeRecordActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity bodyFileActivity) {
    bodyFileActivityMembersInjector.injectMembers(bodyFileActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity bodyFileAddPhotoActivity) {
    bodyFileAddPhotoActivityMembersInjector.injectMembers(bodyFileAddPhotoActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity bodyFilePhotoPagerActivity) {
    bodyFilePhotoPagerActivityMembersInjector.injectMembers(bodyFilePhotoPagerActivity);
  }

  /**
   * Receives a MineService, a ChallengeService and a ThinService, each built on get() by its own
   * provider.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity bodyWeightRecordActivity) {
    bodyWeightRecordActivityMembersInjector.injectMembers(bodyWeightRecordActivity);
  }

  /**
   * Receives a ThinService, unlike the MineService-based body-file screens around it.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity planWeightRecordActivity) {
    planWeightRecordActivityMembersInjector.injectMembers(planWeightRecordActivity);
  }

  /**
   * Receives a ThinService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity weightTrendActivity) {
    weightTrendActivityMembersInjector.injectMembers(weightTrendActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment bodyDegreeTrendFragment) {
    bodyDegreeTrendFragmentMembersInjector.injectMembers(bodyDegreeTrendFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment photoHistoryGridFragment) {
    photoHistoryGridFragmentMembersInjector.injectMembers(photoHistoryGridFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment photoHistoryListFragment) {
    photoHistoryListFragmentMembersInjector.injectMembers(photoHistoryListFragment);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.CollectedActivity collectedActivity) {
    collectedActivityMembersInjector.injectMembers(collectedActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity completeUserInfoActivity) {
    completeUserInfoActivityMembersInjector.injectMembers(completeUserInfoActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity myElectronicRecipeActivity) {
    myElectronicRecipeActivityMembersInjector.injectMembers(myElectronicRecipeActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity myQingActivitesActivity) {
    myQingActivitesActivityMembersInjector.injectMembers(myQingActivitesActivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity myVipServiceAcitivity) {
    myVipServiceAcitivityMembersInjector.injectMembers(myVipServiceAcitivity);
  }

  /**
   * Receives a MineService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity personalInfoActivity) {
    personalInfoActivityMembersInjector.injectMembers(personalInfoActivity);
  }

  /**
   * Does nothing: MyThinPlanFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.thin.MyThinPlanFragment myThinPlanFragment) {
    myThinPlanFragmentMembersInjector.injectMembers(myThinPlanFragment);
  }

  /**
   * Does nothing: MyVipServiceFragment's injector is a no-op.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.thin.MyVipServiceFragment myVipServiceFragment) {
    myVipServiceFragmentMembersInjector.injectMembers(myVipServiceFragment);
  }

  /**
   * Receives the main service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.thin.ThinFragment thinFragment) {
    thinFragmentMembersInjector.injectMembers(thinFragment);
  }

  /**
   * Receives the main service from the application component.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.thin.ThinPlanFragment thinPlanFragment) {
    thinPlanFragmentMembersInjector.injectMembers(thinPlanFragment);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.CustomServeActivity customServeActivity) {
    customServeActivityMembersInjector.injectMembers(customServeActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.ScaleDayRecordActivity scaleDayRecordActivity) {
    scaleDayRecordActivityMembersInjector.injectMembers(scaleDayRecordActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.VipServeFragment vipServeFragment) {
    vipServeFragmentMembersInjector.injectMembers(vipServeFragment);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity teacherGuidanceActivity) {
    teacherGuidanceActivityMembersInjector.injectMembers(teacherGuidanceActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity yueChiMainActivity) {
    yueChiMainActivityMembersInjector.injectMembers(yueChiMainActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment yueChiMenuListFragment) {
    yueChiMenuListFragmentMembersInjector.injectMembers(yueChiMenuListFragment);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity yKChallengePayActivity) {
    yKChallengePayActivityMembersInjector.injectMembers(yKChallengePayActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity yueKangMainActivity) {
    yueKangMainActivityMembersInjector.injectMembers(yueKangMainActivity);
  }

  /**
   * Does nothing: the exam-result screen's injector is a no-op, while the other two yuezhi screens
   * receive VipServeService.
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamResultActivity yueZhiExamResultActivity) {
    yueZhiExamResultActivityMembersInjector.injectMembers(yueZhiExamResultActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity yueZhiExamingActivity) {
    yueZhiExamingActivityMembersInjector.injectMembers(yueZhiExamingActivity);
  }

  /**
   * Receives a VipServeService built on get().
   */
  @Override
  public void inject(com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity yueZhiMainActivity) {
    yueZhiMainActivityMembersInjector.injectMembers(yueZhiMainActivity);
  }

  /**
   * Receives a DietService and a HomeService, both built on get().
   */
  @Override
  public void inject(com.callelia.fitness.webview.WebViewFragment webViewFragment) {
    webViewFragmentMembersInjector.injectMembers(webViewFragment);
  }

  /**
   * Receives the main service from the application component, the same as the other
   * SplashActivity.
   */
  @Override
  public void inject(com.drarebex.senssuncloud.SplashActivity senssuncloudSplashActivity) {
    senssuncloudSplashActivityMembersInjector.injectMembers(senssuncloudSplashActivity);
  }

  /**
   * Collects the two required dependencies; each setter returns this, so calls chain before
   * build().
   */
  public static final class Builder {
    /**
     * Stays null until activityModule() is called; build() checks for that.
     */
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so that builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Can be called more than once; each call builds a new component over the same module and
     * application component.
     */
    public ActivityComponent build() {
      // A missing module fails here with IllegalStateException naming the class, rather than later
      // at injection time.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Same check for the application component, made after the module check, so when both are
      // missing the error names the module.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the builder to the private constructor, whose initialize copies both references out
      // of it.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException, so build() only has to catch a setter that
      // was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Calling this again replaces the earlier value for components built afterwards; components
      // already built keep the reference captured in initialize.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
