/*
 * Builds one full-width group of rows from a list of MallViewType19Dto. For each entry it adds a
 * MallViewType13Model_ header made from the entry's title, subtitle, link type and URL, then a
 * carousel holding one MallViewType19Model_ card per MallSpellGroupDto. Three entries give six
 * models, alternating header and carousel.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType19Dto;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MallViewType19ModelGroup extends EpoxyModelGroup {

    public MallViewType19ModelGroup(List<MallViewType19Dto> dataset, Context context) {
        // buildModels is static because it runs inside the super call, before this object exists.
        super(R.layout.model_mall_view_type19_group, buildModels(dataset,context));
    }

    private static List<EpoxyModel<?>> buildModels(List<MallViewType19Dto> dataset, Context context) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (MallViewType19Dto data : dataset) {
            MallViewType13Dto viewType13vDto = new MallViewType13Dto();
            viewType13vDto.setTitle(data.getTitle());
            viewType13vDto.setSubTitle(data.getSubTitle());
            viewType13vDto.setLinkType(data.getLinkType());
            // The link URL becomes the header's more value, so the header shows a link only when
            // this URL is non-empty.
            viewType13vDto.setMore(data.getLinkUrl());

            // 频道
            models.add(new MallViewType13Model_()
                    .context(context)
                    .modelData(viewType13vDto)
            );

            List<MallSpellGroupDto> mallSpellGroupDtoList = data.getMallSpellGroupDtoList();
            List<EpoxyModel<?>> viewType19Models = new ArrayList<>();
            // dataset and each entry's list must be non-null, since the for-each loops dereference
            // them; an empty list yields a carousel with no cards.
            for (MallSpellGroupDto mallSpellGroupDto  : mallSpellGroupDtoList) {
                // Random ids are new on every build, so no card or carousel keeps the same id from
                // one build to the next.
                viewType19Models.add(new MallViewType19Model_()
                        .id(UUID.randomUUID().toString())
                        .context(context)
                        .modelData(mallSpellGroupDto)
                );
            }

            CarouselModel_ carouselModel_ =                 new CarouselModel_();

            carouselModel_.id(UUID.randomUUID().toString())
                    .models(viewType19Models);
            models.add(carouselModel_);
        }
        return models;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The group takes every span, so it fills a whole row in a grid layout.
        return totalSpanCount;
    }
}
