/*
 * Gson fills the private fields by name from state, msg and data; there are only getters, so a
 * field missing from the JSON keeps 0 or null.
 */
package com.lw.laowuclub.net.base;

/**
 * 接口统一返回 {"state":1,"msg":"...","data":...}
 * state 1 成功，10001 未登录或 token 失效，其他为失败(msg 为提示)。
 * ApiService 以 BaseEntity<X> 声明返回值时 Gson 把 data 解析为 X，原始类型 BaseEntity 时 data 是 Gson 的 Map/List。
 */
public class BaseEntity<T> {

    private int state;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
