/*
 * Connects a YueKangMainTitleModel.ModelHolder to four views in the main title row: a count text,
 * a percent text, a question area layout and a detail button. The constructor looks each view up
 * by id and type under the root view and fails through ButterKnife's lookup if any of them is
 * missing. unbind nulls all four fields and refuses a second call, because the first call clears
 * the target.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueKangMainTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private YueKangMainTitleModel.ModelHolder target;

  @UiThread
  public YueKangMainTitleModel$ModelHolder_ViewBinding(YueKangMainTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    target.yuekang_main_title_count_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_main_title_count_tv, "field 'yuekang_main_title_count_tv'", TextView.class);
    target.yuekang_main_title_percent_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_main_title_percent_tv, "field 'yuekang_main_title_percent_tv'", TextView.class);
    target.yuekang_main_title_question_layout = Utils.findRequiredViewAsType(source, R.id.yuekang_main_title_question_layout, "field 'yuekang_main_title_question_layout'", LinearLayout.class);
    target.yuekang_main_title_clock_detail = Utils.findRequiredViewAsType(source, R.id.yuekang_main_title_clock_detail, "field 'yuekang_main_title_clock_detail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueKangMainTitleModel.ModelHolder target = this.target;
    // Unbind can succeed only once per binding, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuekang_main_title_count_tv = null;
    target.yuekang_main_title_percent_tv = null;
    target.yuekang_main_title_question_layout = null;
    target.yuekang_main_title_clock_detail = null;
  }
}
