package com.lw.laowuclub.interfaces;

public interface OnLoadListener {

    void onLoadMore();

}
