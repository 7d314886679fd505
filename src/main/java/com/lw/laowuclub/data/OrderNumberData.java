/*
 * Carries three int counters, waitpay, waitfinish and waitremark, read through getters only; any
 * counter not filled in reads as 0.
 */
package com.lw.laowuclub.data;

public class OrderNumberData {
    private int waitpay, waitfinish, waitremark;

    public int getWaitpay() {
        return waitpay;
    }

    public int getWaitfinish() {
        return waitfinish;
    }

    public int getWaitremark() {
        return waitremark;
    }
}
