/*
 * Reads the app's package name, manifest meta-data and package version at startup, and makes sure
 * a distribution channel is stored. The package name is kept in a static field. The application
 * info, fetched with its meta-data, goes to ChannelInfo.checkChannel, which saves a channel only
 * when none is stored yet. If a package lookup throws NameNotFoundException, the method returns
 * quietly without checking the channel.
 */
package app.util;

import app.core.AppSession;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoLoader {
    public static String packageName;
    public static void loadAppInfo(Context ctx) {
        // Set before any lookup, so it holds the package name even when a later step throws.
        packageName = ctx.getPackageName();
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo ai =null;
        try {
            ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String appId;
            if (ai.metaData != null) {
                appId = String.valueOf(ai.metaData.getInt("app_id"));
            } else {
                appId = "";
            }

            boolean isDebugMode = isDebuggable(ai);

            String productId = "";
            if (ai != null && ai.metaData != null) {
                int pcode = ai.metaData.getInt("product_code");
                productId = String.format("00%d", pcode);
            }

            boolean hotfixEnabled = true;
            if (ai != null && ai.metaData != null) {
                hotfixEnabled = ai.metaData.getBoolean("upgrade_enabled", false);
            }

            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            String versionName = pi.versionName;
            int versionCode = pi.versionCode;

            ChannelInfo.checkChannel(ai);
            // Uses AppSession.appContext rather than ctx, so that field must already be set.
            ActivityManager manager = (ActivityManager) AppSession.appContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(outInfo);

        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application flags; a null info counts as not
     * debuggable.
     */
    public static boolean isDebuggable(ApplicationInfo ai) {
        return ai != null && 0 != (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}
