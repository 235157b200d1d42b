package com.mb.tracker;

public final class R {
    private R(){}
}
