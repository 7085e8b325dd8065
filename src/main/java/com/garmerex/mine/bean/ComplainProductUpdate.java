/*
 * Complaint update body with category, product, question, content and six image slots. setImages
 * fills the slots from a list so they line up with ComplainProduct.images().
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ComplainProductUpdate implements Serializable {
    public String productCategory;
    public String productName;
    public String productQuestion;
    public String content;

    public String image;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;

    /**
     * images must not be null, because images.size() is called on it.
     */
    public void setImages(List<String> images) {
        // Clearing all six slots to "" first means a shorter list leaves no old URLs behind. [a,
        // b] gives image="a", image2="b" and image3 to image6 as "".
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                this.image = "";
            }else if (i ==1 ) {
                this.image2 = "";
            }else if (i ==2 ) {
                this.image3 = "";
            }else if (i ==3 ) {
                this.image4 = "";
            }else if (i ==4 ) {
                this.image5 = "";
            }else if (i ==5 ) {
                this.image6 = "";
            }
        }
        // Entries after the sixth are ignored. The "" + url concatenation turns a null entry into
        // the text "null".
        for (int i = 0; i < images.size(); i++) {
            String url = images.get(i);
            if (i == 0) {
                this.image = "" + url;
            }else if (i ==1 ) {
                this.image2 = "" + url;
            }else if (i ==2 ) {
                this.image3 = "" + url;
            }else if (i ==3 ) {
                this.image4 = "" + url;
            }else if (i ==4 ) {
                this.image5 = "" + url;
            }else if (i ==5 ) {
                this.image6 = "" + url;
            }
        }
    }

    @Override
    public String toString() {
        // Joins the ten fields with "=====" between them. Null fields print as "null".
        return this.productCategory + "=====" + this.productName + "=====" + this.productQuestion +  "=====" + this.content +  "=====" + this.image + "=====" + this.image2 + "=====" + this.image3 + "=====" + this.image4 + "=====" + this.image5 + "=====" + this.image6;
    }
}
