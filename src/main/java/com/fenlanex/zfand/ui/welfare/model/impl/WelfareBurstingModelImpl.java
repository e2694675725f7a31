/*
 * Fetches a goods list through OkhttpUtils.postSign and hands it, or a reason for failure, to an
 * OnWelfarePublicInterface. Before posting it logs diagnostic values. In the callback a code of 0
 * delivers the data, other codes and server errors deliver a message, and transport failures split
 * into a timeout message or onFail.
 */
package com.fenlanex.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.welfare.OnWelfarePublicInterface;
import com.fenlanex.zfand.ui.welfare.model.WelfareBurstingModel;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.HttpSignature;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareBurstingModelImpl implements WelfareBurstingModel{

    /**
     * Log prefix for this class's messages.
     */
    private static final String TAG="WelfareBurstingModelImp-->";
    @Override
    public void getBaokuanList(String url,  final OnWelfarePublicInterface onBurstingInterface) {
        Map<String,Object> params=new HashMap<>();
        // These four lines only log: the signature is computed from the still-empty map and the
        // timestamp is read on its own, and neither value is handed to postSign.
        LogUtils.logi(TAG+"请求地址-->"+url);
        LogUtils.logi(TAG+"appkey-->"+App.APPKEY);
        LogUtils.logi(TAG+"时间戳-->"+System.currentTimeMillis());
        LogUtils.logi(TAG+"签名-->"+HttpSignature.getSignature(params));
        OkhttpUtils.getInstance().postSign(url,params,new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> bursingBeanResultData) {
                // A null result returns with no listener call, the one path on which the caller
                // hears nothing.
                if(bursingBeanResultData == null){
                    return;
                }
                super.onCode(bursingBeanResultData.getCode());
                // Logs only the list size, counting a null data as 0, rather than the whole reply.
                LogUtils.logi(TAG+"请求成功-->列表数据"
                        +(bursingBeanResultData.getData() == null ? 0 : bursingBeanResultData.getData().size()));
                if(bursingBeanResultData.getCode() == 0){
                    // data may be null here; it is passed through unchanged.
                    onBurstingInterface.onSuccess(bursingBeanResultData.getData());
                }else{
                    onBurstingInterface.onError(bursingBeanResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onBurstingInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // Unlike SignManagerModelImpl, a failure other than a timeout goes to onFail with
                // no message instead of a connect-error text.
                if (e instanceof SocketTimeoutException) {
                    onBurstingInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onBurstingInterface.onFail();
                }
            }
        });
    }

}
