package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 社区推荐的商品
 */
public class RecommendGoodsDto implements Serializable {

    private static final long serialVersionUID = 1L;

}
