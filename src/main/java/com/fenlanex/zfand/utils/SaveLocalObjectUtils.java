/*
 * Stores any object under a key in its own SharedPreferences file, through a lazily created
 * singleton. saveObject serializes with Java serialization, encodes the bytes as Base64 and stores
 * the text. getObject decodes and deserializes it. Every failure is logged rather than thrown, and
 * getObject returns null when nothing usable is stored.
 */
package com.fenlanex.zfand.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存对象：the object is serialized and kept as Base64 text in SharedPreferences. Saving null
 * removes the entry.
 */
public class SaveLocalObjectUtils {

    private static final String SP_NAME = "zfand_object";

    private static SaveLocalObjectUtils instance;

    private final SharedPreferences sp;

    private SaveLocalObjectUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SaveLocalObjectUtils getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so no activity is held by the singleton.
            instance = new SaveLocalObjectUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void saveObject(String key, Object value) {
        if (value == null) {
            // After removal, getObject finds no string and returns null.
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A value whose class is not Serializable throws NotSerializableException here. The
            // exception is caught below and the earlier stored entry stays unchanged.
            oos.writeObject(value);
            oos.close();
            // NO_WRAP produces a single line with no newlines; getObject decodes with the same
            // flag.
            String str = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            sp.edit().putString(key, str).apply();
        } catch (Exception e) {
            LogUtils.logi("保存对象失败：" + e.getMessage());
        }
    }

    /**
     * @return the stored object, or null when there is none
     */
    public Object getObject(String key) {
        String str = sp.getString(key, null);
        if (str == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The stored class must still be loadable and compatible. Otherwise readObject throws,
            // null is returned, and the stored entry is left in place.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            LogUtils.logi("读取对象失败：" + e.getMessage());
            return null;
        }
    }
}
