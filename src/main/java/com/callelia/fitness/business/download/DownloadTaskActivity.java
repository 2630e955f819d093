/*
 * Lists the videos of one album and lets each row start, pause, delete or open its download
 * through FileDownloader. init loads the album's task models from the database and hands the same
 * list to the TasksManager singleton, which the adapter reads for every position. TasksManager
 * also keeps running BaseDownloadTask objects by id and binds the download service; onDestroy must
 * undo both. Each row's action button carries its holder and a status tag (0, 1 or 2). Each
 * registered task carries its current holder as its tag, so listener callbacks reach the right
 * row. Edit mode swaps the bottom bar actions, and the adapter reports checkbox changes back
 * through RxBus.
 */
package com.callelia.fitness.business.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadTaskActivity extends BaseActivity {

	@BindView(R.id.title_page_name)
	TextView mTitleText;
	@BindView(R.id.title_right_text)
	TextView mRightText;
	@BindView(R.id.download_task_recycler)
	RecyclerView mTaskRecyclerView;
	@BindView(R.id.download_task_bottom_layout)
	LinearLayout mTaskBottomLayout;
	@BindView(R.id.download_task_select_text)
	TextView mTaskSelectText;
	@BindView(R.id.download_task_delete_text)
	TextView mTaskDeleteText;

	private TaskItemAdapter adapter;
	private DownloadDaoHelper downloadDaoHelper;
	/**
	 * True while rows show checkboxes and the bottom bar offers select-all and delete.
	 * editDownloadTask toggles it and a back press resets it.
	 */
	private boolean isEdit = false;
	private DownloadAlbumModel videoAlbum;
	/**
	 * The same list object that TasksManager.onCreate stores, so TasksManager.removeTask also
	 * shrinks this list.
	 */
	private List<DownloadTaskModel> mTaskModelList;

	/**
	 * RxBus tag on which the adapter posts 1 (nothing selected), 2 (all selected) or 3 (some
	 * selected) to refreshDownloadSelect.
	 */
	public static final String TAG_EVENT_REFREDOWNLOADSELECT = "EVENT_REFREDOWNLOADSELECT";

	/**
	 * init reads the album back under the same "videoAlbum" key, so the extra must be present and
	 * hold a DownloadAlbumModel.
	 */
	public static void launchActivity(Activity activity, DownloadAlbumModel videoAlbum){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelable("videoAlbum", videoAlbum);
		intent.putExtras(bundle);
		intent.setClass(activity, DownloadTaskActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Lets refreshDownloadSelect receive selection events; onDestroy unregisters.
		RxBus.getDefault().register(this);
		videoAlbum = getIntent().getExtras().getParcelable("videoAlbum");
		mTitleText.setText(videoAlbum.getName());
		mRightText.setText("编辑");
		downloadDaoHelper = DownloadDaoHelper.getInstance(ApplicationEx.getAppContext());
		mTaskModelList = downloadDaoHelper.getVideosByAlbum(videoAlbum.getAlbumId());

		// The weak reference lets the service connection listener redraw this screen without
		// keeping a destroyed activity alive.
		TasksManager.getImpl().onCreate(new WeakReference<DownloadTaskActivity>(this), mTaskModelList);

		// Must follow TasksManager.onCreate, because the adapter's constructor calls initMap,
		// which reads the task count from TasksManager's list.
		adapter = new TaskItemAdapter(this);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mTaskRecyclerView.setAdapter(adapter);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_download_task;
	}

	@OnClick({R.id.title_left, R.id.title_right_text, R.id.download_task_select_layout, R.id.download_task_delete_layout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_left:
				finish();
				break;
			case R.id.title_right_text:
				editDownloadTask();
				break;
			case R.id.download_task_select_layout:
				if("全部暂停".equals(mTaskSelectText.getText().toString())){
					pauseAllTask();
				}else {
					selectAllTask();
				}
				break;
			case R.id.download_task_delete_layout:
				if("全部开始".equals(mTaskDeleteText.getText().toString())){
					startAllTask();
				}else {
					deleteDownloadTask();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressedSupport() {
		super.onBackPressedSupport();
		// Leaving edit mode hides the checkboxes and unchecks every row. Outside edit mode the
		// screen closes.
		if(isEdit){
			isEdit = false;
			mRightText.setText("编辑");
			adapter.setShowCheckbox(false);

			for(int i = 0; i < adapter.getMap().size(); i++){
				adapter.getMap().setValueAt(i, false);
			}
			adapter.notifyDataSetChanged();
		}else {
			finish();
		}
	}

	/**
	 * 编辑下载任务
	 */
	private void editDownloadTask() {
		// Both branches keep the bottom bar visible; only its labels and the checkbox visibility
		// change.
		if(isEdit){
			isEdit = false;
			mRightText.setText("编辑");
			adapter.setShowCheckbox(false);
			mTaskBottomLayout.setVisibility(View.VISIBLE);
			mTaskSelectText.setText("全部暂停");
			mTaskDeleteText.setText("全部开始");
		}else{
			isEdit = true;
			mRightText.setText("完成");
			adapter.setShowCheckbox(true);
			mTaskBottomLayout.setVisibility(View.VISIBLE);
			mTaskSelectText.setText("全部选择");
			mTaskDeleteText.setText("删除");
		}

		// Each toggle clears all selections, so entering or leaving edit mode starts with nothing
		// checked.
		for(int i = 0; i < adapter.getMap().size(); i++){
			adapter.getMap().setValueAt(i, false);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 *  全部暂停现有的任务
	 */
	private void pauseAllTask() {
		// Pausing reaches the rows twice: through this redraw, which rebinds each row from the
		// service status, and through the listener's paused callback on tasks tagged with a
		// holder.
		adapter.pauseAll();
		adapter.notifyDataSetChanged();
	}

	/**
	 *  全部开始现有的任务
	 */
	private void startAllTask() {
		// The redraw also tags any newly registered task with its row's holder in
		// onBindViewHolder.
		adapter.startAll();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 全选
	 */
	private void selectAllTask() {
		// The label doubles as the selection state. Select-all checks every position and relabels
		// to deselect-all; any other label unchecks all.
		if("全部选择".equals(mTaskSelectText.getText().toString())){
			mTaskSelectText.setText("取消全选");
			for(int i = 0; i < adapter.getMap().size(); i++){
				adapter.getMap().setValueAt(i, true);
			}
		}else{
			mTaskSelectText.setText("全部选择");
			for(int i = 0; i < adapter.getMap().size(); i++){
				adapter.getMap().setValueAt(i, false);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 删除下载任务
	 */
	private void deleteDownloadTask() {

		// Selected positions index TasksManager's list, so models are gathered first and removed
		// afterwards. Removing inside this loop would shift the positions still to be read.
		final List<DownloadTaskModel> taskModels = new ArrayList<>();
		for(int i = 0; i < adapter.getMap().size(); i++){
			if(adapter.getMap().get(i)){
				taskModels.add(TasksManager.getImpl().get(i));
			}
		}
		// Nothing happens when no row is checked.
		if(taskModels.size() > 0){
			for(DownloadTaskModel downloadTaskModel : taskModels){
				// A completed file is deleted from disk, and a task in progress is cleared through
				// FileDownloader by id and path. Tasks in other states only lose their database
				// row and list entry.
				int status = TasksManager.getImpl().getStatus(downloadTaskModel.getDownloadId(), downloadTaskModel.getPath());
				if(TasksManager.getImpl().isDownloaded(status)){
					FileUtils.delete(downloadTaskModel.getPath());
				}else if(status == FileDownloadStatus.progress){
					FileDownloader.getImpl().clear(downloadTaskModel.getDownloadId(), downloadTaskModel.getPath());
				}
				downloadDaoHelper.deleteDownloadTask(downloadTaskModel);//从数据库中删除
				TasksManager.getImpl().removeTask(downloadTaskModel);//从列表中删除
			}
			//判断专辑是否不存在视频了
			if(downloadDaoHelper.getDownloadTasksByAlbum(videoAlbum.getAlbumId()) == 0){
				downloadDaoHelper.deleteDownloadAlbum(videoAlbum);//删除专辑
			}
			// Other screens listening on these tags reload their data.
			RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");
			RxBus.getDefault().post(true, "EVENT_REFRESHDIALOGVIDEODATA");
			// Rebuilds the map from the shortened list, so the keys again run from 0 to the new
			// count and every remaining row starts unchecked.
			adapter.initMap();
			adapter.notifyDataSetChanged();
		}
	}

	@RxBusReact(clazz = Integer.class, tag = TAG_EVENT_REFREDOWNLOADSELECT)
	public void refreshDownloadSelect(Integer type, String msg){
		switch (type) {
			case 1:
				mTaskSelectText.setText("全部选择");
				mTaskDeleteText.setEnabled(false);
				mTaskDeleteText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_prompt));
				break;
			case 2:
				mTaskSelectText.setText("取消全选");
				mTaskDeleteText.setEnabled(true);
				mTaskDeleteText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary));
				break;
			case 3:
				mTaskSelectText.setText("全部选择");
				mTaskDeleteText.setEnabled(true);
				mTaskDeleteText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary));
				break;
		}
	}

	/**
	 * Service connect and disconnect callbacks call this. runOnUiThread moves the redraw onto the
	 * main thread. The inner null check covers an onDestroy that cleared adapter before the
	 * runnable ran.
	 */
	public void postNotifyDataChanged() {
		if (this.adapter != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the connection listener and empties TasksManager's task map before this screen
		// goes away.
		TasksManager.getImpl().onDestroy();
		this.adapter = null;
		RxBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Adapter
	 */
	private static class TaskItemAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {
		/**
		 * Checked state per list position, keyed 0..count-1 by initMap. The activity walks it by
		 * index.
		 */
		private SparseArray<Boolean> checkMap = new SparseArray<>();
		private boolean showCheckbox;
		private Context mContext;

		public TaskItemAdapter(Context context){
			mContext = context;
			initMap();
		}

		/**
		 * Puts one false entry for each model in TasksManager's list, so TasksManager.onCreate
		 * must come first.
		 */
		public void initMap(){
			checkMap.clear();
			for(int i = 0; i < TasksManager.getImpl().getTaskCounts(); i++){
				checkMap.put(i, false);
			}
		}

		public SparseArray<Boolean> getMap(){
			return checkMap;
		}

		public void setShowCheckbox(boolean show){
			this.showCheckbox = show;
		}

		/**
		 * Toggles the position, then rebinds the row. The rebound row's setChecked fires the
		 * checkbox listener, which posts the selection event.
		 */
		public void setSelectItem(int position) {
			// 将CheckBox的选中状况记录下来
			if(checkMap.get(position)){
				checkMap.put(position, false);
			}else{
				checkMap.put(position, true);
			}
			// 调整选定条目
			notifyItemChanged(position);
		}

		/**
		 * 判断全部选择状态
		 * @param checkMap
		 * @return
		 */
		public boolean isSelectAll(SparseArray<Boolean> checkMap){
			// Checks entries by index 0..size-1. An empty map counts as all selected.
			boolean selectAll = true;
			for(int i = 0; i < checkMap.size(); i++){
				if(!checkMap.get(i)){
					selectAll = false;
					break;
				}
			}
			return selectAll;
		}

		/**
		 * 判断全部不选择状态
		 * @param checkMap
		 * @return
		 */
		public boolean noSelect(SparseArray<Boolean> checkMap){
			// An empty map counts as nothing selected. The checkbox listener calls this first, so
			// an empty map posts 1.
			boolean noSelect = true;
			for(int i = 0; i < checkMap.size(); i++){
				if(checkMap.get(i)){
					noSelect = false;
					break;
				}
			}
			return noSelect;
		}

		/**
		 * Shared by every task this adapter starts or re-attaches. Each callback finds the row
		 * through the holder stored as the task's tag.
		 */
		private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

			// A recycled holder may now show another task. Comparing its id with the task id drops
			// callbacks for rows that no longer show this task.
			private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
				final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
				if (tag == null || tag.id != task.getId()) {
					return null;
				}

				return tag;
			}

			@Override
			protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				super.pending(task, soFarBytes, totalBytes);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes, 0);
				tag.mTaskStatusText.setText(R.string.download_task_manager_pending);
			}

			@Override
			protected void started(BaseDownloadTask task) {
				super.started(task);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				tag.mTaskStatusText.setText(R.string.download_task_manager_started);
			}

			@Override
			protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
				super.connected(task, etag, isContinue, soFarBytes, totalBytes);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes, 0);
				tag.mTaskStatusText.setText(R.string.download_task_manager_connected);
			}

			@Override
			protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				super.progress(task, soFarBytes, totalBytes);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				// Only progress passes the measured speed; updateDownloading shows it in KB/s.
				tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes, task.getSpeed());
			}

			@Override
			protected void error(BaseDownloadTask task, Throwable e) {
				super.error(task, e);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}
				// 出现错误时如何处理
				HashMap map = new HashMap<>();
				// Appending "" turns a null message into the text "null" rather than storing null.
				map.put("errorInfo", e.getMessage() + "");
				AppAnalytics.sharedInstance().recordPhone("4c52bfb3-5859-4a38-94fc-7a56d5687b18", map);

				// Large-file byte counts are read from the task because the error callback carries
				// none.
				tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
				// Failed, paused and completed tasks leave TasksManager, so later binds no longer
				// re-tag them. Restarting from the button creates a new task object.
				TasksManager.getImpl().removeTaskForViewHolder(task.getId());
			}

			@Override
			protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				super.paused(task, soFarBytes, totalBytes);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
				tag.mTaskStatusText.setText(R.string.download_task_manager_paused);
				TasksManager.getImpl().removeTaskForViewHolder(task.getId());
			}

			@Override
			protected void completed(BaseDownloadTask task) {
				super.completed(task);
				final TaskItemViewHolder tag = checkCurrentHolder(task);
				if (tag == null) {
					return;
				}

				tag.updateDownloaded(task.getTargetFilePath());
				TasksManager.getImpl().removeTaskForViewHolder(task.getId());
			}
		};

		private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getTag() == null) {
					return;
				}

				final TaskItemViewHolder holder = (TaskItemViewHolder) view.getTag();

				// 按钮状态：0 未下载/暂停，1 下载中，2 已完成
				final int status = (Integer) view.getTag(R.id.tag_download_task_status);
				if (status == 1) {
					// The paused callback then switches the row back to state 0.
					FileDownloader.getImpl().pause(holder.id);
				} else if (status == 0) {
					// Each start creates a new task. It is registered and passed to
					// updateViewHolder before start, so early callbacks can already find the row.
					final DownloadTaskModel model = TasksManager.getImpl().get(holder.position);
					final BaseDownloadTask task = FileDownloader.getImpl().create(model.getDownLoadUrl())
						.setPath(model.getPath())
						.setCallbackProgressTimes(100)
						.setListener(taskDownloadListener);

					TasksManager.getImpl().addTaskForViewHolder(task);
					TasksManager.getImpl().updateViewHolder(holder.id, holder);
					task.start();
				} else if (status == 2) {
					// State 2 deletes the finished file and resets the row to not downloaded with
					// zero sizes. The database entry stays.
					final DownloadTaskModel model = TasksManager.getImpl().get(holder.position);
					File targetFile = new File(model.getPath());
					targetFile.delete();
					holder.mTaskActionButton.setEnabled(true);
					holder.updateNotDownloaded(FileDownloadStatus.INVALID_STATUS, 0, 0);
				}
			}
		};

		@Override
		public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final TaskItemViewHolder holder = new TaskItemViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.adapter_download_task_item, parent, false));
			// The checkbox starts hidden; onBindViewHolder shows it in edit mode.
			holder.mTaskCheckbox.setVisibility(View.GONE);
			// One shared listener serves every action button and finds its row through the
			// button's tag.
			holder.mTaskActionButton.setOnClickListener(taskActionOnClickListener);
			return holder;
		}

		@Override
		public void onBindViewHolder(final TaskItemViewHolder holder, final int position) {
			// Position indexes TasksManager's list directly, so that list must not change without
			// a following notifyDataSetChanged.
			final DownloadTaskModel model = TasksManager.getImpl().get(position);
			holder.update(model.getDownloadId(), position);
			holder.mTaskActionButton.setTag(holder);
			holder.mTaskNameText.setText(model.getName());

			// If a task with this id is registered, its tag moves to this holder, because
			// recycling may have moved the row.
			TasksManager.getImpl().updateViewHolder(holder.id, holder);
			holder.mTaskActionButton.setEnabled(true);
			StImageUtils.loadDefault(mContext,model.getImageUrl(),holder.mTaskImage);
			if(showCheckbox){
				holder.mTaskCheckbox.setVisibility(View.VISIBLE);
			}else{
				holder.mTaskCheckbox.setVisibility(View.GONE);
			}
			// A fresh listener is set on each bind so it captures this position. It is set before
			// setChecked below, so that call also reports through it when the value changes.
			holder.mTaskCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
					// setValueAt uses the index, which equals the position key because initMap
					// fills keys 0..n-1 in order.
					checkMap.setValueAt(position, isChecked);
					// Example with three rows: checking one posts 3, checking all three posts 2,
					// and unchecking all posts 1.
					if(noSelect(checkMap)){
						RxBus.getDefault().post(1, TAG_EVENT_REFREDOWNLOADSELECT);
					}else{
						if(isSelectAll(checkMap)){
							RxBus.getDefault().post(2, TAG_EVENT_REFREDOWNLOADSELECT);
						}else{
							RxBus.getDefault().post(3, TAG_EVENT_REFREDOWNLOADSELECT);
						}
					}
				}
			});
			holder.mTaskRootLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// In edit mode a row tap toggles its checkbox; otherwise it opens the plan
					// detail for this video.
					if(showCheckbox){
						setSelectItem(position);
					}else {
						String albumId = model.getAlbumId();
						int dayOfOrder = 0;
						// albumId 可能带有 "_序号" 后缀
						if (albumId.contains("_")) {
							// Example: "abc_2" gives album id "abc" and dayOfOrder 2. Without an
							// underscore, dayOfOrder stays 0.
							String[] albumIdSplit = albumId.split("_");
							albumId = albumIdSplit[0];
							dayOfOrder = Integer.parseInt(albumIdSplit[1]);
						}

						int day;
						// A stored day of 0 means the day is read from the name by dropping its
						// first and last characters, as in "D12X", which gives 12. The characters
						// between must be digits or parseInt throws.
						if (model.getDay() == 0) {
							//解析name int 类型
							String nameDay = model.getName();
							day = Integer.parseInt(nameDay.substring(1, nameDay.length() - 1));
						} else {
							day = model.getDay();
						}
						SportPlanDetailActivity.launchActivity(mContext,albumId, dayOfOrder, day);
					}
				}
			});
			// Positions that initMap never created get a false entry, so setChecked below has a
			// value to unbox.
			if(checkMap.get(position) == null){
				checkMap.put(position, false);
			}
			holder.mTaskCheckbox.setChecked(checkMap.get(position));

			// Status can only be read once the download service is bound. Until then the row shows
			// a loading label with its button disabled, and the connect listener redraws the list.
			if (TasksManager.getImpl().isReady()) {
				// 通过getStatus获取该任务状态，通过getTotal和getSoFar获取进度
				final int status = TasksManager.getImpl().getStatus(model.getDownloadId(), model.getPath());
				if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
						|| status == FileDownloadStatus.connected) {
					// start task, but file not created yet
					holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
							, TasksManager.getImpl().getTotal(model.getDownloadId()), 0);
				} else if (!new File(model.getPath()).exists()
						&& !new File(FileDownloadUtils.getTempPath(model.getPath())).exists()) {
					// not exist file
					holder.updateNotDownloaded(status, 0, 0);
				} else if (TasksManager.getImpl().isDownloaded(status)) {
					// already downloaded and exist the file
					holder.updateDownloaded(model.getPath());
				} else if (status == FileDownloadStatus.progress) {
					// downloading
					holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
							, TasksManager.getImpl().getTotal(model.getDownloadId()), 0);
				} else {
					// not started
					holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
							, TasksManager.getImpl().getTotal(model.getDownloadId()));
				}

				// A task still running from an earlier visit is re-attached. It gets this
				// adapter's listener and this holder, so its callbacks update the new row.
				final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(model.getDownloadId());
				if (task != null) {
					final BaseDownloadTask origin = task.getOrigin();
					origin.setListener(taskDownloadListener);
					TasksManager.getImpl().addTaskForViewHolder(origin);
					TasksManager.getImpl().updateViewHolder(holder.id, holder);
				}
			} else {
				holder.mTaskStatusText.setText(R.string.download_task_manager_loading);
				holder.mTaskActionButton.setEnabled(false);
			}
		}

		public void pauseAll(){
			// Issues a pause for every model's download id, whether or not it is running.
			for (final DownloadTaskModel model : TasksManager.getImpl().getTaskList()) {
				FileDownloader.getImpl().pause(model.getDownloadId());
			}
		}

		public void startAll(){
			for (final DownloadTaskModel model : TasksManager.getImpl().getTaskList()) {
				final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(model.getDownloadId());
				//任务已在运行则只更新监听，否则新建任务并启动
				if(task != null){
					// A running task only gets the listener. It is not registered here, but the
					// next bind registers it and tags it with its row.
					task.getOrigin().setListener(taskDownloadListener);
				}else{
					final BaseDownloadTask taskNew = FileDownloader.getImpl().create(model.getDownLoadUrl())
							.setPath(model.getPath())
							.setCallbackProgressTimes(100)
							.setListener(taskDownloadListener);

					// New tasks are registered without a holder. The notifyDataSetChanged in
					// startAllTask rebinds rows, and onBindViewHolder then tags them.
					TasksManager.getImpl().addTaskForViewHolder(taskNew);
					taskNew.start();
				}
			}
		}

		@Override
		public int getItemCount() {
			// The row count follows TasksManager's list, so deletions there need a redraw.
			return TasksManager.getImpl().getTaskCounts();
		}

	}

	/**
	 * TaskItemViewHolder
	 */
	public static class TaskItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.download_task_item_rootlayout)
		LinearLayout mTaskRootLayout;
		@BindView(R.id.download_task_item_checkbox)
		CheckBox mTaskCheckbox;
		@BindView(R.id.download_task_item_image)
		ImageView mTaskImage;
		@BindView(R.id.download_task_item_name_text)
		TextView mTaskNameText;
		@BindView(R.id.download_task_item_action_button)
		ImageView mTaskActionButton;
		@BindView(R.id.download_task_item_status_text)
		TextView mTaskStatusText;
		@BindView(R.id.download_task_item_space_text)
		TextView mTaskSpaceText;
		@BindView(R.id.download_task_item_progress)
		ProgressBar mTaskProgressBar;
		/**
		 * 当前位置信息
		 */
		private int position;
		/**
		 * 当前ID
		 */
		private int id;

		public TaskItemViewHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}

		/**
		 * id is the model's download id, which the listener compares with task ids. position
		 * indexes TasksManager's list for the click handlers.
		 */
		public void update(final int id, final int position) {
			this.id = id;
			this.position = position;
		}

		public void updateDownloaded(String path) {
			// A max of 1 with progress 1 draws a full bar without computing a percentage.
			mTaskProgressBar.setMax(1);
			mTaskProgressBar.setProgress(1);
			mTaskStatusText.setText(R.string.download_task_manager_completed);
			// The size text is set only when the file exists. Otherwise it keeps whatever the
			// recycled row last showed.
			if(FileUtils.isFileExists(path)){
				long fileSize = FileUtils.getFileLength(path);
				mTaskSpaceText.setText(QJFileUtils.formetFileSize(fileSize));
			}
			// State 2 tells the action button's listener that the file is finished.
			mTaskActionButton.setTag(R.id.tag_download_task_status, 2);

			mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_finish));
			// Posted on each call, including rebinds of rows that were already finished.
			RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");
		}

		public void updateNotDownloaded(final int status, final long sofar, final long total) {
			// Example: 25 MB of 100 MB gives percent 0.25 and progress 25 of 100. With either size
			// at zero the bar is drawn empty.
			if (sofar > 0 && total > 0) {
				mTaskProgressBar.setMax(100);
				final float percent = sofar
						/ (float) total;
				mTaskProgressBar.setProgress((int) (percent*100));
			} else {
				mTaskProgressBar.setMax(1);
				mTaskProgressBar.setProgress(0);
			}

			switch (status) {
				case FileDownloadStatus.error:
					mTaskStatusText.setText(R.string.download_task_manager_error);
					break;
				case FileDownloadStatus.paused:
					mTaskStatusText.setText(R.string.download_task_manager_paused);
					break;
				default:
					mTaskStatusText.setText(R.string.download_task_manager_not_downloaded);
					break;
			}
			mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
			// State 0 makes the next button tap create and start a new task.
			mTaskActionButton.setTag(R.id.tag_download_task_status, 0);
			mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_start));
		}

		public void updateDownloading(final int status, final long sofar, final long total, final int speed) {
			mTaskProgressBar.setMax(100);
			// Example: 30 of 120 bytes gives 0.25, shown as 25 on the 0..100 bar.
			final float percent = sofar
					/ (float) total;
			mTaskProgressBar.setProgress((int) (percent*100));
			switch (status) {
				case FileDownloadStatus.pending:
					mTaskStatusText.setText(R.string.download_task_manager_pending);
					mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
					break;
				case FileDownloadStatus.connected:
					mTaskStatusText.setText(R.string.download_task_manager_connected);
					mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
					break;
				case FileDownloadStatus.progress:
					mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_progress)+ String.format("%dKB/s",speed));
					mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
					break;
				case FileDownloadStatus.started:
					mTaskStatusText.setText(R.string.download_task_manager_started);
					mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
					break;
				default:
					// Any other status is passed as the format argument of the downloading string,
					// and only the total size is shown.
					mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_downloading, status));
					mTaskSpaceText.setText(QJFileUtils.formetFileSize(total));
					break;
			}
			// State 1 makes the next button tap pause the task.
			mTaskActionButton.setTag(R.id.tag_download_task_status, 1);
			mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_stop));
		}

	}


	/**
	 *  Manager
	 */
	public static class TasksManager {
		/**
		 * Tasks that rows currently follow, keyed by task id. updateViewHolder only tags tasks
		 * found here.
		 */
		private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
		/**
		 * Set in onCreate and read by every position lookup, so calls made before onCreate find it
		 * null.
		 */
		private List<DownloadTaskModel> modelList;

		/**
		 * Holder-class idiom: INSTANCE is created once, when getImpl first loads HolderClass.
		 */
		private final static class HolderClass {
			private final static TasksManager INSTANCE = new TasksManager();
		}

		public static TasksManager getImpl() {
			return HolderClass.INSTANCE;
		}


		private FileDownloadConnectListener listener;
		private TasksManager() {

		}

		/**
		 * 增加任务的引用
		 *
		 * @param task
		 */
		public void addTaskForViewHolder(final BaseDownloadTask task) {
			taskSparseArray.put(task.getId(), task);
		}

		public void removeTaskForViewHolder(final int id) {
			taskSparseArray.remove(id);
		}

		public void removeTask(DownloadTaskModel delModel){
			modelList.remove(delModel);
		}

		/**
		 * Does nothing when no task with this id is registered, so a row bound before its task
		 * starts stays untagged until the next bind.
		 */
		public void updateViewHolder(final int id, final TaskItemViewHolder holder) {
			final BaseDownloadTask task = taskSparseArray.get(id);
			if (task == null) {
				return;
			}

			task.setTag(holder);
		}

		public void releaseTask() {
			taskSparseArray.clear();
		}

		private void registerServiceConnectionListener(final WeakReference<DownloadTaskActivity> activityWeakReference) {
			// Any earlier listener is removed first, so only one connection listener from this
			// manager stays registered.
			if (listener != null) {
				FileDownloader.getImpl().removeServiceConnectListener(listener);
			}

			listener = new FileDownloadConnectListener() {

				@Override
				public void connected() {
					// Both callbacks only redraw the list, and skip it once the activity has been
					// collected.
					if (activityWeakReference == null
							|| activityWeakReference.get() == null) {
						return;
					}

					activityWeakReference.get().postNotifyDataChanged();
				}

				@Override
				public void disconnected() {
					if (activityWeakReference == null
							|| activityWeakReference.get() == null) {
						return;
					}

					activityWeakReference.get().postNotifyDataChanged();
				}
			};

			FileDownloader.getImpl().addServiceConnectListener(listener);
		}

		private void unregisterServiceConnectionListener() {
			FileDownloader.getImpl().removeServiceConnectListener(listener);
			listener = null;
		}

		/**
		 * Stores the list on each call. The service is bound and the listener registered only when
		 * the service is not connected yet.
		 */
		public void onCreate(final WeakReference<DownloadTaskActivity> activityWeakReference, List<DownloadTaskModel> modelList) {
			this.modelList = modelList;
			if (!FileDownloader.getImpl().isServiceConnected()) {
				FileDownloader.getImpl().bindService();
				registerServiceConnectionListener(activityWeakReference);
			}
		}

		public void onDestroy() {
			unregisterServiceConnectionListener();
			releaseTask();
		}

		public boolean isReady() {
			return FileDownloader.getImpl().isServiceConnected();
		}

		public DownloadTaskModel get(final int position) {
			return modelList.get(position);
		}

		/**
		 * Linear search by download id. Returns null when no model matches.
		 */
		public DownloadTaskModel getById(final int id) {
			for(DownloadTaskModel model : modelList){
				if(model.getDownloadId() == id){
					return model;
				}
			}
			return null;
		}

		public int getStatus(final int id, final String path) {
			return FileDownloader.getImpl().getStatus(id, path);
		}

		public long getTotal(final int id) {
			return FileDownloader.getImpl().getTotal(id);
		}

		public long getSoFar(final int id) {
			return FileDownloader.getImpl().getSoFar(id);
		}

		public int getTaskCounts() {
			return modelList.size();
		}

		public List<DownloadTaskModel> getTaskList(){
			return modelList;
		}

		/**
		 * Only the completed status counts as downloaded.
		 */
		public boolean isDownloaded(final int status) {
			return status == FileDownloadStatus.completed;
		}

	}

}
