package com.app.ParkMe;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
