/*
 * Shows a private message thread with the user whose id arrives in the launching Intent, and lets
 * the current user send messages or delete the whole thread. init reads targetId and wires the
 * list and buttons, then loadTalkList fills the shared messages list. send appends the message the
 * server returns, and the delete action in the pop window empties the list. All three requests are
 * added to mRxManager, and each success path tells TalkAdapter about the change it made.
 * TalkAdapter draws every message as one padded TextView, aligned and coloured by whether its
 * sender is the target.
 */
package com.callelia.fitness.business.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.personal.view.TalkMoreOptionPopWindow;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信聊天室。extras：targetId、targetName、targetSex、targetPic、tarentoType（通知中心打开时还有 itemPosition）。
 * 自己发的靠右，对方的靠左；"更多"里可投诉对方或删除聊天记录。
 */
public class TalkActivity extends BaseActivity {

    /**
     * One service per screen; its calls are subscribed in this class and each subscription is
     * handed to mRxManager.
     */
    private final MessageCenterService messageCenterService = new MessageCenterService();
    /**
     * Backing list of TalkAdapter, drawn in list order. A load replaces it, a send appends at the
     * end and a delete clears it, each from its response callback.
     */
    private final List<MessageCenterModel> messages = new ArrayList<>();
    private TalkAdapter adapter;
    private RecyclerView recyclerView;
    private EditText inputEdit;
    /**
     * Id of the other party, read once in init. It keys every request and decides row alignment in
     * onBindViewHolder, so it must be set before any request or bind.
     */
    private String targetId;

    public static void launchActivity(Context context, String targetId, String targetName, String targetPic, String targetSex) {
        // Plain start for callers that already hold an Activity context; the extras come from
        // getIntent.
        context.startActivity(getIntent(context, targetId, targetName, targetPic, targetSex));
    }

    /** 从非 Activity 的 Context（如 Application）打开 */
    public static void launchActivityNewTaskUI(Context context, String targetId, String targetName, String targetPic, String targetSex) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity.
        Intent intent = getIntent(context, targetId, targetName, targetPic, targetSex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent getIntent(Context context, String targetId, String targetName, String targetPic, String targetSex) {
        // These extra keys must match the ones read back: "targetName" in setTitleBar and
        // "targetId" in init.
        Intent intent = new Intent(context, TalkActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetName", targetName);
        intent.putExtra("targetPic", targetPic);
        intent.putExtra("targetSex", targetSex);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // The title is the other party's name, taken from the launching Intent.
        mTitleBar.setTitleMainText(getIntent().getStringExtra("targetName"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Read before loadTalkList on the last line of init, because that request is keyed by it.
        targetId = getIntent().getStringExtra("targetId");
        recyclerView = (RecyclerView) findViewById(R.id.talk_recycler_view);
        inputEdit = (EditText) findViewById(R.id.talk_input_edit);
        Button sendButton = (Button) findViewById(R.id.talk_send_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TalkAdapter();
        recyclerView.setAdapter(adapter);
        sendButton.setOnClickListener(v -> send());
        findViewById(R.id.talk_more_text).setOnClickListener(v -> showMoreOption());
        // Called last, after the adapter is attached, because the response callback notifies the
        // adapter and scrolls the RecyclerView.
        loadTalkList();
    }

    private void loadTalkList() {
        mRxManager.add(messageCenterService.getTalkList(targetId, 1)
                .subscribe(new ResponseSubscriber<List<MessageCenterModel>>() {
                    @Override
                    protected void responseOnNext(List<MessageCenterModel> result) {
                        // Clearing first makes a reload replace the thread instead of duplicating
                        // it; a null result leaves an empty list.
                        messages.clear();
                        if (result != null) {
                            messages.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        // With 12 loaded messages this scrolls to position 11, the newest row at
                        // the bottom.
                        scrollToBottom();
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On failure the list on screen stays as it was; only the server's message
                        // is shown.
                        ToastUtil.show(errorMsg);
                    }
                }));
    }

    private void send() {
        // Trimmed, so input made only of spaces becomes empty and is refused below without sending
        // any request.
        final String content = inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show(getString(R.string.talk_empty_content));
            return;
        }
        mRxManager.add(messageCenterService.sendTalk(targetId, content)
                .subscribe(new ResponseSubscriber<MessageCenterModel>() {
                    @Override
                    protected void responseOnNext(MessageCenterModel message) {
                        // Cleared only after the server accepts the message, so a failed send
                        // keeps the typed text for another try.
                        inputEdit.setText("");
                        // A null reply still clears the input but adds no row.
                        if (message != null) {
                            messages.add(message);
                            // The message went to the end: with 5 messages before the send, the
                            // list now holds 6 and the insert is reported at index 5.
                            adapter.notifyItemInserted(messages.size() - 1);
                            scrollToBottom();
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                }));
    }

    private void showMoreOption() {
        // The pop window is given targetId; its item click below deletes the whole thread with the
        // target.
        final TalkMoreOptionPopWindow popWindow = new TalkMoreOptionPopWindow(this, targetId);
        popWindow.setOnPopWindowItemClickListener(view -> {
            // Closed before the request starts, so the window is gone whether the delete succeeds
            // or fails.
            popWindow.dismiss();
            mRxManager.add(messageCenterService.deleteTalk(targetId)
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String result) {
                            // The local list is cleared only after the server confirms, and the
                            // returned string is not read. On error the thread stays on screen.
                            messages.clear();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void responseOnError(int code, String errorMsg) {
                            ToastUtil.show(errorMsg);
                        }
                    }));
        });
        // Anchored to the RecyclerView's window at the bottom edge, with no offset.
        popWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    private void scrollToBottom() {
        // The guard is needed because an empty list would give position -1.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Inner class that reads the activity's messages and targetId directly. It has a single view
     * type and builds each row in code rather than from a layout.
     */
    private class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 10 dp converted to pixels; on a screen with density 2.0 this gives 20 px on each
            // side.
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageCenterModel message = messages.get(position);
            TextView textView = (TextView) holder.itemView;
            // Anything not sent by the target counts as mine. A message with a null sender id is
            // therefore drawn on the right, since equals(null) is false.
            boolean mine = !targetId.equals(message.getSenderUserId());
            textView.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
            textView.setTextColor(getResources().getColor(mine ? R.color.colorPrimary : R.color.text_content));
            // Each row has two lines: the message text, then the time from getMsgTime formatted by
            // DateUtils.convertDateBylon.
            textView.setText(message.getMsgContent() + "\n" + DateUtils.convertDateBylon(message.getMsgTime()));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
