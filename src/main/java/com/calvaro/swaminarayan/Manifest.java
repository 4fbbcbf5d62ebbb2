/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.calvaro.swaminarayan;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.calvaro.swaminarayan.permission.C2D_MESSAGE";
    }
}
