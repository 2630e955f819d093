/*
 * Fills one row from its MyVipServiceDto. bind loads the item picture through StImageUtils with
 * the context attribute, then sets the name and buy-date texts on the holder's views, then sets a
 * row click that opens the dto's service URL in WebViewActivity. Both attributes must be set
 * before bind runs, because bind dereferences the dto and passes the context to the image loader
 * and to the launch.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * Row for one purchased VIP service. The class is abstract, and its layout comes from the annotation.
 */
@EpoxyModelClass(layout = R.layout.model_my_vipservice)
public abstract class MyVipServiceModel extends EpoxyModelWithHolder<MyVipServiceModel.MyVipServiceHolder> {

    /**
     * An Epoxy attribute, so it is set through the generated model's setter and takes part in the
     * model's equality when the list is diffed.
     */
    @EpoxyAttribute
    MyVipServiceDto myVipServiceDto;
    /**
     * The host activity. It is used for image loading now and for launching the web page later,
     * when the row is clicked.
     */
    @EpoxyAttribute
    Activity context;

    @Override
    public void bind(MyVipServiceHolder holder) {
        super.bind(holder);

        StImageUtils.loadDefault(context, myVipServiceDto.getItemPic(), holder.my_vipservice_iv);
        holder.my_vipservice_name_tv.setText(myVipServiceDto.getItemName());
        holder.my_vipservice_date_tv.setText(myVipServiceDto.getBuyDate());
        // The listener reads the dto at click time. Nothing opens when the service URL is null or
        // empty.
        holder.my_vipservice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(myVipServiceDto.getServiceUrl())) {
                    WebViewActivity.launchActivity(context, myVipServiceDto.getServiceUrl());
                }
            }
        });

    }

    static class MyVipServiceHolder extends BaseEpoxyHolder {
        @BindView(R.id.my_vipservice_layout)
        RelativeLayout my_vipservice_layout;
        @BindView(R.id.my_vipservice_iv)
        ImageView my_vipservice_iv;
        @BindView(R.id.my_vipservice_name_tv)
        TextView my_vipservice_name_tv;
        @BindView(R.id.my_vipservice_date_tv)
        TextView my_vipservice_date_tv;
    }

}
