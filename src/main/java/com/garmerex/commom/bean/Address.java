/*
 * Serializable address record whose full text joins the region fields and the detail line, and
 * whose equality looks only at id, member id and category.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;
import java.util.Objects;

public class Address implements Serializable {
    public String addressId;
    public String memberId;
    public String contact;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String town;
    public int addressCategory;
    public String zipCode;
    public int addressType;
    public String detail;
    public int isDefault;

    /**
     * Each null part is replaced with an empty string in the field itself, so this getter changes
     * the object. The parts are then joined without separators: province "A", city "B" and the
     * rest null gives "AB".
     */
    public String getDetail() {
        if (province == null) {
            province = "";
        }
        if (city == null) {
            city = "";
        }
        if (area == null) {
            area = "";
        }
        if (town == null) {
            town = "";
        }
        if (detail == null) {
            detail = "";
        }
        return province + city + area + town + detail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        // Contact, phone and the region fields are ignored, so records that differ only there are
        // equal; hashCode uses the same three fields to stay consistent.
        return addressCategory == address.addressCategory &&
                Objects.equals(addressId, address.addressId) &&
                Objects.equals(memberId, address.memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addressId, memberId, addressCategory);
    }
}
