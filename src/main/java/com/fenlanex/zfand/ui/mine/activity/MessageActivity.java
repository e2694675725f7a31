/*
 * Message screen that sets its layout and a back toolbar with a title and a second text from the
 * module_all_read string; initView sets up nothing.
 */
package com.fenlanex.zfand.ui.mine.activity;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_message;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false, getString(R.string.module_message), getString(R.string.module_all_read), 0);
    }
}
