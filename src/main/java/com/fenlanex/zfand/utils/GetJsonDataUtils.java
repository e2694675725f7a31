/*
 * Reads a text asset and maps its top-level JSON array to JsonBean objects; getJson is called
 * first and its result is fed to parseData. Both methods catch every exception and only log it, so
 * callers get partial or empty results rather than errors.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.fenlanex.zfand.beans.JsonBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 读取assets中的省市区json
 */
public class GetJsonDataUtils {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined without them; JSON
                // tolerates this because whitespace between tokens is optional.
                sb.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // On failure, whatever text was read before the error is returned, possibly "".
            LogUtils.loge("读取" + fileName + "失败：" + e.getMessage());
        }
        return sb.toString();
    }

    public ArrayList<JsonBean> parseData(String json) {
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            // The top level must be an array, otherwise getAsJsonArray throws and the list comes
            // back empty. If one element fails to map, the loop stops and keeps the elements
            // already added.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, JsonBean.class));
            }
        } catch (Exception e) {
            LogUtils.loge("解析省市区数据失败：" + e.getMessage());
        }
        return list;
    }
}
