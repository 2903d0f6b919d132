package com.quavolia;

public final class R$styleable {
    public static final int[] GalleryStyleAttrs = {2130771973, 2130771974};
    public static final int GalleryStyle_needTrans = 0;
    public static final int GalleryStyle_needZoom = 1;
    public static final int[] RoundedImageViewAttrs = {16843037, 2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_border_color = 3;
    public static final int RoundedImageView_riv_border_width = 2;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_mutate_background = 4;
    public static final int RoundedImageView_riv_oval = 5;

    public R$styleable() {
    }
}
