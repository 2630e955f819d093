/*
 * Lets the user comment on a partner hero-list entry. init injects the three router extras, adds
 * the comment-list fragment only when partnerHeroId is non-empty, and wires a watcher that enables
 * the send button only while the box has text. While resumed the activity observes ClassConcrete,
 * where a click on a list item can turn the next comment into a reply by storing that commenter's
 * id and name. sendComment posts a JSON body through MineService; on success it clears the box and
 * the reply state and appends a locally built copy of the comment to the fragment.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.partner.fragment.PartnerCommentFragment;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = ParterRouterPath.PARTNER_COMMENT)
public class PartnerCommentActivity extends BaseActivity implements ClassObserver{


    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.comment_send_btn)
    Button commentSendBtn;

    @Autowired
    String partnerHeroId;

    @Autowired
    String partnerAId;

    @Autowired
    String partnerBId;

    /**
     * Reply target: both empty for a plain comment, set in onDataUpdate and reset after a
     * successful send; the id goes out as orguserid and the name prefixes the text.
     */
    private String mRemarkId = "";
    private String mRemarkName = "";
    /**
     * Copy of the comment being sent, built before the request so the success callback can add it
     * to the list.
     */
    private PartnerCommentVO mPartnerCommentDto;

    private PartnerCommentFragment mPartnerCommentFragment;

    /**
     * Created here with new rather than injected; cleared in onDestroy before the base class is
     * torn down.
     */
    private RxManager mRxManager = new RxManager();

    private MineService mineService = new MineService();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("评论");
        mTitleBar.setBottomEditTextControl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_comment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        QJRouter.inject(this);
        if (!StringUtils.isEmpty(partnerHeroId)) {
            getPartnerCommentFragment();
        }

        setListener();
    }

    private PartnerCommentFragment getPartnerCommentFragment() {
        if (mPartnerCommentFragment == null) {

            mPartnerCommentFragment = PartnerCommentFragment.newInstance(partnerHeroId);
            replaceFragment(mPartnerCommentFragment, 0, false);
        }
        return mPartnerCommentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so list clicks while the screen is paused
        // are not seen here.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public void postDataUpdate(Object o) {


    }

    @Override
    public boolean onDataUpdate(Object o) {
        // Returns true only for the reply-click event; every other event returns false.
        boolean result = true;
        EventBean event = (EventBean) o;

        // 点击评论条目时回复该评论
        if (event.getType() == 1 && event.getClickId() == R.id.bottom_layout) {
            PartnerCommentVO comment = (PartnerCommentVO) event.getObj();
            commentEdit.setHint("@" + comment.getCommname() + ":");
            // Tapping one's own comment sets the hint but leaves mRemarkId and mRemarkName as they
            // were and opens no keyboard.
            if (!comment.getCommuseid().equals(applicationEx.getServerId())) {
                mRemarkId = comment.getCommuseid();
                mRemarkName = comment.getCommname();
                // The focusable flags are set before requestFocus, which does not give focus to a
                // view that cannot take it.
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                Utils.showInput(this, commentEdit);
            }
        } else {
            result = false;
        }
        return result;
    }

    private void setListener() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = commentEdit.getText().toString();
                // The button follows StringUtils.isEmpty on the current text; deleting the last
                // character disables it again.
                commentSendBtn.setEnabled(!StringUtils.isEmpty(content));
            }
        });
    }


    @OnClick({R.id.comment_send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_send_btn:
                sendComment();
                break;
            default:
                break;
        }
    }


    private void sendComment() {

        String content = commentEdit.getText().toString();
        if (StringUtils.isEmpty(content)) {
            // Empty text shows an error on the field and returns before any progress dialog or
            // request.
            setEditError(commentEdit, "评论不能为空");
            return;
        }

        if (!StringUtils.isEmpty(mRemarkName)) {
            // With mRemarkName "Li" and text "hi", the content sent and shown becomes "@Li: hi".
            content = "@" + mRemarkName + ": " + content;
        }
        showProgressDialog();

        final UserModel userModel = applicationEx.getCurrentUser();

        JSONObject json = new JSONObject();
        // A JSONException is only printed; the request still goes out with the fields put before
        // it.
        try {
            json.put("name", userModel.getNickName());
            json.put("sex", userModel.getGender());
            json.put("logo", userModel.getAvatarUrl());
            json.put("orguserid", mRemarkId);
            json.put("partnerdetailsid", partnerHeroId);
            json.put("useraid", partnerAId);
            json.put("userbid", partnerBId);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The local copy uses the same final content, including any @ prefix, the current user's
        // profile and the current time.
        mPartnerCommentDto = new PartnerCommentVO();
        mPartnerCommentDto.setCommlogo(userModel.getAvatarUrl());
        mPartnerCommentDto.setCommname(userModel.getNickName());
        mPartnerCommentDto.setCommsex(userModel.getGender());
        mPartnerCommentDto.setCommuseid(applicationEx.getServerId());
        mPartnerCommentDto.setDate(DateUtils.getCurrentTime());
        mPartnerCommentDto.setContent(content);
        mRxManager.add(mineService.saveHeroComment(json).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {

                // Reply state is cleared only on success; on error the text and reply target stay
                // so the user can send again.
                dismissProgressDialog();
                commentEdit.setText("");
                commentEdit.setHint("");
                commentEdit.clearFocus();
                mRemarkId = "";
                mRemarkName = "";
                Utils.HideKeyboard(commentEdit);
                mPartnerCommentFragment.addComment(mPartnerCommentDto);
            }

            @Override
            protected void responseOnError(int errorCode, String errorContent) {
                dismissProgressDialog();
            }
        }));

    }
}
