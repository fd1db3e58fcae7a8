/*
 * Holds the app's custom permission name as a string constant.
 */
package com.calnonex.planetside2calculator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.calnonex.planetside2calculator.permission.C2D_MESSAGE";
    }
}
