/*
 * Invitation image details: title, content text, link URL and logo URL.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class InviteImage implements Serializable {
     public String title;
     public String content;
     public String url;
     public String logUrl;
}
