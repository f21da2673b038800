package com.dranetec.sdk.capacitor;

public final class R {
    private R() {}
}
