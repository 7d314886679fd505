package com.lw.laowuclub.interfaces;

/**
 * 点击到列表/网格中没有条目的空白处
 */
public interface OnTouchInvalidPositionListener {

    /**
     * @return the value the view's onTouchEvent returns for that touch
     */
    boolean onTouchInvalidPosition();
}
