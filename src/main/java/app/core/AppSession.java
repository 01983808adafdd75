/*
 * Holds process-wide static session state and device identity helpers used across the app.
 * appContext must be assigned before PrefsStore, ErrorHandler or the OSS parameter accessors run,
 * because they read it directly or through PrefsStore. The token is read from the preferences
 * entry "token". OSS parameters pass through ObjectCache, which checks memory first and falls back
 * to encrypted preferences.
 */
package app.core;

import app.store.ObjectCache;
import app.store.PrefsStore;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.valmefen.beans.response.OSSPrams;

public class AppSession {

    public static Context appContext;

    public static String deviceKey;

    public static String token;

    /**
     * Joins model, brand and Android ID with no separator, e.g. model "M1", brand "B" and ID "abc"
     * give "M1Babc".
     */
    public static String getDeviceKey(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(getModel()).append(getBrand()).append(getAndroidId(context));
        return builder.toString();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static OSSPrams getOssParams() {
        return ObjectCache.getInstance().getObject(OSSPrams.class);
    }

    /**
     * 手机品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Treats a missing or empty stored token as null; the static token field is refreshed only
     * when a non-empty value is read.
     */
    public static String getToken() {
        String savedToken = PrefsStore.getInstance().getString("token", "");
        if (TextUtils.isEmpty(savedToken)) {
            return null;
        } else {
            token = savedToken;
            return savedToken;
        }
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Replaces the memory entry and writes the object, encrypted, to preferences under its runtime
     * class name.
     */
    public static void setOssParams(OSSPrams ossParams) {
        ObjectCache.getInstance().putObject(OSSPrams.class, ossParams);
    }
}
