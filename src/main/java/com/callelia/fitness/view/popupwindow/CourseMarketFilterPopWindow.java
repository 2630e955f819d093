/*
 * Shows a full-screen dimmed panel listing course filter groups taken from a CourseMarketDto. Each
 * row holds a group name and a grid of radio options. The constructor inflates the layout, then
 * initView binds fields and registers with RxBus, then setListener and initData use those bound
 * fields. Confirm writes mFilters back into the DTO, posts the DTO on RxBus with tag
 * "TAG_EVENT_ONFILTER_COURSEMARKET" and dismisses. Cancel or a tap on the root view only
 * dismisses. dismiss plays push_bottom_out on contentLayout, and once it ends it posts close().
 * close() removes the window, unregisters from RxBus and unbinds.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;
import com.callelia.fitness.qingplus.widget.radiobutton.GridFilterRadionAdapter;

import java.util.List;

public class CourseMarketFilterPopWindow extends PopupWindow implements BaseGUIInterface {

	@BindView(R.id.course_market_filter_root_layout)
	LinearLayout contentLayout;

	@BindView(R.id.course_market_filter_cancel) // 取消
	TextView course_market_filter_cancel;

	@BindView(R.id.course_market_filter_confirm) // 确定
	TextView course_market_filter_confirm;

	@BindView(R.id.course_market_filter_recyclerview)
	RecyclerView course_market_filter_recyclerview;

	private Context mContext;
	/**
	 * This is the list returned by the DTO in the constructor. The adapter reads it for every row,
	 * and confirm hands it back to the DTO.
	 */
	private List<CourseMarketFilterDto> mFilters;// 筛选条件
	private View mMenuView;
	private Unbinder mUnBind;

	private CourseMarketDto mCourseMarketDto;

	public CourseMarketFilterPopWindow(Context context, CourseMarketDto filter) {
		super(context);

		// filter must not be null, because getFilters is called on it straight away.
		mCourseMarketDto = filter;
		mFilters = mCourseMarketDto.getFilters();

		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popupwindow_course_market_filter, null);
		setContentView(mMenuView);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		// Opaque black with alpha 150 of 255 gives a black layer about 59% opaque behind the
		// panel.
		ColorDrawable dw = new ColorDrawable(0xff000000);
		dw.setAlpha(150);
		setBackgroundDrawable(dw);

		// initView must run first, because setListener and initData dereference fields that
		// ButterKnife.bind fills in.
		initView();
		setListener();
		initData();

		// Tapping the root view outside the panel closes it through the animated dismiss below.
		mMenuView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	@Override
	public void initView() {
		// The registration is paired with the unregister in close(), which runs only after a
		// dismiss animation ends.
		RxBus.getDefault().register(this);
		mUnBind = ButterKnife.bind(this, mMenuView);
	}

	@Override
	public void setListener() {
		course_market_filter_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CourseMarketFilterPopWindow.this.dismiss();
			}
		});

		course_market_filter_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The filters are written back before the post, so subscribers receive the DTO
				// with the current list.
				mCourseMarketDto.setFilters(mFilters);

				RxBus.getDefault().post(mCourseMarketDto, "TAG_EVENT_ONFILTER_COURSEMARKET");

				CourseMarketFilterPopWindow.this.dismiss();
			}
		});
	}

	@Override
	public void initData() {

		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		course_market_filter_recyclerview.setLayoutManager(manager);
		course_market_filter_recyclerview.setAdapter(new CourseMarketFilterListAdapter());

	}

	@Override
	public void dismiss() {
		// This relies on getContext() below, which returns null if mMenuView is null.
		Animation anim = AnimationUtils.loadAnimation(getContext(), com.alveren.stcore.R.anim.push_bottom_out);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Running close() as a later message keeps the window and bindings intact until
				// the animation callback has returned.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						close();
					}
				});
			}
		});
		// This needs the bindings still in place, because close() unbinds and sets contentLayout
		// to null.
		this.contentLayout.startAnimation(anim);
	}

	@Override
	public void showAsDropDown(View anchor) {
		// Once close() has unbound contentLayout, the show calls do nothing, so a closed instance
		// is not shown again.
		if (this.contentLayout != null) {
			super.showAsDropDown(anchor);
			Animation anim = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.contentLayout.startAnimation(anim);
		}

	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (this.contentLayout != null) {
			// Unlike the drop-down variants, this starts the slide-in before super attaches the
			// window.
			Animation anim = AnimationUtils.loadAnimation(parent.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.contentLayout.startAnimation(anim);
			super.showAtLocation(parent, gravity, x, y);
		}

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if (this.contentLayout != null) {
			super.showAsDropDown(anchor, xoff, yoff);
			Animation anim = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
			this.contentLayout.startAnimation(anim);
		}
	}

	private void close() {
		super.dismiss();
		RxBus.getDefault().unregister(this);
		// Unbinder.EMPTY is ButterKnife's no-op binder, so the unbind is skipped for it.
		if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
			mUnBind.unbind();
		}
	}

	public Context getContext() {
		return mMenuView != null ? mMenuView.getContext() : null;
	}

	/**
	 * Builds one row per filter group in mFilters, in list order.
	 */
	class CourseMarketFilterListAdapter extends RecyclerView.Adapter<CourseMarketFilterListAdapter.MyViewHolder> {

		@Override
		public CourseMarketFilterListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new CourseMarketFilterListAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.course_market_filter_list_item, parent, false));
		}

		@Override
		public void onBindViewHolder(final CourseMarketFilterListAdapter.MyViewHolder holder, int position) {

			CourseMarketFilterDto courseMarketFilterDto = mFilters.get(position);
			holder.course_market_filter_type.setText(courseMarketFilterDto.getName());

			final List<FilterRadioItemModel> mData = courseMarketFilterDto.getChildren();
			// A new grid adapter is created on each bind, built from that group's child options.
			GridFilterRadionAdapter adapter = new GridFilterRadionAdapter(getContext(), mData);
			holder.course_market_filter_gridview.setAdapter(adapter);
			adapter.setOnItemCheckedListener(new GridFilterRadionAdapter.OnItemCheckedListener() {
				@Override
				public void onItemChecked(FilterRadioItemModel model, int position) {

				}
			});

			// The divider is hidden only on the last row. For example, with 3 groups, position 2
			// hides it and positions 0 and 1 show it.
			if (position == mFilters.size() - 1) {
				holder.course_market_filter_line.setVisibility(View.GONE);
			} else {
				holder.course_market_filter_line.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public int getItemCount() {
			return mFilters.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder {

			TextView course_market_filter_type;
			GridView course_market_filter_gridview;
			ImageView course_market_filter_line;

			public MyViewHolder(View itemView) {
				super(itemView);

				course_market_filter_type = (TextView) itemView.findViewById(R.id.course_market_filter_type);
				course_market_filter_gridview = (GridView) itemView.findViewById(R.id.course_market_filter_gridview);
				course_market_filter_line = (ImageView) itemView.findViewById(R.id.course_market_filter_line);
			}
		}

	}

}
