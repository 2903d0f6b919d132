package com.quavolia;

public final class R$anim {
    public static final int anim_act_in = 0x7f040000;
    public static final int anim_act_out = 0x7f040001;
    public static final int fade_in = 0x7f040002;
    public static final int fade_out = 0x7f040003;
    public static final int head_in = 0x7f040004;
    public static final int head_out = 0x7f040005;
    public static final int hold = 0x7f040006;
    public static final int push_bottom_in = 0x7f040007;
    public static final int push_bottom_out = 0x7f040008;
    public static final int push_top_in = 0x7f040009;
    public static final int push_top_in2 = 0x7f04000a;
    public static final int push_top_out = 0x7f04000b;
    public static final int push_top_out2 = 0x7f04000c;
    public static final int slide_in_from_bottom = 0x7f04000d;
    public static final int slide_in_from_left = 0x7f04000e;
    public static final int slide_in_from_right = 0x7f04000f;
    public static final int slide_in_from_top = 0x7f040010;
    public static final int slide_out_to_bottom = 0x7f040011;
    public static final int slide_out_to_left = 0x7f040012;
    public static final int slide_out_to_right = 0x7f040013;
    public static final int slide_out_to_top = 0x7f040014;
    public static final int umeng_fb_audio_play_anim = 0x7f040015;
    public static final int umeng_fb_dialog_enter_anim = 0x7f040016;
    public static final int umeng_fb_dialog_exit_anim = 0x7f040017;
    public static final int umeng_fb_slide_in_from_left = 0x7f040018;
    public static final int umeng_fb_slide_in_from_right = 0x7f040019;
    public static final int umeng_fb_slide_out_from_left = 0x7f04001a;
    public static final int umeng_fb_slide_out_from_right = 0x7f04001b;
    public static final int update_loading_progressbar_anim = 0x7f04001c;
    public static final int voice_from_icon = 0x7f04001d;
    public static final int voice_to_icon = 0x7f04001e;
}
