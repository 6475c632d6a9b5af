package com.talbevio.market;

/**
 * Holds the custom permission name used by this package.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talbevio.market.permission.C2D_MESSAGE";
    }
}
