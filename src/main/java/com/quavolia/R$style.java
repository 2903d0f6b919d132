package com.quavolia;

public final class R$style {
    public static final int AnimBottom = 2131165211;
    public static final int AnimFade = 2131165209;
    public static final int AnimFade2 = 2131165210;
    public static final int AnimHead = 2131165214;
    public static final int AnimTop = 2131165212;
    public static final int AnimTop2 = 2131165213;
    public static final int Anim_style = 2131165215;
    public static final int Anim_style2 = 2131165216;
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int AppThemeIM = 2131165205;
    public static final int CalendarCard = 2131165195;
    public static final int CalendarCard_Cell = 2131165201;
    public static final int CalendarCard_Day = 2131165198;
    public static final int CalendarCard_Days = 2131165199;
    public static final int CalendarCard_Grid = 2131165200;
    public static final int CalendarCard_Root = 2131165196;
    public static final int CalendarCard_Title = 2131165197;
    public static final int CustomCheckboxTheme = 2131165204;
    public static final int HeadScale = 2131165223;
    public static final int MyAlertDialog = 2131165220;
    public static final int MyDialogStyle = 2131165219;
    public static final int MyDialogStyleBottom = 2131165221;
    public static final int MyDialogStyleTop = 2131165222;
    public static final int Theme_Translucent = 2131165186;
    public static final int Theme_Translucent_Light = 2131165187;
    public static final int bottom_line_edit_text_style = 2131165225;
    public static final int chat_content_date_style = 2131165206;
    public static final int chat_text_date_style = 2131165208;
    public static final int chat_text_name_style = 2131165207;
    public static final int devide_line_eee = 2131165224;
    public static final int dialog_custom = 2131165188;
    public static final int growth_search_input = 2131165203;
    public static final int horizontal_slide = 2131165217;
    public static final int nornal_style = 2131165218;
    public static final int school_detail_icon = 2131165192;
    public static final int school_detail_textview = 2131165193;
    public static final int searchschool_input = 2131165202;
    public static final int slect_pic_type_layout_iten = 2131165194;
    public static final int tab_banji_icon = 2131165190;
    public static final int tab_banji_layout1 = 2131165191;
    public static final int tab_banji_textview = 2131165189;
    public static final int umeng_fb_image_dialog_anim = 2131165227;
    public static final int umeng_fb_speech_dialog_style = 2131165226;

    public R$style() {
    }
}
