package com.quavolia;

public final class R$attr {
    public static final int needTrans = 0x7f010005;
    public static final int needZoom = 0x7f010006;
    public static final int riv_border_color = 0x7f010002;
    public static final int riv_border_width = 0x7f010001;
    public static final int riv_corner_radius = 0x7f010000;
    public static final int riv_mutate_background = 0x7f010003;
    public static final int riv_oval = 0x7f010004;
}
