package com.fenlanex.zfand.ui.brand.activity;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;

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
