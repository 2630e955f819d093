/*
 * Maps a selected photo count to a jigsaw type and reads that type's templates through
 * ParserHelper. getJigsawType supplies the type that the other two methods take. getSlotLayoutList
 * turns every template into a small preview layout filled with the given photos, and getEntity
 * returns one template by index.
 */
package com.callelia.fitness.util.tusdk.jigsaw.utils;

import android.content.Context;

import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.tusdk.jigsaw.model.JigsawType;
import com.callelia.fitness.util.tusdk.jigsaw.model.TemplateEntity;
import com.callelia.fitness.util.tusdk.jigsaw.widget.JigsawModelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图工具类
 */
public class TemplateUtils {

	/**
	 * 功能描述：创建拼图模板视图列表
	 *
	 * @param jigsawType
	 *            拼图的类型
	 * @param filePaths
	 *            拼图的图片路径
	 */
	public static List<JigsawModelLayout> getSlotLayoutList(final Context context, final JigsawType jigsawType,
			final List<String> filePaths) {
		// Returns null instead of an empty list, so callers must check for it.
		if (jigsawType == null || filePaths == null) {
			return null;
		}
		List<TemplateEntity> templateList = ParserHelper.getInstance(context).getEntityList(jigsawType);
		final List<JigsawModelLayout> layoutList = new ArrayList<JigsawModelLayout>();
		// Every preview is drawn into the same fixed square of 130 dp converted to pixels.
		int widthPixel = DisplayUtils.dip2px(context, 130.0f);
		int heightPixel = DisplayUtils.dip2px(context, 130.0f);
		for (final TemplateEntity entity : templateList) {
			final JigsawModelLayout temLayout = new JigsawModelLayout(context, false);
			// All previews share the same filePaths list and differ only in the template each one
			// draws with.
			temLayout.setImagePathList(filePaths);
			temLayout.setTemplateEntity(entity);
			temLayout.reDraw(widthPixel, heightPixel);
			layoutList.add(temLayout);
		}
		return layoutList;
	}

	public static TemplateEntity getEntity(Context context, JigsawType jigsawType, int slot) {
		if (jigsawType == null)
			return null;

		List<TemplateEntity> templateList = ParserHelper.getInstance(context).getEntityList(jigsawType);
		// slot is an index into the template list; with three templates, slot 3 or -1 gives null.
		if (slot < 0 || slot >= templateList.size()) {
			return null;
		}

		return templateList.get(slot);
	}

	/**
	 * Only counts 1 to 4 map to a type; any other count, such as 0 or 5, gives null, which
	 * getEntity and getSlotLayoutList then return as null.
	 */
	public static JigsawType getJigsawType(int selectedCount) {
		JigsawType jigsawType = null;
		switch (selectedCount) {
		case 1:
			jigsawType = JigsawType.ONE_PHOTO;
			break;
		case 2:
			jigsawType = JigsawType.TWO_PHOTO;
			break;
		case 3:
			jigsawType = JigsawType.THREE_PHOTO;
			break;
		case 4:
			jigsawType = JigsawType.FOUR_PHOTO;
			break;
		}

		return jigsawType;
	}
}
