/*
 * Contract for sending clipboard content to a URL, answering through OnClipboardInterface.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.ui.home.OnClipboardInterface;

public interface ClipboardModel {
    void getClipboard(String url,String content,OnClipboardInterface onClipboardInterface);
}
