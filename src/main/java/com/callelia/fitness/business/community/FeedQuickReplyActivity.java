/*
 * Screen for typing and sending a comment on one note (the NoteVO in extra "vo"), opened with the
 * keyboard raised. Drafts are kept per note id in the static contentCacheMap: init restores one,
 * onDestroy saves unsent text, and a successful post removes it. senComment checks, in order,
 * emptiness, a 24-hour repeat rule stored in SharedPreferences file "feed_comment", and a
 * sensitive-word filter before calling postFeedComment. On success the note gets the new comment
 * prepended and its count raised, an update event goes out through ClassConcrete, and the screen
 * closes. Hiding the keyboard after it was shown also closes the screen.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.KeyboardUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 评论
 *
 */
public class FeedQuickReplyActivity extends BaseActivity implements View.OnClickListener, UIUtils.OnSoftKeyboardChangeListener {

	/**
	 * Static, so it is shared beyond this instance and outlives it; it is set to the input bar's
	 * top each time the keyboard appears.
	 */
	public static int keyBoardY = 0;
	/**
	 * Static draft store keyed by note id; it lasts as long as the process, across instances of
	 * this screen.
	 */
	public static Map<String, String> contentCacheMap = new HashMap<>();
	@BindView(R.id.comment_send_btn)
	TextView commentSendBtn;

	@Inject
	CommunityService communityService;
	@BindView(R.id.comment_edit)
	EditText commentEdit;
	@BindView(R.id.root_layout)
	RelativeLayout rootLayout;

	@BindView(R.id.comment_send_layout)
	RelativeLayout commentSendLayout;

	private NoteVO mNote;

	private boolean isShowedKeyBoard;
	/**
	 * Set once a post succeeds, so onDestroy does not cache text that was already sent.
	 */
	private boolean isSent;
	private SensitivewordFilter filter;
	/**
	 * Shared by senComment, the success callback and saveContentCache; it holds the trimmed text
	 * as of the last of them to read the box.
	 */
	private String sendContent;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getActivityComponent().inject(this);
		setSwipeBackEnable(false);
		commentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		commentEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
		setListener();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			this.mNote = bundle.getParcelable("vo");
			// With a null note the cache is skipped, so the box starts empty and the send button
			// disabled.
			sendContent = mNote != null ? contentCacheMap.get(mNote.getId()) : null;
			commentSendBtn.setEnabled(!StringUtils.isEmpty(sendContent));
			commentEdit.setText(sendContent);
			// Puts the cursor after any restored draft.
			commentEdit.setSelection(commentEdit.getText().toString().length());
		}
	}

	private void setListener() {
		UIUtils.observeSoftKeyboard(this, this);
		KeyboardUtil.with(this).setEnable(5);
		commentEdit.setFocusable(true);
		commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Called after requestFocus; it raises the keyboard when it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		rootLayout.setOnClickListener(this);
		commentSendBtn.setOnClickListener(this);
		commentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = commentEdit.getText().toString();
				// Send is enabled for any non-empty text, even spaces only; senComment trims and
				// rejects that case.
				commentSendBtn.setEnabled(!StringUtils.isEmpty(str));
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.comment_send_btn) {
			senComment();
		} else if (id == R.id.root_layout) {
			// A tap on the root layout closes the screen.
			onBackPressedSupport();
		}
	}

	/**
	 * True only when the stored comment equals content and was saved within 24 hours in either
	 * direction (abs). Example: the same text stored 30 hours ago gives hour = 30, not a repeat;
	 * stored 2 hours ago, it is a repeat. With nothing stored, lastTime defaults to now and
	 * content to "", which never equals the non-empty text senComment passes.
	 */
	private boolean isRepeat(String content) {

		String priControlName = "feed_comment";
		SPUtils sp = SPUtils.getInstance(priControlName);
		long curTime = DateUtils.getCurrentLong();
		long laseTime = sp.getLong("lastTime", DateUtils.getCurrentLong());
		String laseComment = sp.getString("content", "");
		double hour = Math.abs((curTime - laseTime) / (1000.0 * 60 * 60));
		boolean isOneDayBefore = hour <= 24;
		return isOneDayBefore && content.equals(laseComment);
	}

	private boolean isContaintSensitiveWord(String txt) {

		// Built on first use and reused for later sends on this instance.
		if (filter == null) {
			filter = new SensitivewordFilter(this);
		}
		return filter.isContaintSensitiveWord(txt, SensitivewordFilter.minMatchTYpe);
	}

	private void senComment() {

		// Without a note there is nothing to attach the comment to, so the call returns silently.
		if (mNote == null) return;

		sendContent = commentEdit.getText().toString().trim();
		if (StringUtils.isEmpty(sendContent)) {
			ToastUtil.show("请填写评论内容");
			return;
		}

		// Both checks compare the text with spaces removed, while the post sends sendContent with
		// inner spaces kept.
		if (isRepeat(sendContent.replaceAll(" ", ""))) {
			ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
			return;
		}

		if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
			ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
			return;
		}

		showProgressDialog();
		// The progress dialog shown above is dismissed in both callbacks of this subscriber.
		mRxManager.add(communityService.postFeedComment(mNote.getUserid(), sendContent, mNote.getId(), 0)
				.subscribe(getPostResponseSubscriber()));
	}

	private ResponseSubscriber<JsonObject> getPostResponseSubscriber(){
		return new ResponseSubscriber<JsonObject>() {
			@Override
			protected void responseOnError(int code, String message) {
				dismissProgressDialog();
				ToastUtil.show(message);
			}

			@Override
			protected void responseOnNext(JsonObject data) {
				dismissProgressDialog();

				final String content = sendContent.replaceAll(" ", "");
				if (!StringUtils.isEmpty(content)) {
					// Only texts longer than 9 characters (spaces removed) are recorded, so a
					// short reply, such as one of 3 characters, can never match the stored text in
					// isRepeat.
					if (content.length() > 9) {
						SPUtils sp = SPUtils.getInstance("feed_comment");
						sp.put("lastTime", DateUtils.getCurrentLong());
						sp.put("content", content);
					}
				}

				// Set before finish, so saveContentCache in onDestroy skips caching.
				isSent = true;

				contentCacheMap.remove(mNote.getId());

				// The server's id for the new comment becomes the id of the local copy.
				String noteItemId = data.get("noteitemid").getAsString();
				CommentVO sentCommentVO = getSentCommentVO(noteItemId);

                List<CommentVO> items = null;
				if(Utils.isListEmpty(mNote.getItems())) {
                    items = new ArrayList<>();
                }else{
                    items = mNote.getItems();
                }
                // Prepended at index 0 so the sent comment comes first; an empty or missing list
                // is replaced by a new one.
                items.add(0, sentCommentVO);
                mNote.setItems(items);
                mNote.setComm(mNote.getComm() + 1);

				// Broadcasts the changed note under refresh_feed_list_item before the screen
				// closes.
				ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNote));
                Utils.hideInput(FeedQuickReplyActivity.this);
                finish();
			}
		};
	}

	/**
	 * Builds a local copy of the sent comment from the current user and sendContent, with receiver
	 * fields set empty and flag 0.
	 */
	private CommentVO getSentCommentVO(String commentId){
        UserModel user = applicationEx.getCurrentUser();

		final CommentVO vo = new CommentVO();
		vo.setContent(sendContent);
		vo.setSenderpic(user.getAvatarUrl());
		vo.setSendernickname(user.getNickName());
		vo.setSenderid(user.getServerId());
		vo.setTarentoType(user.getTarentoType());
		vo.setCreatetime(DateUtils.getCurrentTime());
		vo.setId(commentId);
		vo.setReceiveid("");
		vo.setReceivename("");
		vo.setFlag(0);

		return vo;
	}

	/**
	 * Caches the trimmed text only if nothing was sent, a note exists and the text is non-empty.
	 */
	private void saveContentCache(){
		sendContent = commentEdit.getText().toString().trim();
		if(!isSent && mNote != null && !StringUtils.isEmpty(sendContent)){
			contentCacheMap.put(mNote.getId(), sendContent);
		}
	}

	@Override
	public void onSoftKeyBoardChange(int h, boolean flag) {
		// The hide check runs before the flag is set, so only a hide after a recorded show closes
		// the screen; the first show just sets the flag.
		if (isShowedKeyBoard && !flag) {
			onBackPressedSupport();
		}
		if (flag) {
			isShowedKeyBoard = true;
			keyBoardY = commentSendLayout.getTop();//键盘弹出后输入栏的顶部位置
			// Each show broadcasts show_keybord with the note, after keyBoardY has been updated.
			ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_keybord, mNote));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, and the event still goes on to super.onKeyDown.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onBackPressedSupport();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressedSupport() {
		Utils.hideInput(this);
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feed_quick_reply;
	}

	@Override
	public void finish() {
		super.finish();
		// Zero animation resources make the screen close with no transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onDestroy() {
		// Stores any unsent draft for this note before teardown.
		saveContentCache();
		Utils.hideInput(this);
		super.onDestroy();
	}

	public static void launchActivity(Context context, NoteVO vo) {

		// Returns without opening anything when Utils.isLogin is false.
		if (!Utils.isLogin(context)) {
			return;
		}

		// Notes marked not public ("N") are refused with a toast. A null vo still opens the
		// screen, where sending then does nothing.
		if (vo != null && "N".equals(vo.getIsPublic())) {
			ToastUtils.showShort("动态已设为私密，你不能评论哟！");
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putParcelable("vo", vo);
		Utils.jumpUI(context, FeedQuickReplyActivity.class, bundle);
	}
}
