/*
 * Receives metadata updates besides download and error events.
 */
package com.talbevio.market.data.model;

import com.talbevio.market.data.network.ResponseListener;

public interface MetadataListener extends ResponseListener {
    void onMetadataUpdated();
}
