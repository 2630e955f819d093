/*
 * Serializable flash-sale section: a title, the current session, the next session time, a link
 * address and the list of MallSeckillDetailDto items. session and nextTime are kept as plain text,
 * so no parsing or time-zone handling happens here.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀场次；session 形如 10:00，nextTime 为下一场时间
 */
public class MallViewType22Dto implements Serializable {

    private String title;
    private String session;
    private String nextTime;
    private String linkUrl;
    /**
     * Held by reference and null until set.
     */
    private List<MallSeckillDetailDto> seckillDetailDtoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<MallSeckillDetailDto> getSeckillDetailDtoList() {
        return seckillDetailDtoList;
    }

    public void setSeckillDetailDtoList(List<MallSeckillDetailDto> seckillDetailDtoList) {
        this.seckillDetailDtoList = seckillDetailDtoList;
    }

}
