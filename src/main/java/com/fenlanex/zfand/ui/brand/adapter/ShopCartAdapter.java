/*
 * Drives the cart's ExpandableListView, with shops as groups and goods lines as children, and acts
 * directly on the caller's list. Taps on the group and child check images, on the activity's
 * select-all image and on its bottom button change the selection through ShoppingCartBiz.
 * dataChanged then redraws the rows and reports totals. A quantity change only reports totals.
 * setList recomputes each shop's flag from its goods before the first totals are sent. The
 * listener must be set before setList, because setSettleInfo does nothing without it.
 */
package com.fenlanex.zfand.ui.brand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.ShopCartBean;
import com.fenlanex.zfand.ui.brand.OnShoppingCartChangeListener;
import com.fenlanex.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.fenlanex.zfand.ui.brand.biz.ShoppingCartBiz;
import com.fenlanex.zfand.utils.StringUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.GoodsNumberView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 * Groups are shops (ShopCartBean), children their goods lines. After every selection or quantity
 * change, and after setList, the listener gets onDataChange(selected count, selected money) and
 * onSelectItem(all selected).
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "ShopCartAdapter";
    private Context mContext;
    /**
     * Holds the same list object the caller passed, so selection, quantity and delete changes land
     * in the caller's beans.
     */
    private List<ShopCartBean> mData = new ArrayList<>();
    /**
     * While this is null no totals are sent at all; setting it later sends nothing until the next
     * change.
     */
    private OnShoppingCartChangeListener mChangeListener;

    /**
     * Serves the activity's select-all image and bottom button.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener object serves both views, so the view id picks the action.
            switch (v.getId()) {
                case R.id.ivShopCartSelectAll:
                    // Toggles: everything selected becomes nothing selected, anything else
                    // becomes everything selected.
                    ShoppingCartBiz.selectAll(mData, !ShoppingCartBiz.isSelectAll(mData));
                    dataChanged();
                    break;
                case R.id.tvShopCartBuy:
                    // In manage mode the activity labels the button "删除".
                    if (v instanceof TextView && mContext.getString(R.string.module_delete).equals(((TextView) v).getText().toString())) {
                        // The button's text picks the mode, so the activity must set it from the
                        // same module_delete resource. Any other text opens order confirmation
                        // instead. After deleting, dataChanged redraws the rows and reports the
                        // smaller totals.
                        ShoppingCartBiz.deleteSelected(mData);
                        dataChanged();
                    } else {
                        ConfirmOrderActivity.toConfirmOrder();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ShopCartAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    /**
     * null means an empty cart.
     */
    public void setList(List<ShopCartBean> list) {
        // Keeps the caller's list and replaces null with a new empty one, so the other methods
        // never meet a null list.
        this.mData = list == null ? new ArrayList<ShopCartBean>() : list;
        for (ShopCartBean shop : mData) {
            if (shop != null) {
                // Each shop flag is recomputed from its goods, so a flag from the server or an
                // earlier screen cannot disagree with its children.
                shop.setSelected(ShoppingCartBiz.isGroupSelected(shop));
            }
        }
        // Only the totals are pushed here; redrawing the rows is left to dataChanged or to the
        // list itself.
        setSettleInfo();
    }

    /**
     * Redraws the rows and reports the new totals.
     */
    private void dataChanged() {
        notifyDataSetChanged();
        setSettleInfo();
    }

    private void setSettleInfo() {
        if (mChangeListener == null) {
            return;
        }
        // The helper returns two strings, and their order matters: [0] goes out as the selected
        // count and [1] as the selected money.
        String[] infos = ShoppingCartBiz.getShoppingCount(mData);
        mChangeListener.onDataChange(infos[0], infos[1]);
        // Sent after the totals so the activity's select-all image matches the current selection.
        mChangeListener.onSelectItem(ShoppingCartBiz.isSelectAll(mData));
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null shop counts as having no children, so no child view is requested for it.
        ShopCartBean shop = mData.get(groupPosition);
        return shop == null ? 0 : shop.getGoods().size();
    }

    @Override
    public ShopCartBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ShopCartBean.GoodsData getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false to match, because positions
        // shift after a delete.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled view keeps its holder in the tag, so the lookups happen once per inflated
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_item_shop_cart_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Looked up per bind because recycled views move between groups.
        final ShopCartBean shop = getGroup(groupPosition);
        if (shop == null) {
            return convertView;
        }
        holder.tvShopCartGroupName.setText(shop.getShopName());
        // The check image is drawn from the shop's stored flag, which setList and each child tap
        // keep in step with the goods.
        ShoppingCartBiz.checkItem(shop.isSelected(), holder.ivShopCartGroupCheck);
        // Group clicks are swallowed by the list, so the check image handles its own taps.
        holder.ivShopCartGroupCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting or clearing a group applies to all of its goods through the helper;
                // dataChanged then redraws the children's checks too.
                ShoppingCartBiz.selectGroup(shop, !shop.isSelected());
                dataChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_item_shop_cart_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The shop is captured so a child tap can recompute its group's flag.
        final ShopCartBean shop = getGroup(groupPosition);
        final ShopCartBean.GoodsData goods = getChild(groupPosition, childPosition);
        if (goods == null) {
            return convertView;
        }
        // The image is cleared first so a recycled row shows no old picture while the new one
        // loads or when this line has none.
        holder.ivShopCartChildImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(goods.getPic())) {
            GlideLoadImageUtils.displayImage(holder.ivShopCartChildImage, StringUtils.imageConver(goods.getPic()), 0);
        }
        holder.tvShopCartChildTitle.setText(goods.getTitle());
        holder.tvShopCartChildSpec.setText(goods.getSpec());
        // The price text is the currency label followed by the formatted price string.
        holder.tvShopCartChildPrice.setText(mContext.getString(R.string.module_brand_rmb) + TextNumUtils.formatText(goods.getPrice()));
        ShoppingCartBiz.checkItem(goods.isSelected(), holder.ivShopCartChildCheck);
        holder.ivShopCartChildCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A child tap flips only this line, recomputes its shop's flag and redraws all
                // rows, so the group check image follows. For example, a shop whose goods all
                // become selected gets its flag set to whatever isGroupSelected returns for it.
                goods.setSelected(!goods.isSelected());
                shop.setSelected(ShoppingCartBiz.isGroupSelected(shop));
                dataChanged();
            }
        });
        // The view is recycled between rows: the old callback is dropped before the number is set.
        holder.gnvShopCartChildNumber.setGoodsNumberInterface(null);
        // The number is set while no callback is attached, so showing a recycled row's quantity
        // changes no other line's quantity.
        holder.gnvShopCartChildNumber.setNumber(String.valueOf(goods.getNum()));
        holder.gnvShopCartChildNumber.setGoodsNumberInterface(new GoodsNumberView.GoodsNumberInterface() {
            @Override
            public void getNumber(String number) {
                // parseInt throws on text that is not a whole number, so the number view must only
                // report digits.
                goods.setNum(Integer.parseInt(number));
                // Only the totals are refreshed, because the number view already shows the new
                // value and a full redraw would rebind every row.
                setSettleInfo();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children ignore list clicks; their taps go only to the check image and the number view.
        return false;
    }

    /**
     * The holders cache the row views so getGroupView and getChildView skip findViewById on
     * recycled rows.
     */
    static class GroupViewHolder {
        ImageView ivShopCartGroupCheck;
        TextView tvShopCartGroupName;

        GroupViewHolder(View view) {
            ivShopCartGroupCheck = view.findViewById(R.id.ivShopCartGroupCheck);
            tvShopCartGroupName = view.findViewById(R.id.tvShopCartGroupName);
        }
    }

    static class ChildViewHolder {
        ImageView ivShopCartChildCheck;
        ImageView ivShopCartChildImage;
        TextView tvShopCartChildTitle;
        TextView tvShopCartChildSpec;
        TextView tvShopCartChildPrice;
        GoodsNumberView gnvShopCartChildNumber;

        ChildViewHolder(View view) {
            ivShopCartChildCheck = view.findViewById(R.id.ivShopCartChildCheck);
            ivShopCartChildImage = view.findViewById(R.id.ivShopCartChildImage);
            tvShopCartChildTitle = view.findViewById(R.id.tvShopCartChildTitle);
            tvShopCartChildSpec = view.findViewById(R.id.tvShopCartChildSpec);
            tvShopCartChildPrice = view.findViewById(R.id.tvShopCartChildPrice);
            gnvShopCartChildNumber = view.findViewById(R.id.gnvShopCartChildNumber);
        }
    }
}
