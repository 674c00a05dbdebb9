package com.yg.JD.dangle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
