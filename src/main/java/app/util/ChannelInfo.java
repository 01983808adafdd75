/*
 * Saves the distribution channel from manifest meta-data into preferences, keeping the first
 * non-empty value until that entry is cleared.
 */
package app.util;

import app.store.PrefsStore;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

public class ChannelInfo {

    public static String channelKey = "channel_id";

    @SuppressLint("DefaultLocale")
    public static void checkChannel(ApplicationInfo appInfo) {
        String channelId = getChannel();
        // An empty or missing stored value triggers a save, so an empty channel is retried on each
        // call.
        if (TextUtils.isEmpty(channelId)) {
            saveChannel(appInfo);
        }
    }

    public static String getChannel() {
        return PrefsStore.getInstance().getString(channelKey, "");
    }

    public static void saveChannel(ApplicationInfo appInfo) {
        String channelId = "";
        Bundle bundle = appInfo.metaData;
        if (bundle != null) {
            // getString yields null when the meta-data entry is an integer, so the fallback reads
            // it with getInt; a missing key then becomes "0".
            channelId = bundle.getString(channelKey);
            if (TextUtils.isEmpty(channelId)) {
                channelId = String.valueOf(bundle.getInt(channelKey));
            }
        }
        // With no meta-data the empty string is stored, so the next checkChannel tries again.
        PrefsStore.getInstance().putValue(channelKey, channelId);
    }
}
