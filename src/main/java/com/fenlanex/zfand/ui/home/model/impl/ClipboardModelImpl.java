/*
 * Posts clipboard content to an endpoint through OkhttpUtils.postSign and turns the ResultData
 * reply into listener calls. Only codes 0 and 1 reach the listener. Transport errors and failures
 * are logged and otherwise dropped.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnClipboardInterface;
import com.fenlanex.zfand.ui.home.model.ClipboardModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

public class ClipboardModelImpl implements ClipboardModel {

    private static final String TAG = "ClipboardModelImpl";

    @Override
    public void getClipboard(String url, String content, final OnClipboardInterface onClipboardInterface) {

        Map<String, Object> params = new HashMap<>();
        LogUtils.logi(TAG + url);
        params.put("content", content);
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<TbGoodsBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbGoodsBean> results) {
                LogUtils.logi(TAG+"请求成功" + results);
                // A null result ends here without telling the listener.
                if (results == null) {
                    return;
                }
                // Code 0 hands over the reply's type together with its TbGoodsBean data. Code 1
                // reports the number itself as text, so the listener receives "1". Any other code,
                // say 2, falls through with no callback.
                if (results.getCode() == 0) {
                    onClipboardInterface.onSuccess(results.getType(),results.getData());
                } else if (results.getCode() == 1){
                    onClipboardInterface.onError(String.valueOf(results.getCode()));
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Neither onError nor onFailure calls the listener, so a caller waiting on it gets
                // no answer.
                LogUtils.logi(TAG+"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
            }
        });
    }
}
