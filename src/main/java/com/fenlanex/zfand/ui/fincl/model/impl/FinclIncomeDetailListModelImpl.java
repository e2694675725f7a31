package com.fenlanex.zfand.ui.fincl.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.IncomeDetailBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.fincl.OnFinclIncomeDetailListInterface;
import com.fenlanex.zfand.ui.fincl.model.FinclIncomeDetailListModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches one page of an income detail list. On code 0 the listener gets the rows (never null),
 * the header total (the envelope's sum, as numeric text) and the row type (the envelope's type,
 * which names the list: "赚粉存款", "累计收益", "可用余额" or a withdrawal list; the tab title
 * when the server sends none).
 */
public class FinclIncomeDetailListModelImpl implements FinclIncomeDetailListModel {

    private static final String TAG = "FinclIncomeDetailListModelImpl-->";

    @Override
    public void getFinclIncomeDetailList(String url, final String type, int page, final OnFinclIncomeDetailListInterface onFinclIncomeDetailListInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);//当前页数
        params.put("size", ConstantsUtils.PAGESIZE);//每页条数
        OkhttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<List<IncomeDetailBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<IncomeDetailBean>> incomeDetailResultData) {
                if (incomeDetailResultData == null) {
                    return;
                }
                super.onCode(incomeDetailResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + incomeDetailResultData);
                if (incomeDetailResultData.getCode() == 0) {
                    List<IncomeDetailBean> data = incomeDetailResultData.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // The server names the row type; without one ("tbk" is the envelope's default)
                    // the tab title is passed on, which carries the same names.
                    String rowType = incomeDetailResultData.getType();
                    if (TextUtils.isEmpty(rowType) || "tbk".equals(rowType)) {
                        rowType = type;
                    }
                    onFinclIncomeDetailListInterface.onSuccess(data, String.valueOf(incomeDetailResultData.getSum()), rowType);
                } else {
                    onFinclIncomeDetailListInterface.onError(incomeDetailResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onFinclIncomeDetailListInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onFinclIncomeDetailListInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onFinclIncomeDetailListInterface.onFailure();
                }
            }
        });
    }
}
