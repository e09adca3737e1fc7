/*
 * Wraps one private SharedPreferences file, "value_config", with typed getters and setters for
 * booleans, ints, strings and serializable objects. The file is opened once in a static
 * initializer, so ResUtils must already have a context when the class is first used. Objects are
 * stored as Base64 text of their Java serialization in the same key space as plain strings, so
 * putObject and getObject must be used as a pair for a given key. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.vallavik.seedboxs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences工具类
 */
public abstract class PreferenceUtils {

    private static String prefsName = "value_config";
    private static SharedPreferences prefs;

    static {
        // MODE_PRIVATE makes the file readable only by this app.
        prefs = ResUtils.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * type only fixes T for the caller; the cast is unchecked, so a stored object of another class
     * surfaces as ClassCastException where the caller uses it.
     */
    public static <T> T getObject(String key, Class<T> type) {
        if (prefs.contains(key)) {
            // Reads back the Base64 text written by putObject, decoding it with the same DEFAULT
            // flag.
            byte[] base64Bytes = Base64.decode(prefs.getString(key, null), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (Exception e) {
                // A deserialization failure ends up here, and the method then returns null below.
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return null;
        }
        return null;
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }


    public static void putObject(String key, Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // obj must be Serializable; otherwise writeObject throws NotSerializableException, an
            // IOException caught below, and nothing is stored.
            oos.writeObject(obj);
            String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            //将base64的结果保存
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, objBase64);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
