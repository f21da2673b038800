package com.fennoto.plugins.zendesk;

public final class R {
    private R() {
    }
}
