/*
 * Lets the user choose photo or video for a new feed post and reports the choice as an RxBus
 * event. onCreate sets the style, and onCreateView inflates the layout and binds the three click
 * targets. onClick posts the tag that matches the chosen target and then dismisses.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;

public class SelectFeedTypeDialog extends DialogFragment {

    public static SelectFeedTypeDialog create() {
        return new SelectFeedTypeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_feed_type, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler for all three views; it tells them apart by id.
     */
    @OnClick({R.id.dialog_select_feed_photo_layout, R.id.dialog_select_feed_video_layout, R.id.dialog_select_feed_close_image})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dialog_select_feed_photo_layout:
                // Posts true under a string tag, so only subscribers registered for that exact tag
                // react; the dialog is dismissed after the event is posted.
                RxBus.getDefault().post(true, "TAG_EVENT_FEEDSELECTPHOTO");
                dismiss();
                break;
            case R.id.dialog_select_feed_video_layout:
                RxBus.getDefault().post(true, "TAG_EVENT_FEEDSELECTVIDEO");
                dismiss();
                break;
            // Closing only dismisses and posts no event.
            case R.id.dialog_select_feed_close_image:
                dismiss();
                break;
            default:
                break;
        }
    }
}
