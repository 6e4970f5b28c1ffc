package com.belvovia.common.api.base;

/** The app backend's answer: succ tells success, data carries the result, msg the reason otherwise. */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public boolean succ;
    public T data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
