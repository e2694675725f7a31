/*
 * Loads goods details, descriptions, similar items, QR codes, album lists, album pages, hot goods
 * and channel data through signed POSTs. It also looks up a shop id through a plain GET whose JSON
 * body is parsed here with Gson. Each method builds its own parameter map or URL, hands an
 * anonymous SimpleCallback to the OkhttpUtils singleton, and turns the outcome into calls on the
 * caller's OnHomeInterface. Most methods share one scheme: code 0 gives onSuccess with the data,
 * other codes give onError with the server message, errors give a connection-error string, and
 * failures give a timeout string or onFail. getTbkAlbum only logs on every outcome other than
 * success.
 */
package com.fenlanex.zfand.ui.home.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ChannelBean;
import com.fenlanex.zfand.beans.QrCodeBean;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.ShopBean;
import com.fenlanex.zfand.beans.TbAlbumBean;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.beans.TbGoodsDetailBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.TbGoodsModel;
import com.fenlanex.zfand.utils.ConstantsUtils;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TbGoodsModelImpl implements TbGoodsModel {
    private static final String TAG="ZgandGoodsDetailModelIm--->";

    /**
     * Sends the goods id under the key "id". getGoodsDetailDescx, getGoodsDetailLike and getQrcode
     * build the same single-field map and differ only in the url and the type the data is parsed
     * into.
     */
    @Override
    public void getGoodsDetail(String url, String goods_id, final OnHomeInterface<TbGoodsDetailBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+url);

        map.put("id",goods_id);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbGoodsDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // Only code 0 counts as success. The data is forwarded without a null check, so a
                // code-0 response with no data reaches onSuccess as null.
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                // A SocketTimeoutException yields the timeout message, and any other failure calls
                // onFail without text.
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * The request and TbGoodsDetailBean parsing are identical to getGoodsDetail, so the url
     * supplied by the caller alone decides which response comes back.
     */
    @Override
    public void getGoodsDetailDescx(String url, String goods_id, final OnHomeInterface<TbGoodsDetailBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+url);

        map.put("id",goods_id);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbGoodsDetailBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * The data is parsed as a list of TbGoodsBean, so an empty list and null are both possible
     * results on code 0.
     */
    @Override
    public void getGoodsDetailLike(String url, String goods_id, final OnHomeInterface<List<TbGoodsBean>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+url);

        map.put("id",goods_id);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * The data is parsed into a single QrCodeBean, using the same "id" map and outcome rules as
     * the detail methods.
     */
    @Override
    public void getQrcode(String url, String goods_id, final OnHomeInterface<QrCodeBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+url);

        map.put("id",goods_id);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * This method sends no signed map and appends a URL-encoded JSON object to the url, then
     * issues a GET whose body arrives as a raw String. For goods_id "123", the JSON text
     * {"itemNumId":"123"} is encoded as %7B%22itemNumId%22%3A%22123%22%7D. That text is added
     * directly after the last character of url, with no separator.
     */
    @Override
    public void getShopId(String url, String goods_id, final OnHomeInterface<String> onHomeInterface) {
        LogUtils.logi(TAG+"拼接之前："+url);
        JSONObject jsonObject = new JSONObject();
        // URLEncoder.encode with a charset name declares UnsupportedEncodingException, and
        // JSONObject.put declares JSONException, so both steps sit inside this try.
        try {
            jsonObject.put("itemNumId", goods_id);
            url = url + URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (Exception e) {
            // On any exception the message is only logged, and the request still goes out with url
            // exactly as it was passed in.
            LogUtils.logi(TAG+"异常了："+e.getMessage());
        }
        LogUtils.logi(TAG+"拼接之后："+url);
        OkhttpUtils.getInstance().get(url, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // The callback is typed as String, so the body is parsed into ShopBean here. Only
                // seller.shopId is read from the parsed object.
                ShopBean mShopBean = new Gson().fromJson(results, ShopBean.class);
                // A missing data or seller object, or an empty or null shopId, counts as failure
                // and is reported with a fixed message, not one from the server.
                if (mShopBean != null && mShopBean.getData() != null && mShopBean.getData().getSeller() != null
                        && !TextUtils.isEmpty(mShopBean.getData().getSeller().getShopId())){
                    onHomeInterface.onSuccess(mShopBean.getData().getSeller().getShopId());
                }else{
                    onHomeInterface.onError("商家接口繁忙");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Posts an empty map. The caller hears back only on a code-0 response; a null result, a
     * non-zero code, an error or a failure is just logged, so a caller waiting on a reply gets no
     * callback in those cases.
     */
    @Override
    public void getTbkAlbum(String url, final OnHomeInterface<List<TbAlbumBean.AlbumData>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbAlbumBean.AlbumData>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbAlbumBean.AlbumData>> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                // Returning early avoids calling getCode on a null result, and no callback is made
                // in that case.
                if (results == null) return;
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
            }
        });
    }

    /**
     * Sends the album id, the page and the size ConstantsUtils.PAGESIZE_100. Errors and failures
     * reach the caller, but a null result or a non-zero code ends without any callback.
     */
    @Override
    public void getTbkDetailAlbum(String url, String albumId, int page, final OnHomeInterface<TbAlbumBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        map.put("id",albumId);
        map.put("page",page);
        map.put("size", ConstantsUtils.PAGESIZE_100);

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbAlbumBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbAlbumBean> results) {
                LogUtils.logi(TAG+"请求成功"+results);
                if (results == null) return;
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * cat and sort are declared final because the anonymous callback reads them for its log line.
     * The request pages with the caller's page number and the fixed size PAGESIZE_100.
     */
    @Override
    public void getHotGoods(String url, final String cat, final String sort, int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        map.put("cat",cat);
        map.put("sort",sort);
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE_100);

        OkhttpUtils.getInstance().postSign(url, map,
                new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                // A null result is dropped without any callback, so the caller hears nothing in
                // that case.
                if (results == null) return;
                // The log line calls size() on the data list, so it runs only when data is
                // non-null. Logging never affects which callback follows.
                if (results.getData() != null) {

                    LogUtils.logi(TAG+"请求成功-->page-->  -->cat--> "
                            +cat+" -->sort--> "+sort+" -->size--> "+results.getData().size()+" -->数据"+results);
                }
                // The code is checked independently of the logging above, so a non-zero code still
                // reaches onError even when a data list was present.
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }

    /**
     * Posts an empty map and parses the data as a single ChannelBean rather than a list. The
     * untyped OnHomeInterface leaves the cast to the caller.
     */
    @Override
    public void getTbkChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        OkhttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                // A null result ends here with no callback, unlike the error and failure paths,
                // which always notify the caller.
                if (results == null) return;
                if (results.getCode()==0){
                    onHomeInterface.onSuccess(results.getData());
                }else{
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG+"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"请求失败");
                if (e instanceof SocketTimeoutException){
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else{
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
