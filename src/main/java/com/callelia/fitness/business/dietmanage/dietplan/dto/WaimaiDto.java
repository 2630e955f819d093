package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 附近的轻食外卖：分区标题，和一张卡片的说明、配图和外卖页面（拿不到位置时为空）；show 为 0 时显示。
 * Carries the same fields as the eating-out guide card.
 */
public class WaimaiDto extends EatOutsideGuideDto {
}
