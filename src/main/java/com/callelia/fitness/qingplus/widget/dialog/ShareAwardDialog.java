/*
 * Shows a share-reward notice built from four strings passed to create. create stores them in the
 * fragment arguments. onCreateDialog inflates the content view, binds its two text views, fills
 * them from those arguments and wraps the view in a QJBaseDialog that carries the title and two
 * buttons. The positive button opens PropertyActivity at its coupon index and closes the dialog,
 * and the negative button only closes it.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.util.Utils;

public class ShareAwardDialog extends DialogFragment{

    @BindView(R.id.dialog_share_award_desc)
    TextView mDescTextview;
    @BindView(R.id.dialog_share_award_employ)
    TextView mEmployTextview;

    public static ShareAwardDialog create(String title, String desc, String employ, String highlightedDesc) {
        ShareAwardDialog newInstance = new ShareAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("giftTitle", title);
        bundle.putString("giftDesc", desc);
        bundle.putString("giftEmploy", employ);
        bundle.putString("giftHighlightedDesc", highlightedDesc);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_award, null);
        ButterKnife.bind(this, view);

        // Requires the arguments that create sets; a missing key falls back to an empty string.
        String title = getArguments().getString("giftTitle","");
        String desc = getArguments().getString("giftDesc","");
        String employ = getArguments().getString("giftEmploy","");
        String highlightedDesc = getArguments().getString("giftHighlightedDesc","");
        // color the highlighted part of the description
        mDescTextview.setText(Html.fromHtml(desc.replace(highlightedDesc, Utils.getTextWithColor("#FF508A",highlightedDesc))));
        mEmployTextview.setText(employ);
        // onCreateDialog returns this QJBaseDialog, so the fragment shows this object and the
        // button listeners dismiss it directly.
        QJBaseDialog qjBaseDialog = new QJBaseDialog(getActivity());
        qjBaseDialog.setTitleMsg(title);
        qjBaseDialog.setConfirmMsg("前往查看");
        qjBaseDialog.setCancleMsg("我知道了");
        qjBaseDialog.setContentLayout(view);
        qjBaseDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertyActivity.launchActivity(getActivity(), PropertyActivity.INDEX_COUPON);
                qjBaseDialog.dismiss();
            }
        });
        qjBaseDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qjBaseDialog.dismiss();
            }
        });

        return qjBaseDialog;
    }
}
