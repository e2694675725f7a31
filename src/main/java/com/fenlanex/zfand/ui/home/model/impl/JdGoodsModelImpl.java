/*
 * Fetches JD goods data for the home screen: item detail, share QR code, a related goods list,
 * description strings, pages of hot goods, pages of an album's detail, and the channel data. Each
 * method puts its arguments into a fresh parameter map and sends it with OkhttpUtils.postSign to
 * the URL the caller supplies. An anonymous SimpleCallback then reports the outcome to the
 * OnHomeInterface passed in: onSuccess with the data when the result code is 0, CONNECT_ERROR on
 * an error response, CONNECT_TIMEOUT on a socket timeout, and onFail for any other failure. The
 * only shared state is the constant log tag, so calls need no particular order.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ChannelBean;
import com.fenlanex.zfand.beans.JdAlbumDetailBean;
import com.fenlanex.zfand.beans.JdGoodsBean;
import com.fenlanex.zfand.beans.JdGoodsDetailBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.JdGoodsModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 京东商品模型实现
*
*/
public class JdGoodsModelImpl implements JdGoodsModel {
    //TAG
    private static final String TAG="JdGoodsModelImpl";

    /**
     * Requests one JD item's detail; the item id goes under the key "id", and on code 0 the
     * JdGoodsDetailBean from the result is passed to the listener.
     */
    @Override
    public void getJdGoodsDetail(String url,String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",jd_goodsId);
        // The anonymous callback captures onHomeInterface, which is why that parameter is declared
        // final.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<JdGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<JdGoodsDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // A null result returns before any listener call, so in that case the caller
                // receives neither data nor an error.
                if (results==null)return;
                // The code goes to the base callback before the zero check, so whatever
                // SimpleCallback does with a code runs for every non-null result, successful or
                // not.
                super.onCode(results.getCode());
                // Only code 0 reaches the listener; any other code, for example 1, ends here with
                // no onSuccess, onError or onFail from this method.
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // The listener always gets the fixed CONNECT_ERROR text; the errorCode and
                // exception are neither logged nor passed on.
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // A timeout is told apart from other failures so the caller can show
                // CONNECT_TIMEOUT; any other exception goes to onFail, which carries no message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Requests the share QR code for a JD item, using the same "id" parameter as the detail call,
     * and on code 0 forwards a QrCodeBean.
     */
    @Override
    public void shareQrCode(String url, String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",jd_goodsId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Fetches a list of JD goods for the given item id; getData is forwarded as it is, so an empty
     * list reaches the listener unchanged.
     */
    @Override
    public void getJdLike(String url,String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",jd_goodsId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<JdGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<JdGoodsBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Same request shape as the detail call, but here the data is a list of strings, which is
     * forwarded as a List<String>.
     */
    @Override
    public void getJdDescx(String url,String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",jd_goodsId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<String>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<String>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Requests one page of hot JD goods filtered by category and sort key; both strings are sent
     * unchanged under "cat" and "sort".
     */
    @Override
    public void getJdHotGoods(String url,String jd_cat,String jd_sort,int page, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("cat",jd_cat);
        map.put("sort",jd_sort);
        map.put("page",page);
        // The page size comes from ConstantsUtils.PAGESIZE, not from the caller, so every page has
        // the same size; for page=2 the map holds cat, sort, page=2 and size=PAGESIZE.
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<JdGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<JdGoodsBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Requests one page of a JD album's detail: the album id goes under "id", together with the
     * same page and fixed size fields used for hot goods.
     */
    @Override
    public void getJdAlbumDetail(String url,String jd_albumId, int page, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",jd_albumId);
        map.put("page",page);
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<JdAlbumDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<JdAlbumDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // These log lines put an arrow after the tag, unlike the other methods; the
                // difference shows only in the log output.
                LogUtils.logi(TAG+"-->请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
             }
        });
    }

    /**
     * Loads the JD channel data; the map is empty, so the request adds no parameters of its own.
     */
    @Override
    public void getJdChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                // Unlike the other callbacks in this class, this one skips the log and the onCode
                // call.
                if (results==null)return;
                // A non-zero code is not dropped here: the server's message is passed to onError,
                // so the caller always hears back for a non-null result.
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }else {
                    //返回错误信息
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The failure handling matches the other methods: a timeout gives CONNECT_TIMEOUT
                // and anything else gives onFail.
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
