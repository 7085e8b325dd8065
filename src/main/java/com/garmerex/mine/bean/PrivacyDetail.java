/*
 * Privacy document entry: numeric id, title and content.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class PrivacyDetail implements Serializable {
    public String content;
    public int id;
    public String title;
}
