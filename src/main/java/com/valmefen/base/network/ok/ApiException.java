/*
 * Unchecked exception carrying a numeric code and message from an API call. apiExceptionCode does
 * the shared handling: code 80003 removes the stored "token" key and jumps to the login route,
 * then the message is shown as a toast.
 */
package com.valmefen.base.network.ok;

import app.store.PrefsStore;

public class ApiException extends RuntimeException
{
    public long code;
    public String msg;

    public ApiException(String detailMessage)
    {
        super(detailMessage);
    }

    public ApiException(long code, String detailMessage)
    {
        // The one-argument constructor leaves code at 0 and msg null, though getMessage still
        // returns the text.
        this(detailMessage);
        this.code = code;
        this.msg = detailMessage;
    }

    /**
     * 异常code,公共处理,详细处理在自定义
     */
    public void apiExceptionCode(long code, String message)
    {
        if (code == 80003)
        {
            PrefsStore.getInstance().removeKey("token");
            com.valmefen.base.util.ExtentionFunctionKt.jump("/login/LoginActivity");
        }

        // Runs for every code, 80003 included.
        ExtentionFunctionKt.toast(message);
    }

    public long getCode()
    {
        return code;
    }

    /**
     * Takes an int, widened into the long field.
     */
    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }
}
