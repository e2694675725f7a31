package com.fenlanex.zfand.utils.statebar;

public interface OnKeyboardListener {
    /**
     * Notify KeyboardChange
     *
     * @param isPopup
     * @param keyboardHeight
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
