/*
 * A bottom-anchored dialog fragment that lets the user pick videos of one plan stage and queue
 * them for offline download. onCreateDialog reads the plan and stage index from its arguments.
 * showFreeSpace then builds an album model and one task per video, with a status taken from the
 * download database and files, and showRecyclerView shows the tasks in a four-column checkbox
 * grid. The adapter keeps a position-to-checked SparseArray, and each checkbox change posts 1, 2
 * or 3 over RxBus, which refreshDialogVideoSelect turns into the label and start-button state.
 * startDownload saves and starts the checked not-started tasks, while an outside post on
 * TAG_EVENT_REFRESHDIALOGVIDEODATA rebuilds the tasks and the grid.
 */
package com.callelia.fitness.qingplus.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.download.DownloadTaskActivity;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.util.CustomEventUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadBottomDialog extends DialogFragment {

    /**
     * Tag for a Boolean RxBus event; refreshDialogVideoData ignores the value and rebuilds the
     * task list and grid from scratch.
     */
    public static final String TAG_EVENT_REFRESHDIALOGVIDEODATA = "EVENT_REFRESHDIALOGVIDEODATA";
    @BindView(R.id.dialog_download_space_text)
    TextView mSpaceText;
    @BindView(R.id.dialog_download_close_text)
    TextView mCloseText;
    @BindView(R.id.dialog_download_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_download_select_layout)
    LinearLayout mSelectLayout;
    @BindView(R.id.dialog_download_select_text)
    TextView mSelectText;
    @BindView(R.id.dialog_download_start_layout)
    LinearLayout mStartLayout;
    @BindView(R.id.dialog_download_start_text)
    TextView mStartText;

    /**
     * Read from the "videoAlbum" argument; getItems() holds one video list per stage, indexed the
     * same way as getStageInfoList().
     */
    private SportPlanDetailDto sportPlanDetailDto;
    private VideoSelectAdapter mVideoSelectAdapter;

    /**
     * One task per video of the checked stage; list positions match adapter positions and checkMap
     * keys, which startDownload and the selection checks rely on.
     */
    private List<DownloadTaskModel> downTaskModels;
    /**
     * Album the tasks belong to; its id also names the album's download directory.
     */
    private DownloadAlbumModel downloadAlbumModel;
    private DownloadDaoHelper downloadDaoHelper;

    /**
     * Stage index from the arguments; showFreeSpace resets a negative value to 0.
     */
    private int checkedStageIndex;

    /**
     * Tag for Integer events posted by the adapter's checkbox listener: 1 when no not-started item
     * is checked, 2 when all are, 3 when only some are.
     */
    public static final String TAG_EVENT_REFRESHDIALOGVIDEOSELECT = "EVENT_REFRESHDIALOGVIDEOSELECT";

    /**
     * Values travel in the arguments Bundle so the fragment can be recreated by the framework
     * through its empty constructor and still read them in onCreateDialog.
     */
    public static DownloadBottomDialog newInstance(SportPlanDetailDto sportPlanDetailDto, int checkedIndex) {
        DownloadBottomDialog fragment = new DownloadBottomDialog();
        Bundle args = new Bundle();
        args.putParcelable("videoAlbum", sportPlanDetailDto);
        args.putInt("checkedStageIndex", checkedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style, together with bottom gravity and match-parent width below, shows
        // the dialog as a full-width sheet at the bottom of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_download);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Registration here is paired with the unregister call in onDismiss().
        RxBus.getDefault().register(this);

        // Binding must come before showFreeSpace and showRecyclerView, which write to mSpaceText
        // and mRecyclerView.
        ButterKnife.bind(this, dialog);

        Bundle args = getArguments();
        sportPlanDetailDto = args.getParcelable("videoAlbum");
        checkedStageIndex = args.getInt("checkedStageIndex", 0);
        // Needed before showFreeSpace, which queries it once per task.
        downloadDaoHelper = DownloadDaoHelper.getInstance(getContext());
        showFreeSpace();
        showRecyclerView();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Besides showing free storage, this rebuilds downloadAlbumModel and downTaskModels for the
     * checked stage. Example: plan id "12" with stage code "A" gives album id "12_A" and directory
     * <external files dir>/download/video/12_A/, and a video named "Day1" gets path
     * .../12_A/Day1.mp4.
     */
    private void showFreeSpace() {

        if (checkedStageIndex < 0) {
            checkedStageIndex = 0;
        }

        PlanLevelDto currentLevel = null;
        // Stage info is optional; without it the album uses the plan id and name alone, while the
        // videos are still read from getItems() at the same index.
        if (sportPlanDetailDto.getStageInfoList() != null && sportPlanDetailDto.getStageInfoList().size()>0){
            currentLevel = sportPlanDetailDto.getStageInfoList().get(checkedStageIndex);
        }

        List<SportVideoDto> videos = sportPlanDetailDto.getItems().get(checkedStageIndex);

        downloadAlbumModel = new DownloadAlbumModel();
        if(currentLevel!=null){
            downloadAlbumModel.setAlbumId(sportPlanDetailDto.getId() + "_" + currentLevel.getStageCode());
            downloadAlbumModel.setName(sportPlanDetailDto.getName() + "-" + currentLevel.getName());
        }else{
            downloadAlbumModel.setAlbumId(sportPlanDetailDto.getId());
            downloadAlbumModel.setName(sportPlanDetailDto.getName());
        }
        downloadAlbumModel.setImageUrl(sportPlanDetailDto.getPic());

        String availableSize = QJFileUtils.getSDAvailableSize(getContext());
        mSpaceText.setText("（剩余" + availableSize + "）");

        // This only warns; the dialog still opens and downloads can still be started.
        if (!QJFileUtils.isSDAvailableSizeGreater300M()) {
            ToastUtils.showShort("您的手机空间已不足300M，请清理空间后再下载...");
        }

        String rootDirPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/download/video/";
        String dirPath = rootDirPath + downloadAlbumModel.getAlbumId() + "/";

        downloadAlbumModel.setDirPath(dirPath);
        FileUtils.createOrExistsDir(dirPath);
        // Without a download.db file under the root directory, every task is marked not started
        // and the database is not queried.
        boolean isExitDB = FileUtils.isFileExists(rootDirPath + "download.db");
        downTaskModels = new ArrayList<>();
        for (SportVideoDto videoDto : videos) {
            DownloadTaskModel taskModel = new DownloadTaskModel();
            taskModel.setAlbumId(downloadAlbumModel.getAlbumId());
            taskModel.setName(videoDto.getName());

            taskModel.setDay(videoDto.getDay());
            taskModel.setOrder(videoDto.getOrder());

            taskModel.setImageUrl(videoDto.getPic());
            taskModel.setDownLoadUrl(videoDto.getDownloadUrl());
            taskModel.setPath(dirPath + taskModel.getName() + ".mp4");
            // The id is computed from the same URL and path that startDownload later hands to
            // FileDownloader.
            taskModel.setDownloadId(FileDownloadUtils.generateId(taskModel.getDownLoadUrl(),
                    dirPath + taskModel.getName() + ".mp4"));

            // Status: 0 = not started, 1 = downloading, 2 = downloaded
            if (isExitDB) {
                boolean isExistTask = downloadDaoHelper.isExistTask(taskModel);
                boolean isExistFile = new File(taskModel.getPath()).exists();
                boolean tempFileExists = new File(FileDownloadUtils.getTempPath(taskModel.getPath())).exists();
                // A task record without the final file means in progress (1), a record plus the
                // file means done (2), and no record means 0 even if a file is present.
                if (isExistTask) {
                    taskModel.setDownloadStatus(1);
                    if (isExistFile) {
                        taskModel.setDownloadStatus(2);
                    }
                } else {
                    taskModel.setDownloadStatus(0);
                }

            } else {
                taskModel.setDownloadStatus(0);
            }

            downTaskModels.add(taskModel);
        }

    }

    /**
     * A new adapter starts every position unchecked, so refreshing through the data event also
     * clears the user's selection.
     */
    private void showRecyclerView() {
        mVideoSelectAdapter = new VideoSelectAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mVideoSelectAdapter);
    }

    public DownloadBottomDialog() {
        // Required empty public constructor
    }

    /**
     * DownloadBottomDialog_ViewBinding routes debounced clicks on these three views here.
     */
    @OnClick({R.id.dialog_download_close_text,
            R.id.dialog_download_select_layout,
            R.id.dialog_download_start_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_download_close_text:
                dismiss();
                break;
            case R.id.dialog_download_select_layout:
                CustomEventUtil.onEvent(view.getContext(), "方案详情_全部下载6_0");
                selectAll();
                break;
            case R.id.dialog_download_start_layout:
                startDownload();
                break;
            default:
                break;
        }

    }

    /**
     * The toggle follows the label text, not a flag: "全部选择" checks every position and switches the
     * label to "取消全选", and any other label unchecks all. Rebinding then calls setChecked with each
     * item's listener already attached, so a checkbox that changes posts the selection event that
     * updates the start button.
     */
    private void selectAll() {
        if ("全部选择".equals(mSelectText.getText().toString())) {
            mSelectText.setText("取消全选");
            // Disabled positions, already queued or downloaded, are set too; startDownload and the
            // selection checks skip them by status.
            for (int i = 0; i < mVideoSelectAdapter.getMap().size(); i++) {
                mVideoSelectAdapter.getMap().setValueAt(i, true);
            }
        } else {
            mSelectText.setText("全部选择");

            for (int i = 0; i < mVideoSelectAdapter.getMap().size(); i++) {
                mVideoSelectAdapter.getMap().setValueAt(i, false);
            }
        }
        mVideoSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Only positions that are both checked and in status 0 are queued. Each gets status 1 at once,
     * so a second tap cannot queue it again and the grid shows the downloading icon.
     */
    private void startDownload() {
        List<DownloadTaskModel> downList = new ArrayList<>();

        for (int i = 0; i < mVideoSelectAdapter.getMap().size(); i++) {

            if (downTaskModels.get(i).getDownloadStatus() == 0) {

                if (mVideoSelectAdapter.getMap().get(i)) {
                    downList.add(downTaskModels.get(i));
                    downTaskModels.get(i).setDownloadStatus(1);
                }
            }

        }

        // With nothing eligible, nothing is saved, started, reported or shown.
        if (downList.size() > 0) {
            // Album and tasks are saved before the downloads start, so the database holds the task
            // records that showFreeSpace later checks.
            downloadDaoHelper.saveDownloadAlbum(downloadAlbumModel);
            downloadDaoHelper.saveDownloadTasks(downList);

            for (DownloadTaskModel downLoadTask : downList) {
                // The false flag makes the path a file rather than a directory; progress callbacks
                // are limited to 100 per task.
                FileDownloader.getImpl().create(downLoadTask.getDownLoadUrl())
                        .setPath(downLoadTask.getPath(), false)
                        .setCallbackProgressTimes(100)
                        .start();
            }
            //上报下载事件
            EventService service = new EventService();
            // The result is only logged; a failed report does not affect the downloads already
            // started.
            service.eventVideoDownLoad(downloadAlbumModel.getAlbumId(), ApplicationEx.getInstance().getAuthUserId()).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnError(int code, String msg) {
                    LogUtils.i("systemUpgrade", msg);
                }

                @Override
                public void responseOnNext(String response) {
                    LogUtils.i("systemUpgrade", response);
                }
            });
            ToastUtils.showShort("视频离线缓存中...");
            // Rebinding shows the status icon on the newly queued items and disables their
            // checkboxes.
            mVideoSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reacts to posts from other screens; both parameters are ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHDIALOGVIDEODATA)
    public void refreshDialogVideoData(Boolean isRefresh, String tag) {
        showFreeSpace();
        showRecyclerView();
    }

    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_REFRESHDIALOGVIDEOSELECT)
    public void refreshDialogVideoSelect(Integer isStatus, String tag) {
        // Turns the adapter's selection state into the label and the start button's enabled state
        // and colour; values other than 1–3 leave the UI unchanged.
        switch (isStatus) {
            case 1:
                //无选择或者全部下载开始
                mSelectText.setText("全部选择");

                mStartText.setEnabled(false);
                mStartText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_prompt));
                break;
            case 2:
                //全部选择
                mSelectText.setText("取消全选");

                mStartText.setEnabled(true);
                mStartText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary));
                break;
            case 3:
                //部分选择
                mSelectText.setText("全部选择");

                mStartText.setEnabled(true);
                mStartText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary));
                break;
            default:
                break;
        }
    }

    class VideoSelectAdapter extends RecyclerView.Adapter<VideoSelectViewHolder> {

        /**
         * Keyed by adapter position and holding checked flags; onBindViewHolder fills any missing
         * key with false.
         */
        private SparseArray<Boolean> checkMap = new SparseArray<>();

        public VideoSelectAdapter() {
            initMap();
        }

        public void initMap() {

            for (int i = 0; i < downTaskModels.size(); i++) {
                checkMap.put(i, false);
            }
        }

        public SparseArray<Boolean> getMap() {
            return checkMap;
        }

        /**
         * True when every not-started position is checked; positions in status 1 or 2 are ignored.
         * Example: statuses [0,1,0] with checks [true,false,true] give true. With no not-started
         * items it also returns true.
         */
        public boolean isSelectAll(SparseArray<Boolean> checkMap) {
            boolean flag = true;

            for (int i = 0; i < checkMap.size(); i++) {

                if (downTaskModels.get(i).getDownloadStatus() == 0) {
                    if (!checkMap.get(i)) {
                        flag = false;
                        break;
                    }

                }

            }

            return flag;
        }

        /**
         * True when no not-started position is checked; like isSelectAll, it also returns true
         * when no item is in status 0.
         */
        public boolean noSelect(SparseArray<Boolean> checkMap) {
            boolean flag = true;

            for (int i = 0; i < checkMap.size(); i++) {

                if (downTaskModels.get(i).getDownloadStatus() == 0) {
                    if (checkMap.get(i)) {
                        flag = false;
                        break;
                    }

                }

            }

            return flag;
        }

        @Override
        public VideoSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_download_gridview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final VideoSelectViewHolder holder, final int position) {
            final DownloadTaskModel downloadTaskModel = downTaskModels.get(position);

            // The listener is attached again on every bind and captures this bind's position.
            // noSelect is tested first, so when nothing is left to download the state posted is 1,
            // not 2.
            holder.mVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkMap.setValueAt(position, isChecked);
                    if (noSelect(checkMap)) {
                        RxBus.getDefault().post(1, TAG_EVENT_REFRESHDIALOGVIDEOSELECT);
                    } else {
                        if (isSelectAll(checkMap)) {
                            RxBus.getDefault().post(2, TAG_EVENT_REFRESHDIALOGVIDEOSELECT);
                        } else {
                            RxBus.getDefault().post(3, TAG_EVENT_REFRESHDIALOGVIDEOSELECT);
                        }

                    }
                }
            });

            // Guards the unboxing in setChecked below, which would fail on a null value for a
            // position missing from the map.
            if (checkMap.get(position) == null) {
                checkMap.put(position, false);
            }

            holder.mVideoCheckBox.setText(downloadTaskModel.getName());

            holder.mVideoCheckBox.setChecked(checkMap.get(position));

            // Not-started items stay selectable. Other items show a status icon, are disabled and
            // are forced unchecked; that setChecked(false) goes through the listener attached
            // above, so a change also writes false into checkMap.
            if (downloadTaskModel.getDownloadStatus() == 0) {
                holder.mStatusImage.setVisibility(View.GONE);
                holder.mVideoCheckBox.setEnabled(true);
                holder.mVideoCheckBox.setChecked(checkMap.get(position));
            } else {
                holder.mStatusImage.setVisibility(View.VISIBLE);
                holder.mVideoCheckBox.setEnabled(false);
                holder.mVideoCheckBox.setChecked(false);
                if (downloadTaskModel.getDownloadStatus() == 1) {

                    holder.mStatusImage.setBackground(getResources().getDrawable(R.mipmap.icon_download_ing));
                }

                if (downloadTaskModel.getDownloadStatus() == 2) {
                    holder.mStatusImage.setBackground(getResources().getDrawable(R.mipmap.icon_download_complete));
                }
            }

            // Tapping an item that is queued or downloaded opens the task screen for this album;
            // tapping a not-started item here does nothing.
            holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (downloadTaskModel.getDownloadStatus() != 0) {
                        DownloadTaskActivity.launchActivity(getActivity(), downloadAlbumModel);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return downTaskModels.size();
        }
    }

    class VideoSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_download_grid_item_rootlayout)
        RelativeLayout mRootLayout;
        @BindView(R.id.video_download_grid_item_checkbox)
        CheckBox mVideoCheckBox;
        @BindView(R.id.video_download_grid_item_image)
        ImageView mStatusImage;

        /**
         * ButterKnife.bind fills the three fields through
         * DownloadBottomDialog$VideoSelectViewHolder_ViewBinding.
         */
        public VideoSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
