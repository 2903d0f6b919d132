package com.quavolia;

public final class R {}
