/*
 * Request error with a string code and a message. handleException maps any throwable to one of
 * these. The code is the HTTP status for HttpException and one of the constants 1000-1005
 * otherwise, and getErrorMsg always equals getMessage.
 */
package com.mb.net.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 接口请求异常：错误码 + 错误信息
 */
public class ApiException extends Exception {

    /** 未知错误 */
    public static final String UNKNOWN = "1000";
    /** 解析错误 */
    public static final String PARSE_ERROR = "1001";
    /** 网络错误 */
    public static final String NETWORK_ERROR = "1002";
    /** 连接超时 */
    public static final String TIMEOUT_ERROR = "1003";
    /** 证书错误 */
    public static final String SSL_ERROR = "1005";

    private final String code;
    private final String errorMsg;

    public ApiException(String code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 把请求中的各种异常转成 ApiException
     */
    public static ApiException handleException(Throwable e) {
        // Checks run top to bottom and the first matching type wins. An ApiException is returned
        // as the same object, so converting twice has no effect.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // The HTTP status becomes the code; a 404 response, for example, gives code "404".
            return new ApiException(String.valueOf(((HttpException) e).code()), "网络错误:" + e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败,请检查网络");
        } else if (e instanceof SSLException) {
            return new ApiException(SSL_ERROR, "证书验证失败");
        }
        // Fallback, also used when e is null: code 1000 with the throwable's message, or the
        // unknown-error text when there is no message.
        return new ApiException(UNKNOWN, e == null || e.getMessage() == null ? "未知错误" : e.getMessage());
    }
}
