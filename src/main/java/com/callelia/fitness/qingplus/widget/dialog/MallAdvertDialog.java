/*
 * Shows mall adverts as a manually paged image banner in a dialog fragment, using each advert's
 * square picture. The list arrives only through create(), so a fragment made any other way has a
 * null list and dismisses itself in onCreateView. A tap looks up the advert at that position,
 * opens its link in a web view unless its link type is 5, and then closes the dialog. The close
 * image also dismisses it.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallAdvertDto;
import com.callelia.fitness.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallAdvertDialog extends DialogFragment {
    @BindView(R.id.dialog_main_advert_close_iv)
    ImageView advertClose;
    @BindView(R.id.dialog_main_advert_banner)
    Banner advertBanner;

    private List<MallAdvertDto> advertDtos;

    public static MallAdvertDialog create(List<MallAdvertDto> advertDtos) {
        MallAdvertDialog dialog = new MallAdvertDialog();
        dialog.advertDtos = advertDtos;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the style is in place before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_main_advert, null);
        ButterKnife.bind(this, inflate);
        // A non-null but empty list still builds an empty banner rather than dismissing, and every
        // entry's picture is used without filtering.
        if (advertDtos != null) {
            final List<String> list = new ArrayList<>();
            for (MallAdvertDto dto : advertDtos) {
                list.add(dto.getSquarePic());
            }
            /**
             * ImageLoader 接口实现
             */
            advertBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    StImageUtils.loadDefault(context, path.toString(), imageView);
                }
            });
            advertBanner.setImages(list);
            /**
             * 设置点击事件
             */
            advertBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Positions line up with advertDtos because each advert added exactly one
                    // image; for example, tapping the third image reads index 2.
                    MallAdvertDto advertDto = advertDtos.get(position);
                    if (advertDto != null) {
                        // Link type 5 skips the web view, but the dialog still closes.
                        if (advertDto.getLinkType() != 5) {
                            WebViewActivity.launchActivity(getContext(), advertDto.getLinkUrl());
                        }
                        dismiss();
                    }
                }
            });
            /**
             * 关闭自动轮播
             */
            advertBanner.isAutoPlay(false);
            advertBanner.start();
            advertClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Rebuilt by the system (e.g. after a rotation), the dialog has no adverts left to show.
            dismiss();
        }
        return inflate;
    }
}
