/*
 * Lists card package entries. Each row is styled by its card type, shows the same avatar and
 * nickname, and shows that card's count. Whole-row taps are reported through OnItemClickListener.
 * setData replaces the list and redraws all rows. setHeadAndNickName only stores the shared avatar
 * image source and nickname without refreshing, so rows show those values only if it is called
 * before setData or a later refresh.
 */
package com.fenlanex.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.CardPackageBean;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class CardPackageAdapter extends RecyclerView.Adapter<CardPackageAdapter.ViewHolder> {
	private static final String TAG = "CardPackageAdapter";
	private List<CardPackageBean> mData;
	private OnItemClickListener mOnItemClickListener;

	/**
	 * These two values are shared by every row rather than taken from each bean.
	 */
	private String card_head;
	private String card_nickname;

	public void setData(List<CardPackageBean> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	public void setHeadAndNickName(String card_head, String card_nickname){
		this.card_head = card_head;
		// There is no notify call here, so rows already on screen keep their old values until they
		// are bound again.
		this.card_nickname = card_nickname;
	}

	@Override
	public CardPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.module_recycle_item_card_package, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final CardPackageAdapter.ViewHolder holder, final int position) {

		if (holder instanceof ViewHolder) {
			CardPackageBean result = mData.get(position);

			// A null entry returns before any view is set, so the holder keeps the content of the
			// row it last showed.
			if(result == null){
				return;
			}

			//1:免单报名卡 其他:答题复活卡
			if("1".equals(result.getType())){
				holder.flAcctCardPackage.setBackgroundResource(R.drawable.module_mine_card_package_llbg1);
				holder.tvAcctCardPackageName.setText("免单报名卡×");
				holder.ivAcctCardPackageImage.setImageResource(R.mipmap.iv_img_miandan);
			}else{
				// This branch is reached for any type other than the exact string "1", including
				// null, because equals is called on the literal.
				holder.flAcctCardPackage.setBackgroundResource(R.drawable.module_mine_card_package_llbg2);
				holder.tvAcctCardPackageName.setText("答题复活卡×");
				holder.ivAcctCardPackageImage.setImageResource(R.mipmap.iv_img_dati);
			}

			if (!TextUtils.isEmpty(card_head)) {
				// An empty head or nickname clears that view, so no previous content is kept.
				GlideLoadImageUtils.displayRound(holder.ivAcctCardPackageHead, card_head);
			} else {
				holder.ivAcctCardPackageHead.setImageDrawable(null);
			}

			if (!TextUtils.isEmpty(card_nickname)) {
				holder.tvAcctCardPackageNickName.setText(card_nickname);
			} else {
				holder.tvAcctCardPackageNickName.setText("");
			}

			// The count is shown as the text it arrives as, and an empty count blanks the view
			// instead of keeping a recycled value.
			if(!TextUtils.isEmpty(result.getCardCount())) {
				holder.tvAcctCardPackageNum.setText(result.getCardCount());
			} else {
				holder.tvAcctCardPackageNum.setText("");
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list and an empty list both count as zero rows.
		return (mData != null && mData.size() > 0) ? mData.size() : 0;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public CardPackageBean getItem(int position){
		// Returns null only when no list has been set; a position outside the list still throws
		// from List.get.
		return mData == null ? null : mData.get(position);
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.flAcctCardPackage)
		FrameLayout     flAcctCardPackage;
		@BindView(R.id.ivAcctCardPackageHead)
		ImageView       ivAcctCardPackageHead;
		@BindView(R.id.tvAcctCardPackageNickName)
		TextView        tvAcctCardPackageNickName;
		@BindView(R.id.tvAcctCardPackageName)
		TextView        tvAcctCardPackageName;
		@BindView(R.id.tvAcctCardPackageNum)
		TextView        tvAcctCardPackageNum;
		@BindView(R.id.ivAcctCardPackageImage)
		ImageView       ivAcctCardPackageImage;

		public ViewHolder(final View contentView) {
			super(contentView);
			ButterKnife.bind(this, contentView);
			// The whole row view is the click target, and the holder handles the click itself.
			contentView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (mOnItemClickListener != null) {
				// The position is read from the holder when the tap happens rather than captured
				// during binding.
				mOnItemClickListener.onItemClick(view, getPosition());
			}
		}

	}

}
