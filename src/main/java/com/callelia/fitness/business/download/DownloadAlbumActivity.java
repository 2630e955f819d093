/*
 * Shows the list of downloaded video albums with storage usage at the top. On start it reads the
 * albums from DownloadDaoHelper and either attaches AlbumItemAdapter or shows the empty-state
 * layout. An RxBus event tagged TAG_EVENT_REFREDOWNLOADALBUM makes it reload the same list later.
 * The adapter reads the activity's downloadAlbumModelList field on every bind and count, so
 * replacing that field and notifying the adapter is all a refresh needs. Tapping a row opens
 * DownloadTaskActivity for that album, and tapping its info text opens SportPlanDetailActivity.
 */
package com.callelia.fitness.business.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.List;

/**
 * Description:下載專輯列表
 */
public class DownloadAlbumActivity extends BaseActivity {

    /**
     * RxBus tag that routes Boolean events to refreshDownloadAlbum.
     */
    public static final String TAG_EVENT_REFREDOWNLOADALBUM = "EVENT_REFREDOWNLOADALBUM";

    @BindView(R.id.title_page_name)
    TextView mTitleText;
    @BindView(R.id.download_center_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.download_center_total_space_text)
    TextView mTotalSpaceText;
    @BindView(R.id.download_center_free_space_text)
    TextView mFreeSpaceText;
    @BindView(R.id.download_center_space_progress)
    ProgressBar mSpaceProgress;
    @BindView(R.id.download_center_error_layout)
    EmptyLayout mEmptyLayout;

    private DownloadDaoHelper downloadDaoHelper;
    private AlbumItemAdapter mAlbumItemAdapter;
    /**
     * Shared with AlbumItemAdapter, which indexes into it directly. Reassigning it changes what
     * the adapter shows after the next notify.
     */
    private List<DownloadAlbumModel> downloadAlbumModelList;

    /**
     * Starts this screen from any Context. No extras are passed.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_video_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Registration must come before any refresh event is expected. It is undone in onDestroy.
        RxBus.getDefault().register(this);

        mTitleText.setText("下载管理");

        // Storage figures are read once here and are not updated when albums refresh.
        showFreeSpace();

        downloadDaoHelper = DownloadDaoHelper.getInstance(this);
        downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();

        // A null or empty list leaves mAlbumItemAdapter null. refreshDownloadAlbum relies on that
        // null to know it still has to create the adapter.
        if (downloadAlbumModelList != null && downloadAlbumModelList.size() > 0) {
            mAlbumItemAdapter = new AlbumItemAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAlbumItemAdapter);

        } else {
            mEmptyLayout.setNoDataContent("你还没有下载过视频哦~");
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showFreeSpace() {
        String totalSize = QJFileUtils.getSDTotalSize(this);
        String availableSize = QJFileUtils.getSDAvailableSize(this);
        int per = QJFileUtils.getSDAvailablePercent();

        mTotalSpaceText.setText(totalSize);
        mFreeSpaceText.setText(availableSize);
        // The bar shows the used share. If 30 percent is available, the progress is set to 70.
        mSpaceProgress.setProgress(100 - per);
    }

    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * Runs for RxBus events with this tag. A false payload is ignored, and params is not read.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFREDOWNLOADALBUM)
    public void refreshDownloadAlbum(boolean refresh, String params) {
        if (refresh) {
            downloadDaoHelper = DownloadDaoHelper.getInstance(this);
            downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();
            // No adapter means init found no albums, so it is built here on the first non-empty
            // reload.
            if (mAlbumItemAdapter == null) {
                // Still empty: return and keep the no-data layout shown.
                if (downloadAlbumModelList == null || downloadAlbumModelList.isEmpty()) return;
                mAlbumItemAdapter = new AlbumItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(mAlbumItemAdapter);
                // Hides the NODATA state that init set now that rows exist.
                mEmptyLayout.dismiss();
            } else {
                // The adapter already reads the reassigned field, so a full notify is enough for
                // it to pick up the new list.
                mAlbumItemAdapter.notifyDataSetChanged();
            }
        }
    }

    class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemViewHolder> {

        @Override
        public AlbumItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
            return new AlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_download_album_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final AlbumItemViewHolder holder, int position) {

            // Final so the click listeners below capture this position's album and not a later
            // rebind.
            final DownloadAlbumModel downloadAlbumModel = downloadAlbumModelList.get(position);

            StImageUtils.loadDefault(DownloadAlbumActivity.this, downloadAlbumModel.getImageUrl(), holder.mImage);
            holder.mTitleText.setText(downloadAlbumModel.getName());

            holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadTaskActivity.launchActivity(DownloadAlbumActivity.this, downloadAlbumModel);
                }
            });

            holder.mInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String albumId = downloadAlbumModel.getAlbumId();
                    // Keeps only the part before the first underscore. For example, "123_4"
                    // becomes "123", while an id without an underscore is passed unchanged.
                    if(albumId.contains("_")) albumId = albumId.split("_")[0];
                    SportPlanDetailActivity.launchActivity(DownloadAlbumActivity.this, albumId, 1);
                }
            });

            // Every bind queries the DAO and checks each task's file, so counts reflect disk state
            // at bind time.
            List<DownloadTaskModel> downloadTaskModels = downloadDaoHelper.getVideosByAlbum(downloadAlbumModel.getAlbumId());

            int numTotal = downloadTaskModels.size();
            // tasks whose file is not yet on disk are still downloading
            int numLoading = 0;
            for (DownloadTaskModel task : downloadTaskModels) {
                if(!FileUtils.isFileExists(task.getPath())){
                    numLoading++;
                }
            }

            // If 5 tasks exist and 2 files are missing, the row shows "2个视频下载中" in the primary
            // color. With none missing it shows "5个视频" in the content color.
            if (numLoading == 0) {
                holder.mNumText.setText(numTotal + "个视频");
                holder.mNumText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_content));
            } else {
                holder.mNumText.setText(numLoading + "个视频下载中");
                holder.mNumText.setTextColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary));
            }

        }

        @Override
        public int getItemCount() {
            // Assumes the list is non-null, which holds because the adapter is only created after
            // a non-empty list was loaded.
            return downloadAlbumModelList.size();
        }
    }

    class AlbumItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.download_album_item_rootlayout)
        RelativeLayout mRootLayout;
        @BindView(R.id.download_album_image)
        ImageView mImage;
        @BindView(R.id.download_album_title_text)
        TextView mTitleText;
        @BindView(R.id.download_album_mum_text)
        TextView mNumText;
        @BindView(R.id.download_album_slash_text)
        TextView mSlashText;
        @BindView(R.id.download_album_space_text)
        TextView mSpaceText;
        @BindView(R.id.download_album_info_text)
        TextView mInfoText;

        public AlbumItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
