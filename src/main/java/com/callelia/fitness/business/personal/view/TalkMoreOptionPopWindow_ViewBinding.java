/*
 * Binds TalkMoreOptionPopWindow to its inflated layout with ButterKnife. The constructor looks up
 * the two menu containers into the window's fields and attaches a click listener to each of eight
 * option views. Every listener forwards to the window's single onClick, which switches on the view
 * id. Each clickable view is kept in a field so unbind() can detach its listener, and after that
 * call the window's menu fields are null.
 */
package com.callelia.fitness.business.personal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TalkMoreOptionPopWindow_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(), which marks the bindings as cleared.
     */
    private TalkMoreOptionPopWindow target;

    private View chatRoomMoreCancelView;
    private View chatRoomMoreDismissLayoutView;
    private View chatRoomMoreReportView;
    private View chatRoomMoreDeleteRecordView;
    private View recordItem1View;
    private View recordItem2View;
    private View recordItem3View;
    private View recordItem4View;

    @UiThread
    public TalkMoreOptionPopWindow_ViewBinding(final TalkMoreOptionPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not a LinearLayout, and
        // the description string names the field in that failure message.
        target.firstMenu = Utils.findRequiredViewAsType(source, R.id.first_menu, "field 'firstMenu'", LinearLayout.class);
        target.secondMenu = Utils.findRequiredViewAsType(source, R.id.second_menu, "field 'secondMenu'", LinearLayout.class);
        // The same view variable is reused for each lookup, and the field for each id keeps the
        // reference for unbind().
        view = Utils.findRequiredView(source, R.id.chat_room_more_cancel, "method 'onClick'");
        chatRoomMoreCancelView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_dismiss_layout, "method 'onClick'");
        chatRoomMoreDismissLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_report, "method 'onClick'");
        chatRoomMoreReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_delete_record, "method 'onClick'");
        chatRoomMoreDeleteRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four report-reason items are wired the same way, and onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.record_item_1, "method 'onClick'");
        recordItem1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_2, "method 'onClick'");
        recordItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_3, "method 'onClick'");
        recordItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_4, "method 'onClick'");
        recordItem4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkMoreOptionPopWindow target = this.target;
        // Calling unbind() twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstMenu = null;
        target.secondMenu = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the window.
        chatRoomMoreCancelView.setOnClickListener(null);
        chatRoomMoreCancelView = null;
        chatRoomMoreDismissLayoutView.setOnClickListener(null);
        chatRoomMoreDismissLayoutView = null;
        chatRoomMoreReportView.setOnClickListener(null);
        chatRoomMoreReportView = null;
        chatRoomMoreDeleteRecordView.setOnClickListener(null);
        chatRoomMoreDeleteRecordView = null;
        recordItem1View.setOnClickListener(null);
        recordItem1View = null;
        recordItem2View.setOnClickListener(null);
        recordItem2View = null;
        recordItem3View.setOnClickListener(null);
        recordItem3View = null;
        recordItem4View.setOnClickListener(null);
        recordItem4View = null;
    }
}
