/*
 * Shows a list of AddressListBean entries as rows with a contact name, a phone number, a composed
 * address line and a default-address radio button. It forwards row, edit, delete and default taps
 * to a single OnItemClickListener. The default address is held as a list position: the constructor
 * loads it from SPUtils under the TAG key, and setDefaultAddress stores it back and redraws every
 * row. addData supplies the whole list at once and replaces the old list rather than appending to
 * it. Binding a row reads the list, the default position and the listener as they stand at that
 * moment.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.utils.SPUtils;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
	private static final String TAG = "AddressAdapter";
	private List<AddressListBean> mData;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Position of the default row in mData, or -1 when none is stored. It is an index, not an id,
	 * so it points at whichever entry currently sits at that position.
	 */
	private int defaultAddress ;

	public AddressAdapter(Context mContext) {
		this.mContext = mContext;
		// -1 is passed as the fallback, so when nothing has been saved no row is checked.
		defaultAddress = SPUtils.getInstance(mContext).getInteger(TAG, -1);
	}

	/**
	 * 设置默认地址
	 */
	public void setDefaultAddress(int defaultAddress) {
		this.defaultAddress = defaultAddress;
		// The value is saved before the redraw so that the choice outlives this adapter instance.
		initSpDefault(defaultAddress);
		// A full refresh is needed because both the old and the new default rows must change their
		// radio state and label.
		notifyDataSetChanged();
	}

	public int getDefaultAddress() {
		return defaultAddress;
	}

	public void initSpDefault(int defaultValus) {
		//初始化默认地址选项
		SPUtils.getInstance(mContext).putInteger(TAG, defaultValus);
	}

	public void addData(List<AddressListBean> mData) {
		// The list reference is kept as passed. A null list gives an item count of zero, so no row
		// is bound.
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.module_recycle_item_mine_address, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final AddressAdapter.ViewHolder holder, final int position) {

		if (holder instanceof ViewHolder) {
			AddressListBean result = mData.get(position);

			// Both states are set explicitly because a recycled holder keeps the check and text of
			// the row it showed before.
			if(position == defaultAddress){
				holder.rbItemAcctAddressDefault.setChecked(true);
				holder.rbItemAcctAddressDefault.setText("默认地址");
			}else{
				holder.rbItemAcctAddressDefault.setChecked(false);
				holder.rbItemAcctAddressDefault.setText("设为默认");
			}

			if (!TextUtils.isEmpty(result.getLinkman())) {
				holder.tvItemAcctAddressName.setText(result.getLinkman());
			} else {
				holder.tvItemAcctAddressName.setText("");
			}

			if (!TextUtils.isEmpty(result.getPhone())) {
				holder.tvItemAcctAddressPhone.setText(result.getPhone());
			} else {
				holder.tvItemAcctAddressPhone.setText("");
			}

			// Example: province A, city B, county C and address D give "A B C  D". If any of the
			// three region parts is empty, only "  D" is shown. With no street address the text is
			// "A B C", or empty.
			StringBuffer address = new StringBuffer();
			if (!TextUtils.isEmpty(result.getProvince()) && !TextUtils.isEmpty(result.getCity())
					&& !TextUtils.isEmpty(result.getCounty())) {
				address.append(result.getProvince()).append(" ").append(result.getCity()).append(" ").append(result.getCounty());
			}
			if (!TextUtils.isEmpty(result.getAddress())) {
				address.append("  ").append(result.getAddress());
			}
			holder.tvItemAcctAddress.setText(address.toString());
			// All four listeners are replaced on every bind, and each captures the position passed
			// to this call.
			holder.llItemAcctAddress.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.itemLayout(position);
					}
				}
			});
			holder.tvItemAcctAddressEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onEdit(v, position);
					}
				}
			});
			holder.tvItemAcctAddressDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onDelete(v, position);
					}
				}
			});
			// onDefault only reports the tap; the checked row changes only when setDefaultAddress
			// is called.
			holder.rbItemAcctAddressDefault.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onDefault(position);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// A null list and an empty list both give 0.
		return (mData != null && mData.size() > 0) ? mData.size() : 0;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public AddressListBean getItem(int position){
		// Returns null only when no list has been set; an out-of-range position still throws from
		// List.get.
		return mData == null ? null : mData.get(position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.llItemAcctAddress)
		LinearLayout    llItemAcctAddress;
		@BindView(R.id.tvItemAcctAddressName)
		TextView        tvItemAcctAddressName;
		@BindView(R.id.tvItemAcctAddressPhone)
		TextView        tvItemAcctAddressPhone;
		@BindView(R.id.tvItemAcctAddress)
		TextView        tvItemAcctAddress;
		@BindView(R.id.rbItemAcctAddressDefault)
		RadioButton     rbItemAcctAddressDefault;
		@BindView(R.id.tvItemAcctAddressEdit)
		TextView        tvItemAcctAddressEdit;
		@BindView(R.id.tvItemAcctAddressDelete)
		TextView        tvItemAcctAddressDelete;

		public ViewHolder(final View contentView) {
			super(contentView);
			ButterKnife.bind(this, contentView);
		}
	}

	/**
	 * itemLayout and onDefault receive only the position, while onEdit and onDelete also receive
	 * the tapped view.
	 */
	public interface OnItemClickListener {
		void itemLayout(int position);
		void onEdit(View v, int position);

		void onDelete(View v, int position);

		void onDefault(int position);
	}

}
