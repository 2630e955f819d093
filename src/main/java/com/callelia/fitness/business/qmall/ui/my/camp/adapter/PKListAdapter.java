/*
 * Lists PK entries, each with a round avatar, a user name, and either the camp loss or the week
 * loss in kg. The owning PKListFragment supplies the activity context for inflating and launching,
 * and its pkType field decides which loss is visible. pkType is read again on every bind, so a
 * change to it takes effect after the list is redrawn. Tapping an avatar opens
 * PersonalInfoActivity for that row's user id.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.PKListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.PKListDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;

import java.util.ArrayList;

public class PKListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    ArrayList<PKListDto> pkList = new ArrayList<PKListDto>();
   /**
    * The fragment is held for its activity and its pkType field; getActivity() must not be null
    * when the constructor runs or when rows are bound.
    */
   private  PKListFragment fragment;
    public PKListAdapter(PKListFragment fragment, ArrayList<PKListDto> pkList) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        this.pkList = pkList;
    }


    @Override
    public int getCount() {
        return pkList.size();
    }

    @Override
    public Object getItem(int position) {
        return pkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets a fresh holder stored in its tag, and a recycled row takes the holder
        // back from that tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qm_adapter_pk_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.userImageView = (ImageView) convertView.findViewById(R.id.user_img);
        holder.userNameText = (TextView) convertView.findViewById(R.id.user_name_textview);
        holder.campDecText = (TextView) convertView.findViewById(R.id.camp_dec_textview);
        holder.weekDecText = (TextView) convertView.findViewById(R.id.week_dec_textview);
        final PKListDto dto = pkList.get(position);
        // pkType 0 shows only the camp value and pkType 1 shows only the week value. Any other
        // value leaves visibility untouched, so a recycled row keeps whatever it showed before.
        if (fragment.pkType == 0) {
            holder.campDecText.setVisibility(View.VISIBLE);
            holder.weekDecText.setVisibility(View.GONE);
        } else if (fragment.pkType == 1) {
            holder.campDecText.setVisibility(View.GONE);
            holder.weekDecText.setVisibility(View.VISIBLE);
        }
        StImageUtils.loadRoundUserAvatar(fragment.getActivity(),null,dto.getUserPic(),holder.userImageView);
        holder.userNameText.setText(dto.getUserName());
        // Both texts are filled whatever their visibility, so switching pkType needs no rebinding
        // of values; a value of 3 is shown as "3kg".
        holder.campDecText.setText(dto.getCampDec()+"kg");
        holder.weekDecText.setText(dto.getWeekDec()+"kg");
        // The click listener captures this row's dto, so a recycled avatar opens the user now
        // shown in it rather than an earlier one.
        holder.userImageView.setOnClickListener(v -> PersonalInfoActivity.launchActivity(fragment.getActivity(), dto.getUserId()));
        return convertView;
    }


    /**
     * Keeps the four views of one row so they are reached through the row's tag.
     */
    private static class ViewHolder {

        ImageView userImageView;

        TextView userNameText;

        TextView campDecText;

        TextView weekDecText;
    }
}
