package com.callelia.fitness.view.recyclerhelper;

/**
 * What MugenLoadUtil asks of a list to load its next page when the user scrolls near its end.
 */
public interface IMugenCallbacks {

    /** Loads the next page. */
    void onLoadMore();

    /** True while a page is loading; no other load starts then. */
    boolean isLoading();

    /** True when the last page has come; no more loads start. */
    boolean hasLoadedAllItems();

    /** How many items before the end the next load starts. */
    int getLoadMoreOffset();
}
