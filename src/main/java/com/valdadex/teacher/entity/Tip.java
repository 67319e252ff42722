/*
 * Wraps one int named tip, which reads 0 until setTip runs.
 */
package com.valdadex.teacher.entity;

public class Tip {
    private int tip;

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }
}
