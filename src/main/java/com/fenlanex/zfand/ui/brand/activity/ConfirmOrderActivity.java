/*
 * Shows the order confirmation screen. On each resume it reads the saved address object and
 * switches between the address panel and the no-address panel. The click handler records the
 * chosen pay method in payType, opens the address picker, or warns when buying without an address.
 * Two payment paths are also held here: toWxpay copies prepay fields into a WeChat PayReq and
 * sends it through App.api, while toZfbPay runs the Alipay PayTask on a worker thread and posts
 * the raw result to mHandler, which turns status codes into toasts.
 */
package com.fenlanex.zfand.ui.brand.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.PayWxBean;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.SaveLocalObjectUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.fenlanex.zfand.utils.alipay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This route string must match the one used in toConfirmOrder, or navigation finds no target.
 */
@Route(path = "/app/brand/confirm_order")
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.llConfirmOrderNoAddress)
    LinearLayout llConfirmOrderNoAddress;
    @BindView(R.id.llConfirmOrderAddress)
    LinearLayout llConfirmOrderAddress;
    @BindView(R.id.tvConfirmOrderContacts)
    TextView tvConfirmOrderContacts;
    @BindView(R.id.tvConfirmOrderDetailAddress)
    TextView tvConfirmOrderDetailAddress;
    /**
     * Changed only by the two radio-button clicks and starts as WEIXIN.
     */
    private String payType = "WEIXIN";  //微信:WEIXIN、支付宝:ALIPAY
    private String payPrice;
    /**
     * Cached by onResume and read by the buy click.
     */
    private boolean isAddressExist;

    /**
     * Message code that tags Alipay results; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay; PayResult parses the
                    // status out of it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitls.showMyToast("支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUitls.showMyToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUitls.showMyToast("支付取消");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Navigates by route path; no extras are passed.
     */
    public static void toConfirmOrder() {
        ARouter.getInstance().build("/app/brand/confirm_order").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_confirm_order;
    }

    /**
     * Nothing is set up here; the address views are filled in onResume.
     */
    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so after the user picks an address in AddressActivity and
        // returns, the panel and the flag reflect the saved choice.
        isAddressExist = isAddressExist();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_brand_confirmation_order));
    }

    /**
     * These ids match the four click views wired by the view binder; each one lands in a case
     * below.
     */
    @OnClick({R.id.tvConfirmOrderBuy, R.id.flConfirmOrderAddress, R.id.rbtConfirmOrderWx, R.id.rbtConfirmOrderZfb})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmOrderBuy:
                // Uses the value cached at the last onResume, so the warning depends on what was
                // stored when the screen was last resumed.
                if (!isAddressExist) {
                    ToastUitls.showMyToast(getString(R.string.module_brand_not_address_text));
                }
                break;
            case R.id.flConfirmOrderAddress:
                toAddress();
                break;
            case R.id.rbtConfirmOrderWx:
                payType = "WEIXIN";
                break;
            case R.id.rbtConfirmOrderZfb:
                payType = "ALIPAY";
                break;
        }
    }

    private void toAddress() {
        Bundle bundle = new Bundle();
        // Setting IS_SELECT_ADDRESS to true opens the address list in selection mode instead of
        // plain management.
        bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
        ActivityUtils.startActivity(this, AddressActivity.class, bundle, false);
    }

    /**
     * 判断地址是否载入
     */
    private boolean isAddressExist() {
        // A null result means nothing is stored under ADDRESS_OBJECT and leads to the no-address
        // branch.
        AddressListBean addressEntity = (AddressListBean) SaveLocalObjectUtils.getInstance(this).getObject(AddressActivity.ADDRESS_OBJECT);
        if (addressEntity != null) {
            llConfirmOrderAddress.setVisibility(View.VISIBLE);
            llConfirmOrderNoAddress.setVisibility(View.GONE);
            // Builds the contact line as linkman, a space, then phone; for example, linkman A and
            // phone 123 give "A 123". A null getter value is appended as the text "null".
            StringBuffer contactsInfo = new StringBuffer();
            contactsInfo.append(addressEntity.getLinkman());
            contactsInfo.append(" ");
            contactsInfo.append(addressEntity.getPhone());
            tvConfirmOrderContacts.setText(contactsInfo);
            // Province, city, county and street address are joined with single spaces, e.g. "P C D
            // Street 5".
            StringBuffer contactsAddressInfo = new StringBuffer();
            contactsAddressInfo.append(addressEntity.getProvince());
            contactsAddressInfo.append(" ");
            contactsAddressInfo.append(addressEntity.getCity());
            contactsAddressInfo.append(" ");
            contactsAddressInfo.append(addressEntity.getCounty());
            contactsAddressInfo.append(" ");
            contactsAddressInfo.append(addressEntity.getAddress());
            tvConfirmOrderDetailAddress.setText(contactsAddressInfo.toString());
            return true;
        } else {
            // Only visibility changes here; the text views keep whatever was last written to them.
            llConfirmOrderAddress.setVisibility(View.GONE);
            llConfirmOrderNoAddress.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * 跳转微信支付
     */
    private void toWxpay(PayWxBean.WxPayBean result) {
        // Each field is copied one-to-one from the server's prepay data; the sign must match these
        // exact values, so none may be altered.
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        App.api.sendReq(req);
    }

    /**
     * 跳转支付宝支付
     */
    private void toZfbPay(String result) {
        try {
            // Expects a JSON object whose "result" field holds the Alipay order string. If the
            // field is missing, getString throws, the catch below handles it, and no payment
            // starts.
            JSONObject jsonObject = new JSONObject(result);
            final String payInfo = jsonObject.getString("result");
            // PayTask.pay blocks until the payment flow ends, so it runs on a separate thread
            // instead of the UI thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo, true);
                    // The result goes back through mHandler so the UI-thread handler can show the
                    // toast.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            // Parse failures are only printed; the user gets no toast.
            e.printStackTrace();
        }
    }
}
