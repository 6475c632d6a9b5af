/*
 * Keeps the highest position passed to handleNewPosition since creation or the last reset,
 * starting from 0, so negative positions never change it.
 */
package com.talbevio.market.utils;

import javax.inject.Inject;

public class ScrollingRegistrant {
    private int maximumPosition;

    @Inject
    public ScrollingRegistrant() {
    }

    public void handleNewPosition(int pos) {
        if (pos > maximumPosition) {
            maximumPosition = pos;
        }
    }

    public int getMaximumPosition() {
        return maximumPosition;
    }

    public void reset() {
        maximumPosition = 0;
    }
}
