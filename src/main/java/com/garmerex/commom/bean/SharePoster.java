/*
 * Holds one poster title with its list of images, each image carrying its own URL and title, as a
 * single Serializable object. The title and list are reached through plain accessors.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled set of poster images to share.
 */
public class SharePoster implements Serializable {
    private String title;
    private ArrayList<PosterImg> posterImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<PosterImg> getPosterImg() {
        return posterImg;
    }

    public void setPosterImg(ArrayList<PosterImg> posterImg) {
        this.posterImg = posterImg;
    }

    /**
     * Both fields are public and set once by the constructor; a null URL or title is kept as
     * given.
     */
    public static class PosterImg implements Serializable {
        public String imgUrl;
        public String title;

        public PosterImg(String imgUrl, String title) {
            this.imgUrl = imgUrl;
            this.title = title;
        }
    }
}
