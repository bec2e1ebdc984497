/*
 * Exposes one permission name string as a constant in a nested class.
 */
package com.app.ParkMe;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.app.ParkMe.Activity.permission.MAPS_RECEIVE";
    }
}
