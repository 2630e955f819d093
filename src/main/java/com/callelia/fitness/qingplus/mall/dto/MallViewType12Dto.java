/*
 * Serializable wrapper around one list of MallAdvertDto. The list is stored and returned as the
 * same reference, and it is null until set.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 商城弹框：要展示的广告
 */
public class MallViewType12Dto implements Serializable {

    private List<MallAdvertDto> qMallProductDtoList;

    public List<MallAdvertDto> getqMallProductDtoList() {
        return qMallProductDtoList;
    }

    public void setqMallProductDtoList(List<MallAdvertDto> qMallProductDtoList) {
        this.qMallProductDtoList = qMallProductDtoList;
    }
}
