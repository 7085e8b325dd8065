/*
 * Whether the current city has an activity, with its banner and redirect URLs.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class CurrentCityActivity implements Serializable {
    public boolean existActivity;
    public String bannerUrl;
    public String redirectUrl;
}
