/*
 * Asks the user to confirm removing the Taobao authorisation by reusing the base logout dialog
 * with a different message text.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;

/**
 * 取消淘宝授权确认：the logout confirm dialog with the Taobao authorisation text.
 */
public class AlibcLogOutDialogFragment extends LoginOutDialogFragment {

    public interface LoginOutInterface extends LoginOutDialogFragment.LoginOutInterface {
    }

    public static AlibcLogOutDialogFragment newInstance() {
        AlibcLogOutDialogFragment fragment = new AlibcLogOutDialogFragment();
        // A base instance is built only for its argument bundle, which carries this text.
        fragment.setArguments(LoginOutDialogFragment.newInstance(
                App.getAppResources().getString(R.string.module_dialog_alibc_logout)).getArguments());
        return fragment;
    }
}
