/*
 * A screen that lays the picked photos into a square jigsaw. launchActivityWithListener keeps the
 * listener in a static field and passes the paths in the Intent. init trims the paths, picks the
 * JigsawType for their count, fills the two preview buttons and shows template 0. Clicking a
 * button swaps the template, and the title bar's right text saves the jigsaw. Only one listener is
 * held at a time, so a second launch replaces the first.
 */
package com.callelia.fitness.util.tusdk.jigsaw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.SelectImagesCallCackListener;
import com.callelia.fitness.util.tusdk.jigsaw.model.JigsawType;
import com.callelia.fitness.util.tusdk.jigsaw.model.TemplateEntity;
import com.callelia.fitness.util.tusdk.jigsaw.utils.ImageUtils;
import com.callelia.fitness.util.tusdk.jigsaw.utils.TemplateUtils;
import com.callelia.fitness.util.tusdk.jigsaw.widget.JigsawModelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the chosen photos (one to four) into a square jigsaw. The two buttons pick one of the two
 * templates for that number of photos, each showing a preview of it; "完成" saves the jigsaw as one
 * image and hands its path to the listener, which continues as with any picked image.
 */
public class JigsawModelActivity extends BaseActivity {

    private static final String EXTRA_PATHS = "paths";

    /** Handed over by the launcher and dropped when the screen closes. */
    private static SelectImagesCallCackListener sListener;

    @BindView(R.id.single_model_area)
    JigsawModelLayout modelArea;
    @BindView(R.id.model_area_parent)
    RelativeLayout modelAreaParent;
    @BindView(R.id.templateBtn1)
    ImageButton templateBtn1;
    @BindView(R.id.templateBtn2)
    ImageButton templateBtn2;

    /**
     * The paths after trimming to at most four; the same list feeds both the main view and the
     * previews.
     */
    private ArrayList<String> imagePaths;
    private JigsawType jigsawType;
    /**
     * Side length in pixels of the square jigsaw.
     */
    private int areaSize;

    public static void launchActivityWithListener(Activity activity, ArrayList<String> paths,
                                                  SelectImagesCallCackListener listener, ImageSelectorTypeVO typeVO) {
        sListener = listener;
        Intent intent = new Intent(activity, JigsawModelActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拼图");
        mTitleBar.setRightText("完成");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveJigsaw();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        imagePaths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // More photos than a template holds are cut to the first four.
        if (imagePaths != null && imagePaths.size() > 4) {
            imagePaths = new ArrayList<>(imagePaths.subList(0, 4));
        }
        // A null list counts as zero photos. When TemplateUtils gives no type for the count, the
        // screen shows a toast and closes before any view is set up.
        jigsawType = TemplateUtils.getJigsawType(imagePaths == null ? 0 : imagePaths.size());
        if (jigsawType == null) {
            ToastUtil.show("请选择1到4张图片");
            finish();
            return;
        }
        // The width is used for both sides, so on a screen 1080 pixels wide the jigsaw is 1080 by
        // 1080.
        areaSize = DisplayUtils.getScreenWidth(this);
        modelArea.setImagePathList(imagePaths);

        List<JigsawModelLayout> previews = TemplateUtils.getSlotLayoutList(this, jigsawType, imagePaths);
        ImageButton[] buttons = {templateBtn1, templateBtn2};
        for (int i = 0; i < buttons.length; i++) {
            // Preview i goes to button i. With one preview the second button is hidden; with none,
            // both are hidden.
            if (previews != null && i < previews.size()) {
                buttons[i].setImageBitmap(previews.get(i).toBitmap());
                buttons[i].setVisibility(View.VISIBLE);
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
        // Slot 0 is shown first, which also marks the first button as selected.
        showTemplate(0);
    }

    private void showTemplate(int slot) {
        TemplateEntity entity = TemplateUtils.getEntity(this, jigsawType, slot);
        // A missing template leaves the current template and the button selection unchanged.
        if (entity == null) {
            return;
        }
        modelArea.setTemplateEntity(entity);
        modelArea.reDraw(areaSize, areaSize);
        templateBtn1.setSelected(slot == 0);
        templateBtn2.setSelected(slot == 1);
    }

    @OnClick({R.id.templateBtn1, R.id.templateBtn2})
    public void onClick(View view) {
        // Any view other than the second button selects slot 0.
        showTemplate(view.getId() == R.id.templateBtn2 ? 1 : 0);
    }

    private void saveJigsaw() {
        // The file name carries the current time in milliseconds, so each save makes a new file;
        // the image is the view's areaSize square.
        String path = ImageUtils.saveImage(this, PhotoUtils.IMAGE_PATH, "jigsaw_" + System.currentTimeMillis() + ".jpg", modelArea.toBitmap());
        if (path == null) {
            ToastUtil.show("拼图保存失败");
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        // Without a listener, the image is still saved and the screen still closes.
        if (sListener != null) {
            sListener.onSuccessMultiImages(result);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared only when the screen is really closing, so a recreation such as
        // a rotation keeps it for the new instance.
        if (isFinishing()) {
            sListener = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jigsaw_model;
    }
}
