/*
 * Epoxy model for one saved delivery address row. bind hands the address and the isInScope flag to
 * the holder, which writes the text and picks normal or greyed colours and icons. The holder also
 * installs click handlers that publish the address on RxBus under one of four tags:
 * setDefaultAddress, editAddress, checkAddress or deleteAddress. These handlers publish only if
 * the row was in scope at bind time, so an out-of-scope row is shown but ignores taps.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.util.StringUtils;

public class AddressItemModel extends EpoxyModelWithHolder<AddressItemModel.ViewHolder> {
    private static final int TYPE_CHECK = -1;

    @EpoxyAttribute
    OrderAddressVO address;
    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;
    /**
     * Starts as true here, but AddressItemModel_'s reset sets it to false.
     */
    @EpoxyAttribute
    boolean isInScope = true;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bind(address, isInScope);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_address_item;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_address)
        TextView textAddress;
        @BindView(R.id.text_name_and_phone)
        TextView textNameAndPhone;
        @BindView(R.id.btn_set_default_address)
        TextView btnSetDefaultAddress;
        @BindView(R.id.btn_edit)
        TextView btnEdit;

        /**
         * Grey used for the text, labels and button of an out-of-scope address.
         */
        int disableColor = Color.parseColor("#cccccc");

        void bind(OrderAddressVO address, boolean isInScope) {
            // With a null address the method returns before touching any view, so a recycled row
            // keeps the text, colours and listeners of whatever it showed before.
            if (address == null) {
                return;
            }

            if (isInScope) {
                textAddress.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.text_primary));
                textNameAndPhone.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.text_annotation));
                btnEdit.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.text_annotation));
                btnEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_edit_s, 0, 0, 0);
            } else {
                textAddress.setTextColor(disableColor);
                textNameAndPhone.setTextColor(disableColor);
                btnEdit.setTextColor(disableColor);
                btnEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_edit_s_gray, 0, 0, 0);
            }

            // A null or empty district becomes an empty string and its commas are stripped, then
            // the street address is appended with no separator. For example, district "A,B,C" with
            // address "D 1" displays as "ABCD 1".
            String district = StringUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict();
            district = district.replaceAll(",", "");

            textAddress.setText(String.format("%s%s", district, address.getAddress()));
            // String.format prints a null name or phone as the text null.
            textNameAndPhone.setText(String.format("%s        %s", address.getName(), address.getPhone()));
            refreshIsDefaultAddress(address, isInScope);

            // Each lambda captures this bind's address and isInScope, so a click always acts on
            // the values from the holder's most recent bind.
            btnSetDefaultAddress.setOnClickListener(view -> {
                if (isInScope) {
                    RxBus.getDefault().post(address, "setDefaultAddress");
                }
            });
            btnEdit.setOnClickListener(view -> {
                if (isInScope) {
                    RxBus.getDefault().post(address, "editAddress");
                }
            });

            itemView.setOnClickListener(view -> {
                if (isInScope) {
                    RxBus.getDefault().post(address, "checkAddress");
                }
            });
            itemView.setOnLongClickListener(view -> {
                if (isInScope) {
                    RxBus.getDefault().post(address, "deleteAddress");
                }
                // Returning true consumes the long press even when out of scope, so no ordinary
                // click follows it.
                return true;
            });

        }

        private void refreshIsDefaultAddress(OrderAddressVO address, boolean isInScope) {
            // An isDefault of 0 shows the checked "默认地址" (default address) label, and any other
            // value shows the unchecked "设为默认地址" (set as default address) prompt. Out of scope,
            // either label uses the grey colour and a grey icon.
            if (address.getIsDefault() == 0) {
                btnSetDefaultAddress.setText("默认地址");
                btnSetDefaultAddress.setTextColor(isInScope ? getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary) : disableColor);
                btnSetDefaultAddress.setCompoundDrawablesWithIntrinsicBounds(isInScope ? R.mipmap.checkbox_check : R.mipmap.common_ic_finsh_gray, 0, 0, 0);
            } else {
                btnSetDefaultAddress.setText("设为默认地址");
                btnSetDefaultAddress.setTextColor(isInScope ? getContext().getResources().getColor(com.alveren.stcore.R.color.text_annotation) : disableColor);
                btnSetDefaultAddress.setCompoundDrawablesWithIntrinsicBounds(isInScope ? R.mipmap.checkbox_no_check : R.mipmap.common_ic_radio_empty, 0, 0, 0);
            }
        }


    }

}
