/*
 * Describes one section of a list screen: a numeric type drawn from TYPE, a title, a view name, an
 * event id, the items as a raw fastjson JSONArray and optional extra data as a JSONObject. Items
 * and extras stay untyped until a caller asks for them through getData or getExt, which convert
 * them into the requested class on every call. isDataEmpty lets a caller skip a section before
 * converting anything.
 */
package com.callelia.fitness.business.thin.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class CommonListDto implements Serializable {

    // 类型
    private int type;
    // 标题
    private String title;

    /**
     * Kept untyped so one class can carry items of any shape; getData converts it on demand.
     */
    private JSONArray array;

    private String viewName;

    private String eventId;

    private JSONObject ext;

    public JSONObject getExt() {
        return ext;
    }

    public void setExt(JSONObject ext) {
        this.ext = ext;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JSONArray getArray() {
        return array;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Turns the array back into JSON text and parses it as a list of clazz, so each call builds
     * new objects. It returns null both when there is no array and when parsing throws, with the
     * exception only printed, so callers cannot tell the two cases apart.
     */
    public <T> List<T> getData(Class<T> clazz) {
        try {
            if (array == null) {
                return null;
            }
            return JSON.parseArray(array.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same round trip as getData, but for the single ext object; null means ext is unset or could
     * not be parsed into clazz.
     */
    public <T> T getExt(Class<T> clazz) {
        try {
            if (ext == null) {
                return null;
            }
            return JSON.parseObject(ext.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Leaves out eventId and ext.
     */
    @Override
    public String toString() {
        return "CommonListDto{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", viewName='" + viewName + '\'' +
                ", array=" + array +
                '}';
    }

    /**
     * Treats a missing array and an empty one alike, giving true for both null and [].
     */
    public boolean isDataEmpty() {
        return array == null || array.size() == 0;
    }

    /**
     * Section type codes for the type field. The numbers are not consecutive and are not declared
     * in order (7 comes before 6), so match on the constants rather than on ranges or positions.
     */
    public static class TYPE {

        // 用户列表
        public static final int RECOMMEND_USERS = 1;

        // 首页：精品套餐
        public static final int PLAN_SET = 2;

        // 推荐模块
        // 推荐计划
        public static final int RECOMMEND_PLAN = 4;

        // 推荐商品
        public static final int RECOMMEND_GOODS = 7;

        // 推荐话题
        public static final int RECOMMEND_TOPIC = 6;

        // 推荐文章详情页
        public static final int RECOMMEND_DETAIL_ARTICLE = 8;
        // 推荐文章详情页------计划详情页
        public static final int RECOMMEND_DETAIL_PLAN = 9;

        /**************** 典型界面 **************/

        // KOLFeedView
        public static final int RECOMMEND_FEED = 10;

        // 实用的文章列表
        public static final int RECOMMEND_USEFUL_ARTICLE = 11;

        /**************** 计划大赛 **************/

        // 图片：
        public static final int PLAN_IMAGE = 12;

        // 计划大赛：
        public static final int PLAN_HORIZONTAL_DISPLAY = 13;

        // 我的计划
        public static final int MY_PLAN = 14;

        // 方案挑战
        public static final int PLAN_BONUS_CHALLENGE = 15;

        // 奖金获得者
        public static final int PLAN_PRIZE_WINNER = 16;


        // 参赛方案
        public static final int PLAN_PRIZE_PLAN = 17;

        // 我的饮食计划
        public static final int THIN_MY_DIET_PLAN = 18;

        // 我的运动计划
        public static final int THIN_MY_SPORT_PLAN = 19;

        // 我的奖金计划
        public static final int THIN_MY_PRIZE_CHALLENGE = 20;

        // 自定义计划
        public static final int THIN_CUSTOM_PLAN = 22;

        // 瘦身活动
        public static final int THIN_ACTIVITY = 23;

        // 小秘书兑换
        public static final int THIN_SECRETARY_EXCHANGE = 24;
    }
}
