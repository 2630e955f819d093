/*
 * Turns a list of mall content blocks into Epoxy models. setControllerData stores the list and
 * schedules a rebuild, and buildModels walks the blocks in order. For each block it resolves the
 * numeric type through MallViewTypeEnums and reads the data as a list of the matching DTO class.
 * Most types add one row model per entry. Types 1, 11 and 22 wrap entries in carousels, type 19
 * adds one model group, and type 16 posts its first entry on RxBus instead of adding a row. Model
 * ids come from the block's position.
 */
package com.callelia.fitness.qingplus.mall.controller;

import android.content.Context;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.mall.MallFragment;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType19Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.qingplus.mall.models.MallViewType0Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType10Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType13Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType19ModelGroup;
import com.callelia.fitness.qingplus.mall.models.MallViewType1Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType22ItemModel_;
import com.callelia.fitness.qingplus.mall.models.MallViewType22TitleModel_;
import com.callelia.fitness.qingplus.mall.models.MallViewType23Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType25Model_;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a mall tab from its content blocks, in the server's order. Each block's type picks the
 * models; blocks of an unknown type, or without data, add nothing.
 */
public class MallListController extends EpoxyController {

    /**
     * Handed to every row model built below; the controller keeps it for its whole lifetime.
     */
    private final Context mContext;
    /**
     * The list last given to setControllerData, kept as the same reference and read only in
     * buildModels.
     */
    private List<MallViewTypeDto> mData;

    public MallListController(Context context) {
        this.mContext = context;
    }

    public void setControllerData(List<MallViewTypeDto> data) {
        this.mData = data;
        // Every call schedules a rebuild, even with the same list. Epoxy then compares the new
        // models with the old ones by id.
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // Until data is set, no models are built and the view stays empty.
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            MallViewTypeDto block = mData.get(i);
            MallViewTypeEnums type = MallViewTypeEnums.get(block.getType());
            // When get returns null the block is skipped, but its index is still used, so later
            // blocks keep their ids.
            if (type == null) {
                continue;
            }
            // Each block is keyed by its position: the third block gets "block2", and its rows get
            // (block2, 0), (block2, 1) and so on. Two blocks therefore never share ids.
            String id = "block" + i;
            switch (type) {
                case TYPE_0: {
                    List<MallViewType0Dto> list = block.getData(MallViewType0Dto.class);
                    // A null list adds nothing, because the loop condition fails at once.
                    for (int j = 0; list != null && j < list.size(); j++) {
                        new MallViewType0Model_().id(id, j).context(mContext).modelData(list.get(j)).addTo(this);
                    }
                }
                break;
                case TYPE_1: {
                    List<MallProductDto> list = block.getData(MallProductDto.class);
                    if (list != null) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            models.add(new MallViewType1Model_().id(id, j).context(mContext).modelData(list.get(j)));
                        }
                        // The carousel takes the bare block id while its children use (id, j), so
                        // the two never collide. A non-null empty list still adds an empty
                        // carousel.
                        new CarouselModel_().id(id).models(models).addTo(this);
                    }
                }
                break;
                case TYPE_2:
                // Types 2 and 10 share one row model, which receives the actual type value.
                case TYPE_10: {
                    List<MallProductDto> list = block.getData(MallProductDto.class);
                    for (int j = 0; list != null && j < list.size(); j++) {
                        new MallViewType10Model_().id(id, j).context(mContext).mallViewTypeEnums(type)
                                .modelData(list.get(j)).addTo(this);
                    }
                }
                break;
                case TYPE_11: {
                    List<MallProductDto> list = block.getData(MallProductDto.class);
                    if (list != null) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            // Uses the same row model as types 2 and 10, but the rows go inside a
                            // carousel instead of straight into the list.
                            models.add(new MallViewType10Model_().id(id, j).context(mContext)
                                    .mallViewTypeEnums(type).modelData(list.get(j)));
                        }
                        new CarouselModel_().id(id).models(models).addTo(this);
                    }
                }
                break;
                case TYPE_13: {
                    List<MallViewType13Dto> list = block.getData(MallViewType13Dto.class);
                    for (int j = 0; list != null && j < list.size(); j++) {
                        new MallViewType13Model_().id(id, j).context(mContext).modelData(list.get(j)).addTo(this);
                    }
                }
                break;
                case TYPE_16: {
                    // The popup image is shown by the mall page, not as a row.
                    List<MallViewType16Dto> list = block.getData(MallViewType16Dto.class);
                    // Only the first entry is posted and the rest are ignored. Because this runs
                    // on every rebuild, rebuilding with the same data posts the entry again.
                    if (list != null && !list.isEmpty()) {
                        RxBus.getDefault().post(list.get(0), MallFragment.TAG_EVENT_ONSHOWMALLVIEWTYPE16);
                    }
                }
                break;
                case TYPE_19: {
                    List<MallViewType19Dto> list = block.getData(MallViewType19Dto.class);
                    if (list != null && !list.isEmpty()) {
                        // The whole list goes into one group with the block id. An empty list adds
                        // nothing here, unlike types 1 and 11.
                        new MallViewType19ModelGroup(list, mContext).id(id).addTo(this);
                    }
                }
                break;
                case TYPE_22: {
                    List<MallViewType22Dto> list = block.getData(MallViewType22Dto.class);
                    for (int j = 0; list != null && j < list.size(); j++) {
                        MallViewType22Dto dto = list.get(j);
                        // Each entry adds a title row and then, if it has seckill items, a
                        // carousel of them.
                        new MallViewType22TitleModel_().id(id, j).context(mContext).modelData(dto).addTo(this);
                        List<MallSeckillDetailDto> items = dto.getSeckillDetailDtoList();
                        if (items != null) {
                            List<EpoxyModel<?>> models = new ArrayList<>();
                            for (int k = 0; k < items.size(); k++) {
                                // Nested ids add the entry index. Entry 1 of block 4 gives the
                                // carousel id block4_1 and items (block4_1, 0), (block4_1, 1),
                                // while its title uses (block4, 1), so the ids stay apart.
                                models.add(new MallViewType22ItemModel_().id(id + "_" + j, k).context(mContext)
                                        .modelData(items.get(k)));
                            }
                            new CarouselModel_().id(id + "_" + j).models(models).addTo(this);
                        }
                    }
                }
                break;
                case TYPE_23: {
                    List<MallThinServiceDto> list = block.getData(MallThinServiceDto.class);
                    for (int j = 0; list != null && j < list.size(); j++) {
                        new MallViewType23Model_().id(id, j).context(mContext).modelData(list.get(j)).addTo(this);
                    }
                }
                break;
                case TYPE_25: {
                    // Reads the same DTO class as type 0 but shows it with its own model.
                    List<MallViewType0Dto> list = block.getData(MallViewType0Dto.class);
                    for (int j = 0; list != null && j < list.size(); j++) {
                        new MallViewType25Model_().id(id, j).context(mContext).modelData(list.get(j)).addTo(this);
                    }
                }
                break;
                // Enum values without a case here add nothing.
                default:
                    break;
            }
        }
    }
}
