package com.bribedor.data;

public final class R {
    private R() {
    }
}
