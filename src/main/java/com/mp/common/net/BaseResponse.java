package com.mp.common.net;

import com.google.gson.annotations.SerializedName;
import com.mb.net.net.response.IResponse;

/**
 * 接口统一返回：{"code": 200, "msg": "...", "data": {...}}，code 为 200 表示成功
 */
public class BaseResponse<T> implements IResponse<T> {

    public static final String SUCCESS = "200";

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String message;
    @SerializedName("data")
    private T data;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getCode() {
        return code;
    }
}
