package com.melvetix.android.api.response.location;

import java.io.Serializable;

/**
 * One price of a menu item, for the unit it is sold in.
 */
public class MenuPricingResponse implements Serializable {
    private double price;
    private String unit;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
