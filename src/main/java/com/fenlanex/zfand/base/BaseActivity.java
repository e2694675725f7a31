/*
 * Base screen class that fixes a startup order for subclasses, styles a shared title bar and, on
 * every resume, checks the clipboard for text to send to the clipboard model. onCreate registers
 * the activity with AppManager, removes the window title, locks portrait and colors the status
 * bar, then inflates getLayoutId, binds views and calls initView and initToolBar in that order.
 * Non-blank plain text goes to ClipboardModelImpl; a success, or an error with code "1", clears
 * the clipboard and shows ClipboardDialogFragment, whose detail action opens a goods detail screen
 * chosen by the returned type string.
 */
package com.fenlanex.zfand.base;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnClipboardInterface;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.fragment.ClipboardDialogFragment;
import com.fenlanex.zfand.ui.home.model.ClipboardModel;
import com.fenlanex.zfand.ui.home.model.impl.ClipboardModelImpl;
import com.fenlanex.zfand.utils.AppManager;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by onConfigurationChanged and reset only in onCreate; while true, onDestroy skips
     * removing this activity from AppManager.
     */
    private boolean isConfigChange = false;

    /**
     * Fetched again on each resume by clipboardManager so clearClipboard can write to it later; it
     * is null before the first resume, which clearClipboard checks.
     */
    private ClipboardManager clipboard;

    /**
     * Created in onCreate; getClipboard still checks it for null before sending anything.
     */
    private ClipboardModel clipboardModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        clipboardModel = new ClipboardModelImpl();

        isConfigChange = false;
        // Must run before setContentView, because requestWindowFeature throws once content has
        // been added; the status bar color is also set before the layout appears.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Binding needs the inflated views, so it follows setContentView, and initView and
        // initToolBar can then use the bound fields.
        ButterKnife.bind(this);
        initView();
        initToolBar();

    }

    /**
     * Layout inflated in onCreate; if the subclass calls setUpCommonBackTooblBar it must contain
     * rlTitleLayout, iv_left_back, tvTitleCenterTitle, tvTitleRightText and ivTitleRightImage.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initToolBar();

    private void doBeforeSetcontentView() {
        // 把actvity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置状态栏颜色
        SetStatusBarColor();
    }


    /**
     * Called from doBeforeSetcontentView before the layout exists; subclasses can override it to
     * change the startup status bar.
     */
    protected void SetStatusBarColor() {
        SetStatusBarColor(R.color.main_color);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    protected void SetStatusBarColor(int color) {
        ImmersionBar.setStatusBarColor(BaseActivity.this, ContextCompat.getColor(BaseActivity.this, color));
    }

    protected void SetTranslanteBar() {
        ImmersionBar.translucentStatusBar(BaseActivity.this);
    }

    protected void setUpCommonBackTooblBar(String title) {
        setUpCommonBackTooblBar(false, title);
    }

    /**
     * bgColor is a resource id here and is resolved before the full overload, which expects a
     * resolved color value.
     */
    protected void setUpCommonBackTooblBar(String title, int bgColor) {
        setUpCommonBackTooblBar(false, ContextCompat.getColor(this, bgColor), title, "", 0);
    }

    protected void setUpCommonBackTooblBar(boolean isChangeBgColor, String title) {
        setUpCommonBackTooblBar(isChangeBgColor, title, "", 0);
    }

    /**
     * Uses main_color as the background, which only takes effect when isChangeBgColor is false.
     */
    protected void setUpCommonBackTooblBar(boolean isChangeBgColor, String title, String rightText, int rightImage) {
        setUpCommonBackTooblBar(isChangeBgColor, ContextCompat.getColor(this, R.color.main_color), title, rightText, rightImage);
    }

    /**
     * @param bgColor   背景颜色
     * @param title     标题
     * @param rightText 右侧文本
     */
    protected void setUpCommonBackTooblBar(boolean isChangeBgColor, int bgColor, String title, String rightText, int rightImage) {
        // Each of the five views is looked up in the current layout; a missing id gives null and
        // the calls below throw.
        RelativeLayout flLayout = findViewById(R.id.rlTitleLayout);
        ImageView iv_left_back = findViewById(R.id.iv_left_back);
        TextView tvCenterTitle = findViewById(R.id.tvTitleCenterTitle);
        TextView tvRightText = findViewById(R.id.tvTitleRightText);
        ImageView ivRightImage = findViewById(R.id.ivTitleRightImage);
        // True gives a white bar, dark text, the iv_back_2d icon, a white status bar with dark
        // status icons, and ignores bgColor and rightImage.
        if (isChangeBgColor) {
            flLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tvCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_2d2d));
            tvRightText.setTextColor(ContextCompat.getColor(this, R.color.color_2d2d));
            iv_left_back.setImageResource(R.mipmap.iv_back_2d);
            SetStatusBarColor(R.color.white);
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        } else {
            flLayout.setBackgroundColor(bgColor);
            tvCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvRightText.setTextColor(ContextCompat.getColor(this, R.color.white));
            iv_left_back.setImageResource(R.mipmap.iv_back_ff);
            // rightImage is applied only in this branch; the shorter overloads pass 0, which
            // leaves the image view empty, and pass "" for the right text.
            ivRightImage.setImageResource(rightImage);
        }
        tvCenterTitle.setText(title);
        tvRightText.setText(rightText);
        iv_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The platform calls this only for changes the activity declares it handles itself; after
        // one, this instance is no longer removed from AppManager in onDestroy.
        isConfigChange = true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the right-slide transition replaces the default exit
        // animation; every finish, including the title-bar back arrow, uses it.
        overridePendingTransition(R.anim.module_push_right_in, R.anim.module_push_right_out);
    }

    @Override
    protected void onDestroy() {
        if (!isConfigChange) {
            AppManager.getAppManager().finishActivity(this);
        }
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // Each call overwrites the resources' configuration with Configuration defaults, for
        // example fontScale 1.0, so a larger system font size is not applied to this activity's
        // text.
        config.setToDefaults();
        // 每次都重置为默认配置
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟統計--离开当前activity
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Each resume, including a return from another app, re-reads the clipboard; text cleared
        // after a match keeps the same dialog from showing again.
        super.onResume();
        //友盟统计---进入当前activity
        MobclickAgent.onResume(this);
        //读取剪切板
        clipboardManager();


    }

    private void clearClipboard() {
        if (clipboard != null) {
            // Replaces the clip with empty text, so the next clipboardManager call stops at the
            // blank check and does not resend the same content.
            ClipData cd = ClipData.newPlainText("text/plain", "");
            clipboard.setPrimaryClip(cd);
        }
    }

    /**
     * 读取剪切板内容
     */
    private void clipboardManager() {
        clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard returns here without calling the model.
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        // Only plain-text clips are read, and only their first item.
        if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                final String str = item.getText().toString();
                LogUtils.logi("剪贴板内容：" + str);
                //判断是否是空白
                if (TextUtils.isEmpty(str.trim())) {
                    // A whitespace-only clip such as "  \n" trims to "" and stops here.
                    return;
                }
                getClipboard(str);
            }
        }
    }

    /**
     * 获取复制信息的接口
     *
     * @param content
     */
    private void getClipboard(final String content) {
        if (clipboardModel != null) {
            // Sends the text to the ApiConstants.shop_index_clipboard endpoint; the reply arrives
            // through the callbacks below.
            clipboardModel.getClipboard(ApiConstants.shop_index_clipboard, content, new OnClipboardInterface() {
                @Override
                public void onSuccess(String type, TbGoodsBean mClipboardBean) {
                    clearClipboard();
                    openClipboardDialog(0, type, mClipboardBean);
                }

                @Override
                public void onError(String code) {
                    // Only error code "1" shows the dialog, as code 1 with type "tbk" and a fresh
                    // TbGoodsBean; other codes and onFail leave the clipboard as it is, so the
                    // text is sent again on the next resume.
                    if (!TextUtils.isEmpty(code) && code.equals("1")) {
                        clearClipboard();
                        openClipboardDialog(1, "tbk", new TbGoodsBean());
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 打开结果提示
     *
     * @param code
     * @param type
     * @param mClipboardBean
     */
    private void openClipboardDialog(int code, final String type, final TbGoodsBean mClipboardBean) {
        // No dialog is added once the activity is finishing.
        if (!isFinishing()) {
            final ClipboardDialogFragment mClipboardDialogFragment = ClipboardDialogFragment.newInstance(code, type, mClipboardBean);
            toFragment(mClipboardDialogFragment, "ClipboardDialogFragment");
            // The detail action routes by type: "jtk" to JdGoodsDetailActivity, "ddk" to
            // PddGoodsDetailActivity, and any other value, including "tbk", to
            // TbGoodsDetailActivity with id and picture.
            mClipboardDialogFragment.setQueryDetailInteger(new ClipboardDialogFragment.QueryDetailInteger() {
                @Override
                public void queryDetail() {
                    if (type.equals("jtk")) {
                        JdGoodsDetailActivity.toJdGoodsDetail(mClipboardBean.getId());
                    } else if (type.equals("ddk")) {
                        PddGoodsDetailActivity.toPddGoodsDetail(mClipboardBean.getId());
                    } else {
                        TbGoodsDetailActivity.toTbGoodsDetail(mClipboardBean.getId(), mClipboardBean.getPic());
                    }
                }
            });
        }
    }

    public void toFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Added without a container id, so the fragment gets no host view in the layout and must
        // supply its own window, as a dialog fragment does.
        ft.add(fragment, tag);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, though
        // the transaction is then not kept in the saved state.
        ft.commitAllowingStateLoss();
    }


}
