package com.google.android.gms.analytics.ecommerce;

/**
 * Stand-in for the Google Analytics product action: its name.
 */
public class ProductAction {

    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
