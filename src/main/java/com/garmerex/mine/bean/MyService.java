/*
 * A service entry that pairs display text with a drawable resource ID, both set in the
 * constructor. Unlike the other beans, it is not Serializable.
 */
package com.garmerex.mine.bean;

/**
 * 我的服务
 */
public class MyService {
    public String text;
    public int drawableId;

    public MyService(String text, int drawableId) {
        this.text = text;
        this.drawableId = drawableId;
    }
}
