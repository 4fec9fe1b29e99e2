package com.ixvabex.clashofthemicrobes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
