/*
 * Shows a centred share card for one item and lets the user share it to WeChat as an image or as a
 * link. newInstance puts a GoodsDetailShareBean in the arguments, onCreateDialog inflates the card
 * and binds its views, and onCreateView then fills them from the bean. click maps each tapped id
 * to closing, an image share of the card layout, or a link share with a short text summary. The
 * dialog closes itself whenever the host pauses.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.beans.GoodsDetailShareBean;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.PermissionUtils;
import com.fenlanex.zfand.utils.ShareUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.RoundImageView;

/**
 * 分享提示层
 */
public class GoodsDetailShareDialogFragment extends DialogFragment {

    private static final String TAG = GoodsDetailShareDialogFragment.class.getSimpleName();

    @BindView(R.id.llTbGoodsDetailShare)
    LinearLayout llTbGoodsDetailShare;
    @BindView(R.id.tvTbGoodsDetailShareDeposit)
    TextView tvTbGoodsDetailShareDeposit;
    @BindView(R.id.ivTbGoodsDetailShareImage)
    RoundImageView ivTbGoodsDetailShareImage;
    @BindView(R.id.tvTbGoodsDetailShareTitle)
    TextView tvTbGoodsDetailShareTitle;
    @BindView(R.id.tvTbGoodsDetailSharePrice)
    TextView tvTbGoodsDetailSharePrice;
    @BindView(R.id.tvTbGoodsDetailShareCoupon)
    TextView tvTbGoodsDetailShareCoupon;
    @BindView(R.id.ivTbGoodsDetailShareQrcode)
    ImageView ivTbGoodsDetailShareQrcode;
    @BindView(R.id.ivTbGoodsDetailShareLink)
    TextView ivTbGoodsDetailShareLink;


    public static GoodsDetailShareDialogFragment newInstance(GoodsDetailShareBean mTbGoodsBean) {
        GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = new GoodsDetailShareDialogFragment();
        Bundle bundle = new Bundle();
        // The bean must be Serializable; initData reads it back with the same literal key.
        bundle.putSerializable("GoodsDetailShareDialogFragment", mTbGoodsBean);
        mGoodsDetailShareDialogFragment.setArguments(bundle);
        return mGoodsDetailShareDialogFragment;
    }

    /**
     * Runs after onCreateDialog, so the bound views exist when initData fills them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //数据初始化
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Set by initData and read by wxLinkShare; it stays null when the arguments hold no bean, and
     * then no view is filled and link sharing does nothing.
     */
    private GoodsDetailShareBean result;

    private void initData() {
        result = (GoodsDetailShareBean) getArguments().getSerializable("GoodsDetailShareDialogFragment");
        if (result == null) {
            return;
        }
        //分享的图片
        if (!TextUtils.isEmpty(result.getSharePic())) {
            GlideLoadImageUtils.displayImage(ivTbGoodsDetailShareImage, result.getSharePic(), 0);
        }
        //分享的二维码
        if (!TextUtils.isEmpty(result.getShareQrcode())) {
            GlideLoadImageUtils.displayImage(ivTbGoodsDetailShareQrcode, result.getShareQrcode(), 0);
        }
        //分享的标题
        if (!TextUtils.isEmpty(result.getShareTitle())) {
            tvTbGoodsDetailShareTitle.setText(result.getShareTitle());
        }
        //券后价格
        if (!TextUtils.isEmpty(result.getSharePrice()) && !TextUtils.isEmpty(result.getShareCoupon())) {
            // Shows the price after the coupon: price "50" and coupon "20" give 30.0, and its text
            // "30.0" is passed to TextNumUtils.formatText. A price or coupon that is not a number
            // makes Double.parseDouble throw.
            double voucherMoney = Double.parseDouble(result.getSharePrice()) - Double.parseDouble(result.getShareCoupon());
            tvTbGoodsDetailSharePrice.setText(TextNumUtils.formatText(String.valueOf(voucherMoney)));
        }
        //优惠券
        StringBuffer coupon = new StringBuffer();
        // A null coupon and a "0" coupon both show as "0元券", while coupon "20" shows "20元券".
        if (result.getShareCoupon() != null && !"0".equals(result.getShareCoupon())) {
            coupon.append(result.getShareCoupon());
        } else {
            coupon.append("0");
        }
        coupon.append("元券");
        tvTbGoodsDetailShareCoupon.setText(coupon.toString());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_tb_detail_share);// 加载布局
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//设置弹出的位置
        window.setAttributes(lp);
        //绑定ButterKnife
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.ivTbGoodsDetailShareClose, R.id.ivTbGoodsDetailShareWx, R.id.ivTbGoodsDetailShareLink, R.id.ivTbGoodsDetailShareFriends})
    public void click(View v) {
        // Only the four ids listed in @OnClick reach this switch, through the listeners set by the
        // generated binder.
        switch (v.getId()) {
            case R.id.ivTbGoodsDetailShareClose:
                //关闭界面
                dismiss();
                break;
            case R.id.ivTbGoodsDetailShareWx:
                //微信好友分享目前分享图片
                wxImageShare(ShareUtils.WX_FIG);
                break;
            case R.id.ivTbGoodsDetailShareFriends:
                //微信朋友圈分享目前分享图片
                wxImageShare(ShareUtils.WX_PYQ_FIG);
                break;
            case R.id.ivTbGoodsDetailShareLink:
                //微信好友分享连接
                wxLinkShare(ShareUtils.WX_FIG);
                break;
        }
    }

    /**
     * 分享连接
     */
    private void wxLinkShare(int wx_fig) {
        //分享如果图片资源加载不出来
        GlideLoadImageUtils.resumeRequests(getActivity().getApplicationContext());
        // Glide requests are resumed before this check, so paused image loads can go on even when
        // there is no bean. With price "50" and a null coupon the summary begins "价格:50元;优惠券:0元;";
        // it uses the raw price, not the after-coupon value shown on the card.
        if (result == null) {
            return;
        }
        StringBuffer content = new StringBuffer();
        content.append("价格:" + result.getSharePrice() + "元;");
        content.append("优惠券:" + (result.getShareCoupon() != null ? result.getShareCoupon() : "0") + "元;");
        content.append("收益:" + TextNumUtils.formatText(result.getShareIncome()) + "元");
        // The link, title, summary and picture URL go to ShareUtils together with the WeChat
        // target that click chose.
        ShareUtils.getInstance(getActivity()).getPicBitmap(result.getShareLink(), result.getShareTitle(), content.toString(), result.getSharePic(), wx_fig);
    }

    /**
     * 分享图片
     */
    private void wxImageShare(int wxFig) {
        //先获取手机写入权限
        PermissionUtils.setWritePermission(getActivity());
        //先保存图片
        String imagePath = ImageManagerUtils.saveImageToGallery(llTbGoodsDetailShare);
        // The whole card layout llTbGoodsDetailShare is handed to saveImageToGallery; an empty
        // returned path means no image is shared.
        if (!TextUtils.isEmpty(imagePath)) {
            ShareUtils.getInstance(getActivity()).sharePic(BitmapFactory.decodeFile(imagePath), wxFig);
        }
    }

    /**
     * 暂停时关闭弹窗并释放分享资源
     */
    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when another app comes to the front, so the dialog closes
        // and ShareUtils.destory is called each time.
        dismiss();
        ShareUtils.getInstance(getActivity()).destory();
    }

    @Override
    public void dismiss() {
        // super.dismiss works through the fragment manager, so it is called only when one is
        // attached.
        if(getFragmentManager()!=null){
            super.dismiss();
        }
    }
}
