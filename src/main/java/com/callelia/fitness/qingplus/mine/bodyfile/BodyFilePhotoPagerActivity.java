/*
 * Shows a swipeable pager of body photos passed in through the launching intent, titled with the
 * shown position over the total, and lets the user delete the shown photo or save it after a long
 * press and a storage permission grant. The activity and its inner adapter share one photo list.
 * init hands that list to the adapter, and deletePhoto removes from it only after the server
 * confirms, then has the adapter rebuild every page. The index field follows the page on screen,
 * and it is the photo the delete acts on.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.img.photoview.PhotoView;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BodyFilePhotoPagerActivity extends BaseActivity {

    @BindView(R.id.bodyfile_photo_pager)
    ScrollViewPager bodyfile_photo_pager;

    @Inject
    MineService mineService;

    /**
     * The same list instance is held by the adapter, so a removal here changes the pager once
     * notifyDataSetChanged runs. It stays null if the activity starts without extras.
     */
    private ArrayList<BodyPhotoDto> photoList;
    private BodyFilePhotoPagerAdpter bodyFilePhotoPagerAdpter;

    /**
     * Zero-based position of the page on screen. The page listener keeps it in step, and
     * deletePhoto and the title both read it.
     */
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file_photo_pager;
    }

    /**
     * The keys "index" and "photoList" must match the ones init reads back. index should be a
     * valid position in photoList, because it picks both the first page and the title.
     */
    public static void launchActivity(Activity mContext, int index,  ArrayList<BodyPhotoDto> photoList){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        bundle.putParcelableArrayList("photoList", photoList);
        intent.putExtras(bundle);
        intent.setClass(mContext, BodyFilePhotoPagerActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Placeholder count, shown until init writes the real one.
        mTitleBar.setTitleMainText("0/0");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_delete);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no extras photoList is null, and an empty list has nothing to delete, so in
                // both cases no dialog opens.
                if(photoList != null && photoList.size() > 0){
                    final CommonTipsDialog dialog = new CommonTipsDialog(BodyFilePhotoPagerActivity.this);
                    dialog.setConfirmMsg("是");
                    dialog.setCancleMsg("否");
                    dialog.setTipsContent("确认要删除当前照片吗？");
                    // Either button closes the dialog, but only the confirm button starts the
                    // delete.
                    dialog.setListener(v -> {
                        dialog.dismiss();
                        if(v.getId() == R.id.confirm_btn){
                            deletePhoto();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            index = bundle.getInt("index");
            photoList = bundle.getParcelableArrayList("photoList");
            // The title counts from one, so index 0 of 4 photos reads "1/4".
            mTitleBar.setTitleMainText((index+1) +"/" + photoList.size());

            bodyFilePhotoPagerAdpter = new BodyFilePhotoPagerAdpter(photoList);
            bodyfile_photo_pager.setAdapter(bodyFilePhotoPagerAdpter);
            bodyfile_photo_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // index is updated before the title is built from it, so the two stay
                    // consistent.
                    BodyFilePhotoPagerActivity.this.index = position;
                    mTitleBar.setTitleMainText((index+1) +"/" + photoList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Opens on the requested photo; without this call the pager would start at position 0.
            bodyfile_photo_pager.setCurrentItem(index);
        }
    }

    /**
     * The photo is captured before the asynchronous call, so the object removed on success is the
     * one sent to the server even if the user swipes in the meantime.
     */
    private void deletePhoto() {
        showProgressDialog();
        final BodyPhotoDto bodyPhotoDto = photoList.get(index);
        mineService.deleteBodyFilePhoto(bodyPhotoDto.getId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnError(int error, String message) {
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void responseOnNext(String response) {
                        dismissProgressDialog();
                        ToastUtils.showShort("删除成功");
                        // When the deleted photo was the only one, the screen closes instead of
                        // showing an empty pager.
                        if(photoList.size() == 1){
                            BodyFilePhotoPagerActivity.this.finish();
                        }else{
                            photoList.remove(bodyPhotoDto);
                            // Steps back to the previous photo, or stays at 0, where the next
                            // photo moves into place. Deleting index 2 of 3 gives index 1 and the
                            // title "2/2". Deleting index 0 of 3 keeps index 0 and gives the title
                            // "1/2".
                            if(index == 0){
                                index = 0;
                            }else{
                                index = index-1;
                            }
                            // Because getItemPosition returns POSITION_NONE, this makes the pager
                            // drop and recreate all of its pages.
                            bodyFilePhotoPagerAdpter.notifyDataSetChanged();
                            bodyfile_photo_pager.setCurrentItem(index);
                            mTitleBar.setTitleMainText((index+1) +"/" + photoList.size());
                        }

                        //发送体档更新广播
                        RxBus.getDefault().post(true,"TAG_EVENT_REFRESHBODYFILEDATA");
                        //发送体档图片历史更新广播
                        RxBus.getDefault().post(true,"TAG_EVENT_REFRESHBODYPHOTOHISTORY");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }



    /**
     * Opens a one-entry menu anchored on the pager. ApplicationEx.downloadImgUrl must already hold
     * a URL, which the long-press handler sets; otherwise nothing opens.
     */
    private void editPhoto() {
        if(StringUtils.isEmpty(ApplicationEx.downloadImgUrl)) {
            return;
        }
        String[] strId = {"保存"};
        MorePopWindow morePopWindow = MorePopWindow.getMorePopWindow(this, bodyfile_photo_pager, strId);
        morePopWindow.setOnItemClickListener(onPhotoClick);
    }

    /**
     * Only the save entry is handled: it closes the menu and downloads the URL stored on
     * ApplicationEx into the album.
     */
    private MorePopWindow.MorePopWindowOnItemClickListener onPhotoClick = (view, content, window) -> {
        if(StringUtils.isEmpty(content))  {
            return ;
        }

        switch (content) {
            case "保存":
                window.dismiss();
                DownLoadFileHelper.downloadImageToAblum(BodyFilePhotoPagerActivity.this,ApplicationEx.downloadImgUrl);
                break;

        }
    };
    /**
     * Builds one zoomable PhotoView per position straight from the shared list. Each page object
     * is the view itself, which is why isViewFromObject compares by identity.
     */
    private class BodyFilePhotoPagerAdpter extends PagerAdapter {

        private List<BodyPhotoDto> photoList;

        BodyFilePhotoPagerAdpter(List<BodyPhotoDto> photoList) {
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            return this.photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            final String userPhoto = this.photoList.get(position).getUserPhoto();

            StImageUtils.loadDefault(BodyFilePhotoPagerActivity.this, userPhoto, photoView);
            container.addView(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            // A long press asks for storage read and write permission. On a grant it stores this
            // page's URL in the application-wide field that editPhoto reads; on refusal it shows a
            // rationale toast. Returning false leaves the long click unconsumed.
            photoView.setOnLongClickListener(v -> {
                RxPermissions rxPermissions = new RxPermissions(BodyFilePhotoPagerActivity.this);
                rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if(granted) {
                        ApplicationEx.downloadImgUrl = userPhoto;
                        editPhoto();
                    } else {
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
                return false;
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so no
            // view keeps showing a photo whose position shifted after a removal.
            return POSITION_NONE;
        }

    }

}
