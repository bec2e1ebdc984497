/*
 * Sends error logs only when IS_DEBUG is true; it is false, so every call does nothing.
 */
package com.app.ParkMe.Utils;

import android.util.Log;

public class LogApp {

    private static final Boolean IS_DEBUG = false;

    public static void e(String Tag, String msg) {
        if(IS_DEBUG)Log.e(Tag, msg);
    }
}
