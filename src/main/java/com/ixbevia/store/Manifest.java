/*
 * Holds the permission name string as a nested constant.
 */
package com.ixbevia.store;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.chloe.app.apto.de.permission.C2D_MESSAGE";
    }
}
