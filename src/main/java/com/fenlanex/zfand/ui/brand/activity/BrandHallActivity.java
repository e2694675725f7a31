/*
 * Brand hall screen reached through its route path; it only supplies its layout, and its view and
 * toolbar setup are empty.
 */
package com.fenlanex.zfand.ui.brand.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;

@Route(path = "/app/shk/index")
public class BrandHallActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_brand_hall;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {

    }
}
