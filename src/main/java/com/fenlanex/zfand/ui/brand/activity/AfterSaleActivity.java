/*
 * Refund and after-sale screen reached through its route path. It inflates its layout and sets a
 * back toolbar with the refund title. It has no view setup of its own.
 */
package com.fenlanex.zfand.ui.brand.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;

@Route(path = "/app/brand/after_sale")
public class AfterSaleActivity extends BaseActivity {

    public static void toAfterSale() {
        ARouter.getInstance().build("/app/brand/after_sale")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_after_sale;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true,
                getString(R.string.module_brand_refund_after_sale));
    }
}
