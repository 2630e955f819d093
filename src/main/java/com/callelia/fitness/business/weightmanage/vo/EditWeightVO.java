/*
 * Bundles an edited starting weight and goal weight with a flag, as a mutable bean with no checks.
 */
package com.callelia.fitness.business.weightmanage.vo;

/**
 * 初始体重和目标体重的修改，经 RxBus 通知体重页；resetPaln 时要重新生成计划。
 */
public class EditWeightVO {

    private double initWeight;
    private double targetWeight;
    /**
     * Defaults to false, so an event built without setting it asks for no plan reset.
     */
    private boolean resetPaln;

    public double getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(double initWeight) {
        this.initWeight = initWeight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public boolean isResetPaln() {
        return resetPaln;
    }

    public void setResetPaln(boolean resetPaln) {
        this.resetPaln = resetPaln;
    }
}
