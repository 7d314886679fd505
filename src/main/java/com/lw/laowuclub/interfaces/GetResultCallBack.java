package com.lw.laowuclub.interfaces;

public interface GetResultCallBack {
    public void getResult(String result,int code);
}
