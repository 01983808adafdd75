/*
 * Wraps one private SharedPreferences file, "creditMarket", with typed reads and writes and JSON
 * object persistence. Objects are serialized with Gson, optionally encrypted through SecretCipher,
 * and stored as strings under the class name plus an optional "_" key suffix; getObject reverses
 * those steps. It is a lazily created singleton whose constructor reads AppSession.appContext, so
 * the first getInstance call must come after that field is set. Writes use commit, which writes
 * synchronously and reports success.
 */
package app.store;

import app.core.AppSession;
import app.store.secure.cipher.SecretCipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Set;

public class PrefsStore {
    public static class PrefsHolder {
        public static PrefsStore instance = new PrefsStore();
    }

    public SharedPreferences prefs = null;
    public Context context = null;

    public static PrefsStore getInstance() {
        return PrefsHolder.instance;
    }

    public PrefsStore() {
        context = AppSession.appContext;
        prefs = context.getSharedPreferences("creditMarket", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for a null class, which getObject treats as having no key and answers with
     * defValue.
     */
    public final String buildKey(Class<?> clz, String key) {
        if (clz != null) {
            if (key != null) {
                return clz.getName() + "_" + key;
            } else {
                return clz.getName();
            }
        }
        return null;
    }

    public final SharedPreferences getPrefs() {
        // prefs is already set in the constructor; this reopens the file only if the public field
        // was later set to null.
        if (this.prefs == null) {
            this.prefs = this.context.getSharedPreferences("creditMarket", Context.MODE_PRIVATE);
        }
        return this.prefs;
    }

    /**
     * Any parse error, including malformed JSON, is caught and turned into null, which getObject
     * turns into defValue.
     */
    public final <T> T fromJson(String jsonStr, Class<T> clz) {
        T obj = null;
        try {
            Gson gson = new Gson();
            obj = gson.fromJson(jsonStr, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns null if serialization throws, and saveObjectWithKey treats that as a failed save.
     */
    public final String toJson(Object obj) {
        String jsonStr = null;
        try {
            Gson gson = new Gson();
            jsonStr = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Reads through the singleton rather than this instance.
     */
    public String getString(String key, String defValue) {
        return getInstance().getPrefs().getString(key, defValue);
    }
    public int getInt(String key, int defValue) {
        return getInstance().getPrefs().getInt(key, defValue);
    }

    /**
     * Returns null when the stored entry is missing or empty, but defValue when the class is null
     * or the text does not parse into an object.
     */
    public <T> T getObject(Class<T> clz, String key, T defValue,
                           boolean secure) {
        String clzKey = buildKey(clz, key);
        if (!TextUtils.isEmpty(clzKey)) {
            String jsonStr = getString(clzKey, null);
            if (!TextUtils.isEmpty(jsonStr)) {
                // secure must match how the value was written, since text saved with encryption
                // only parses after decryption.
                if (secure) {
                    try {
                        //解密
                        jsonStr = SecretCipher.decrypt("secret_key",jsonStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                T tempObj = fromJson(jsonStr, clz);
                if (tempObj != null) {
                    return tempObj;
                }
            } else {
                return null;
            }
        }
        return defValue;
    }

    /**
     * Stores String, Boolean, Float, Integer and Long values. A Set throws
     * IllegalArgumentException, and any other type, null included, writes nothing and returns
     * false.
     */
    public boolean putValue(String key, Object obj) {
        SharedPreferences.Editor editor = getInstance().getPrefs().edit();
        if (obj instanceof String) {
            return editor.putString(key, (String) obj).commit();
        } else if (obj instanceof Boolean) {
            return editor.putBoolean(key, (Boolean) obj).commit();
        } else if (obj instanceof Float) {
            return editor.putFloat(key, (Float) obj).commit();
        } else if (obj instanceof Integer) {
            return editor.putInt(key, (Integer) obj).commit();
        } else if (obj instanceof Long) {
            return editor.putLong(key, (Long) obj).commit();
        } else if (obj instanceof Set) {
            throw new IllegalArgumentException("Value can not be Set object!");
        }
        return false;
    }
	
	/**
	 * Returns whether the removal was committed.
	 */
	public boolean removeKey(String key){
        SharedPreferences.Editor editor = getInstance().getPrefs().edit();
		editor.remove(key);
		return editor.commit();
	}

    /**
     * Keys the entry by obj's runtime class, so reading it back needs that exact class passed to
     * getObject; a null obj returns false without writing.
     */
    public boolean saveObjectWithKey(Object obj, String key,
                                     boolean secure) {
        if (obj == null) {
            return false;
        }
        String clzKey = buildKey(obj.getClass(), key);
        if (clzKey != null) {
            String jsonStr = toJson(obj);
            if (!TextUtils.isEmpty(jsonStr)) {
                if (secure) {
                    try {
                        //加密
                        jsonStr = SecretCipher.encrypt("secret_key",jsonStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return putValue(clzKey, jsonStr);
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean saveObject(Object obj, boolean secure) {
        return saveObjectWithKey(obj, null, secure);
    }
}
