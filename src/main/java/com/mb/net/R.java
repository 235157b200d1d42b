package com.mb.net;

public final class R {
    private R() {
    }
}
