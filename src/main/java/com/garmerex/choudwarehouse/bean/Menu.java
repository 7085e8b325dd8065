/*
 * Serializable menu entry pairing a label with a drawable resource id, both set through the
 * constructor.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

public class Menu implements Serializable{
    public String text;
    public int    drawableId;

    public Menu(String text, int drawableId) {
        this.text = text;
        this.drawableId = drawableId;
    }
}
