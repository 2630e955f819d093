/*
 * Shows one category of messages, chosen by the int type extra that launchActivity puts into the
 * Intent. setTitleBar picks the title from a string array by that type. init reads the same extra,
 * wires a RecyclerView to MessageRecyclerViewAdapter over the data list and calls loadData.
 * loadData fetches only page 1 through MessageCenterService, replaces the list contents and
 * notifies the adapter; its subscription is added to mRxManager.
 */
package com.callelia.fitness.business.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类消息（赞、评论、关注、通知）的列表，由通知中心头部打开
 */
public class MessageListActivity extends BaseActivity {

    private static final String KEY_TYPE = "type";

    private final MessageCenterService messageCenterService = new MessageCenterService();
    private final List<MessageCenterModel> data = new ArrayList<>();
    private MessageRecyclerViewAdapter adapter;
    private int type;

    public static void launchActivity(Context context, int type) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // The type is read from the Intent here rather than from the field, so the title does not
        // depend on init having set it. A missing extra falls back to TYPE_SYS (4).
        int type = getIntent().getIntExtra(KEY_TYPE, MessageCenterService.TYPE_SYS);
        String[] titles = getResources().getStringArray(R.array.message_list_titles);
        // Clamps the type into the array bounds, so an out-of-range extra shows the nearest title
        // instead of throwing. With five titles, type 7 shows titles[4] and type -1 shows
        // titles[0].
        mTitleBar.setTitleMainText(titles[Math.min(Math.max(type, 0), titles.length - 1)]);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        type = getIntent().getIntExtra(KEY_TYPE, MessageCenterService.TYPE_SYS);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.message_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list object, so the in-place clear and addAll in loadData
        // are what it displays. Assigning a new list to data would leave the adapter on the old
        // one.
        adapter = new MessageRecyclerViewAdapter(data, type);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        mRxManager.add(messageCenterService.getMessageList(type, 1)
                .subscribe(new ResponseSubscriber<List<MessageCenterModel>>() {
                    @Override
                    protected void responseOnNext(List<MessageCenterModel> result) {
                        dismissProgressDialog();
                        // Clearing before adding makes a reload replace the rows instead of
                        // appending to them. A null result leaves an empty list.
                        data.clear();
                        if (result != null) {
                            data.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        dismissProgressDialog();
                        // On error the rows already shown are left unchanged and only the message
                        // is shown.
                        ToastUtil.show(errorMsg);
                    }
                }));
    }
}
