/*
 * Collects flags for the filter-and-crop page. Each flag is false until its setter runs. Only the
 * values set before fragment is called reach the fragment it builds.
 */
package com.callelia.fitness.util.tusdk.definefilter;

/**
 * 滤镜裁切页的选项，fragment() 按这些选项建出 TuEditTurnAndCutFragment。
 */
public class TuEditTurnAndCutOption {

    private boolean enableFilters;
    private boolean enableFiltersHistory;
    private boolean displayFiltersSubtitles;
    private boolean autoRemoveTemp;
    private boolean showResultPreview;

    public void setEnableFilters(boolean enableFilters) {
        this.enableFilters = enableFilters;
    }

    public void setEnableFiltersHistory(boolean enableFiltersHistory) {
        this.enableFiltersHistory = enableFiltersHistory;
    }

    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles) {
        this.displayFiltersSubtitles = displayFiltersSubtitles;
    }

    /**
     * 完成后删除临时图片。本页只在内存里处理图片，不写临时文件，所以只记下这个选项。
     */
    public void setAutoRemoveTemp(boolean autoRemoveTemp) {
        this.autoRemoveTemp = autoRemoveTemp;
    }

    public void setShowResultPreview(boolean showResultPreview) {
        this.showResultPreview = showResultPreview;
    }

    /**
     * Builds a new fragment on every call, so setters called later do not change fragments that
     * were already built.
     */
    public TuEditTurnAndCutFragment fragment() {
        TuEditTurnAndCutFragment fragment = new TuEditTurnAndCutFragment();
        fragment.setEnableFilters(enableFilters);
        fragment.setEnableFiltersHistory(enableFiltersHistory);
        fragment.setDisplayFiltersSubtitles(displayFiltersSubtitles);
        fragment.setShowResultPreview(showResultPreview);
        return fragment;
    }
}
