package com.chuanglan.sdk.face;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int face_verify_cyc_2 = 0x7f01003b;
        public static final int face_verify_transla_checkbox = 0x7f01003c;

        private anim() {
        }
    }

    public static final class attr {
        public static final int dtf_face_background_color = 0x7f0400e2;
        public static final int dtf_face_color_bg_width = 0x7f0400e3;
        public static final int dtf_face_end_angle = 0x7f0400e4;
        public static final int dtf_face_gradient_color_end = 0x7f0400e5;
        public static final int dtf_face_gradient_color_start = 0x7f0400e6;
        public static final int dtf_face_max = 0x7f0400e7;
        public static final int dtf_face_progress_shader = 0x7f0400e8;
        public static final int dtf_face_round_color = 0x7f0400e9;
        public static final int dtf_face_round_progress_color = 0x7f0400ea;
        public static final int dtf_face_round_width = 0x7f0400eb;
        public static final int dtf_face_start_angle = 0x7f0400ec;
        public static final int dtf_face_style = 0x7f0400ed;
        public static final int dtf_face_text_color = 0x7f0400ee;
        public static final int dtf_face_text_is_displayable = 0x7f0400ef;
        public static final int dtf_face_text_size = 0x7f0400f0;
        public static final int holeHCenter = 0x7f04015e;
        public static final int holeHeight = 0x7f04015f;
        public static final int holeLeft = 0x7f040160;
        public static final int holeTop = 0x7f040161;
        public static final int holeVCenter = 0x7f040162;
        public static final int holeWidth = 0x7f040163;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f06006d;
        public static final int colorPrimary = 0x7f06006e;
        public static final int dtf_toyger_circle_background = 0x7f0600ad;
        public static final int dtf_toyger_circle_gradient_color_end = 0x7f0600ae;
        public static final int dtf_toyger_circle_gradient_color_start = 0x7f0600af;
        public static final int dtf_toyger_circle_pattern_border = 0x7f0600b0;
        public static final int dtf_toyger_circle_progress_background = 0x7f0600b1;
        public static final int dtf_toyger_circle_top_tip = 0x7f0600b2;
        public static final int dtf_toyger_message_box_color_black = 0x7f0600b3;
        public static final int dtf_toyger_message_box_color_blue = 0x7f0600b4;
        public static final int faceVerifyBlue = 0x7f0600bf;
        public static final int faceVerifyDark = 0x7f0600c0;
        public static final int faceVerifyRed = 0x7f0600c1;
        public static final int faceVerifyStroke = 0x7f0600c2;
        public static final int faceVerifyWhite = 0x7f0600c3;
        public static final int toyger_circle_progress_foreground = 0x7f060195;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dtf_back_progress_height = 0x7f07022c;
        public static final int dtf_back_progress_width = 0x7f07022d;
        public static final int dtf_comm_action_bar_height = 0x7f07022e;
        public static final int dtf_comm_normal_font_size = 0x7f07022f;
        public static final int dtf_comm_normal_mid_font_size = 0x7f070230;
        public static final int dtf_comm_normal_small2_font_size = 0x7f070231;
        public static final int dtf_comm_normal_small_font_size = 0x7f070232;
        public static final int dtf_comm_title_font_size = 0x7f070233;
        public static final int dtf_container_height = 0x7f070234;
        public static final int dtf_container_margin_top = 0x7f070235;
        public static final int dtf_container_width = 0x7f070236;
        public static final int dtf_fab_height = 0x7f070237;
        public static final int dtf_fab_margin = 0x7f070238;
        public static final int dtf_fab_width = 0x7f070239;
        public static final int dtf_toyger_circle_surfaceview_height = 0x7f07023a;
        public static final int dtf_toyger_circle_surfaceview_width = 0x7f07023b;
        public static final int dtf_toyger_circle_tips_margin_top = 0x7f07023c;
        public static final int dtf_toyger_loading_padding_top = 0x7f07023d;
        public static final int dtf_toyger_toger_main_scan_frame_margin_top = 0x7f07023e;
        public static final int margin_size_60 = 0x7f070339;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dtf_alert_round_shape = 0x7f080119;
        public static final int dtf_text_cursor_shape = 0x7f08011a;
        public static final int face_verify_checkbox_bg = 0x7f080163;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ZFACE_FILL = 0x7f090010;
        public static final int ZFACE_STROKE = 0x7f090011;
        public static final int close_toyger_btn = 0x7f090167;
        public static final int close_toyger_icon = 0x7f090168;
        public static final int comm_alert_button_1 = 0x7f09016b;
        public static final int comm_alert_button_2 = 0x7f09016c;
        public static final int comm_alert_cancel = 0x7f09016d;
        public static final int comm_alert_confirm = 0x7f09016e;
        public static final int comm_alert_confirm1 = 0x7f09016f;
        public static final int comm_alert_message_text = 0x7f090170;
        public static final int comm_alert_title_text = 0x7f090171;
        public static final int face_common_tips = 0x7f09022f;
        public static final int face_verify_baseweb_webview = 0x7f090230;
        public static final int face_verify_navigationbar_include = 0x7f090231;
        public static final int face_verify_privacy_checkbox = 0x7f090232;
        public static final int face_verify_privacy_checkbox_rootlayout = 0x7f090233;
        public static final int face_verify_privacy_layout = 0x7f090234;
        public static final int face_verify_privacy_rl = 0x7f090235;
        public static final int face_verify_privacy_rootlayout = 0x7f090236;
        public static final int face_verify_privacy_text = 0x7f090237;
        public static final int face_verify_privacy_text_rootlayout = 0x7f090238;
        public static final int face_verify_privacy_tip = 0x7f090239;
        public static final int face_verify_start = 0x7f09023a;
        public static final int face_verify_titlebar_back = 0x7f09023b;
        public static final int face_verify_titlebar_back_root = 0x7f09023c;
        public static final int face_verify_titlebar_root = 0x7f09023d;
        public static final int face_verify_titlebar_title = 0x7f09023e;
        public static final int guid_web_page = 0x7f09026e;
        public static final int iOSLoadingView = 0x7f09027d;
        public static final int messageCode = 0x7f090686;
        public static final int message_box_overlay = 0x7f090687;
        public static final int ocr_take_photo_require_page = 0x7f0906e5;
        public static final int scan_progress = 0x7f0907fa;
        public static final int screen_main_frame = 0x7f0907fc;
        public static final int simple_process_text = 0x7f09083b;
        public static final int toger_main_scan_frame = 0x7f0908ae;
        public static final int toyger_camera_container = 0x7f0908bb;
        public static final int toyger_face_circle_hole_view = 0x7f0908bc;
        public static final int toyger_face_eye_loading_page = 0x7f0908bd;
        public static final int toyger_main_page = 0x7f0908be;
        public static final int toyger_photinus_container = 0x7f0908bf;

        private id() {
        }
    }

    public static final class layout {
        public static final int dtf_activity_face_loading = 0x7f0c0130;
        public static final int dtf_activity_toyger = 0x7f0c0131;
        public static final int dtf_comm_alert_layout = 0x7f0c0132;
        public static final int dtf_layout_loading = 0x7f0c0133;
        public static final int face_verify_fuidance_activity = 0x7f0c013f;
        public static final int face_verify_privace_activity = 0x7f0c0140;
        public static final int face_verify_privacy_item = 0x7f0c0141;
        public static final int face_verify_privacy_title = 0x7f0c0142;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int dtf_face_black_close = 0x7f0e003f;
        public static final int dtf_face_nothing = 0x7f0e0040;
        public static final int face_verify_check_image = 0x7f0e0041;
        public static final int face_verify_scan = 0x7f0e0042;
        public static final int face_verify_tip1 = 0x7f0e0043;
        public static final int face_verify_tip2 = 0x7f0e0044;
        public static final int face_verify_tip3 = 0x7f0e0045;
        public static final int face_verify_titlebar_back = 0x7f0e0046;
        public static final int face_verify_uncheck_image = 0x7f0e0047;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Z1000 = 0x7f10000f;
        public static final int Z1001 = 0x7f100010;
        public static final int Z1003 = 0x7f100011;
        public static final int Z1004 = 0x7f100012;
        public static final int Z1005 = 0x7f100013;
        public static final int Z1006 = 0x7f100014;
        public static final int Z1008 = 0x7f100015;
        public static final int Z1009 = 0x7f100016;
        public static final int Z1011 = 0x7f100017;
        public static final int Z1018 = 0x7f100018;
        public static final int Z1019 = 0x7f100019;
        public static final int Z1020 = 0x7f10001a;
        public static final int Z1024 = 0x7f10001b;
        public static final int Z1025 = 0x7f10001c;
        public static final int Z1026 = 0x7f10001d;
        public static final int Z1027 = 0x7f10001e;
        public static final int Z1028 = 0x7f10001f;
        public static final int Z5112 = 0x7f100020;
        public static final int Z5113 = 0x7f100021;
        public static final int Z5114 = 0x7f100022;
        public static final int Z5120 = 0x7f100023;
        public static final int Z5128 = 0x7f100024;
        public static final int dtf_action_next_step = 0x7f1000f9;
        public static final int dtf_bad_brightness = 0x7f1000fa;
        public static final int dtf_bad_eye_openness = 0x7f1000fb;
        public static final int dtf_bad_pitch = 0x7f1000fc;
        public static final int dtf_bad_quality = 0x7f1000fd;
        public static final int dtf_bad_yaw = 0x7f1000fe;
        public static final int dtf_blink_openness = 0x7f1000ff;
        public static final int dtf_distance_too_close = 0x7f100100;
        public static final int dtf_distance_too_far = 0x7f100101;
        public static final int dtf_face_comm_tips_text = 0x7f100102;
        public static final int dtf_face_init_text = 0x7f100103;
        public static final int dtf_face_message_box_title_failed = 0x7f100104;
        public static final int dtf_face_name = 0x7f100105;
        public static final int dtf_face_not_in_center = 0x7f100106;
        public static final int dtf_face_processing = 0x7f100107;
        public static final int dtf_is_blur = 0x7f100108;
        public static final int dtf_is_moving = 0x7f100109;
        public static final int dtf_left_yaw_guide = 0x7f10010a;
        public static final int dtf_message_box_btn_cancel_tip = 0x7f10010b;
        public static final int dtf_message_box_btn_confirm = 0x7f10010c;
        public static final int dtf_message_box_btn_exit = 0x7f10010d;
        public static final int dtf_message_box_btn_i_know = 0x7f10010e;
        public static final int dtf_message_box_btn_ok_tip = 0x7f10010f;
        public static final int dtf_message_box_btn_retry = 0x7f100110;
        public static final int dtf_message_box_btn_retry_exit = 0x7f100111;
        public static final int dtf_message_box_btn_retry_ok = 0x7f100112;
        public static final int dtf_message_box_message_btn_retry_ok_time_out = 0x7f100113;
        public static final int dtf_message_box_message_exit_tip = 0x7f100114;
        public static final int dtf_message_box_message_network = 0x7f100115;
        public static final int dtf_message_box_message_not_support = 0x7f100116;
        public static final int dtf_message_box_message_operation_fail = 0x7f100117;
        public static final int dtf_message_box_message_operation_time_out = 0x7f100118;
        public static final int dtf_message_box_message_retry_face_scan = 0x7f100119;
        public static final int dtf_message_box_message_retry_face_scan_time_out = 0x7f10011a;
        public static final int dtf_message_box_message_sys_error = 0x7f10011b;
        public static final int dtf_message_box_message_verify = 0x7f10011c;
        public static final int dtf_message_box_title_exit_tip = 0x7f10011d;
        public static final int dtf_message_box_title_network = 0x7f10011e;
        public static final int dtf_message_box_title_not_support = 0x7f10011f;
        public static final int dtf_message_box_title_operation_fail = 0x7f100120;
        public static final int dtf_message_box_title_operation_time_out = 0x7f100121;
        public static final int dtf_message_box_title_retry_face_scan = 0x7f100122;
        public static final int dtf_message_box_title_retry_face_scan_time_out = 0x7f100123;
        public static final int dtf_message_box_title_sys_error = 0x7f100124;
        public static final int dtf_message_box_title_verify = 0x7f100125;
        public static final int dtf_no_face = 0x7f100126;
        public static final int dtf_right_yaw_guide = 0x7f100127;
        public static final int dtf_stack_time = 0x7f100128;
        public static final int dtf_static_message_left_yaw_liveness = 0x7f100129;
        public static final int dtf_static_message_right_yaw_liveness = 0x7f10012a;
        public static final int dtf_tantan_top_tip_text = 0x7f10012b;
        public static final int dtf_topText_do_photinus = 0x7f10012c;
        public static final int dtf_wish_dlg_exit = 0x7f10012d;
        public static final int dtf_wish_dlg_exit_cancel = 0x7f10012e;
        public static final int dtf_wish_dlg_exit_msg = 0x7f10012f;
        public static final int dtf_wish_dlg_exit_title = 0x7f100130;
        public static final int dtf_wish_message_box_message_permission_not_granted = 0x7f100131;
        public static final int dtf_wish_message_box_message_screen_not_support = 0x7f100132;
        public static final int dtf_wish_message_box_message_space_not_enough = 0x7f100133;
        public static final int dtf_wish_message_box_message_system_not_support = 0x7f100134;
        public static final int dtf_wish_message_box_title_failed = 0x7f100135;
        public static final int dtf_wish_message_box_title_sys_not_support = 0x7f100136;
        public static final int face_guide_url = 0x7f100142;
        public static final int face_verify_agree_privacy = 0x7f100143;
        public static final int face_verify_privacy_name = 0x7f100144;
        public static final int face_verify_privacy_titlebar_title = 0x7f100145;
        public static final int face_verify_start = 0x7f100146;
        public static final int face_verify_tip1 = 0x7f100147;
        public static final int face_verify_tip2 = 0x7f100148;
        public static final int face_verify_tip3 = 0x7f100149;
        public static final int face_verify_tip4 = 0x7f10014a;
        public static final int face_verify_tip5 = 0x7f10014b;
        public static final int face_verify_tip6 = 0x7f10014c;

        private string() {
        }
    }

    public static final class style {
        public static final int DtfToygerAppTheme = 0x7f1100ed;
        public static final int DtfToygerLoadingAppTheme = 0x7f1100ee;

        private style() {
        }
    }

    public static final class styleable {
        public static final int DtfCircleHoleView_holeHCenter = 0x00000000;
        public static final int DtfCircleHoleView_holeHeight = 0x00000001;
        public static final int DtfCircleHoleView_holeLeft = 0x00000002;
        public static final int DtfCircleHoleView_holeTop = 0x00000003;
        public static final int DtfCircleHoleView_holeVCenter = 0x00000004;
        public static final int DtfCircleHoleView_holeWidth = 0x00000005;
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 0x00000000;
        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 0x00000001;
        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 0x00000002;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 0x00000003;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 0x00000004;
        public static final int dtf_face_round_progressBar_dtf_face_max = 0x00000005;
        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 0x00000006;
        public static final int dtf_face_round_progressBar_dtf_face_round_color = 0x00000007;
        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 0x00000008;
        public static final int dtf_face_round_progressBar_dtf_face_round_width = 0x00000009;
        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 0x0000000a;
        public static final int dtf_face_round_progressBar_dtf_face_style = 0x0000000b;
        public static final int dtf_face_round_progressBar_dtf_face_text_color = 0x0000000c;
        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 0x0000000d;
        public static final int dtf_face_round_progressBar_dtf_face_text_size = 0x0000000e;
        public static final int[] DtfCircleHoleView;
        public static final int[] dtf_face_round_progressBar;

        static {
            DtfCircleHoleView = new int[]{
                    R.attr.holeHCenter, R.attr.holeHeight, R.attr.holeLeft,
                    R.attr.holeTop, R.attr.holeVCenter, R.attr.holeWidth
            };
            dtf_face_round_progressBar = new int[]{
                    R.attr.dtf_face_background_color, R.attr.dtf_face_color_bg_width,
                    R.attr.dtf_face_end_angle, R.attr.dtf_face_gradient_color_end,
                    R.attr.dtf_face_gradient_color_start, R.attr.dtf_face_max,
                    R.attr.dtf_face_progress_shader, R.attr.dtf_face_round_color,
                    R.attr.dtf_face_round_progress_color, R.attr.dtf_face_round_width,
                    R.attr.dtf_face_start_angle, R.attr.dtf_face_style,
                    R.attr.dtf_face_text_color, R.attr.dtf_face_text_is_displayable,
                    R.attr.dtf_face_text_size
            };
        }

        private styleable() {
        }
    }
}
