/*
 * Renders each recommended app as a row with an icon, name, description and one button. The button
 * downloads the app, or launches it if the activity has marked it installed. On Wi-Fi the download
 * starts at once; otherwise a confirmation dialog must be accepted first. On both paths a download
 * report is sent through the find service before DownloadService.downNewFile is called.
 */
package com.callelia.fitness.business.setting.apprecommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.setting.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;

public class AppRecommendAdapter extends BaseAdapter {

	/**
	 * One dialog field for all rows; each non-Wi-Fi click replaces it, and the dialog's buttons
	 * dismiss whichever dialog the field holds when they are clicked.
	 */
	private CommonTipsDialog mTipsDialog;
    /**
     * The empty list from the initializer is replaced by the constructor argument, so getCount
     * follows the activity's list.
     */
    private ArrayList<AppRecommendVO> appRecommendList = new ArrayList<AppRecommendVO>();
    private LayoutInflater inflater;
    private ApplicationEx applicationEx;
    private Context mContext;
    private IFindService findService;

    public AppRecommendAdapter(Activity context,
            ArrayList<AppRecommendVO> appRecommendList,
            IFindService findService, ApplicationEx applicationEx) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.applicationEx = applicationEx;
        this.findService = findService;
        this.appRecommendList = appRecommendList;
    }

    @Override
    public int getCount() {
        return appRecommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return appRecommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Recycled views reuse the holder kept in their tag; new views get a fresh holder stored
        // there.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_find_apprecommend_list_item, parent,
                    false);
            holder = new ViewHolder();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These lookups run on every call, recycled or not, so the holder's fields always belong
        // to this convertView.
        holder.appNameTv = (TextView) convertView
                .findViewById(R.id.app_name_tv);
        holder.appRemarkTv = (TextView) convertView
                .findViewById(R.id.app_remark_tv);
        holder.appImgIv = (ImageView) convertView
                .findViewById(R.id.app_detail_img);
        holder.appDownLoadBtn = (Button) convertView
                .findViewById(R.id.app_download_btn);
        final AppRecommendVO vo = appRecommendList.get(position);
        // The installed flag set by the activity decides between open and download for this row.
        if (vo.isInstalled())
            holder.appDownLoadBtn.setText("打开");
        else
            holder.appDownLoadBtn.setText("下载");

        StImageUtils.loadRoundDefault(mContext, vo.getAppPic(), holder.appImgIv);
        holder.appNameTv.setText("" + vo.getAppName());
        holder.appRemarkTv.setText("" + vo.getDescription());
        // Setting a new listener on each bind replaces the one left by the row's previous item, so
        // a click always acts on the current vo.
        holder.appDownLoadBtn.setOnClickListener(view -> {

            if (!vo.isInstalled()) {
                // Only a non-Wi-Fi connection leads to the confirmation dialog.
                if (Utils.isWifiNet(mContext)) {

                    downloadPv(vo.getAppPackageName());

                    DownloadService.downNewFile(vo.getAppAddr(), vo.getAppId(), vo.getAppName());

                } else {

                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(mContext, "温馨提示",
                            "您当前无wifi连接\n确定继续下载？", "确定", "取消", v -> {

                        int id = v.getId();
                        // Any click id other than the two dialog buttons does nothing.
                        if (id == R.id.cancle_btn) {

                            mTipsDialog.dismiss();

                        } else if (id == R.id.confirm_btn) {
                            mTipsDialog.dismiss();
                            // Same order as the Wi-Fi path: report first, then start the download.
                            downloadPv(vo.getAppPackageName());

                            DownloadService.downNewFile(vo.getAppAddr(), vo.getAppId(), vo.getAppName());
                        }

                    });
                    mTipsDialog.show();

                }
            } else {
                openApp(vo.getAppPackageName());

            }

        });

        return convertView;
    }

    /**
     * Reports a download of the given package together with the device sid; the response only goes
     * to the base handler's onComplete.
     */
    private void downloadPv(String pack) {
        RequestParams param = new RequestParams();
        param.put("packagename", pack);
        param.put("mobileid", applicationEx.getSid());
        findService.downloadPv(param, new NaturalHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
            }

        });

    }

    private void openApp(String pg) {
        Intent nIntent = new Intent();
        // The Intent created on the line above is overwritten right away by the package manager's
        // launch intent.
        nIntent = mContext.getPackageManager().getLaunchIntentForPackage(pg);
        // the package may have no launcher activity or may have been removed
        if (nIntent == null) {
            return;
        }
        // NEW_TASK launches the other app in its own task; CLEAR_TOP and RESET_TASK_IF_NEEDED
        // bring an existing task of that app to its launch state.
        nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        mContext.startActivity(nIntent);

    }

    private static class ViewHolder {

        private TextView appNameTv, appRemarkTv;
        private ImageView appImgIv;
        private Button appDownLoadBtn;

    }

}
