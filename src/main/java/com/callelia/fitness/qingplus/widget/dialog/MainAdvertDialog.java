/*
 * Shows adverts as an image banner inside a dialog fragment; tapping an image opens that advert's
 * target screen and closes the dialog. The list is set only through create(), so a fragment built
 * with the no-argument constructor has a null list and dismisses itself. onCreateView binds the
 * views, keeps just the adverts that have a picture, and feeds their pictures to the banner with
 * manual paging.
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

import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.main.dto.MainAdvertDto;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainAdvertDialog extends DialogFragment {
    @BindView(R.id.dialog_main_advert_close_iv)
    ImageView advertClose;
    @BindView(R.id.dialog_main_advert_banner)
    Banner advertBanner;

    private List<MainAdvertDto> advertDtos;

    public static MainAdvertDialog create(List<MainAdvertDto> advertDto) {
        MainAdvertDialog dialog = new MainAdvertDialog();
        dialog.advertDtos = advertDto;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which doing it in onCreate ensures.
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_main_advert, null);
        ButterKnife.bind(this, inflate);
        // With a null or empty list there is nothing to show, and the dialog closes itself.
        if (advertDtos != null && advertDtos.size() > 0) {
            final List<String> list = new ArrayList<>();
            // adverts in the same order as the banner images
            final List<MainAdvertDto> shownDtos = new ArrayList<>();
            for (MainAdvertDto dto : advertDtos) {
                // A null advert or one with an empty picture is skipped. For example, three
                // adverts with the second lacking a picture give two images, and positions 0 and 1
                // map to the first and third adverts.
                if (dto != null && !StringUtils.isEmpty(dto.getPic())) {
                    list.add(dto.getPic());
                    shownDtos.add(dto);
                }
            }
            /**
             * ImageLoader 接口实现
             */
            advertBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // path is one of the picture strings passed to setImages.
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
                    // position indexes shownDtos rather than advertDtos, so skipped adverts don't
                    // shift taps onto the wrong advert.
                    MainAdvertDto advertDto = shownDtos.get(position);
                    if (advertDto != null) {
                        QJPushUtils.jumpUi(getActivity(), advertDto.getType(), advertDto.getFlag(), false);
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
