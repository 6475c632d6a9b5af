/*
 * Receives home page data updates besides download and error events.
 */
package com.talbevio.market.data.model;

import com.talbevio.market.data.network.ResponseListener;

public interface HomeDataListener extends ResponseListener {
    void onHomePageDataUpdated();
}
