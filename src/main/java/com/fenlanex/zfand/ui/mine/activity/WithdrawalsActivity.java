/*
 * Screen for withdrawing the account balance. On every resume it shows the alipay and phone values
 * held on App and fetches the balance from the server. The user then picks an amount in a wheel
 * dialog, which sets withdrawalsMoney and enables the commit view only when the shown balance
 * covers that amount. Commit sends the amount and, on success, opens MainActivity with
 * MAIN_INDEX_MY. Tapping the account row leads to phone binding, phone verification or the account
 * screen, depending on which of the two App values is still empty.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.fincl.OnFinclPublicInterface;
import com.fenlanex.zfand.ui.fincl.activity.IncomeDetailActivity;
import com.fenlanex.zfand.ui.fincl.model.FinclBalanceModel;
import com.fenlanex.zfand.ui.fincl.model.FinclWithdrawalsModel;
import com.fenlanex.zfand.ui.fincl.model.impl.FinclBalanceModelImpl;
import com.fenlanex.zfand.ui.fincl.model.impl.FinclWithdrawalsModelImpl;
import com.fenlanex.zfand.ui.mine.fragment.BindPhoneDialogFeagment;
import com.fenlanex.zfand.ui.mine.fragment.PrelevareWheelViewDialogFragment;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.ToastUitls;

@Route(path = "/app/fincl/withdrawals")
public class WithdrawalsActivity extends BaseActivity {

    @BindView(R.id.tvAcctWithdrawalsZfb) TextView           tvAcctWithdrawalsZfb;
    @BindView(R.id.tvAcctWithdrawalsPhoneNumber) TextView   tvAcctWithdrawalsPhoneNumber;
    @BindView(R.id.tvAcctWithdrawalsAmountOfCash) TextView  tvAcctWithdrawalsAmountOfCash;
    @BindView(R.id.tvAcctWithdrawalsBalance) TextView       tvAcctWithdrawalsBalance;
    @BindView(R.id.tvAcctWithdrawalsZfbReplace) TextView    tvAcctWithdrawalsZfbReplace;
    @BindView(R.id.tvAcctWithdrawalsPhoneReplace) TextView  tvAcctWithdrawalsPhoneReplace;
    @BindView(R.id.tvAcctWithdrawalsCommit) TextView        tvAcctWithdrawalsCommit;
    /**
     * onNewIntent reads PHONE_INDEX or ZFB_INDEX under this key to decide which row to refresh.
     */
    public static String WITHDRAWALS_KEY = "Withdrawals";
    /**
     * The bundle is created once in initView and reused for every launch from this screen, so keys
     * put for an earlier launch remain in it for later ones.
     */
    private Bundle bundle;
    private FinclBalanceModel finclBalanceModel;
    /**
     * Holds the picked amount without its "元" suffix. It stays null until the first pick, and
     * until then a commit tap does nothing.
     */
    private String withdrawalsMoney;
    private FinclWithdrawalsModel finclWithdrawalsModel;
    public static final int PHONE_INDEX = 200;
    public static final int ZFB_INDEX = 201;
    /**
     * Holds the balance label text with "元" removed, read again at each pick for the comparison.
     */
    private String currentBalance;//当前余额

    /**
     * Opens this screen through ARouter, using the same path as the class's Route annotation.
     */
    public static void toWithdrawals() {
        ARouter.getInstance().build("/app/fincl/withdrawals").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_withdrawals;
    }


    @Override
    public void initView() {
        // These objects must exist before onResume calls getBalance and before any click uses the
        // bundle or the withdrawal model.
        bundle = new Bundle();
        finclBalanceModel = new FinclBalanceModelImpl();
        finclWithdrawalsModel = new FinclWithdrawalsModelImpl();
    }

    /** 余额
     * */
    private void getBalance() {
        // On success the balance text goes through setBalance, an error message is shown as a
        // toast, and onFail leaves the label unchanged.
        finclBalanceModel.getBalance(ApiConstants.fincl_balance, new OnFinclPublicInterface<String>() {
            @Override
            public void onSuccess(String balance) {
                setBalance(balance);
            }

            @Override
            public void onError(String error) {
                ToastUitls.showMyToast(error);
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the binding or verification screens
        // shows the new App values, and the balance is fetched again.
        setAlipay(App.alipay);
        setPhone(App.phone);
        getBalance();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false,
                getString(R.string.module_fincl_withdrawals),
                getString(R.string.module_present_record),
                0);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default when the extra is absent, and it matches neither case, so such intents
        // change nothing.
        int code = intent.getIntExtra(WITHDRAWALS_KEY, -1);
        switch (code) {
            case PHONE_INDEX:
                setPhone(App.phone);
                break;
            case ZFB_INDEX:
                setAlipay(App.alipay);
                break;
        }
    }

    /**
     * An empty value shows the grey "bind" label on the replace view, while a present value shows
     * the main-colour "replace" label. setPhone applies the same rule to the phone row.
     */
    private void setAlipay(String zfb) {
        tvAcctWithdrawalsZfb.setText(zfb);
        if (TextUtils.isEmpty(zfb)) {
            tvAcctWithdrawalsZfbReplace.setTextColor(ContextCompat.getColor(this, R.color.color_7e7e7e));
            tvAcctWithdrawalsZfbReplace.setText(R.string.module_fincl_withdrawals_bind);
        } else {
            tvAcctWithdrawalsZfbReplace.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvAcctWithdrawalsZfbReplace.setText(R.string.module_fincl_withdrawals_replace);
        }
    }

    private void setPhone(String phone) {
        tvAcctWithdrawalsPhoneNumber.setText(phone);
        if (TextUtils.isEmpty(phone)) {
            tvAcctWithdrawalsPhoneReplace.setTextColor(ContextCompat.getColor(this, R.color.color_7e7e7e));
            tvAcctWithdrawalsPhoneReplace.setText(R.string.module_fincl_withdrawals_bind);
        } else {
            tvAcctWithdrawalsPhoneReplace.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvAcctWithdrawalsPhoneReplace.setText(R.string.module_fincl_withdrawals_replace);
        }
    }

    @OnClick({R.id.tvTitleRightText, R.id.tvAcctWithdrawalsCommit, R.id.llAcctWithdrawalsZfb, R.id.tvAcctWithdrawalsAmountOfCash})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctWithdrawalsAmountOfCash:
                openPrelevare();
                break;
            case R.id.tvTitleRightText:
                IncomeDetailActivity.toIncomeDetail(IncomeDetailActivity.INDEX_FOUR);
                break;
            case R.id.tvAcctWithdrawalsCommit:
                // A tap is ignored until an amount has been picked, because withdrawalsMoney is
                // only set in the callback of openPrelevare.
                if (finclWithdrawalsModel == null || TextUtils.isEmpty(withdrawalsMoney)) {
                    return;
                }
                // The button is disabled before the request so the same withdrawal cannot be sent
                // twice while pending. onError and onFail enable it again; success leaves it
                // disabled and moves to MainActivity.
                tvAcctWithdrawalsCommit.setEnabled(false);
                finclWithdrawalsModel.onWithdrawals(ApiConstants.withdraw_cash, withdrawalsMoney, new OnFinclPublicInterface<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUitls.showMyToast(result);
                        toMain(MainActivity.MAIN_INDEX_MY);
                    }

                    @Override
                    public void onError(String error) {
                        tvAcctWithdrawalsCommit.setEnabled(true);
                        ToastUitls.showMyToast(error);
                    }

                    @Override
                    public void onFail() {
                        tvAcctWithdrawalsCommit.setEnabled(true);
                    }
                });
                break;
            case R.id.llAcctWithdrawalsZfb:
                // Phone comes first. With no phone, the bind dialog opens. With a phone but no
                // alipay value, VerifyingPhoneActivity opens with ZFB_FIG. With both values,
                // MyZfbActivity opens in ZFB_TYPE_MY mode.
                if (TextUtils.isEmpty(App.phone)) {
                    openBindPhoneDialog();
                } else if (TextUtils.isEmpty(App.alipay)) {
                    bundle.putInt(VerifyingPhoneActivity.FIG, VerifyingPhoneActivity.ZFB_FIG);
                    ActivityUtils.startActivity(WithdrawalsActivity.this, VerifyingPhoneActivity.class, bundle, false);
                } else {
                    bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_MY);
                    ActivityUtils.startActivity(WithdrawalsActivity.this, MyZfbActivity.class, bundle, false);
                }
                break;
        }
    }

    private void toMain(int index) {
        // The index goes to MainActivity under MAIN_INDEX; after a successful withdrawal it is
        // MAIN_INDEX_MY.
        bundle.putInt(MainActivity.MAIN_INDEX, index);
        ActivityUtils.startMainActivity(WithdrawalsActivity.this, MainActivity.class, bundle, false);
    }

    private void openBindPhoneDialog() {
        final BindPhoneDialogFeagment mBindPhoneDialogFeagment = BindPhoneDialogFeagment.newInstance();
        mBindPhoneDialogFeagment.show(getFragmentManager(), "BindPhoneDialogFeagment");
        // When the dialog reports onBind, CheckLoginPhoneActivity opens with zfb_fig under
        // BIND_ZFB, and then the dialog is dismissed.
        mBindPhoneDialogFeagment.setMySuccessInterface(new BindPhoneDialogFeagment.BindPhoneInterface() {
            @Override
            public void onBind() {
                bundle.putInt(CheckLoginPhoneActivity.BIND_ZFB, CheckLoginPhoneActivity.zfb_fig);
                ActivityUtils.startActivity(WithdrawalsActivity.this, CheckLoginPhoneActivity.class, bundle, false);
                mBindPhoneDialogFeagment.dismiss();
            }
        });
    }

    private void setBalance(String balance) {
        // The label is the formatted balance followed by "元". openPrelevare strips that suffix
        // again before parsing, so the two must stay in step; for example, a formatted "100.00"
        // shows as "100.00元".
        StringBuffer balanceStr = new StringBuffer();
        balanceStr.append(TextNumUtils.formatText(balance));
        balanceStr.append("元");
        tvAcctWithdrawalsBalance.setText(balanceStr.toString());
    }

    /**
     * 提现弹窗
     */
    private void openPrelevare() {
        final PrelevareWheelViewDialogFragment mPrelevareWheelViewDialogFragment = PrelevareWheelViewDialogFragment.newInstance();
        toFragment(mPrelevareWheelViewDialogFragment, "PrelevareWheelViewDialogFragment");
        mPrelevareWheelViewDialogFragment.setWheelViewTimeInterface(new PrelevareWheelViewDialogFragment.ScreenWheelViewInterface() {
            @Override
            public void getDataStr(String dataStr) {
                // The picked text is shown unchanged, and its form without "元" becomes the amount
                // sent on commit.
                tvAcctWithdrawalsAmountOfCash.setText(dataStr);
                withdrawalsMoney = dataStr.replace("元", "");
                currentBalance = tvAcctWithdrawalsBalance.getText().toString().replace("元", "");
                // Commit is enabled when the balance is at least the picked amount, so the whole
                // balance can be withdrawn. An empty balance label keeps it disabled. For example,
                // a label of "100.00元" and a pick of "100元" compare 100.00 >= 100, which enables it.
                if (!TextUtils.isEmpty(currentBalance) && Double.parseDouble(currentBalance) >= Double.parseDouble(withdrawalsMoney)) {
                    tvAcctWithdrawalsCommit.setEnabled(true);
                    tvAcctWithdrawalsCommit.setBackgroundResource(R.drawable.shape_bottom_tvbg_red);
                } else {
                    tvAcctWithdrawalsCommit.setEnabled(false);
                    tvAcctWithdrawalsCommit.setBackgroundResource(R.drawable.shape_shop_order_listbg_gray);
                }
                // The dialog is dismissed only after the commit view's enabled state and
                // background have been set.
                mPrelevareWheelViewDialogFragment.dismiss();
            }
        });
    }
}
