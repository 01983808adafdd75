/*
 * Holds network exception types: ResponeThrowable wraps a cause with an int code, while
 * ServerException is non-static and needs an enclosing ExceptionHandle instance.
 */
package com.valmefen.base.network.ok;

public class ExceptionHandle
{
    public static class ResponeThrowable extends Exception
    {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code)
        {
            super(throwable);
            // The message field is not set here and stays null.
            this.code = code;
        }
    }

    public class ServerException extends RuntimeException
    {
        public int code;
        public String message;
    }
}
