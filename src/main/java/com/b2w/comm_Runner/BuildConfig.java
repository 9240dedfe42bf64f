package com.b2w.comm_Runner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
