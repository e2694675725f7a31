package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Feedback request. The callback is raw-typed; the implementation hands the server message to
 * onSuccess.
 */
public interface FeedbackModel {

    /**
     * 提交意见反馈
     * @param url
     * @param text
     * @param onFeedbackInterface
     */
    void commitFeedback(String url, String text, OnMinePublicInterface onFeedbackInterface);
}
