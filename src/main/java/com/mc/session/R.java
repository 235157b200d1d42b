package com.mc.session;

public final class R {

    public static final class anim {
        public static final int chat_notice_in = 2130771992;
        public static final int chat_notice_out = 2130771993;

        private anim() {
        }
    }

    public static final class attr {
        public static final int border_color = 2130903159;
        public static final int border_width = 2130903160;
        public static final int clickable = 2130903255;
        public static final int dddividerColor = 2130903357;
        public static final int dddividerHeight = 2130903358;
        public static final int ddmaskColor = 2130903359;
        public static final int ddmenuBackgroundColor = 2130903360;
        public static final int ddmenuIconOrientation = 2130903361;
        public static final int ddmenuSelectedIcon = 2130903362;
        public static final int ddmenuTextSize = 2130903363;
        public static final int ddmenuUnselectedIcon = 2130903364;
        public static final int ddtextSelectedColor = 2130903365;
        public static final int ddtextUnselectedColor = 2130903366;
        public static final int ddunderlineColor = 2130903367;
        public static final int hl_angle = 2130903504;
        public static final int hl_bindTextView = 2130903505;
        public static final int hl_centerColor = 2130903506;
        public static final int hl_cornerRadius = 2130903507;
        public static final int hl_cornerRadius_leftBottom = 2130903508;
        public static final int hl_cornerRadius_leftTop = 2130903509;
        public static final int hl_cornerRadius_rightBottom = 2130903510;
        public static final int hl_cornerRadius_rightTop = 2130903511;
        public static final int hl_endColor = 2130903512;
        public static final int hl_layoutBackground = 2130903513;
        public static final int hl_layoutBackground_clickFalse = 2130903514;
        public static final int hl_layoutBackground_true = 2130903515;
        public static final int hl_shadowColor = 2130903516;
        public static final int hl_shadowHidden = 2130903517;
        public static final int hl_shadowHiddenBottom = 2130903518;
        public static final int hl_shadowHiddenLeft = 2130903519;
        public static final int hl_shadowHiddenRight = 2130903520;
        public static final int hl_shadowHiddenTop = 2130903521;
        public static final int hl_shadowLimit = 2130903522;
        public static final int hl_shadowOffsetX = 2130903523;
        public static final int hl_shadowOffsetY = 2130903524;
        public static final int hl_shadowSymmetry = 2130903525;
        public static final int hl_shapeMode = 2130903526;
        public static final int hl_startColor = 2130903527;
        public static final int hl_strokeColor = 2130903528;
        public static final int hl_strokeColor_true = 2130903529;
        public static final int hl_strokeWith = 2130903530;
        public static final int hl_stroke_dashGap = 2130903531;
        public static final int hl_stroke_dashWidth = 2130903532;
        public static final int hl_text = 2130903533;
        public static final int hl_textColor = 2130903534;
        public static final int hl_textColor_true = 2130903535;
        public static final int hl_text_true = 2130903536;
        public static final int progress_reached_color = 2130903896;
        public static final int progress_text_color = 2130903897;
        public static final int progress_text_size = 2130903898;
        public static final int progress_unreached_color = 2130903899;
        public static final int textDrawable = 2130904144;
        public static final int textIsSelected = 2130904149;
        public static final int textLeftBottomRadius = 2130904150;
        public static final int textLeftTopRadius = 2130904151;
        public static final int textNoBottomStroke = 2130904153;
        public static final int textNoLeftStroke = 2130904154;
        public static final int textNoRightStroke = 2130904155;
        public static final int textNoTopStroke = 2130904156;
        public static final int textNormalSolidColor = 2130904157;
        public static final int textNormalTextColor = 2130904158;
        public static final int textPressedSolidColor = 2130904163;
        public static final int textRadius = 2130904164;
        public static final int textRightBottomRadius = 2130904165;
        public static final int textRightTopRadius = 2130904166;
        public static final int textSelectedTextColor = 2130904167;
        public static final int textStrokeColor = 2130904169;
        public static final int textStrokeWidth = 2130904170;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int anim_wait_message = 2131165269;
        public static final int bg_camera = 2131165285;
        public static final int bg_home_txt_to_img = 2131165287;
        public static final int bg_photo = 2131165288;
        public static final int bg_select_pic = 2131165299;
        public static final int bg_smart_loader = 2131165300;
        public static final int bg_stay_img = 2131165301;
        public static final int chat_dialog_buttom = 2131165331;
        public static final int chat_icon_received_bg = 2131165332;
        public static final int chat_icon_send_bg = 2131165333;
        public static final int chat_label_bg = 2131165334;
        public static final int chat_label_text_color = 2131165335;
        public static final int chat_notice_bg = 2131165336;
        public static final int chat_pause_bg = 2131165337;
        public static final int chat_send_edit_bg = 2131165338;
        public static final int chat_send_img = 2131165339;
        public static final int chat_send_record = 2131165340;
        public static final int chat_txt_item_bg_false = 2131165341;
        public static final int chat_txt_item_bg_true = 2131165342;
        public static final int chat_voice_unread_icon = 2131165343;
        public static final int dialog_chat_history_bg = 2131165351;
        public static final int home_chat_top_bg = 2131165355;
        public static final int ic_close_voice = 2131165360;
        public static final int ic_flash = 2131165365;
        public static final int ic_flash_act = 2131165366;
        public static final int ic_gpt_media_seting = 2131165367;
        public static final int ic_history = 2131165372;
        public static final int ic_lock = 2131165375;
        public static final int ic_media_act = 2131165378;
        public static final int ic_mic = 2131165379;
        public static final int ic_star = 2131165392;
        public static final int ic_start_act = 2131165393;
        public static final int ic_user_white = 2131165395;
        public static final int ic_voice_start = 2131165396;
        public static final int icon_camera = 2131165399;
        public static final int icon_chat_right = 2131165400;
        public static final int icon_delete_chat = 2131165401;
        public static final int icon_dialog_search = 2131165402;
        public static final int icon_download = 2131165403;
        public static final int icon_gpt35 = 2131165404;
        public static final int icon_home_img_to_img = 2131165405;
        public static final int icon_home_img_to_txt = 2131165406;
        public static final int icon_home_txt_to_img = 2131165407;
        public static final int icon_left_home = 2131165410;
        public static final int icon_message_copy = 2131165411;
        public static final int icon_message_edit = 2131165412;
        public static final int icon_message_media_act = 2131165413;
        public static final int icon_message_more = 2131165414;
        public static final int icon_message_pa = 2131165415;
        public static final int icon_message_retry = 2131165416;
        public static final int icon_message_search = 2131165417;
        public static final int icon_message_share = 2131165418;
        public static final int icon_new_session = 2131165420;
        public static final int icon_no_data = 2131165421;
        public static final int icon_photo = 2131165422;
        public static final int icon_rename_chat = 2131165425;
        public static final int icon_right_home = 2131165426;
        public static final int icon_send_btn_false = 2131165427;
        public static final int icon_send_btn_true = 2131165428;
        public static final int icon_stop_btn = 2131165429;
        public static final int icon_wait_message1 = 2131165432;
        public static final int icon_wait_message2 = 2131165433;
        public static final int icon_wait_message3 = 2131165434;
        public static final int item_home_chat_bg = 2131165438;
        public static final int label_bg = 2131165450;
        public static final int label_text_color = 2131165451;
        public static final int large_image_but_bg = 2131165452;
        public static final int paly_start_1 = 2131165511;
        public static final int rv_item_session_delete = 2131165513;
        public static final int rv_item_session_rename = 2131165514;
        public static final int sel_gpt_type_bg = 2131165515;
        public static final int sel_no_gpt_type_bg = 2131165516;
        public static final int selector_send_bg = 2131165518;
        public static final int session_input_dialog_bg = 2131165519;
        public static final int session_input_dialog_cancel = 2131165520;
        public static final int session_input_dialog_confirm = 2131165521;
        public static final int session_input_dialog_et_bg = 2131165522;
        public static final int session_input_dialog_red_confirm = 2131165523;
        public static final int shape_1f2023 = 2131165524;
        public static final int shape_ff534a = 2131165526;
        public static final int shape_ff534a_99 = 2131165527;
        public static final int shape_fff_8 = 2131165528;
        public static final int shape_send_bg = 2131165532;
        public static final int text = 2131165538;

        private drawable() {
        }
    }

    public static final class id {
        public static final int audioview = 2131230825;
        public static final int bubble = 2131230854;
        public static final int chat_notice_title = 2131230869;
        public static final int chat_notice_url = 2131230870;
        public static final int chatting_content_iv = 2131230871;
        public static final int chatting_length_iv = 2131230872;
        public static final int chatting_size_iv = 2131230873;
        public static final int chatting_status_btn = 2131230874;
        public static final int chatting_video_data_area = 2131230875;
        public static final int dashLine = 2131230912;
        public static final int et_input = 2131230960;
        public static final int idCamera = 2131231010;
        public static final int idChatNotice = 2131231011;
        public static final int idImgToImg = 2131231014;
        public static final int idImgToTxt = 2131231015;
        public static final int idIvClone = 2131231019;
        public static final int idMsgImage = 2131231045;
        public static final int idMsgProgress = 2131231046;
        public static final int idNotice = 2131231047;
        public static final int idNoticeCl = 2131231048;
        public static final int idNoticeClose = 2131231049;
        public static final int idPhoto = 2131231050;
        public static final int idSave = 2131231053;
        public static final int idSendImgClose = 2131231054;
        public static final int idShare = 2131231055;
        public static final int idStayCl = 2131231056;
        public static final int idStaySendImg = 2131231057;
        public static final int idTxtToImg = 2131231059;
        public static final int idTxtToImgLl = 2131231060;
        public static final int idVoice = 2131231068;
        public static final int id_bottom_ll = 2131231080;
        public static final int id_break = 2131231081;
        public static final int id_cancel = 2131231083;
        public static final int id_copy_chat = 2131231084;
        public static final int id_debug_frag = 2131231086;
        public static final int id_delete_chat = 2131231087;
        public static final int id_dialog_bottom_ll = 2131231088;
        public static final int id_dialog_search = 2131231089;
        public static final int id_edit = 2131231091;
        public static final int id_et_content = 2131231092;
        public static final int id_gpt_icon = 2131231093;
        public static final int id_icon = 2131231095;
        public static final int id_item_content_tv = 2131231097;
        public static final int id_item_lime = 2131231098;
        public static final int id_item_top_tv = 2131231108;
        public static final int id_iv_3_ic = 2131231114;
        public static final int id_iv_4_ic = 2131231115;
        public static final int id_iv_content = 2131231117;
        public static final int id_iv_media_ic = 2131231118;
        public static final int id_iv_media_ic_lock = 2131231119;
        public static final int id_iv_right_ic = 2131231120;
        public static final int id_iv_send = 2131231121;
        public static final int id_loading_and_retry = 2131231123;
        public static final int id_more = 2131231136;
        public static final int id_mp3 = 2131231137;
        public static final int id_mp3_ll = 2131231138;
        public static final int id_name = 2131231139;
        public static final int id_new_session = 2131231140;
        public static final int id_rename_chat = 2131231145;
        public static final int id_retry = 2131231146;
        public static final int id_rl_menu = 2131231148;
        public static final int id_rv_chat = 2131231150;
        public static final int id_search = 2131231152;
        public static final int id_send_img = 2131231153;
        public static final int id_send_record = 2131231154;
        public static final int id_session_describe = 2131231155;
        public static final int id_session_name = 2131231156;
        public static final int id_session_time = 2131231157;
        public static final int id_share_chat = 2131231158;
        public static final int id_stop = 2131231160;
        public static final int id_toolbar = 2131231164;
        public static final int id_tv = 2131231165;
        public static final int id_tv2 = 2131231167;
        public static final int id_tv3 = 2131231168;
        public static final int id_tv_name = 2131231176;
        public static final int id_voice = 2131231198;
        public static final int img_progress = 2131231209;
        public static final int img_progress_paly = 2131231210;
        public static final int item_session_delete = 2131231223;
        public static final int item_session_rename = 2131231224;
        public static final int ivHistory = 2131231228;
        public static final int ivInfo = 2131231229;
        public static final int ivNewSession = 2131231230;
        public static final int ivUser = 2131231231;
        public static final int iv_close = 2131231235;
        public static final int iv_unread_voice = 2131231243;
        public static final int iv_userhead = 2131231244;
        public static final int iv_voice = 2131231245;
        public static final int labels = 2131231249;
        public static final int linearLayout = 2131231258;
        public static final int ll_item = 2131231264;
        public static final int ll_send_tv = 2131231265;
        public static final int ll_start = 2131231266;
        public static final int pag_view = 2131231367;
        public static final int pressed = 2131231389;
        public static final int ripple = 2131231407;
        public static final int rl = 2131231408;
        public static final int rl_bubble_out = 2131231410;
        public static final int row_meg_ll = 2131231415;
        public static final int rv_voice = 2131231416;
        public static final int selected = 2131231438;
        public static final int srl = 2131231471;
        public static final int svLeft35 = 2131231493;
        public static final int svMedia = 2131231494;
        public static final int svRight40 = 2131231495;
        public static final int timestamp = 2131231536;
        public static final int tv1 = 2131231554;
        public static final int tvContent = 2131231556;
        public static final int tvTitle = 2131231559;
        public static final int tv_cancel = 2131231560;
        public static final int tv_chatcontent = 2131231561;
        public static final int tv_confirm = 2131231562;
        public static final int tv_length = 2131231566;
        public static final int tv_no_data = 2131231567;
        public static final int tv_sure = 2131231571;
        public static final int tv_title = 2131231573;
        public static final int tv_userid = 2131231576;

        private id() {
        }
    }

    public static final class layout {
        public static final int act_chat = 2131427377;
        public static final int act_debug = 2131427380;
        public static final int act_home_chat = 2131427382;
        public static final int act_search = 2131427393;
        public static final int activity_pc_show_txt = 2131427399;
        public static final int base_empty = 2131427400;
        public static final int chat_notice_item = 2131427403;
        public static final int dialog_chat_edit = 2131427430;
        public static final int dialog_chat_history = 2131427431;
        public static final int dialog_chat_more = 2131427432;
        public static final int dialog_delete = 2131427433;
        public static final int dialog_large_image = 2131427434;
        public static final int dialog_reissue = 2131427437;
        public static final int dialog_rename_name = 2131427438;
        public static final int dialog_select_pic = 2131427439;
        public static final int item_home_chat_msg = 2131427451;
        public static final int layout_default_no_data = 2131427460;
        public static final int layout_empty_list_invisible = 2131427461;
        public static final int layout_no_data_show_nothing = 2131427462;
        public static final int pop_voice_selector = 2131427522;
        public static final int row_received_message = 2131427523;
        public static final int row_received_picture = 2131427524;
        public static final int row_received_video = 2131427525;
        public static final int row_received_voice = 2131427526;
        public static final int row_send_message = 2131427527;
        public static final int row_send_picture = 2131427528;
        public static final int row_send_video = 2131427529;
        public static final int row_send_voice = 2131427530;
        public static final int rv_item_record = 2131427531;
        public static final int rv_item_session = 2131427532;
        public static final int rv_item_session_time = 2131427533;

        private layout() {
        }
    }

    public static final class string {
        public static final int pc_txt_copy = 2131755136;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131820547;
        public static final int DialogActivity = 2131820784;
        public static final int Dialog_FullScreen = 2131820783;
        public static final int Toolbar_TitleText = 2131821084;
        public static final int UpdateDialog = 2131821087;
        public static final int dialog_anim_bottom = 2131821314;
        public static final int dialog_anim_left = 2131821315;
        public static final int dialog_anim_right = 2131821316;
        public static final int dialog_anim_top = 2131821317;
        public static final int dialog_soft_input = 2131821319;
        public static final int dialog_zoom = 2131821320;
        public static final int myDialog = 2131821333;
        public static final int myTabText = 2131821334;
        public static final int myToolbarNavigationButtonStyle = 2131821335;
        public static final int progress_dialog = 2131821336;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int DropDownMenu_dddividerColor = 0;
        public static final int DropDownMenu_dddividerHeight = 1;
        public static final int DropDownMenu_ddmaskColor = 2;
        public static final int DropDownMenu_ddmenuBackgroundColor = 3;
        public static final int DropDownMenu_ddmenuIconOrientation = 4;
        public static final int DropDownMenu_ddmenuSelectedIcon = 5;
        public static final int DropDownMenu_ddmenuTextSize = 6;
        public static final int DropDownMenu_ddmenuUnselectedIcon = 7;
        public static final int DropDownMenu_ddtextSelectedColor = 8;
        public static final int DropDownMenu_ddtextUnselectedColor = 9;
        public static final int DropDownMenu_ddunderlineColor = 10;
        public static final int NumberProgressBar_progress_reached_color = 0;
        public static final int NumberProgressBar_progress_text_color = 1;
        public static final int NumberProgressBar_progress_text_size = 2;
        public static final int NumberProgressBar_progress_unreached_color = 3;
        public static final int ShadowLayout_clickable = 0;
        public static final int ShadowLayout_hl_angle = 1;
        public static final int ShadowLayout_hl_bindTextView = 2;
        public static final int ShadowLayout_hl_centerColor = 3;
        public static final int ShadowLayout_hl_cornerRadius = 4;
        public static final int ShadowLayout_hl_cornerRadius_leftBottom = 5;
        public static final int ShadowLayout_hl_cornerRadius_leftTop = 6;
        public static final int ShadowLayout_hl_cornerRadius_rightBottom = 7;
        public static final int ShadowLayout_hl_cornerRadius_rightTop = 8;
        public static final int ShadowLayout_hl_endColor = 9;
        public static final int ShadowLayout_hl_layoutBackground = 10;
        public static final int ShadowLayout_hl_layoutBackground_clickFalse = 11;
        public static final int ShadowLayout_hl_layoutBackground_true = 12;
        public static final int ShadowLayout_hl_shadowColor = 13;
        public static final int ShadowLayout_hl_shadowHidden = 14;
        public static final int ShadowLayout_hl_shadowHiddenBottom = 15;
        public static final int ShadowLayout_hl_shadowHiddenLeft = 16;
        public static final int ShadowLayout_hl_shadowHiddenRight = 17;
        public static final int ShadowLayout_hl_shadowHiddenTop = 18;
        public static final int ShadowLayout_hl_shadowLimit = 19;
        public static final int ShadowLayout_hl_shadowOffsetX = 20;
        public static final int ShadowLayout_hl_shadowOffsetY = 21;
        public static final int ShadowLayout_hl_shadowSymmetry = 22;
        public static final int ShadowLayout_hl_shapeMode = 23;
        public static final int ShadowLayout_hl_startColor = 24;
        public static final int ShadowLayout_hl_strokeColor = 25;
        public static final int ShadowLayout_hl_strokeColor_true = 26;
        public static final int ShadowLayout_hl_strokeWith = 27;
        public static final int ShadowLayout_hl_stroke_dashGap = 28;
        public static final int ShadowLayout_hl_stroke_dashWidth = 29;
        public static final int ShadowLayout_hl_text = 30;
        public static final int ShadowLayout_hl_textColor = 31;
        public static final int ShadowLayout_hl_textColor_true = 32;
        public static final int ShadowLayout_hl_text_true = 33;
        public static final int customTextView_textDrawable = 0;
        public static final int customTextView_textIsSelected = 1;
        public static final int customTextView_textLeftBottomRadius = 2;
        public static final int customTextView_textLeftTopRadius = 3;
        public static final int customTextView_textNoBottomStroke = 4;
        public static final int customTextView_textNoLeftStroke = 5;
        public static final int customTextView_textNoRightStroke = 6;
        public static final int customTextView_textNoTopStroke = 7;
        public static final int customTextView_textNormalSolidColor = 8;
        public static final int customTextView_textNormalTextColor = 9;
        public static final int customTextView_textPressedSolidColor = 10;
        public static final int customTextView_textRadius = 11;
        public static final int customTextView_textRightBottomRadius = 12;
        public static final int customTextView_textRightTopRadius = 13;
        public static final int customTextView_textSelectedTextColor = 14;
        public static final int customTextView_textStrokeColor = 15;
        public static final int customTextView_textStrokeWidth = 16;
        public static final int[] CircleImageView = {R.attr.border_color, R.attr.border_width};
        public static final int[] DropDownMenu = {R.attr.dddividerColor, R.attr.dddividerHeight, R.attr.ddmaskColor, R.attr.ddmenuBackgroundColor, R.attr.ddmenuIconOrientation, R.attr.ddmenuSelectedIcon, R.attr.ddmenuTextSize, R.attr.ddmenuUnselectedIcon, R.attr.ddtextSelectedColor, R.attr.ddtextUnselectedColor, R.attr.ddunderlineColor};
        public static final int[] NumberProgressBar = {R.attr.progress_reached_color, R.attr.progress_text_color, R.attr.progress_text_size, R.attr.progress_unreached_color};
        public static final int[] ShadowLayout = {R.attr.clickable, R.attr.hl_angle, R.attr.hl_bindTextView, R.attr.hl_centerColor, R.attr.hl_cornerRadius, R.attr.hl_cornerRadius_leftBottom, R.attr.hl_cornerRadius_leftTop, R.attr.hl_cornerRadius_rightBottom, R.attr.hl_cornerRadius_rightTop, R.attr.hl_endColor, R.attr.hl_layoutBackground, R.attr.hl_layoutBackground_clickFalse, R.attr.hl_layoutBackground_true, R.attr.hl_shadowColor, R.attr.hl_shadowHidden, R.attr.hl_shadowHiddenBottom, R.attr.hl_shadowHiddenLeft, R.attr.hl_shadowHiddenRight, R.attr.hl_shadowHiddenTop, R.attr.hl_shadowLimit, R.attr.hl_shadowOffsetX, R.attr.hl_shadowOffsetY, R.attr.hl_shadowSymmetry, R.attr.hl_shapeMode, R.attr.hl_startColor, R.attr.hl_strokeColor, R.attr.hl_strokeColor_true, R.attr.hl_strokeWith, R.attr.hl_stroke_dashGap, R.attr.hl_stroke_dashWidth, R.attr.hl_text, R.attr.hl_textColor, R.attr.hl_textColor_true, R.attr.hl_text_true};
        public static final int[] customTextView = {R.attr.textDrawable, R.attr.textIsSelected, R.attr.textLeftBottomRadius, R.attr.textLeftTopRadius, R.attr.textNoBottomStroke, R.attr.textNoLeftStroke, R.attr.textNoRightStroke, R.attr.textNoTopStroke, R.attr.textNormalSolidColor, R.attr.textNormalTextColor, R.attr.textPressedSolidColor, R.attr.textRadius, R.attr.textRightBottomRadius, R.attr.textRightTopRadius, R.attr.textSelectedTextColor, R.attr.textStrokeColor, R.attr.textStrokeWidth};

        private styleable() {
        }
    }

    private R() {
    }
}
