/*
 * Feedback form: the user types a message, sees their nickname or phone number as contact, and
 * sends the message to the server. initView creates the feedback model, fills the contact field
 * and attaches a watcher that enables the commit button only while the content is non-empty. A tap
 * on commit needs at least five characters after trimming, or it shows a toast instead. A
 * successful send shows the server's message and closes the screen, while error and failure only
 * show a toast.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.FeedbackModel;
import com.fenlanex.zfand.ui.mine.model.impl.FeedbackModelImpl;
import com.fenlanex.zfand.utils.ToastUitls;

@Route(path = "/app/mine/feedback")
public class FeedbackActivity extends BaseActivity implements OnMinePublicInterface<String> {
    private static final String TAG = "FeedbackActivity--->";
    @BindView(R.id.etAcctFeedbackContent)
    EditText etAcctFeedbackContent;
    @BindView(R.id.etAcctFeedbackPhone)
    TextView etAcctFeedbackPhone;
    @BindView(R.id.tvAcctFeedbackCommit)
    TextView tvAcctFeedbackCommit;
    private FeedbackModel feedbackModel;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_feedback;
    }

    @Override
    public void initView() {
        feedbackModel = new FeedbackModelImpl();
        setPhone();
        etAcctFeedbackContent.addTextChangedListener(new AcctFeedbackContentWatcher());
        // Starts disabled; only the text watcher turns it back on.
        tvAcctFeedbackCommit.setEnabled(false);
    }

    /**
     * Uses App.nickname when it is non-empty and App.phone otherwise; e.g. an empty nickname and a
     * set phone shows the phone.
     */
    private void setPhone() {
        String phone = "";
        if (!TextUtils.isEmpty(App.nickname)) {
            phone = App.nickname;
        } else {
            phone = App.phone;
        }
        etAcctFeedbackPhone.setText(phone);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_feedback));
    }

    @OnClick(R.id.tvAcctFeedbackCommit)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctFeedbackCommit:
                // Length is checked after trimming, so "  abcd  " (four characters) is rejected
                // even though the watcher enabled the button for it; the text sent is not trimmed.
                if (etAcctFeedbackContent.getText().toString().trim().length() < 5) {
                    ToastUitls.showMyToast(getString(R.string.module_mine_input5));
                } else {
                    commitFeedback();
                }
                break;
        }
    }

    private void commitFeedback() {
        if (feedbackModel != null) {
            // Only the content text is sent; the contact field is not part of this request.
            feedbackModel.commitFeedback(ApiConstants.feedback, etAcctFeedbackContent.getText().toString(), this);
        }
    }

    @Override
    public void onSuccess(String resultData) {
        ToastUitls.showMyToast(resultData);
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUitls.showMyToast(error);
    }

    @Override
    public void onFailure() {
        ToastUitls.showMyToast(getString(R.string.module_network_fail));
    }

    class AcctFeedbackContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any non-empty text, spaces included, enables the button with a red background;
            // clearing the text disables it and sets a gray background.
            if (charSequence.length() > 0) {
                tvAcctFeedbackCommit.setEnabled(true);
                tvAcctFeedbackCommit.setBackgroundResource(R.drawable.shape_bottom_tvbg_red);
            } else {
                tvAcctFeedbackCommit.setEnabled(false);
                tvAcctFeedbackCommit.setBackgroundResource(R.drawable.shape_bottom_tvbg_gray);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
