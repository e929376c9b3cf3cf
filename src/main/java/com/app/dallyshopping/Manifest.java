/*
 * Holds the C2D_MESSAGE permission name, formed from the app package name.
 */
package com.app.dallyshopping;

@SuppressWarnings("all")
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.app.dallyshopping"+".permission.C2D_MESSAGE";
    }
}
