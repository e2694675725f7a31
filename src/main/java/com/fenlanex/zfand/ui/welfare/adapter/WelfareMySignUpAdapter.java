/*
 * Lists the user's sign-up records, one row each. setDate shares the caller's list rather than
 * copying it. Each bind joins contact name and phone, concatenates province, city, county and
 * street address while skipping empty parts, and formats the creation time.
 */
package com.fenlanex.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名
 * One row per free-single sign-up: contact, delivery address and sign-up time.
 */
public class WelfareMySignUpAdapter extends RecyclerView.Adapter<WelfareMySignUpAdapter.ViewHolder> {

    private static final String TAG = "WelfareMySignUpAdapter";
    /**
     * Empty until setDate is called; getItemCount also treats a null list as zero rows.
     */
    private List<AddressListBean> mData = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so the activity's accumulated pages show on each call.
     */
    public void setDate(List<AddressListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welfare_my_sign_up, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressListBean result = mData.get(position);
        if (result == null) {
            return;
        }
        // Name and phone are separated by two spaces.
        holder.tvMySignUpName.setText(result.getLinkman() + "  " + result.getPhone());
        // The parts are appended with no separators, for example "广东省" + "深圳市" + "南山区" + "科技路1号"
        // gives "广东省深圳市南山区科技路1号". All parts empty gives "".
        StringBuffer address = new StringBuffer();
        if (!TextUtils.isEmpty(result.getProvince())) {
            address.append(result.getProvince());
        }
        if (!TextUtils.isEmpty(result.getCity())) {
            address.append(result.getCity());
        }
        if (!TextUtils.isEmpty(result.getCounty())) {
            address.append(result.getCounty());
        }
        if (!TextUtils.isEmpty(result.getAddress())) {
            address.append(result.getAddress());
        }
        holder.tvMySignUpAddress.setText(address.toString());
        // A gmtCreate of zero or less is treated as absent and blanks the field, so a recycled row
        // never shows another record's time.
        if (result.getGmtCreate() > 0) {
            holder.tvMySignUpTime.setText(TimeUtils.formatData(result.getGmtCreate(), TimeUtils.dateFormatYMDHMS));
        } else {
            holder.tvMySignUpTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMySignUpName;
        TextView tvMySignUpAddress;
        TextView tvMySignUpTime;

        public ViewHolder(View contentView) {
            super(contentView);
            tvMySignUpName = contentView.findViewById(R.id.tvMySignUpName);
            tvMySignUpAddress = contentView.findViewById(R.id.tvMySignUpAddress);
            tvMySignUpTime = contentView.findViewById(R.id.tvMySignUpTime);
        }
    }
}
