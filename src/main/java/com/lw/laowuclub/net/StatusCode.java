/*
 * State codes that ResponseObserver compares with each response's state.
 */
package com.lw.laowuclub.net;

public class StatusCode {

    public static final int STATUS_CODE_SUCCESS = 1;//请求成功
    public static final int STATUS_CODE_NO_LOGIN = 10001;//用户未登录或者token过期
    public static final int STATUS_CODE_FAIL = 500;//请求失败
}
