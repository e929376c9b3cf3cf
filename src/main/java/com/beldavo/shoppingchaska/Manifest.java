/*
 * Defines the package's C2D_MESSAGE permission name as a constant.
 */
package com.beldavo.shoppingchaska;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.beldavo.shoppingchaska.permission.C2D_MESSAGE";
    }
}
