package com.brineria.gameworks_adsdk.gwadsdk_sigmob;

public final class R {
    public static final class xml {
        public static final int gwadsdk_paths = 2131623937;
        public static final int permission_file_paths = 2131623938;
    }

    public static final class style {
        public static final int GWMATActionButton = 2131493023;
        public static final int Permission = 2131493024;
        public static final int Permission_Theme = 2131493025;
        public static final int Permission_Theme_Activity = 2131493026;
        public static final int Permission_Theme_Dialog = 2131493027;
    }

    public static final class string {
        public static final int app_name = 2131427357;
        public static final int permission_btn_cancel = 2131427390;
        public static final int permission_btn_ok = 2131427391;
        public static final int permission_msg = 2131427395;
        public static final int permission_name_accounts = 2131427396;
        public static final int permission_name_calendar = 2131427397;
        public static final int permission_name_camera = 2131427398;
        public static final int permission_name_contacts = 2131427399;
        public static final int permission_name_location = 2131427400;
        public static final int permission_name_microphone = 2131427401;
        public static final int permission_name_phone = 2131427402;
        public static final int permission_name_sensors = 2131427403;
        public static final int permission_name_sms = 2131427404;
        public static final int permission_name_storage = 2131427405;
        public static final int permission_title_req = 2131427410;
    }

    public static final class layout {
        public static final int gw_mat_layout_materialdialog = 2131296287;
        public static final int gw_mat_layout_progressdialog = 2131296288;
    }

    public static final class id {
        public static final int material_dialog_background = 2131165287;
        public static final int material_dialog_btn_n = 2131165288;
        public static final int material_dialog_btn_p = 2131165289;
        public static final int material_dialog_buttonLayout = 2131165290;
        public static final int material_dialog_content_root = 2131165291;
        public static final int material_dialog_content_view = 2131165292;
        public static final int material_dialog_imageView = 2131165293;
        public static final int material_dialog_message = 2131165294;
        public static final int material_dialog_title = 2131165295;
        public static final int material_dialog_view = 2131165296;
        public static final int progress_content_root = 2131165309;
        public static final int progress_content_view = 2131165310;
        public static final int progress_imageView = 2131165312;
        public static final int progress_material_background = 2131165313;
        public static final int progress_messageView = 2131165314;
        public static final int progress_progressBar = 2131165315;
        public static final int progress_title = 2131165316;
        public static final int progress_view = 2131165317;
    }

    public static final class drawable {
        public static final int gw_mat_button = 2131099738;
        public static final int gw_mat_material_card = 2131099739;
        public static final int gw_mat_material_card_nos = 2131099740;
        public static final int gw_mat_material_card_nos_pressed = 2131099741;
        public static final int gw_mat_material_dialog_window = 2131099742;
        public static final int gw_mat_material_titlebg = 2131099743;
        public static final int gw_progress_shape = 2131099744;
        public static final int gw_title_bgtint_alpha = 2131099745;

    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034187;
        public static final int activity_vertical_margin = 2131034188;

        public static final int gw_mat_action_button_height = 2131034201;
        public static final int gw_mat_action_button_min_width = 2131034202;
        public static final int gw_mat_action_button_padding_horizontal = 2131034203;
        public static final int gw_mat_action_button_text_size = 2131034204;

    }

    public static final class color {
        public static final int gw_mat_black = 2130968638;
        public static final int gw_mat_btn_Teal400 = 2130968639;
        public static final int gw_mat_btn_Teal500 = 2130968640;
        public static final int gw_mat_btn_Teal600 = 2130968641;
        public static final int gw_mat_btn_Teal700 = 2130968642;
        public static final int gw_mat_btn_Teal800 = 2130968643;
        public static final int gw_mat_btn_Teal900 = 2130968644;
        public static final int gw_mat_btn_White = 2130968645;

        public static final int gw_mat_btn_indigo100 = 2130968646;
        public static final int gw_mat_btn_indigo200 = 2130968647;
        public static final int gw_mat_btn_indigo400 = 2130968648;
        public static final int gw_mat_btn_indigo500 = 2130968649;
        public static final int gw_mat_btn_indigo600 = 2130968650;
        public static final int gw_mat_btn_indigo700 = 2130968651;
        public static final int gw_mat_btn_indigo800 = 2130968652;
        public static final int gw_mat_btn_indigo900 = 2130968653;

        public static final int gw_mat_card_background = 2130968654;
        public static final int gw_mat_card_shadow = 2130968655;
        public static final int gw_mat_lite_blue = 2130968656;

        public static final int gw_mat_window_background = 2130968657;
    }

}
