/*
 * Shows the DietAnswerDTO of a diet check-in as a dialog fragment. create stores the DTO in the
 * arguments Bundle, onCreate reads it back and sets the dialog style, and onCreateView fills the
 * image and the two texts from it.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.drarebex.senssuncloud.R;

/**
 * The result of a diet check-in: its picture, title and text; the button closes it.
 */
public class YueChiClockResultDialog extends DialogFragment {

    /**
     * Set in onCreate, which runs before onCreateView reads it.
     */
    private DietAnswerDTO answerDTO;

    /** answerDTO must be non-null; it goes in the arguments, so a dialog the system rebuilds still has it. */
    public static YueChiClockResultDialog create(DietAnswerDTO answerDTO) {
        YueChiClockResultDialog dialog = new YueChiClockResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer", answerDTO);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on create having set the arguments; a dialog made with the plain constructor has
        // none, and this line then fails.
        answerDTO = (DietAnswerDTO) getArguments().getSerializable("answer");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_yuechi_clock_result, container, false);
        // The picture is loaded from the answer's pic into the result image view, and the title
        // and text fields are filled from the same answer.
        StImageUtils.loadDefault(getActivity(), answerDTO.getPic(),
                (ImageView) contentView.findViewById(R.id.dialog_yuechi_clock_result_iv));
        ((TextView) contentView.findViewById(R.id.dialog_yuechi_clock_result_title_tv)).setText(answerDTO.getTitle());
        ((TextView) contentView.findViewById(R.id.dialog_yuechi_clock_result_desc_tv)).setText(answerDTO.getDesc());
        // The close button only dismisses the dialog; nothing is sent back to the activity.
        contentView.findViewById(R.id.dialog_yuechi_clock_result_close_btn).setOnClickListener(v -> dismiss());
        return contentView;
    }
}
