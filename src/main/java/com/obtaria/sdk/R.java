package com.obtaria.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968885;
        public static final int fontProviderAuthority = 2130968887;
        public static final int fontProviderCerts = 2130968888;
        public static final int fontProviderFetchStrategy = 2130968889;
        public static final int fontProviderFetchTimeout = 2130968890;
        public static final int fontProviderPackage = 2130968891;
        public static final int fontProviderQuery = 2130968892;
        public static final int fontStyle = 2130968893;
        public static final int fontWeight = 2130968895;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099958;
        public static final int notification_icon_bg_color = 2131099959;
        public static final int ripple_material_light = 2131099993;
        public static final int secondary_text_default_material_light = 2131100007;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165285;
        public static final int compat_button_inset_vertical_material = 2131165286;
        public static final int compat_button_padding_horizontal_material = 2131165287;
        public static final int compat_button_padding_vertical_material = 2131165288;
        public static final int compat_control_corner_material = 2131165289;
        public static final int notification_action_icon_size = 2131166072;
        public static final int notification_action_text_size = 2131166073;
        public static final int notification_big_circle_margin = 2131166074;
        public static final int notification_content_margin_start = 2131166075;
        public static final int notification_large_icon_height = 2131166076;
        public static final int notification_large_icon_width = 2131166077;
        public static final int notification_main_column_padding_top = 2131166078;
        public static final int notification_media_narrow_margin = 2131166079;
        public static final int notification_right_icon_size = 2131166080;
        public static final int notification_right_side_padding_top = 2131166081;
        public static final int notification_small_icon_background_padding = 2131166082;
        public static final int notification_small_icon_size_as_large = 2131166083;
        public static final int notification_subtext_size = 2131166084;
        public static final int notification_top_pad = 2131166085;
        public static final int notification_top_pad_large_text = 2131166086;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231692;
        public static final int notification_bg = 2131231693;
        public static final int notification_bg_low = 2131231694;
        public static final int notification_bg_low_normal = 2131231695;
        public static final int notification_bg_low_pressed = 2131231696;
        public static final int notification_bg_normal = 2131231697;
        public static final int notification_bg_normal_pressed = 2131231698;
        public static final int notification_icon_background = 2131231699;
        public static final int notification_template_icon_bg = 2131231700;
        public static final int notification_template_icon_low_bg = 2131231701;
        public static final int notification_tile_bg = 2131231702;
        public static final int notify_panel_notification_icon_bg = 2131231703;
        public static final int xyx_dialog_bg = 2131232012;
        public static final int xyx_dialog_bottom_bg = 2131232013;
        public static final int xyx_dialog_btn_left_selector = 2131232014;
        public static final int xyx_dialog_btn_one_selector = 2131232015;
        public static final int xyx_dialog_btn_right_selector = 2131232016;
        public static final int xyx_view_toast_bg = 2131232017;
        public static final int xyx_web_error1 = 2131232018;
        public static final int xyx_web_refresh_btn = 2131232019;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296286;
        public static final int action_divider = 2131296288;
        public static final int action_image = 2131296289;
        public static final int action_text = 2131296295;
        public static final int actions = 2131296296;
        public static final int async = 2131296361;
        public static final int bg = 2131296423;
        public static final int blocking = 2131296425;
        public static final int chronometer = 2131296571;
        public static final int forever = 2131296858;
        public static final int icon = 2131296897;
        public static final int icon_group = 2131296898;
        public static final int info = 2131296934;
        public static final int italic = 2131296938;
        public static final int line1 = 2131297734;
        public static final int line3 = 2131297735;
        public static final int normal = 2131297990;
        public static final int notification_background = 2131297993;
        public static final int notification_main_column = 2131297998;
        public static final int notification_main_column_container = 2131297999;
        public static final int right_icon = 2131298179;
        public static final int right_side = 2131298182;
        public static final int tag_transition_group = 2131298433;
        public static final int text = 2131298438;
        public static final int text2 = 2131298439;
        public static final int time = 2131298453;
        public static final int title = 2131298457;
        public static final int xyx_dialog_btn = 2131299153;
        public static final int xyx_dialog_btn_left = 2131299154;
        public static final int xyx_dialog_btn_right = 2131299155;
        public static final int xyx_dialog_content = 2131299156;
        public static final int xyx_dialog_title = 2131299157;
        public static final int xyx_toast_text = 2131299158;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361815;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493563;
        public static final int notification_action_tombstone = 2131493564;
        public static final int notification_template_custom_big = 2131493571;
        public static final int notification_template_icon_group = 2131493572;
        public static final int notification_template_part_chronometer = 2131493576;
        public static final int notification_template_part_time = 2131493577;
        public static final int xyx_dialog_normal = 2131493675;
        public static final int xyx_dialog_normal_notitle = 2131493676;
        public static final int xyx_dialog_notitle_onebtn = 2131493677;
        public static final int xyx_view_toast = 2131493678;

        private layout() {
        }
    }

    public static final class raw {
        public static final int keep = 2131689473;
        public static final int xyx_loading1 = 2131689480;

        private raw() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755649;

        private string() {
        }
    }

    public static final class style {
        public static final int NonWifiWarnDialog = 2131820808;
        public static final int TextAppearance_Compat_Notification = 2131820914;
        public static final int TextAppearance_Compat_Notification_Info = 2131820915;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820917;
        public static final int TextAppearance_Compat_Notification_Time = 2131820920;
        public static final int TextAppearance_Compat_Notification_Title = 2131820922;
        public static final int Widget_Compat_NotificationActionContainer = 2131821103;
        public static final int Widget_Compat_NotificationActionText = 2131821104;
        public static final int XYXDialog = 2131821157;
        public static final int XYXDialogStyle = 2131821158;
        public static final int XYXDialogStyle_Background = 2131821159;
        public static final int XYXDialogStyle_Divider = 2131821160;
        public static final int XYXDialogStyle_HasTitleContent = 2131821161;
        public static final int XYXDialogStyle_LeftBtn = 2131821162;
        public static final int XYXDialogStyle_NoTitleContent = 2131821163;
        public static final int XYXDialogStyle_OneBtn = 2131821164;
        public static final int XYXDialogStyle_OneBtnContainer = 2131821165;
        public static final int XYXDialogStyle_RightBtn = 2131821166;
        public static final int XYXDialogStyle_Title = 2131821167;
        public static final int XYXDialogStyle_TwoBtnContainer = 2131821168;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968885, 2130968893, 2130968894, 2130968895, 2130969508};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int xyx_file_paths = 2131951646;
        public static final int xyx_network_security_config = 2131951647;

        private xml() {
        }
    }
}
