package com.lanbeto.appcenter;

public final class R {

    private R() {
    }
}
