/*
 * Shows a bottom dialog for choosing a product's options: image, price, a prompt naming the
 * attributes, a grid of first-attribute options, a flow of second-attribute options and a quantity
 * view. newInstance stores a ShkBean in the arguments. onCreateDialog builds the window, sets the
 * layout and binds the views; onCreateView then reads the bean and fills them. Tapping an option
 * records its name in specName1 or specName2, and tapping rlSelect dismisses the dialog.
 */
package com.fenlanex.zfand.ui.brand.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.ShkBean;
import com.fenlanex.zfand.ui.brand.adapter.AttributeAdapter;
import com.fenlanex.zfand.utils.DisplayUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.FlowLayout;
import com.fenlanex.zfand.widget.GoodsNumberView;

import java.util.List;

/**
 * 商品选择菜单
 */

public class GoodSelectDialogFragment extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the ShkBean and initData reads it back.
     */
    private static final String SHK_KEY = "shk_key";
    @BindView(R.id.ivSelectImage)
    ImageView ivSelectImage;
    @BindView(R.id.tvSelectSize)
    TextView tvSelectSize;
    @BindView(R.id.tvSelectPrice)
    TextView tvSelectPrice;
    @BindView(R.id.viewSelect1)
    View viewSelect1;
    @BindView(R.id.viewSelect2)
    View viewSelect2;
    @BindView(R.id.tvSelectAttribute1Name)
    TextView tvSelectAttribute1Name;
    @BindView(R.id.tvSelectAttribute2Name)
    TextView tvSelectAttribute2Name;
    @BindView(R.id.rvSelectAttribute1)
    RecyclerView rvSelectAttribute1;
    @BindView(R.id.rvSelectAttribute2)
    FlowLayout rvSelectAttribute2;
    @BindView(R.id.gnvSelectNumber)
    GoodsNumberView gnvSelectNumber;

    private AttributeAdapter mAttributeAdapter;
    /**
     * The most recently tapped option names of the first and second attribute; both stay null
     * until an option is tapped.
     */
    private String specName1;
    private String specName2;

    /**
     * The only path that sets the arguments initData reads; building the fragment any other way
     * leaves getArguments() null.
     */
    public static GoodSelectDialogFragment newInstance(ShkBean mShkBean) {
        GoodSelectDialogFragment mGoodSelectDialogFragment = new GoodSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHK_KEY, mShkBean);
        mGoodSelectDialogFragment.setArguments(bundle);
        return mGoodSelectDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views filled here are bound in onCreateDialog, which the platform DialogFragment
        // runs when it obtains the inflater passed to this method.
        initData();
        // The content comes from the dialog built in onCreateDialog, so the view returned here is
        // whatever the base class gives.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initData() {
        ShkBean mShkBean = (ShkBean) getArguments().getSerializable(SHK_KEY);
        GlideLoadImageUtils.displayImage(ivSelectImage, mShkBean.getSpuPic(), 0);
        // The price is shown after the currency prefix string from resources.
        tvSelectPrice.setText(getString(R.string.module_brand_rmb) + mShkBean.getPrice());
        String string = getString(R.string.module_brand_choose);
        String attribute1Name = mShkBean.getAttribute1Name();
        String attribute2Name = mShkBean.getAttribute2Name();
        // Example: a prompt P with names "Color" and "Size" gives "P Color Size"; an empty first
        // name is skipped, so the text becomes just "P Size".
        StringBuilder size = new StringBuilder(string);
        if (!TextUtils.isEmpty(attribute1Name)) {
            size.append(" ").append(attribute1Name);
        }
        if (!TextUtils.isEmpty(attribute2Name)) {
            size.append(" ").append(attribute2Name);
        }
        tvSelectSize.setText(size);
        // Each attribute's label, option list and divider view are hidden or shown together,
        // depending only on whether that attribute's name is empty.
        if (TextUtils.isEmpty(mShkBean.getAttribute1Name())) {
            tvSelectAttribute1Name.setVisibility(View.GONE);
            rvSelectAttribute1.setVisibility(View.GONE);
            viewSelect1.setVisibility(View.GONE);
        } else {
            tvSelectAttribute1Name.setVisibility(View.VISIBLE);
            rvSelectAttribute1.setVisibility(View.VISIBLE);
            viewSelect1.setVisibility(View.VISIBLE);
            tvSelectAttribute1Name.setText(mShkBean.getAttribute1Name());
        }
        if (TextUtils.isEmpty(mShkBean.getAttribute2Name())) {
            tvSelectAttribute2Name.setVisibility(View.GONE);
            rvSelectAttribute2.setVisibility(View.GONE);
            viewSelect2.setVisibility(View.GONE);
        } else {
            tvSelectAttribute2Name.setVisibility(View.VISIBLE);
            rvSelectAttribute2.setVisibility(View.VISIBLE);
            viewSelect2.setVisibility(View.VISIBLE);
            tvSelectAttribute2Name.setText(mShkBean.getAttribute2Name());
        }
        setSpec1(mShkBean.getAttribute1());
        setSpec2(mShkBean.getAttribute2());
    }

    private void setSpec1(List<ShkBean.SpecAttribute> result) {
        // A null or empty option list leaves the grid with no adapter set and no layout manager.
        if (result != null && result.size() > 0) {
            // The adapter is created once and reused; on reuse it is notified before the new list
            // is handed over.
            if (mAttributeAdapter == null) {
                mAttributeAdapter = new AttributeAdapter(getActivity());
            } else {
                mAttributeAdapter.notifyDataSetChanged();
            }
            mAttributeAdapter.setmDate(result);
            // The adapter reports the chosen option's name through this callback, and the latest
            // name replaces specName1.
            mAttributeAdapter.setSpec1Interface(new AttributeAdapter.Spec1Interface() {
                @Override
                public void getSpecName(String name) {
                    specName1 = name;
                }
            });
            // Options are laid out five per row.
            rvSelectAttribute1.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            rvSelectAttribute1.setAdapter(mAttributeAdapter);
        }
    }

    private void setSpec2(List<ShkBean.SpecAttribute> result) {
        if (result != null && result.size() > 0) {
            // Earlier chips are removed so a repeated call does not stack a second set.
            rvSelectAttribute2.removeAllViews();
            for (final ShkBean.SpecAttribute mData : result) {
                // Each chip is 30dp high and wraps its text, with 5dp side margins and 12dp side
                // padding; dip2px converts those dp values to pixels.
                final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(30f));
                lp.setMargins(DisplayUtils.dip2px(5f), 0, DisplayUtils.dip2px(5f), 0);
                TextView tv = new TextView(getActivity());
                tv.setPadding(DisplayUtils.dip2px(12f), 0, DisplayUtils.dip2px(12f), 0);
                tv.setTextColor(Color.parseColor("#2d2d2d"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setText(mData.getName());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLines(1);
                tv.setBackgroundResource(R.drawable.module_home_search_fl_tvbg);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The latest tapped chip's name replaces specName2; the chips' look is not
                        // changed here.
                        specName2 = mData.getName();
                    }
                });
                rvSelectAttribute2.addView(tv, lp);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's look comes from MyDialogStyle; the title bar is then removed and the option
        // layout becomes its content.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        //---去掉标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //---设置布局
        dialog.setContentView(R.layout.module_dialog_goods_select);
        //---设置窗口[外]点击才是隐藏
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //---获取窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //---设置窗口显示位置
        lp.gravity = Gravity.BOTTOM;
        // getAttributes returns the object lp already refers to, so the animation set here is
        // applied together with gravity and width by setAttributes below.
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialog;//设置动画
        //---设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Must come after setContentView, since the views are looked up in the dialog's content;
        // an earlier call would find none.
        ButterKnife.bind(this, dialog);
        //---返回一个Dialog对象
        return dialog;
    }

    @OnClick({R.id.rlSelect})
    public void click(View v) {
        // Only rlSelect is bound to this handler, and a tap on it closes the dialog.
        if (v.getId() == R.id.rlSelect) {
            dismiss();
        }
    }
}
