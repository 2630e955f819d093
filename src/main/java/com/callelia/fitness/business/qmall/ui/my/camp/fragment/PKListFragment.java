/*
 * Shows a ranked list of camp members with a switch between the total-reduction ranking and the
 * weekly-reduction ranking, plus a row of week tabs. init creates the adapter over pkList, builds
 * the week bar and, unless courseType is 2, requests the ranking. Each request goes through
 * mHandler, which refills pkList, sorts it highest first by campDec or weekDec depending on
 * pkType, and refreshes the adapter. pkType, chooseWeek and lastWeekView are the state shared by
 * the click handlers, loadPKList and the response handler.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.PKListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.PKListDto;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PKListFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "PKListFragment";

    @BindView(R.id.pk_week_layout)
    LinearLayout mWeekLayout;
    @BindView(R.id.camp_dec_btn)
    ImageButton mCampDecBtn;
    @BindView(R.id.week_dec_btn)
    ImageButton mWeekDecBtn;
    @BindView(R.id.qm_img_camp_finished)
    ImageView mCampFinishImage;
    @BindView(R.id.pk_layout)
    LinearLayout mPkLayout;
    @BindView(R.id.qm_camp_no_start_textview)
    TextView mCampNoStartTextView;
    @BindView(R.id.see_my_camp_equipment_btn)
    TextView mCampSeeEquipmentTextView;
    @BindView(R.id.bg_layout)
    RelativeLayout mBgLayout;
    @BindView(R.id.listview)
    ScrollListView mListView;

    /**
     * Only read in initWeekLayout: when courseType is 0, a type of 2 shows the camp-finished
     * image.
     */
    private int type;
    // 课程状态
    private int courseType;
    /**
     * Number of week tabs built; 0 gives an empty week bar.
     */
    private int weekNum = 0;
    /**
     * Week sent with a request when pkType is 1; starts at 1, the tab that is highlighted first.
     */
    private int chooseWeek = 1;
    private String campId;

    // 0是总减量，1是周减量
    public int pkType = 0;
    /**
     * Built in init over pkList itself, so pkList must be changed in place for the adapter to see
     * new rows.
     */
    PKListAdapter adapter;

    ArrayList<PKListDto> pkList = new ArrayList<>();

    /**
     * Receives every ranking response; since pkType is read when the response arrives, rows are
     * sorted by the mode active at that moment.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Responses that arrive after the fragment is destroyed are dropped, so no views are
            // touched.
            if (isDestroy)
                return;
            if (result.OK()) {

                // Cleared and refilled rather than replaced, because the adapter holds this same
                // list instance.
                pkList.clear();
                pkList.addAll(parseData(result.getData()));

                // Both comparators sort highest first; for example, values 2.5, 4.0 and 1.0 come
                // out as 4.0, 2.5, 1.0.
                if (pkType == 0) {
                    TotalWeightSortClass sorter = new TotalWeightSortClass();
                    Collections.sort(pkList, sorter);
                } else if (pkType == 1) {
                    ChangeWeightSortClass sorter = new ChangeWeightSortClass();
                    Collections.sort(pkList, sorter);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMsg, String content) {

        }
    };

    /**
     * Leaves campId null and weekNum 0, so no week tabs are built.
     */
    public static PKListFragment newInstance() {
        return new PKListFragment();
    }

    public static PKListFragment newInstance(int weekNum, String campId, int type, int courseType) {
        PKListFragment fragment = new PKListFragment();
        fragment.weekNum = weekNum;
        fragment.campId = campId;
        fragment.type = type;
        fragment.courseType = courseType;
        fragment.chooseWeek = 1;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        adapter = new PKListAdapter(this, pkList);
        mListView.setAdapter(adapter);
        pkList.clear();
        initWeekLayout(weekNum);
        // courseType 2 is the case in which initWeekLayout hides the ranking and shows the
        // not-started text, so no request is sent.
        if (courseType != 2) {
            loadPKList(chooseWeek);
        }
    }

    /**
     * In total mode the week argument is ignored and 0 is sent; in week mode, for example, week 3
     * sends campid, week=3 and userid.
     */
    private void loadPKList(int week) {
        RequestParams params = new RequestParams();
        params.put("campid", campId);
        if (pkType == 1) {
            params.put("week", week);
        } else if (pkType == 0) {
            params.put("week", 0);
        }
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getPKRanklist(params, mHandler);
    }

    public List<PKListDto> parseData(String jsondata) {
        return PKListDto.parse(jsondata);
    }

    /**
     * One-element array so the tab lambdas can reassign it; holds the tab last highlighted,
     * initially week 1.
     */
    public View[] lastWeekView = new View[1];

    // 周次选择栏
    private void initWeekLayout(int position) {
        // Cleared first so that building the bar again does not duplicate tabs.
        mWeekLayout.removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        for (int i = 1; i <= position; i++) {
            final int week = i;
            LinearLayout layout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tab is a quarter of the screen width, so four fit across; a 1080 px screen
            // gives 270 px tabs.
            params.width = width / 4;
            params.height = UIUtils.dip2px(mActivity, 30);
            final TextView view = new TextView(getActivity());
            view.setText("第" + week + "周");
            view.setTextSize(13);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(params);
            // The tag holds the week number that the click handler reads back into chooseWeek.
            view.setTag(i);
            if (i == 1) {
                lastWeekView[0] = view;
                view.setTextColor(android.graphics.Color.parseColor("#FF4F86"));
            } else {
                view.setTextColor(android.graphics.Color.parseColor("#444444"));
            }
            layout.addView(view);
            layout.setOnClickListener(v -> {
                // When no tab is recorded, the highlight is not moved, but the week is still
                // loaded below.
                if (lastWeekView[0] != null) {
                    ((TextView) lastWeekView[0]).setTextColor(android.graphics.Color.parseColor("#444444"));
                    lastWeekView[0] = view;
                    ((TextView) lastWeekView[0]).setTextColor(android.graphics.Color.parseColor("#FF4F86"));
                }
                chooseWeek = (int) view.getTag();
                loadPKList(chooseWeek);
            });
            mWeekLayout.addView(layout);
        }
        // courseType 0 with type 2 shows the finished image; courseType 2 swaps the ranking for
        // the not-started text and the equipment link.
        if (courseType == 0) {
            if (type == 2) {
                mCampFinishImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (courseType == 2) {
                mPkLayout.setVisibility(View.GONE);
                mCampNoStartTextView.setVisibility(View.VISIBLE);
                mCampSeeEquipmentTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @OnClick({R.id.camp_dec_btn, R.id.week_dec_btn, R.id.see_my_camp_equipment_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camp_dec_btn:
                // Only the text colour is reset; lastWeekView still points to that tab.
                if (lastWeekView[0] != null) {
                    ((TextView) lastWeekView[0]).setTextColor(android.graphics.Color.parseColor("#444444"));
                }
                pkType = 0;
                mWeekLayout.setVisibility(View.GONE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_select_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_icon);
                // Total mode always sends week 0, so resetting chooseWeek only affects the next
                // week-mode request.
                chooseWeek = 1;
                loadPKList(chooseWeek);
                break;
            // No request is sent here: the rows already loaded are re-sorted by weekDec, and data
            // for a given week is fetched only when a week tab is clicked.
            case R.id.week_dec_btn:
                pkType = 1;
                mWeekLayout.setVisibility(View.VISIBLE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_select_icon);
                ChangeWeightSortClass sorter = new ChangeWeightSortClass();
                Collections.sort(pkList, sorter);
                adapter.notifyDataSetChanged();
                break;
            case R.id.see_my_camp_equipment_btn:
                Utils.jumpUI(getActivity(), MyEquipmentActivity.class);
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_pk;
    }

    /**
     * Raw Comparator over PKListDto, ordering by campDec with the larger value first.
     */
    class TotalWeightSortClass implements java.util.Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            PKListDto h1, h2;

            h1 = (PKListDto) o1;
            h2 = (PKListDto) o2;

            // Returns 1 when h2 is larger so that h2 sorts before h1; with h1 at 2.0 and h2 at
            // 3.5, h2 comes first.
            if (h2.getCampDec() > h1.getCampDec()) {
                return 1;
            } else if (h2.getCampDec() < h1.getCampDec()) {
                return -1;
            } else if (h2.getCampDec() == h1.getCampDec()) {
                return 0;
            }
            return 0;
        }

    }

    /**
     * Same descending order as TotalWeightSortClass, keyed on weekDec.
     */
    class ChangeWeightSortClass implements java.util.Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            PKListDto h1, h2;
            h1 = (PKListDto) o1;
            h2 = (PKListDto) o2;
            if (h2.getWeekDec() > h1.getWeekDec()) {
                return 1;
            } else if (h2.getWeekDec() < h1.getWeekDec()) {
                return -1;
            } else if (h2.getWeekDec() == h1.getWeekDec()) {
                return 0;
            }
            return 0;
        }

    }
}
