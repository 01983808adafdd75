/*
 * Turns a failed request's exception into user feedback. showError checks connectivity first, so
 * while offline every error shows the same "no network" toast. Otherwise it picks a message by
 * exception type, stays silent for HttpException, and hands ApiException to that exception's own
 * apiExceptionCode method. Both methods read AppSession.appContext, which must already be set.
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package app.error;

import app.core.AppSession;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.valmefen.base.network.ok.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorHandler {

    public static void showError(Throwable throwable) {
        //网络是否可用
        if (!isNetworkAvailable()) {
            Toast.makeText(AppSession.appContext, "no network", Toast.LENGTH_SHORT).show();
            return;
        }
        // Types are tested in this order and the first match wins; anything unmatched falls
        // through to the generic "request error" toast.
        if (throwable instanceof UnknownHostException) {
            Toast.makeText(AppSession.appContext, "network error", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof JsonSyntaxException) {
            Toast.makeText(AppSession.appContext, "data error", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(AppSession.appContext, "connect timed out", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConnectException) {
            Toast.makeText(AppSession.appContext, "connect error", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof HttpException) {
            // HTTP errors are not shown
        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // Passes the server's code and message back to the exception, so the reaction to
            // API-level errors is decided by ApiException rather than here.
            apiException.apiExceptionCode(apiException.getCode(), apiException.getMsg());
        } else {
            Toast.makeText(AppSession.appContext, "request error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络是否可用
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        Context context = AppSession.appContext;
        // 获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager yields false, and so does a null from
        // getActiveNetworkInfo, which happens when there is no default network.
        if (null != manager) {
            // 获取网络连接管理的对象
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (null != info) {
                // 判断当前网络是否可用
                return info.isAvailable();
            }
        }
        return false;
    }

}
