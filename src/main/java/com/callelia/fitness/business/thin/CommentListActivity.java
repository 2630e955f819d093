/*
 * Shows a paged list of comments for one item and lets the user post, reply to, like and delete
 * comments. init reads the intent extras, wires the views and starts a first refresh through
 * ListPageHelper, which calls back into loadData. parseData turns each response into Epoxy models:
 * hot comments, then a divider on the first page, then regular comments. Taps on a comment row
 * arrive in notifyModelsChanged, which remembers the row in clickedModel; reply and delete events
 * from RxBus are acted on only when they carry that same comment id. The reply target
 * (receiveName, receiveId) is shared by the reply flow, the delete-key handler and sendComment,
 * and is cleared after each successful send.
 */
package com.callelia.fitness.business.thin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentListDto;
import com.callelia.fitness.business.thin.models.CommentModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentListActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    /**
     * RxBus tag under which reply events reach replyPlanComment; public so other classes can post
     * with it.
     */
    public static final String TAG_EVENT_REPLY = "EVENT_PLAN_COMMENT_REPLY";

    /**
     * Extra key for the item id; written by launchActivity and read in init.
     */
    static final String BUNDLEKEY_ID = "id";
    private String id; //身材方案id
    /**
     * Extra key for the comment permission flag; init treats a missing value as true.
     */
    static final String BUNDLEKEY_CANCOMMENT = "canComment";
    private boolean canComment;

    @BindView(R.id.view_prohibited_comment)
    View viewProhibitedComment;

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.edit_comment)
    EditText editComment;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    /**
     * Created in initView with this as its data listener, so its refresh and load-more calls end
     * up in loadData.
     */
    ListPageHelper listPageHelper;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    ThinService thinService;

    /**
     * Row most recently tapped with action type 2; reply and delete events are matched against its
     * id, and it is reset to null after a successful delete.
     */
    private CommentModel_ clickedModel;

    // 被回复人姓名
    private String receiveName;
    /**
     * Server id of the comment author being replied to; sent with postComment and empty when the
     * new comment is not a reply.
     */
    private String receiveId;

    // 输入框的内容
    private String sendContent;

    //隐藏键盘
    protected InputMethodManager inputManager;

    /**
     * lastid and time are reset only on a progress refresh and are passed unchanged to every later
     * page request.
     */
    private String lastid; //最后的id
    private long time; //刷新时间

    @Override
    public void onDestroy() {
        // Stops RxBus events from reaching this activity once it is gone; finish does the same
        // earlier in teardown.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        RxBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("讨论吧");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //注入依赖
        getActivityComponent().inject(this);
        //注册事件
        RxBus.getDefault().register(this);
        // getExtras is used without a null check; launchActivity always supplies a bundle holding
        // both keys.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString(BUNDLEKEY_ID);
        canComment = bundle.getBoolean(BUNDLEKEY_CANCOMMENT, true);
        editComment.setEnabled(canComment);

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
        setListener();

    }

    private void initView() {
        // Passing this as the listener means the onRefresh call two lines down triggers loadData
        // with a full reset.
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().image(R.mipmap.common_img_blank7).text("无人区，沙漠一般寂静..."));
        listPageHelper.onRefresh();
        editComment.setEnabled(canComment);
    }

    /**
     * Returns true whenever the soft input mode is not the hidden state, even if no view has focus
     * to hide the keyboard from; returns false otherwise.
     */
    protected boolean hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    private void setListener() {
        // The blocking view gets a click handler only when commenting is off, so tapping it shows
        // the notice in onClick.
        if (!canComment) {
            viewProhibitedComment.setOnClickListener(this);
        }
        btnSend.setOnClickListener(this);
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button enabled only while the box holds text.
                btnSend.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });

        // 删除键删除整个"@被回复人："前缀
        editComment.setOnKeyListener((v, keyCode, event) -> {

            // Only the key-down of delete is handled; all other keys and key-up events fall
            // through to the EditText.
            if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            int pos = editComment.getSelectionStart();

            // With no reply target, delete works as usual.
            if (!StringUtils.isEmpty(receiveName)) {
                String rName = "@" + receiveName.trim() + "：";
                String comment = editComment.getText().toString();
                int ib = comment.indexOf(rName, 0);

                if (ib != -1) {
                    if (pos != 0 && pos >= ib && pos <= rName.length() + ib) {
                        // Joins the text before and after the prefix; setting a plain String also
                        // drops the colour span.
                        String reg = String.format("%s%s", comment.substring(0, ib), comment.substring(ib + rName.length()));

                        editComment.setText(reg);
                        editComment.setSelection(ib);
                        receiveName = "";

                        receiveId = "";
                        // Returning true consumes the key, so the EditText does not also delete a
                        // character.
                        return true;
                    } else {
                        editComment.length();
                    }
                }
            }
            return false;
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendComment();
                break;
            case R.id.view_prohibited_comment:
                com.callelia.fitness.util.ToastUtil.show("本次讨论 仅向挑战者开放");
                break;
        }
    }

    @Override
    public void loadData(boolean showProgress) {
        // showProgress marks a full refresh, so the paging values and the divider are reset and
        // parseData will create a new divider.
        if (showProgress) {
            lastid = "";
            separateViewModel = null;
            time = DateUtils.getCurrentLong();
        }
        mRxManager.add(
                thinService.getCommentList(id, ApplicationEx.getInstance().getServerId(), time, listPageHelper.getPageIndex(), lastid)
                        .subscribe(new ResponseSubscriber<SchemeCommentListDto>() {
                            @Override
                            public void responseOnNext(SchemeCommentListDto dto) {
                                List<EpoxyModel<?>> list = parseData(dto);
                                // Hands this page's models to the helper, which owns the adapter
                                // updates.
                                listPageHelper.ensureList(list);
                            }

                            @Override
                            public void responseOnError(int errorCode, String errorMessage) {
                                ToastUtil.show(errorMessage);
                                // Resets the refresh indicator so the spinner stops after a failed
                                // load.
                                listPageHelper.setSwipeRefreshLoadedState();
                            }

                        }));
    }

    /**
     * Divider between hot and new comments. sendComment inserts new comments right after it; it is
     * null when no divider has been built since the last refresh.
     */
    CommonViewModel separateViewModel;

    /**
     * Example: a first page with 2 hot and 3 new comments gives [hot, hot, divider, new, new,
     * new]; a later page with no hot comments gives only its new ones. Hot comments are added on
     * any page that has them.
     */
    private List<EpoxyModel<?>> parseData(SchemeCommentListDto dto) {
        List<EpoxyModel<?>> list = new ArrayList<>();

        List<SchemeCommentDto> hotDtoList = dto.getHotDtoList();
        if (!Utils.isListEmpty(hotDtoList)) {
            list.addAll(toCommentModels(hotDtoList));
        }

        List<SchemeCommentDto> dtoList = dto.getDtoList();
        if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage() && !Utils.isListEmpty(dtoList)) { //热门评论和新评论 中间的分割线
            if (separateViewModel == null) {
                separateViewModel = new CommonViewModel(R.layout.model_new_comment_tag);
            }
            list.add(separateViewModel);
        }
        list.addAll(toCommentModels(dtoList));

        return list;
    }

    /**
     * Each row gets this activity as its listener so its actions come back through
     * notifyModelsChanged; null or empty input yields an empty list.
     */
    private List<EpoxyModel<?>> toCommentModels(List<SchemeCommentDto> list) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        if (Utils.isListEmpty(list)) {
            return models;
        }

        int length = list.size();
        for (int i = 0; i < length; i++) {
            SchemeCommentDto commentDto = list.get(i);
            models.add(new CommentModel_().item(commentDto).listener(this));
        }
        return models;
    }

    /**
     * Type 1 sends a like at once; type 2 only stores the row for later reply or delete events;
     * other types are ignored. When commenting is off, every action shows the notice instead.
     */
    @Override
    public void notifyModelsChanged(int type, EpoxyModel<?> model) {
        if (!canComment) {
            com.callelia.fitness.util.ToastUtil.show("本次讨论 仅向挑战者开放");
            return;
        }
        if (model instanceof CommentModel_) {
            switch (type) {
                case 1:
                    praise((CommentModel_) model);
                    break;
                case 2:
                    clickedModel = (CommentModel_) model;
                    break;
            }
        }
    }

    /**
     * Reply events are dropped unless their comment id matches clickedModel.
     */
    @RxBusReact(clazz = SchemeCommentDto.class, tag = TAG_EVENT_REPLY)
    public void replyPlanComment(SchemeCommentDto commentDto, String tab) {
        comment(commentDto);
    }

    @RxBusReact(clazz = SchemeCommentDto.class, tag = "EVENT_REMOVECOMMENT")
    public void removeComment(SchemeCommentDto commentDto, String tab) {
        deleteComment(commentDto);
    }

    /**
     * The row is redrawn before the request is sent. The like is sent with state "1", the item id
     * as reviewPersonId and the current user as sender, and the server's reply string is shown on
     * success.
     */
    private void praise(CommentModel_ model) {
        adapter.notifyModelChanged(model);

        String commentId = model.item().getId();
        String senderId = ApplicationEx.getInstance().getServerId();
        String state = "1";
        String reviewPersonId = id;

        mRxManager.add(thinService.getCommentPraise(commentId, reviewPersonId, senderId, state)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {
                        com.callelia.fitness.util.ToastUtil.show(data);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        ToastUtil.show(errorMessage);
                    }
                }));
    }

    /**
     * 删除计划讨论的评论
     *
     * @param commentDto
     */
    private void deleteComment(SchemeCommentDto commentDto) {
        // A delete needs a tapped row and an event for that same comment id.
        if (clickedModel != null && commentDto != null) {
            SchemeCommentDto clickedCommentDto = clickedModel.item();

            if (!commentDto.getId().equals(clickedCommentDto.getId())) {
                return;
            }
            showProgressDialog();

            mRxManager.add(
                    thinService.deletePlanComment(clickedCommentDto.getId(), id)
                            .subscribe(new ResponseSubscriber<String>() {
                                @Override
                                protected void responseOnNext(String data) {
                                    dismissProgressDialog();
                                    // The row is removed only after the server confirms the
                                    // delete.
                                    adapter.removeModel(clickedModel);
                                    clickedModel = null;
                                    com.callelia.fitness.util.ToastUtil.show("删除成功");
                                }

                                @Override
                                protected void responseOnError(int errorCode, String errorMessage) {
                                    dismissProgressDialog();
                                    ToastUtil.show(errorMessage);
                                }
                            }));
        }
    }

    /**
     * 回复
     *
     * @param commentDto
     */
    private void comment(SchemeCommentDto commentDto) {
        if (clickedModel != null && commentDto != null) {
            SchemeCommentDto clickedCommentDto = clickedModel.item();

            if (!commentDto.getId().equals(clickedCommentDto.getId())) {
                return;
            }
            receiveId = clickedCommentDto.getSenderid();
            // Replying to one's own comment clears the target, so the next send is a plain comment
            // and no prefix is shown.
            if (receiveId.equals(applicationEx.getServerId())) { //回复自己
                receiveName = "";
                receiveId = "";
            } else {
                Utils.showInput(this);//弹出键盘
                // 判断当前被回复人是否与上一次被回复人相同
                if (!StringUtils.isEmpty(receiveName) && receiveName.equals(clickedCommentDto.getSendernickname())) {
                    return;
                }
                receiveName = clickedCommentDto.getSendernickname();

                // Same "@name：" form that the delete-key handler searches for; for nickname "abc"
                // the box becomes "@abc：" in the primary colour, with the cursor at the end.
                String contents = String.format("@%s：", receiveName.trim());
                SpannableString spannableString = new SpannableString(contents);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                spannableString.setSpan(colorSpan,
                        0,
                        contents.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // setText replaces any draft already in the box.
                editComment.setText(spannableString);
                editComment.setSelection(editComment.getText().toString().length());
            }
        }
    }

    private void sendComment() {
        // Kept in a field because the success callback uses it to build the local comment.
        sendContent = editComment.getText().toString();
        if (StringUtils.isEmpty(sendContent)) {
            com.callelia.fitness.util.ToastUtil.show("请填写评论内容");
            return;
        }
        Utils.hideInput(this);
        showProgressDialog();
        mRxManager.add(thinService.postComment(sendContent, id, receiveId, applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String commentId) {
                        UserModel userModel = applicationEx.getCurrentUser();
                        dismissProgressDialog();
                        // Builds the new comment locally from the current user and the id the
                        // server returned, so it shows up without reloading the list.
                        SchemeCommentDto commentDto = new SchemeCommentDto();
                        commentDto.setContent(sendContent);
                        commentDto.setSenderpic(userModel.getAvatarUrl());
                        commentDto.setSendernickname(userModel.getNickName());
                        commentDto.setCreatetime(DateUtils.getCurrentTime());
                        commentDto.setId(commentId);
                        commentDto.setSenderid(userModel.getServerId());
                        commentDto.setReceiveid(receiveId);
                        commentDto.setReceivename(receiveName);
                        commentDto.setTarentoType(userModel.getTarentoType());

                        // Runs after receiveId and receiveName have been copied into the DTO,
                        // since it clears both.
                        sendComplete();

                        CommentModel_ model = new CommentModel_().item(commentDto).listener(CommentListActivity.this);

                        // With a divider, the comment goes right after it. Without one, an empty
                        // adapter is cleared and then given the comment; otherwise the comment
                        // goes before the first model.
                        if (separateViewModel == null) {
                            if (adapter.isEmpty()) {
                                adapter.clear();
                                adapter.addModel(model);
                            } else {
                                adapter.insertModelBefore(model, adapter.getAlltModel().get(0));
                            }
                        } else {
                            adapter.insertModelAfter(model, separateViewModel);
                        }

                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                }));

    }

    /**
     * Resets the box and the reply target after a successful send.
     */
    private void sendComplete() {
        if (editComment != null) {
            Utils.hideInput(this);
            editComment.setText("");
            editComment.setHint("");
            receiveName = "";
            receiveId = "";
        }
    }

    /**
     * Single entry point that puts both extras that init reads.
     */
    public static void launchActivity(Context context, String id, boolean canComment) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_ID, id);
        bundle.putBoolean(BUNDLEKEY_CANCOMMENT, canComment);
        Utils.jumpUI(context, CommentListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }
}
