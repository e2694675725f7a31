/*
 * Shows a share poster with styled promotional text and a QR code image fetched from the server,
 * and lets the user share the poster to one of two targets chosen by a ShareUtils flag. initView
 * must create the invite model before the QR request, whose callback loads the returned image
 * address into ivShareQeCode. A share saves the poster layout as an image file, decodes that file
 * into a bitmap and hands it to ShareUtils.
 */
package com.fenlanex.zfand.ui.fincl.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.InviteManagerModel;
import com.fenlanex.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.fenlanex.zfand.utils.ImageManagerUtils;
import com.fenlanex.zfand.utils.PermissionUtils;
import com.fenlanex.zfand.utils.ShareUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;

/**
 * 赚钱分享页面
 */
@Route(path = "/app/fincl/share")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBback;
    @BindView(R.id.rlSharePosterLayout)
    RelativeLayout rlSharePosterLayout;
    @BindView(R.id.tvShareText2)
    TextView tvShareText2;
    @BindView(R.id.ivShareQeCode)
    ImageView ivShareQeCode;

    /**
     * Created in initView; getHighQrCode depends on it being set first.
     */
    private InviteManagerModel mInviteManagerModel;

    public static void toShare() {
        ARouter.getInstance().build("/app/fincl/share").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_fincl_share;
    }

    @Override
    public void initView() {
        mInviteManagerModel = new InviteManagerModelImpl();
        setTvShareText2();

        getHighQrCode();
    }

    @Override
    public void initToolBar() {
        // White status bar with dark icons, plus a light title bar with a dark back icon and dark
        // title text.
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
        ivLeftBback.setImageResource(R.mipmap.iv_back_2d);
        tvTitleCenterTitle.setText(getString(R.string.module_fincl_make_money_share));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    @OnClick({R.id.iv_left_back, R.id.ivSharePyq, R.id.ivShareWx})
    public void click(View v) {
        // The three cases match the @OnClick ids; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ivSharePyq:
                wxShare(ShareUtils.WX_PYQ_FIG);
                break;
            case R.id.ivShareWx:
                wxShare(ShareUtils.WX_FIG);
                break;
            default:
                break;
        }
    }

    private void wxShare(int wx_fig) {
        // Write permission is requested first, because the next step writes the poster image to
        // storage.
        PermissionUtils.setWritePermission(this);
        String imagePath = ImageManagerUtils.saveImageToGallery(rlSharePosterLayout);
        // A null or empty path means nothing was saved, and the share is skipped without any
        // message.
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ShareUtils.getInstance(this).sharePic(bitmap, wx_fig);
        }
    }

    private void setTvShareText2() {
        // Html.fromHtml turns the markup in the string resource into styled text.
        tvShareText2.setText(Html.fromHtml(getString(R.string.module_fincl_share_text3)));
    }


    private void getHighQrCode() {
        mInviteManagerModel.getHighQrCode(ApiConstants.getHighQrcode, new OnMinePublicInterface<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onSuccess(String result) {
                // Glide refuses to start a load for a destroyed activity, so a reply that arrives
                // after the page is closed is dropped. isDestroyed needs API 17, hence the
                // annotation.
                if (!isDestroyed()) {
                    GlideLoadImageUtils.displayImage(ivShareQeCode, result, 0);
                }
            }

            // On error or failure the QR image stays as the layout defines it, and no message is
            // shown.
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
