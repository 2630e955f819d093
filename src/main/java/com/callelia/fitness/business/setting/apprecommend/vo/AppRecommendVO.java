package com.callelia.fitness.business.setting.apprecommend.vo;

public class AppRecommendVO {
}
