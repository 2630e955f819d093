package com.callelia.fitness.business.feed.view;

import android.app.Activity;

/**
 * The feed editing screen as its presenter sees it.
 */
public interface FeedEditView {

    Activity getActivity();

    /** Shows the chosen place, or hides the place row for an empty address. */
    void refreshAddress(String address);

    /** Inserts a topic at the cursor of the content box. */
    void addTopic(String topic);
}
