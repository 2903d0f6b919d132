package com.quavolia;

public final class R$raw {
    public static final int outgoing = 2131034112;

    public R$raw() {
    }
}
