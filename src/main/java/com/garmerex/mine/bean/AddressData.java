/*
 * Holds a versioned four-level region tree of provinces, cities, areas and towns. Each node gets
 * its name from Name and keeps its next level in a childrens list, and Town is the leaf.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {
    public String version;
    public ArrayList<Province> models;

    public static class Province extends Name implements Serializable {
        public ArrayList<City> childrens;
    }

    public static class City extends Name implements Serializable {
        public ArrayList<Area> childrens;
    }

    public static class Area extends Name implements Serializable {
        public ArrayList<Town> childrens;
    }

    public static class Town extends Name implements Serializable {
    }

    /**
     * Shared base that gives every level its name field.
     */
    public static class Name implements Serializable {
        public String name;
    }
}
