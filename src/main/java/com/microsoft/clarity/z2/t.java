package com.microsoft.clarity.z2;

/**
 * The user mode the app reports (LanbeToInitializer.setUserMode), logged with the ad events.
 */
public final class t {

    private static final t INSTANCE = new t();

    private volatile String mode;

    private t() {
    }

    public static t c() {
        return INSTANCE;
    }

    public void b(String mode) {
        this.mode = mode;
        com.microsoft.clarity.h3.b.k().j("User mode " + mode);
    }

    public String a() {
        return mode;
    }
}
