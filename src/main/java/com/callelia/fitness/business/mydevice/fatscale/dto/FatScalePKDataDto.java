/*
 * Holds two FatScaleBodyDataDto records, first and second, beside an int state. Because state is a
 * primitive int, it reads 0 on an instance where it was never set. first and second stay null
 * until their setters run.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 上次保存的数据对比：state 为 0 时有两条对比记录。
 */
public class FatScalePKDataDto {

    private int state;
    private FatScaleBodyDataDto first;
    private FatScaleBodyDataDto second;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public FatScaleBodyDataDto getFirst() {
        return first;
    }

    public void setFirst(FatScaleBodyDataDto first) {
        this.first = first;
    }

    public FatScaleBodyDataDto getSecond() {
        return second;
    }

    public void setSecond(FatScaleBodyDataDto second) {
        this.second = second;
    }
}
