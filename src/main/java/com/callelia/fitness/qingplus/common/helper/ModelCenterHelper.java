/*
 * Turns the server's list of sections into a flat list of Epoxy models for one list view.
 * parseData walks the sections in order and asks parseSection for each section's content rows.
 * Only after that does it put a title row in front, so a section that yields no rows leaves no
 * trace. parseSection dispatches on the section type: some types give one row per item, others
 * gather their items into a single horizontal carousel, and the plan-card types go through
 * addPlanCards, which chooses between a full-width card and a carousel. A Params object carries
 * the context and modelFrom to all of them and is only read.
 */
package com.callelia.fitness.qingplus.common.helper;

import android.content.Context;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.focus.models.FeedRecommendModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;
import com.callelia.fitness.business.recommend.models.HotCourseModel_;
import com.callelia.fitness.business.recommend.models.HotTopicModel_;
import com.callelia.fitness.business.recommend.models.SimpleUsefulArticleModel_;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;
import com.callelia.fitness.business.thin.models.M7Model_;
import com.callelia.fitness.business.thin.models.MyPlanModel_;
import com.callelia.fitness.business.thin.models.PlanHorizontalDisplayModel_;
import com.callelia.fitness.business.thin.models.PlanImageModel_;
import com.callelia.fitness.business.thin.models.RecommendGoodsModel_;
import com.callelia.fitness.business.thin.models.ThinAwardModel_;
import com.callelia.fitness.business.thin.models.ThinPlanModel_;
import com.callelia.fitness.business.thin.models.ThinSportPlanModel_;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 把服务端下发的模块列表（CommonListDto，按 type 区分）变成列表的 Epoxy model：
 * 有标题的模块先加一行标题（TagModel：viewName 是右边的入口，如话题的“查看全部”，点击按 type 跳转），再按类型加上它的内容；没有数据或不认识的类型不加任何行。
 * modelFrom 交给各个 model，决定点击时记哪个统计事件。
 */
public class ModelCenterHelper {

    /** 同一行里放不下时，横向列表里一张卡片占屏幕宽度的比例 */
    private static final float CARD_WIDTH_RATIO = 0.8f;

    /**
     * Arguments passed down through the parse. Each setter returns this so calls can be chained,
     * and a default instance leaves the context null and modelFrom at 0.
     */
    public static class Params {
        private Context context;
        private int modelFrom;

        public Context getContext() {
            return context;
        }

        public Params setContext(Context context) {
            this.context = context;
            return this;
        }

        public int getModelFrom() {
            return modelFrom;
        }

        public Params setModelFrom(int modelFrom) {
            this.modelFrom = modelFrom;
            return this;
        }
    }

    /**
     * Returns a new list on every call, empty when dataList is null. Sections keep the server's
     * order, and a section's title row, if it has one, sits directly before that section's
     * content.
     */
    public static List<EpoxyModel<?>> parseData(List<CommonListDto> dataList, Params params) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (dataList == null) {
            return models;
        }
        // A null params becomes a default instance, so later code can call getContext and
        // getModelFrom without a null check. The context can still be null, which addPlanCards
        // allows for.
        Params p = params == null ? new Params() : params;
        for (CommonListDto dto : dataList) {
            // Null entries and sections the DTO reports as empty are skipped before any model is
            // built.
            if (dto == null || dto.isDataEmpty()) {
                continue;
            }
            // Content is built before the title, so a section that produces no rows gets no title
            // either. That covers an unknown type as well as a list with nothing in it.
            List<EpoxyModel<?>> section = parseSection(dto, p);
            if (section.isEmpty()) {
                continue;
            }
            // A title row is added only for a non-empty title. The row carries the section's type
            // so a tap can be routed by type, and viewName becomes its remark.
            if (!StringUtils.isEmpty(dto.getTitle())) {
                models.add(new TagModel_()
                        .id(newId())
                        .name(dto.getTitle())
                        .remark(dto.getViewName())
                        .type(dto.getType()));
            }
            models.addAll(section);
        }
        return models;
    }

    /**
     * Builds one section's content rows. Each case reads the data as the element class it expects
     * through getData. nonNull turns a missing list into an empty one, so the loop adds nothing.
     * Any type not listed returns an empty list.
     */
    private static List<EpoxyModel<?>> parseSection(CommonListDto dto, Params params) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        int modelFrom = params.getModelFrom();
        int type = dto.getType();
        switch (type) {
            // One row per suggested user. This is the only case that gives its model the context.
            case CommonListDto.TYPE.RECOMMEND_USERS:
                for (SuggestUserVO user : nonNull(dto.getData(SuggestUserVO.class))) {
                    models.add(new FeedRecommendModel_().id(newId()).context(params.getContext())
                            .item(user).modelFrom(modelFrom));
                }
                break;
            // Three plan types share the same one-row-per-plan layout, and each row gets
            // modelFrom.
            case CommonListDto.TYPE.PLAN_SET:
            case CommonListDto.TYPE.RECOMMEND_PLAN:
            case CommonListDto.TYPE.RECOMMEND_DETAIL_PLAN:
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    models.add(new HotCourseModel_().id(newId()).item(plan).modelFrom(modelFrom));
                }
                break;
            // Topics go into one carousel instead of one row each. addCarousel adds nothing if the
            // list holds no topics.
            case CommonListDto.TYPE.RECOMMEND_TOPIC: {
                List<EpoxyModel<?>> topics = new ArrayList<>();
                for (HotTopicDto topic : nonNull(dto.getData(HotTopicDto.class))) {
                    topics.add(new HotTopicModel_().id(newId()).hotTopicDto(topic).modelFrom(modelFrom));
                }
                addCarousel(models, topics);
                break;
            }
            // toRecommendGoodsModel returns null when there are no goods, hence the check before
            // adding.
            case CommonListDto.TYPE.RECOMMEND_GOODS: {
                EpoxyModel<?> goods = toRecommendGoodsModel(dto.getData(RecommendGoodsDto.class), modelFrom);
                if (goods != null) {
                    models.add(goods);
                }
                break;
            }
            case CommonListDto.TYPE.RECOMMEND_DETAIL_ARTICLE:
                models.addAll(toRecommendDetailArticleModels(dto.getData(SimpleUsefulArticleDto.class), modelFrom));
                break;
            case CommonListDto.TYPE.RECOMMEND_FEED:
                for (NoteVO note : nonNull(dto.getData(NoteVO.class))) {
                    models.add(new FeedItemModel_().id(newId()).item(note).modelFrom(modelFrom));
                }
                break;
            // The image is the first thumbnail. If there are no thumbnails it is the first
            // picture, and if both lists are empty it is an empty string. Unlike most cases, this
            // model gets no modelFrom.
            case CommonListDto.TYPE.RECOMMEND_USEFUL_ARTICLE:
                for (NoteVO note : nonNull(dto.getData(NoteVO.class))) {
                    List<String> pics = Utils.isListEmpty(note.getThumbnail()) ? note.getPic() : note.getThumbnail();
                    models.add(new UsefulArticleModel_().id(newId())
                            .imageUrl(Utils.isListEmpty(pics) ? "" : pics.get(0))
                            .title(note.getTitle())
                            .item(note));
                }
                break;
            case CommonListDto.TYPE.PLAN_IMAGE:
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    models.add(new PlanImageModel_().id(newId()).item(plan).modelFrom(modelFrom));
                }
                break;
            // Same carousel grouping as topics, here with plans shown as horizontal-display cards.
            case CommonListDto.TYPE.PLAN_HORIZONTAL_DISPLAY: {
                List<EpoxyModel<?>> plans = new ArrayList<>();
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    plans.add(new PlanHorizontalDisplayModel_().id(newId()).item(plan).modelFrom(modelFrom));
                }
                addCarousel(models, plans);
                break;
            }
            // The four cases from here up to THIN_MY_SPORT_PLAN give their models no modelFrom.
            case CommonListDto.TYPE.MY_PLAN:
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    models.add(new MyPlanModel_().id(newId()).item(plan));
                }
                break;
            case CommonListDto.TYPE.PLAN_BONUS_CHALLENGE:
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    models.add(new M7Model_().id(newId()).dto(plan));
                }
                break;
            // Award sections are read as ThinAwardDto rather than PlanDto.
            case CommonListDto.TYPE.PLAN_PRIZE_WINNER:
                for (ThinAwardDto award : nonNull(dto.getData(ThinAwardDto.class))) {
                    models.add(new ThinAwardModel_().id(newId()).item(award));
                }
                break;
            case CommonListDto.TYPE.THIN_MY_SPORT_PLAN:
                for (PlanDto plan : nonNull(dto.getData(PlanDto.class))) {
                    models.add(new ThinSportPlanModel_().id(newId()).item(plan));
                }
                break;
            // Six types share the plan-card layout. The section type is passed on to every card
            // built for them.
            case CommonListDto.TYPE.PLAN_PRIZE_PLAN:
            case CommonListDto.TYPE.THIN_MY_DIET_PLAN:
            case CommonListDto.TYPE.THIN_MY_PRIZE_CHALLENGE:
            case CommonListDto.TYPE.THIN_CUSTOM_PLAN:
            case CommonListDto.TYPE.THIN_ACTIVITY:
            case CommonListDto.TYPE.THIN_SECRETARY_EXCHANGE:
                addPlanCards(models, nonNull(dto.getData(PlanDto.class)), type, params);
                break;
            // Any other type yields no rows, and parseData then drops the section along with its
            // title.
            default:
                break;
        }
        return models;
    }

    /**
     * 方案卡片：只有一张时占满屏幕宽度单独一行，多张时放进一个横向列表。
     */
    private static void addPlanCards(List<EpoxyModel<?>> models, List<PlanDto> plans, int type, Params params) {
        int size = plans.size();
        // No plans means no rows and no carousel.
        if (size == 0) {
            return;
        }
        // Without a context the screen width is taken as 0, and that 0 is still set as the width
        // on every card.
        int screenWidth = params.getContext() == null ? 0
                : params.getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080-pixel-wide screen a lone card gets 1080, while each of three cards
        // gets (int) (1080 × 0.8) = 864.
        int width = size == 1 ? screenWidth : (int) (screenWidth * CARD_WIDTH_RATIO);
        List<EpoxyModel<?>> cards = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each card also gets its index, the card count and the section type, and every card
            // in the section gets the same width.
            cards.add(new ThinPlanModel_().id(newId()).item(plans.get(i)).type(type).size(size)
                    .position(i).width(width));
        }
        if (size == 1) {
            models.addAll(cards);
        } else {
            addCarousel(models, cards);
        }
    }

    /** 推荐商品：横向列表 */
    public static EpoxyModel<?> toRecommendGoodsModel(List<RecommendGoodsDto> goodsList, int modelFrom) {
        // A null goods list counts as empty, giving one goods card per item and modelFrom on each.
        List<EpoxyModel<?>> goods = new ArrayList<>();
        for (RecommendGoodsDto item : nonNull(goodsList)) {
            goods.add(new RecommendGoodsModel_().id(newId()).modelFrom(modelFrom).item(item));
        }
        // Returns null rather than an empty carousel when there is nothing to show, so callers
        // must check, as parseSection does.
        if (goods.isEmpty()) {
            return null;
        }
        return new CarouselModel_().id(newId()).models(goods);
    }

    /** 推荐文章：一篇一行 */
    public static List<EpoxyModel<?>> toRecommendDetailArticleModels(List<SimpleUsefulArticleDto> articles,
                                                                    int modelFrom) {
        // Never returns null: a null or empty input gives an empty list, and every article becomes
        // one row with modelFrom set.
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (SimpleUsefulArticleDto article : nonNull(articles)) {
            models.add(new SimpleUsefulArticleModel_().id(newId()).modelFrom(modelFrom)
                    .simpleUsefulArticleDto(article));
        }
        return models;
    }

    /**
     * Wraps the items in a single carousel row. An empty item list adds nothing, so no blank
     * carousel appears.
     */
    private static void addCarousel(List<EpoxyModel<?>> models, List<EpoxyModel<?>> items) {
        if (!items.isEmpty()) {
            models.add(new CarouselModel_().id(newId()).models(items));
        }
    }

    /**
     * Returns the given list itself when it is not null, so callers iterate the DTO's own list. A
     * null becomes a fresh empty list.
     */
    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** 每次生成新的 id，重新构建时整行重新绑定 */
    private static String newId() {
        // Random UUIDs keep ids unique within one parse, so rows built from equal data never share
        // an id.
        return UUID.randomUUID().toString();
    }
}
