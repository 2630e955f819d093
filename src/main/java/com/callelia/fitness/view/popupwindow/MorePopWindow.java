/*
 * Shows a full-screen popup that lists string options in a RecyclerView. A tap goes to an external
 * listener or, when none is set, becomes an event posted through ClassConcrete, after which the
 * popup closes. The constructor inflates the layout, binds the views, wires the dismiss clicks and
 * creates the adapter, so initOptions can refill the list only after construction. Showing and
 * dismissing both animate the content layout. dismiss waits for the slide-out to end, then close
 * hides the window, unregisters from RxBus and unbinds the views. The adapter obtains its row
 * holders through createHolder.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.WrappingLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MorePopWindow extends PopupWindow implements BaseGUIInterface, RecyclerViewHolderManager{

    /**
     * The listener receives the tapped view, its option string and this popup, so it decides
     * whether to dismiss the popup.
     */
    public interface MorePopWindowOnItemClickListener{
        void onClick(View view ,String option,PopupWindow morePopWindow);
    }
    private MorePopWindowOnItemClickListener onItemClickListener;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.cancle_text)
    TextView cancleText;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.line_view)
    View lineView;

    private View mMenuView;
    private Unbinder mUnBind;
    /**
     * OptionsHolder reads this colour each time a row binds, so a change affects only rows bound
     * after it.
     */
    private int itemTextColor = Color.parseColor("#ff508a");
    /**
     * This list is given to the adapter in initData. initOptions clears and refills this same list
     * object instead of replacing it, then notifies the adapter.
     */
    private List<String> mOptions = new ArrayList<>();
    private BaseRecyclerViewAdapter mAdapter;

    /**
     * Creates, fills and centres the popup over parent in one call. options must not be null
     * because initOptions reads its length.
     */
    public static MorePopWindow getMorePopWindow(Context context, View parent, String[] options){
        MorePopWindow morePopWindow = new MorePopWindow(context);
        morePopWindow.initOptions(options);
        morePopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return morePopWindow;
    }

    public static MorePopWindow getMorePopWindow(Context context){
        return new MorePopWindow(context);
    }

    public MorePopWindow setItemTextColor(int textColor){
        itemTextColor = textColor;
        return this;
    }
    /**
     * Replaces any earlier options. For example, passing {"a","b"} after {"x","y","z"} leaves two
     * rows. It needs mAdapter, which initData creates during construction.
     */
    public MorePopWindow initOptions(String[] options){
        mOptions.clear();
        for(int i = 0;i < options.length;i++){
            mOptions.add(options[i]);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }
    /**
     * If binding left contentLayout null, nothing is shown, because the showAtLocation override
     * checks it.
     */
    public MorePopWindow show(View parent){
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        return this;
    }
    /**
     * The order matters. initView binds the views that setListener and initData use, and initData
     * creates the adapter that initOptions later notifies.
     */
    public MorePopWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_more_alert_, null);
        setContentView(mMenuView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Opaque black with an alpha of 150 out of 255 gives a partly transparent dim over the
        // screen behind the options.
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        initView();
        setListener();
        initData();
    }
    @Override
    public void initView() {
        // The popup stays registered until close runs, which happens only through dismiss.
        RxBus.getDefault().register(this);
        mUnBind = ButterKnife.bind(this, mMenuView);
    }

    @Override
    public void setListener() {
        // Taps on the root view, where no child handles the click, and taps on the cancel text
        // both run the animated dismiss.
        mMenuView.setOnClickListener(cancleListener);
        cancleText.setOnClickListener(cancleListener);
    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new WrappingLayoutManager(getContext()));
        recyclerview.setHasFixedSize(false);
        mAdapter = new BaseRecyclerViewAdapter(mOptions,R.layout.adapter_more_options,this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }



    /**
     * Returns null until setOnItemClickListener is called.
     */
    public MorePopWindowOnItemClickListener onItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(final MorePopWindowOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    private View.OnClickListener cancleListener = view -> {
        MorePopWindow.this.dismiss();
    };

    @Override
    public void dismiss(){
        // After close has unbound the views, contentLayout is null, so a later dismiss returns
        // here without acting.
        if (contentLayout == null) {
            return;
        }
        Animation infectAnimation = AnimationUtils
                .loadAnimation(getContext(), com.alveren.stcore.R.anim.push_bottom_out);
        infectAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // close is posted instead of called directly, so the window is removed after the
                // animation callback has returned. new Handler() uses the looper of the calling
                // thread.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        MorePopWindow.this.close();
                    }
                });

            }
        });
        contentLayout.startAnimation(infectAnimation);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // The drop-down variants show the window first and then start the slide-in, while
        // showAtLocation starts the animation first. All of them skip showing when contentLayout
        // is null.
        if (contentLayout!=null) {
            super.showAsDropDown(anchor);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
        }
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout!=null) {
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(parent.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout!=null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);

        }
    }

    /**
     * super.dismiss hides the window through PopupWindow itself, avoiding the animated override.
     * The RxBus registration and the view bindings are then released, which leaves contentLayout
     * null.
     */
    private void close() {
        super.dismiss();
        RxBus.getDefault().unregister(this);
        // Unbinder.EMPTY is skipped because it has nothing to release.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            mUnBind.unbind();
        }
    }

    /**
     * This is the context of the inflated root view, which the animation loaders use. It is null
     * only if no view was inflated.
     */
    public Context getContext(){
        return mMenuView !=null ? mMenuView.getContext() : null;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new OptionsHolder(itemView);
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {
        // This popup has no header rows, so it returns null.
        return null;
    }

    /**
     * Holds one option row. Its String item is the text shown and the key that Onclick switches
     * on.
     */
    class OptionsHolder extends BaseRecyclerViewHolder<String>{

        @BindView(R.id.options_text)
        TextView optionsText;

        public OptionsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            // The colour is set on every bind, so rows bound again after setItemTextColor show the
            // new colour.
            optionsText.setTextColor(itemTextColor);
            optionsText.setText(item);
        }

        @OnClick(R.id.options_text)
        public void Onclick(View view){
            // A set listener takes over completely. No built-in event is posted, and the popup
            // stays open unless the listener dismisses the popup it receives.
            if (onItemClickListener!=null){
                onItemClickListener.onClick(view,item,MorePopWindow.this);
                return;
            }
            // Without a listener, each listed label posts an EventBean with its own code and then
            // dismisses. Any other label does nothing, and the popup stays open.
            switch (item){
                case "计步器设置":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(260, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
                case "我的分红":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(262, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
                case "我的优惠券":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(263, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
                case "历史记录":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(259, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
                case "我的订单":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(261, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
                case "解绑":
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(272, 0, null));
                    MorePopWindow.this.dismiss();
                    break;
            }
        }
    }
}
