/*
 * Holds the fixed request paths, base addresses and identifier strings that the rest of the app
 * reads by name, all as public static final String values. Most entries are paths with no scheme
 * and no leading slash, so they only make a full address once joined to one of the base values
 * ending in '/'. Placeholders in braces, either named like {batchId} or numbered like {0}, must be
 * replaced before a path is used. There is no state and no behaviour here, only constants.
 */
package com.drarebex.senssuncloud.sys;

public class Constant {

    /**
     * Kept as a String rather than an int, so any comparison against it has to use equals, not ==;
     * the same holds for ClientId, PCB and appId.
     */
    public static final String OS = "2";
    /**
     * View, edit and delete share one path text, so the string alone does not tell these three
     * operations apart.
     */
    public static final String ViewDataPointsUrl = "v1/user/datapoints/{batchId}";
    public static final String EditDataPointsUrl = "v1/user/datapoints/{batchId}";
    public static final String DelDataPointsUrl = "v1/user/datapoints/{batchId}";

    /**
     * Unlike the request paths in this class, this value starts with a slash, so joining it to a
     * path that already ends in '/' gives a double slash.
     */
    public static final String APP_CACAHE_DIRNAME = "/webcache";

    /* 注册用户 */
    public static final String registerUrl = "v1/user/register";
    /* 用户登录 */
    public static final String loginUrl = "v1/user/login";

    public static final String ClientId = "9154";

    public static final String updateUserUrl = "v1/user/updateUser";
    public static final String loginOutUrl = "v1/user/logout";
    // 设置目标体重
    public static final String setUserTargetUrl = "v1/user/setUserTarget";
    public static final String getUserTargetsUrl = "v1/user/getUserTargets";
    // 获取用户设备信息
    public static final String deviceListUrl = "v1/user/devices";
    public static final String getUserInfoUrl = "v1/user/getUserInfo";
    // 获取设备所含的用户
    public static final String getBinds = "v1/user/device/{data}/getBinds";
    // 获取设备所含的硬件传感器
    public static final String devicesSensorsListUrl = "v1/user/devices/sensors";
    // 获取设备所含的硬件传感器
    public static final String deviceSensorsUrl = "v1/user/device/{data}/sensors";
    // 获取某个传感器的体重、体脂数据
    public static final String sensorDatapointsUrl = "v1/user/sensor/{sensorStr}/datapoints";
    /**
     * Has no placeholder, unlike sensorDatapointsUrl above, so any sensor or user selection cannot
     * be carried in the path itself.
     */
    public static final String sensorStatisticsUrl = "v1/user/sensor/statistics";
    // 获取某个用户到目前为止的数据
    public static final String userHisWithSessorTypesUrl = "v1/user/userHisWithSessorTypes";

    // 自定义_某个传感器(设备)相关数据
    public static final String sensorTypeDatapointsUrl = "v1/user/sensor/{0}/{1}/datapoints?firstDay={2}";

    /* 获取图片 */
    public static final String imgWelcomeUrl = "v1/user/getAppVersionInfo/appAdvert/4";
    public static final String imgWelcomeUrl2 = "v1/user/downloadApp/appAdvert/4";
    // 上传图片
    public static final String uploadImageUrl = "v1/file/image/upload";
    // 上传zip
    public static final String uploadZipUrl = "v1/file/uploadfile";
    // 设置默认头像
    public static final String faviconUrl = "v1/user/favicon";
    // 获取验证码
    public static final String getCodeUrl = "v1/user/authcode";
    // 获取验证码2
    public static final String sendVerifyCode = "v1/user/sendVerifyCode";

    // 更改密码
    public static final String updatePasswordUrl = "v1/user/updatePassword";
    // 根据Email注册
    public static final String registerByEmailUrl = "v1/user/registerByEmail";
    // 验证是否已注册
    public static final String getCheckExist = "v1/user/checkExist";
    // 设置
    public static final String settingsUrl = "v1/user/settings";
    // 获取APP软件版本信息
    public static final String getAppVersionUrl = "v1/user/getAppVersionInfo/{a}/{b}";

    /**
     * Only the first segment varies here: the numbered placeholder {0} is filled by position,
     * while the last segment is fixed text. Numbered paths such as dataPointsUrl and
     * batchDatapoints and named ones such as {batchId} or {deviceId} each need to be filled in
     * their own style.
     */
    public static final String getAppUpdateAppUrl = "v1/user/downloadApp/{0}/2";
    // 最近一次的位置
    public static final String LAST_LOCATION = "last_location";
    // 获取动态分类
    public static final String getClassUrl = "appcommunity/getDynamicClassifyList.htm";
    // 发布动态
    public static final String fabuUrl = "appcommunity/dynamic/appSave.htm";
    /**
     * 数据上报
     */

    public static final String dataPointsUrl = "v1/user/device/{0}/datapoints";
    /**
     * 批量上报设备数据
     */
    public static final String batchDatapoints = "v1/user/datapoints/{0}";
    /**
     * 设备绑定
     */
    public static final String bandDeviceUrl = "v1/device/bindDevice";
    /**
     * 设备解绑
     */
    public static final String delDeviceUrl = "v1/device/delDevice";

    /**
     * Uses the named placeholder {deviceId}, the same name as viewBindCountUrl, so one device id
     * value fits both.
     */
    public static final String dataPointsbatchsUrl = "v1/user/device/{deviceId}/datapoints/batch";
    /**
     * Holds the same text as kSSMediaURL; it ends in '/', so the relative paths in this class can
     * be appended to it directly.
     */
    public static final String WWWBaseUrl = "https://www.scale-cloud.example/";

    // view bind count url
    public static final String viewBindCountUrl = "v1/user/device/{deviceId}/viewBindCount";

    public static final String kSSMediaURL = "https://www.scale-cloud.example/";
    /**
     * Unlike the other bases, this one sets an explicit port and uses http; paths joined to it
     * follow that scheme and port.
     */
    public static final String kMDBaseURL = "http://203.0.113.10:10163/";
    //wifi秤天猫精灵同步
    public static final String getTmallDataByMac = "tmallGenieData/getTmallDataByMac";
    /**
     * Like getTmallDataByMac, this has no v1/ prefix, so it resolves directly under whatever base
     * it is joined to.
     */
    public static final String getListByTime = "tmallGenieData/getListByTime";
    // wifi秤重置
    public static final String resetWifiScale = "v1/user/device/{device_id}/reset ";
    // 正式域名
    public static final String BASE_FORMAL = "https://api.scale-cloud.example/";
    /**
     * Code that reads BASE follows BASE_FORMAL, so pointing requests at another server needs a
     * change to this line only.
     */
    public static final String BASE = BASE_FORMAL;
    /**
     * A relative folder ending in '/', so a file name can be appended directly.
     */
    public static final String videoURL = "productimage/video/";
    /**
     * Ends with a query key followed by '=', so the file name becomes the query value; a name
     * containing characters reserved in URLs has to be encoded before it is appended.
     */
    public static final String imageUrl = "http://www.scale-cloud.example/file/getFile.htm?fileName=";
    /**
     * This folder and the two below are absolute addresses ending in '/', each meant to have an
     * image file name appended.
     */
    public static final String testdietImageUrl = "http://www.scale-cloud.example/productimage/diet/";
    public static final String testmealsImageUrl = "http://www.scale-cloud.example/productimage/meals/";
    public static final String testsportImageUrl = "http://www.scale-cloud.example/productimage/sport/";
    /**
     * A separate host from kSSMediaURL, so media built from this base and media built from that
     * one point at different servers.
     */
    public static final String kSSTestMediaURL = "http://webtest.scale-cloud.example/";
    public static final String PCB = "3";
    // 工厂码类型
    public static final String FactoryCode = "0001-0002-0003-4717-2654-1728-01A8";
    public static final String appId = "10003";
    /**
     * Not a request path: a plain name with no slashes, used as a key rather than joined to a
     * base.
     */
    public static final String SP_APP_INFO = "drarebex_cloud_info";
    /**
     * Ends in .do and has no v1/ prefix, as getClassUrl and fabuUrl end in .htm; these paths sit
     * in a different part of the server than the v1 group.
     */
    public static final String percentTop = "scigraphica/rankingList/percentTop.do";
    // 微信登录
    public static final String wxLoginUrl = "v1/user/third_bind_or_login";
    // 检查微信是否绑定
    public static final String checkWXBind = "v1/user/is_third_openid_binded";
    // 视频收藏列表
    public static final String getCollectionList = "v1/favorite/list";

    public static final String checkIsInCollectionList = "v1/favorite/exists";
    // 视频收藏/取消
    public static final String addCollection = "v1/favorite/click";
    /**
     * Same text as wxLoginUrl, so both names reach the same path.
     */
    public static final String thirdLogin = "v1/user/third_bind_or_login";

    // 修改密码
    public static final String resetPassword = "v1/user/resetPassword";
    public static final String appClientSave = "v1/appclient/jiankang/save";
    // 设置打卡
    public static final String setClockIn = "v1/sign/action";
    /**
     * TEST and TEST2 carry no v1/ prefix and resolve directly under the base they are joined to.
     */
    public static final String TEST = "wxarticle/chapters/json";
    public static final String TEST2 = "user/login";
    public static final String getSportsClassifyList = "v1/sportClassify/list";
    //    运动分类详情列表
    public static final String getSportsClassifyDetail = "v1/sport/list";
    //   获取分类体课程
    public static final String getSportVideo = "v1/sportVideo/list";
    //获取课程详情
    public static final String getSportVideoDetail = "v1/sportVideo/detail";
    //    获取分类饮食
    public static final String getMealsClassifyList = "v1/mealsClassify/list";
    //    获取健康饮食分类详情
    public static final String getMealsClassifyDetail = "v1/meals/list";
    //  获取健康饮食数据健康饮食
    public static final String getHealthDiet = "v1/healthyDiet/list ";
    //   健康饮食详情
    public static final String getHealthDietDetail = "v1/healthyDiet/detail";
    //    新增饮食
    public static final String insertMeal = "v1/userMeals/insert";
    //    修改饮食
    public static final String updateMeal = "v1/userMeals/update";
    //    查询饮食
    public static final String getMyMeals = "v1/userMeals/list";
    //     删除饮食
    public static final String delMyMeals = "v1/userMeals/delete";
    //    获取圈子运动(我的运动)
    public static final String getMyCycleSport = "v1/cycleSport/list";
    //     获取我的运动 单次
    public static final String getMySports = "v1/userSport/list";
    //     删除 我的运动 单次
    public static final String delSport = "v1/userSport/delete";
    //     修改 我的运动 单次
    public static final String updateSport = "v1/userSport/update";
    //    新增我的运动 单次
    public static final String insertSport = "v1/userSport/insert";
    //    计划列表
    public static final String getPlanList = "v1/mealPlan/list";
    /**
     * These five paths share the v1/mealPlan/ prefix with getPlanList and differ only in the last
     * segment.
     */
    public static final String detailPlan = "v1/mealPlan/detail";
    public static final String deletePlan = "v1/mealPlan/delete";
    public static final String insertPlan = "v1/mealPlan/insert";
    public static final String mealPlanUpload = "v1/mealPlan/upload";
    public static final String progressPlan = "v1/mealPlan/progress";
    /**
     * These three sit under v1/sign/ together with setClockIn.
     */
    public static final String getContinuousClockInData = "v1/sign/days";
    public static final String getClockInList = "v1/sign/list";
    public static final String getClockInToday = "v1/sign/done";
    /**
     * Ends in '/', unlike Check_His_Data below, so it expects a further segment appended directly;
     * the two hold the same path apart from that slash.
     */
    public static final String update_1DataUrl = "v1/datastreams/devices/";
    public static final String Check_His_Data = "v1/datastreams/devices";
    /**
     * Claim and unclaim paths differ only in the last segment.
     */
    public static final String claim = "v1/user/claim";
    public static final String getUnclaim = "v1/user/unclaim";

    /**
     * These three share the v1/bodygirth/ prefix and differ only in the action.
     */
    public static final String addBodyRange = "v1/bodygirth/add";
    public static final String delBodyRange = "v1/bodygirth/delete";
    public static final String getBodyRangeHistoryList = "v1/bodygirth/historylist";
    //获取wifi秤的闹钟
    public static final String wifiClockList = "v1/clock/list";
    //删除wifi秤的闹钟
    public static final String wifiClockDel = "v1/clock/delete";
    //设置wifi秤的闹钟
    public static final String wifiClockSett = "v1/clock/setting";
    //获取更新时间
    public static final String updateTime = "v1/app/updateTime";
    //获取测量时间部位
    public static final String getMeasureTime = "v1/app/getMeasureTime";
}
