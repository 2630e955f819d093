package com.drarebex.senssuncloud.ui.customview.pop;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.drarebex.senssuncloud.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SharePopupWindow extends BasePopupWindow {
    BaseQuickAdapter adapter;



    String path;
    Runnable runnable;
    Uri photoUri = null;
    PackageManager packageManager;
    public void setPath(String path)
    {
        this.path = path;
    }
    public void setRunnable(Runnable runnable){
        this.runnable = runnable;
    }

    public SharePopupWindow(Context context) {
        super(context);
        // Turns off dismissal on outside touches, so the popup can only be closed by its own
        // controls.
        setAllowDismissWhenTouchOutside(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_share);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        packageManager = getContext().getPackageManager();
        // Each grid cell is bound from the AppInfo at its position, showing the icon and label
        // loaded from the package manager.
        adapter = new BaseQuickAdapter<AppInfo,BaseViewHolder>(R.layout.pop_share_item) {
            @Override
            protected void convert(BaseViewHolder helper,AppInfo  item) {
                helper.setImageDrawable(R.id.img_logo,item.getLogo());
                helper.setText(R.id.tv_name,item.getName());
            }
        };

        rv_list.setLayoutManager(new GridLayoutManager(getContext(),3));
        rv_list.setAdapter(adapter);
        List<ResolveInfo> resolveInfos = getShareApps(getContext());
        List<AppInfo> list = new ArrayList<>();
        for(ResolveInfo resolveInfo:resolveInfos){
            AppInfo appInfo = new AppInfo();
            appInfo.setLogo(resolveInfo.loadIcon(packageManager));
            appInfo.setName(resolveInfo.loadLabel(packageManager).toString());
            appInfo.setPkName(resolveInfo.activityInfo.packageName);
            appInfo.setaName(resolveInfo.activityInfo.name);
            list.add(appInfo);
        }
        // Inserting at index 0 shifts every app entry by one. The click handler relies on position
        // 0 being this entry, so any change to list order must keep the two in step.
        list.add(0,new AppInfo(ContextCompat.getDrawable(getContext(),R.drawable.sample_footer_loading),"保存到本地相册"));
        adapter.setNewData(list);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopupWindow.this.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SharePopupWindow.this.dismiss();
                // The save entry has no component to launch, so its branch returns after the
                // toast, before the intent is built.
                if(position == 0)
                {

                    ToastUtils.show("图片保存成功");
                    return;
                }
                AppInfo appInfo = (AppInfo)adapter.getItem(position);
                Intent intent = new Intent("android.intent.action.SEND");
                // Setting the component targets the chosen activity directly, so no system chooser
                // appears.
                intent.setComponent(new ComponentName(appInfo.getPkName(),appInfo.getaName()));
                intent.setType("image/*");
                // photoUri stays null unless setPhotoUri was called before the tap; in that case
                // the intent carries a null stream.
                intent.putExtra(Intent.EXTRA_STREAM,photoUri);
                getContext().startActivity(intent);
            }
        });

        return view;
    }

    public List<ResolveInfo> getShareApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("image/*");
        PackageManager pManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT. If no app
        // matches, the grid shows only the save entry.
        return pManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
    }

    public void setPhotoUri(Uri uri){
        this.photoUri = uri;
    }

}
