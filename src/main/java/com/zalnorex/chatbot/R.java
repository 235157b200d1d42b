package com.zalnorex.chatbot;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int bg_adx = 2131165275;

    public static final int bg_adx_jump = 2131165276;

    public static final int bg_adx_skip = 2131165277;

    public static final int file_empty_cp = 2131165354;

    public static final int ic_connect_failed = 2131165361;

    public static final int ic_gpt_pause = 2131165368;

    public static final int ic_gpt_session_pause = 2131165369;

    public static final int ic_gpt_start = 2131165370;

    public static final int ic_gpt_stop = 2131165371;

    public static final int ic_launcher_background = 2131165374;

    public static final int ic_play_voice = 2131165391;

    public static final int launcher_bg = 2131165453;

    public static final int launcher_icon = 2131165454;

    public static final int selector_empty_btn_bg = 2131165517;

    public static final int shape_2768ff = 2131165525;
  }

  public static final class id {
    private id() {}

    public static final int ad_view = 2131230809;

    public static final int bt1 = 2131230847;

    public static final int empty = 2131230951;

    public static final int fl_content = 2131230973;

    public static final int fl_voice = 2131230974;

    public static final int id_gpt_icon = 2131231093;

    public static final int id_iv_content = 2131231117;

    public static final int id_session_describe = 2131231155;

    public static final int id_session_name = 2131231156;

    public static final int id_session_time = 2131231157;

    public static final int id_toolbar = 2131231164;

    public static final int id_tv = 2131231165;

    public static final int id_tv2 = 2131231167;

    public static final int id_tv_name = 2131231176;

    public static final int item_session_delete = 2131231223;

    public static final int item_session_rename = 2131231224;

    public static final int iv_ad_ima = 2131231232;

    public static final int iv_ad_logo = 2131231233;

    public static final int iv_click_hint = 2131231234;

    public static final int iv_play_state = 2131231237;

    public static final int iv_setting = 2131231238;

    public static final int iv_splash = 2131231239;

    public static final int ll_finish = 2131231263;

    public static final int ll_start = 2131231266;

    public static final int pagView_finish = 2131231366;

    public static final int rl = 2131231408;

    public static final int splash_container = 2131231461;

    public static final int srl = 2131231471;

    public static final int tv_handle = 2131231564;

    public static final int tv_jump = 2131231565;

    public static final int tv_skip = 2131231570;

    public static final int tv_voice_time = 2131231578;

    public static final int tv_voice_type = 2131231579;
  }

  public static final class layout {
    private layout() {}

    public static final int act_adx_splash = 2131427374;

    public static final int act_launcher = 2131427383;

    public static final int act_mediagpt = 2131427386;

    public static final int dialog_voice_history = 2131427443;

    public static final int rv_item_voice_session = 2131427534;

    public static final int rv_item_voice_session_time = 2131427535;

    public static final int view_adx_splash = 2131427561;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_click = 2131558402;
  }

  public static final class style {
    private style() {}

    public static final int launcherTheme = 2131821321;
  }
}
