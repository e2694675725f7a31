/*
 * Implements the brand requests by posting a parameter map through OkhttpUtils.postSign and
 * turning the callback into calls on OnBrandInterface. Each method builds its own anonymous
 * SimpleCallback bound to the application context. All four share one outcome scheme: an error
 * response reports CONNECT_ERROR, a timeout reports CONNECT_TIMEOUT, and any other failure calls
 * onFail. getShkItem parses the JSON body into a ShkBean by hand, while getCartList receives a
 * body already typed as ResultData and forwards its data or message.
 */
package com.fenlanex.zfand.ui.brand.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.StringConstants;
import com.fenlanex.zfand.beans.ResultData;
import com.fenlanex.zfand.beans.ShkBean;
import com.fenlanex.zfand.beans.ShopCartBean;
import com.fenlanex.zfand.ui.brand.OnBrandInterface;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.TextNumUtils;
import com.fenlanex.zfand.utils.http.OkhttpUtils;
import com.fenlanex.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandModelImpl implements BrandModel {

    private static final String TAG = "BrandModelImpl";

    @Override
    public void getExhibit(String actUrl, final OnBrandInterface onBrandInterface) {
        Map<String, Object> params = new HashMap<>();
        OkhttpUtils.getInstance().postSign(actUrl, params, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String results) {
                // A null body ends the callback without notifying onBrandInterface; a non-null
                // body is only logged here.
                if (results == null) {
                    return;
                }
                LogUtils.logi("BrandModelImpl-->" + "请求成功" + results);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求错误");
                // Every error response maps to the fixed CONNECT_ERROR text; the response code and
                // exception are not passed on.
                onBrandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求失败");
                // Timeouts are told apart from other transport failures: they go through onError
                // with a timeout message, and everything else goes through onFail with no detail.
                if (e instanceof SocketTimeoutException) {
                    onBrandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBrandInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getExhibitInfo(String actUrl, String exhibitionParkId, final OnBrandInterface onBrandInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("exhibitionParkId", exhibitionParkId);//展会ID
        // Same outcome handling as getExhibit; the only difference is the exhibition park id added
        // to the parameters.
        OkhttpUtils.getInstance().postSign(actUrl, params, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi("BrandModelImpl-->" + "请求成功" + results);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求错误");
                onBrandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBrandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBrandInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getShkItem(String actUrl, String pitemId, final OnBrandInterface onBrandInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("pitemId", pitemId);//商品id
        OkhttpUtils.getInstance().postSign(actUrl, params, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String results) {
                if (results == null) {
                    return;
                }
                // Since this callback is typed as String, the body is parsed as JSON by hand here.
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    // The code goes to SimpleCallback.onCode before the branch, so that hook sees
                    // every parsed code, zero or not.
                    super.onCode(jsonObject.getInt("code"));

                    if (jsonObject.getInt("code") == 0) {
                        ShkBean mShkBean = new ShkBean();
                        Gson gson = new Gson();
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        mShkBean.setSpuName(jsonData.getString("spuName"));//获取商品名称
                        mShkBean.setOriginalPrice(TextNumUtils.formatText(jsonData.getString("originalPrice")));//获取原价
                        JSONArray skuHeadPicturesArr = jsonData.getJSONArray("skuHeadPictures");
                        // Gson turns the array's text into a List<String>, and each entry is then
                        // prefixed with picPrefix, so prefix "p/" and entry "a.jpg" give
                        // "p/a.jpg".
                        List<String> skuHeadPicturesJson = gson.fromJson(skuHeadPicturesArr.toString(), new TypeToken<List<String>>() {
                        }.getType());
                        List<String> skuHeadPictures = new ArrayList<>();
                        for (String skuHeadPicture : skuHeadPicturesJson) {
                            skuHeadPictures.add(jsonData.getString("picPrefix") + skuHeadPicture);
                        }
                        mShkBean.setSkuHeadPictures(skuHeadPictures);

                        JSONArray descriptionArr = jsonData.getJSONArray("description");
                        List<String> descriptionJson = gson.fromJson(descriptionArr.toString(), new TypeToken<List<String>>() {
                        }.getType());
                        List<String> description = new ArrayList<>();
                        for (String descriptionPicture : descriptionJson) {
                            description.add(jsonData.getString("picPrefix") + descriptionPicture);
                        }
                        mShkBean.setDescription(description);//设置商品介绍
                        mShkBean.setGmtEnd(jsonData.getLong("gmtEnd"));//获取结束时间

                        // Only the first key of the items object is read for the share fee and
                        // price; the whole items object is still stored as a string further down.
                        Iterator<String> items = jsonData.getJSONObject("items").keys();
                        String itemKey = items.next();
                        JSONObject itemValue = jsonData.getJSONObject("items").optJSONObject(itemKey);
                        mShkBean.setShareFee(TextNumUtils.formatText(itemValue.getString("shareFee")));//获取分享人赚
                        mShkBean.setPrice(TextNumUtils.formatText(itemValue.getString("itemPrice")));//获取价格
                        // The product picture is the first head picture, which already carries the
                        // prefix.
                        mShkBean.setSpuPic(skuHeadPictures.get(0).toString());
                        mShkBean.setAttribute1Name(jsonData.getString("attribute1Name"));
                        mShkBean.setAttribute2Name(jsonData.getString("attribute2Name"));
                        // Each key of attribute1 becomes a SpecAttribute name, and its value, read
                        // as a string, becomes the stock; {"Red":"5","Blue":"0"} gives two entries
                        // with stocks "5" and "0", in the order keys() returns them.
                        Iterator<String> attribute1 = jsonData.getJSONObject("attribute1").keys();
                        List<ShkBean.SpecAttribute> attribute1List = new ArrayList<>();
                        while (attribute1.hasNext()) {
                            ShkBean.SpecAttribute mSpecAttribute = new ShkBean.SpecAttribute();
                            String key = attribute1.next();
                            String value = jsonData.getJSONObject("attribute1").optString(key);

                            mSpecAttribute.setName(key);
                            mSpecAttribute.setStock(value);
                            attribute1List.add(mSpecAttribute);
                        }
                        mShkBean.setAttribute1(attribute1List);
                        // attribute2 is read the same way into its own list.
                        Iterator<String> attribute2 = jsonData.getJSONObject("attribute2").keys();
                        List<ShkBean.SpecAttribute> attribute2List = new ArrayList<>();
                        while (attribute2.hasNext()) {
                            ShkBean.SpecAttribute mSpecAttribute = new ShkBean.SpecAttribute();
                            String key = attribute2.next();
                            String value = jsonData.getJSONObject("attribute2").optString(key);

                            mSpecAttribute.setName(key);
                            mSpecAttribute.setStock(value);
                            attribute2List.add(mSpecAttribute);
                        }
                        mShkBean.setAttribute2(attribute2List);
                        mShkBean.setItems(jsonData.getJSONObject("items").toString());

                        onBrandInterface.onSuccess(mShkBean);
                    } else {
                        // A non-zero code skips all parsing and reports the server's msg.
                        onBrandInterface.onError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    onBrandInterface.onError("json 解析异常");
                }

                // This log runs after the callback on every non-null body, whether parsing
                // succeeded, the code was non-zero or parsing threw.
                LogUtils.logi("BrandModelImpl-->" + "请求成功" + results);


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求错误");
                onBrandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBrandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBrandInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getCartList(String actUrl, String platform, final OnBrandInterface onBrandInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        // The callback's type parameter is ResultData<List<ShopCartBean>>, so onSuccess receives
        // the body already converted rather than as text.
        OkhttpUtils.getInstance().postSign(actUrl, params, new SimpleCallback<ResultData<List<ShopCartBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShopCartBean>> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi("BrandModelImpl-->" + "请求成功" + results);
                super.onCode(results.getCode());

                // A non-zero code is passed to onCode and then reported through onError with the server's msg.
                if (results.getCode() == 0) {
                    // Only the data list is passed on; the code and msg stay here.
                    onBrandInterface.onSuccess(results.getData());
                } else {
                    onBrandInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求错误");
                onBrandInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi("BrandModelImpl-->" + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBrandInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBrandInterface.onFail();
                }
            }
        });
    }
}
