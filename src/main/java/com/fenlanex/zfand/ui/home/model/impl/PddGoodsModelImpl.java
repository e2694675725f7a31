/*
 * Fetches Pinduoduo goods data for the home screen: item detail, share QR code, a related goods
 * list, description images, pages of hot goods, an album list, pages of an album's detail, and the
 * channel data. Each method fills a new parameter map, posts it through OkhttpUtils.postSign to
 * the caller's URL, and lets an anonymous SimpleCallback report back to the listener. Most
 * listeners are typed to the same data type as their ResultData, so getData() is handed over
 * without a cast; the channel method keeps a raw listener. Code 0 delivers data, an error response
 * gives CONNECT_ERROR, and a socket timeout gives CONNECT_TIMEOUT. Other failures call onFail.
 * Calls share only the constant log tag.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ChannelBean;
import com.fenlanex.zfand.beans.PddAlbumBean;
import com.fenlanex.zfand.beans.PddAlbumDetailBean;
import com.fenlanex.zfand.beans.PddGoodsBean;
import com.fenlanex.zfand.beans.PddGoodsDetailBean;
import com.fenlanex.zfand.beans.PddImageArrBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.PddGoodsModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 拼多多商品模型实现
*
*/
public class PddGoodsModelImpl implements PddGoodsModel {
    //TAG
    private static final String TAG="PddGoodsModelImpl";

    /**
     * Requests one Pinduoduo item's detail by its id; the listener's type PddGoodsDetailBean
     * matches the callback's ResultData type, so the compiler checks that the data passed on is
     * the expected kind.
     */
    @Override
    public void getPddGoodsDetail(String url,String pdd_goodsId, final OnHomeInterface<PddGoodsDetailBean> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",pdd_goodsId);
        // The endpoint is whatever URL the caller passes, so this method works against any
        // endpoint that accepts an "id" field and answers in this shape.
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<PddGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PddGoodsDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // When no result object was produced, the method returns quietly and the listener
                // is not told anything.
                if (results==null)return;
                // onCode runs for every non-null result; the listener sees only the code-0 case,
                // so a result with code 2, say, gives the caller no callback from this class.
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Only the tag is logged; the errorCode and exception are not logged or forwarded,
                // and the listener always receives CONNECT_ERROR.
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // instanceof also matches subclasses of SocketTimeoutException, so those are
                // reported as CONNECT_TIMEOUT too.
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
     * Requests a share QR code for a Pinduoduo item by id; the listener is typed to QrCodeBean,
     * the same bean the JD model returns.
     */
    @Override
    public void shareQrCode(String url, String pdd_goodsId, final OnHomeInterface<QrCodeBean> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",pdd_goodsId);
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
     * Fetches a list of Pinduoduo goods tied to the given item id and forwards it unchanged,
     * including when the list is empty.
     */
    @Override
    public void getPddLike(String url, String pdd_goodsId, final OnHomeInterface<List<PddGoodsBean>> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",pdd_goodsId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddGoodsBean>> results) {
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
     * Unlike the JD version, which yields plain strings, this description call yields a list of
     * PddImageArrBean objects.
     */
    @Override
    public void getPddDescx(String url, String pdd_goodsId, final OnHomeInterface<List<PddImageArrBean>> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",pdd_goodsId);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddImageArrBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddImageArrBean>> results) {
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
     * Requests one page of hot Pinduoduo goods; category and sort are passed through as strings,
     * and the caller chooses the page number.
     */
    @Override
    public void getPddHotGoods(String url, String pdd_cat, String pdd_sort, int page, final OnHomeInterface<List<PddGoodsBean>> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("cat",pdd_cat);
        map.put("sort",pdd_sort);
        map.put("page",page);
        // The size is fixed by ConstantsUtils.PAGESIZE; a call with page=3 sends cat, sort, page=3
        // and size=PAGESIZE, so the caller controls only which page is returned.
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddGoodsBean>> results) {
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
     * Requests the Pinduoduo album list; the map is sent empty, so the request carries no category
     * or paging fields of its own.
     */
    @Override
    public void getPddAlbum(String url, String pdd_cat, final OnHomeInterface<List<PddAlbumBean>> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddAlbumBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddAlbumBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    // The album list is forwarded as a List<PddAlbumBean>, matching the listener's
                    // declared type.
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
     * Requests one page of a Pinduoduo album's detail, sending the album id under "id" plus page
     * and the fixed PAGESIZE, like the hot-goods call.
     */
    @Override
    public void getPddAlbumDetail(String url, String pdd_albumId, int page, final OnHomeInterface<PddAlbumDetailBean> onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",pdd_albumId);
        map.put("page",page);
        map.put("size", ConstantsUtils.PAGESIZE);
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<PddAlbumDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PddAlbumDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results==null)return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // The arrow in these log lines differs from the other methods and affects only the
                // log text.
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
     * The listener is a raw OnHomeInterface here, so the ChannelBean is passed on without type
     * checking against the caller's expectations.
     */
    @Override
    public void getPddChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String,Object> map = new HashMap<String,Object>();
        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                // No log line and no onCode call are made in this callback; the check runs
                // directly on the parsed result.
                if (results==null)return;
                // Any non-zero code sends the server's message text to onError instead of being
                // silently dropped, as it is in the other methods.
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
                LogUtils.logi(TAG+"请求失败");
                // The same timeout split applies here: CONNECT_TIMEOUT for a socket timeout, and
                // onFail for every other failure.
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
