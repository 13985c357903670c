package com.solraria.contidriveeurope;

public final class R {
  private R() {}

  public static final class attr {
    public static int axisColor = 2130903110;

    public static int axisSize = 2130903111;

    public static int max = 2130903815;

    public static int min = 2130903831;

    public static int showDecibelNumbers = 2130904010;

    public static int spectrumWidthPerc = 2130904033;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131034145;

    public static int colorPrimary = 2131034160;

    public static int colorPrimaryVariant = 2131034161;

    public static int colorSecondary = 2131034162;

    public static int colorSecondaryVariant = 2131034163;

    public static int contiGray03 = 2131034175;

    public static int contiGray05 = 2131034176;

    public static int contiGrayLight = 2131034177;

    public static int contiPrimary = 2131034178;

    public static int contiPrimaryVariant = 2131034179;

    public static int contiRed = 2131034180;

    public static int contiSecondary = 2131034181;

    public static int contiSecondaryVariant = 2131034182;

    public static int contiYellow = 2131034183;

    public static int contiYellowLight = 2131034184;

    public static int drawer_item = 2131034227;

    public static int purple_200 = 2131034869;

    public static int purple_500 = 2131034870;

    public static int purple_700 = 2131034871;

    public static int teal_200 = 2131034888;

    public static int teal_700 = 2131034889;

    public static int transparent = 2131034892;

    public static int white = 2131034893;

    private color() {}
  }

  public static final class dimen {
    public static int spacing_medium = 2131100435;

    public static int spacing_small = 2131100436;

    public static int text_size_content = 2131100441;

    public static int text_size_info = 2131100442;

    public static int text_size_title = 2131100443;

    private dimen() {}
  }

  public static final class drawable {
    public static int conti_drive_logo = 2131165333;

    public static int continental_logo = 2131165334;

    public static int ic_01 = 2131165342;

    public static int ic_02 = 2131165343;

    public static int ic_03 = 2131165344;

    public static int ic_article_search = 2131165346;

    public static int ic_flag_cz = 2131165355;

    public static int ic_flag_de = 2131165356;

    public static int ic_flag_en = 2131165357;

    public static int ic_flag_es = 2131165358;

    public static int ic_flag_fi = 2131165359;

    public static int ic_flag_fr = 2131165360;

    public static int ic_flag_gr = 2131165361;

    public static int ic_flag_hr = 2131165362;

    public static int ic_flag_it = 2131165363;

    public static int ic_flag_nl = 2131165364;

    public static int ic_flag_pl = 2131165365;

    public static int ic_flag_pt = 2131165366;

    public static int ic_flag_ro = 2131165367;

    public static int ic_flag_ru = 2131165368;

    public static int ic_flag_se = 2131165369;

    public static int ic_flag_tr = 2131165370;

    public static int ic_frequency = 2131165371;

    public static int ic_info_frequency = 2131165372;

    public static int ic_launcher_background = 2131165374;

    public static int ic_launcher_foreground = 2131165375;

    public static int ic_menu_camera = 2131165379;

    public static int ic_menu_home = 2131165380;

    public static int ic_menu_language = 2131165381;

    public static int ic_menu_legal = 2131165382;

    public static int ic_menu_open_new = 2131165383;

    public static int ic_menu_qr = 2131165384;

    public static int ic_news = 2131165389;

    public static int ic_qr_code_white = 2131165390;

    public static int ic_vehicle_search = 2131165392;

    public static int shape_text_frequency_outline = 2131165470;

    private drawable() {}
  }

  public static final class id {
    public static int bt_start_record = 2131230821;

    public static int btnCroatian = 2131230822;

    public static int btnCzech = 2131230823;

    public static int btnDeutsch = 2131230824;

    public static int btnDutch = 2131230825;

    public static int btnEnglish = 2131230826;

    public static int btnFinnish = 2131230827;

    public static int btnFrench = 2131230828;

    public static int btnGreek = 2131230829;

    public static int btnItalian = 2131230830;

    public static int btnPolish = 2131230831;

    public static int btnPortuguese = 2131230832;

    public static int btnRomanian = 2131230833;

    public static int btnRussian = 2131230834;

    public static int btnSpanish = 2131230835;

    public static int btnSwedish = 2131230836;

    public static int btnTurkish = 2131230837;

    public static int btn_scan_qr_code = 2131230838;

    public static int catalogue_container = 2131230845;

    public static int catalogue_loading = 2131230846;

    public static int catalogue_no_host = 2131230847;

    public static int catalogue_no_internet = 2131230848;

    public static int catalogue_web = 2131230849;

    public static int content = 2131230874;

    public static int data_protection_checkbox = 2131230887;

    public static int data_protection_content = 2131230888;

    public static int data_protection_hint = 2131230889;

    public static int data_protection_title = 2131230890;

    public static int drawer_layout = 2131230919;

    public static int flContent = 2131230952;

    public static int guideline_how_to_user = 2131230967;

    public static int infoFrequency = 2131230986;

    public static int legal_documents = 2131230998;

    public static int legal_submit = 2131230999;

    public static int logo_id = 2131231006;

    public static int nav_fragment_article_search = 2131231068;

    public static int nav_fragment_catalogue = 2131231069;

    public static int nav_fragment_contact = 2131231070;

    public static int nav_fragment_data = 2131231071;

    public static int nav_fragment_frequency = 2131231072;

    public static int nav_fragment_imprint = 2131231073;

    public static int nav_fragment_language = 2131231074;

    public static int nav_fragment_news = 2131231075;

    public static int nav_fragment_qrcode = 2131231076;

    public static int nav_fragment_tou = 2131231077;

    public static int nav_fragment_vehicle_search = 2131231078;

    public static int nav_fragment_website = 2131231079;

    public static int nvView = 2131231098;

    public static int pbStarting = 2131231129;

    public static int spectrumView = 2131231192;

    public static int terms_of_use_checkbox = 2131231229;

    public static int terms_of_use_content = 2131231230;

    public static int terms_of_use_hint = 2131231231;

    public static int terms_of_use_title = 2131231232;

    public static int title = 2131231250;

    public static int toolbar = 2131231255;

    public static int tvElapsedTime = 2131231268;

    public static int tvFrequency = 2131231269;

    public static int tvFrequencyBackground = 2131231270;

    public static int tvFrequencyValue = 2131231271;

    public static int tvHowToUseDescription = 2131231272;

    public static int tvHowToUseTitle = 2131231273;

    public static int tvStarting = 2131231274;

    public static int tvToolbarTitle = 2131231275;

    public static int tv_qr_code_info = 2131231276;

    public static int tv_qr_code_wrong = 2131231277;

    public static int vSeparator = 2131231283;

    private id() {}
  }

  public static final class layout {
    public static int activity_frequency = 2131427356;

    public static int activity_main = 2131427357;

    public static int fragment_catalogue = 2131427374;

    public static int fragment_document = 2131427375;

    public static int fragment_frequency_information = 2131427376;

    public static int fragment_frequency_management = 2131427377;

    public static int fragment_language = 2131427378;

    public static int fragment_qr_code = 2131427379;

    public static int nav_header = 2131427433;

    public static int splashscreen = 2131427454;

    private layout() {}
  }

  public static final class menu {
    public static int drawer_view = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class plurals {
    public static int frequency_start_after_three_seconds = 2131689472;

    private plurals() {}
  }

  public static final class raw {
    public static int beep_frequency_detected = 2131755008;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    public static int camera_permission_refused_message = 2131820587;

    public static int camera_permission_title = 2131820588;

    public static int camera_permission_why_message = 2131820589;

    public static int checkbox_dataprotection = 2131820593;

    public static int checkbox_dataprotection_tip = 2131820594;

    public static int checkbox_terms = 2131820595;

    public static int checkbox_terms_tip = 2131820596;

    public static int close_message_content = 2131820598;

    public static int close_message_title = 2131820599;

    public static int confirm_no = 2131820618;

    public static int confirm_yes = 2131820619;

    public static int data_protection_content = 2131820620;

    public static int data_protection_title = 2131820621;

    public static int drawer_close = 2131820622;

    public static int drawer_open = 2131820623;

    public static int frequency_how_to_use = 2131820629;

    public static int frequency_how_to_use_description = 2131820630;

    public static int frequency_how_to_use_link = 2131820631;

    public static int frequency_info_fluctuating_values_content = 2131820632;

    public static int frequency_info_fluctuating_values_header = 2131820633;

    public static int frequency_info_how_does_it_work_content = 2131820634;

    public static int frequency_info_how_does_it_work_header = 2131820635;

    public static int frequency_info_how_is_it_performed_content = 2131820636;

    public static int frequency_info_how_is_it_performed_header = 2131820637;

    public static int frequency_info_purpose_content = 2131820638;

    public static int frequency_info_purpose_header = 2131820639;

    public static int frequency_info_where_do_i_get_value_content = 2131820640;

    public static int frequency_info_where_do_i_get_value_header = 2131820641;

    public static int frequency_letter = 2131820642;

    public static int frequency_no_value = 2131820643;

    public static int frequency_value = 2131820644;

    public static int go_to_parameters = 2131820645;

    public static int hello_blank_fragment = 2131820646;

    public static int legal_submit = 2131820650;

    public static int menu_article_search = 2131820689;

    public static int menu_catalogue = 2131820690;

    public static int menu_contact = 2131820691;

    public static int menu_data = 2131820692;

    public static int menu_frequency_information = 2131820693;

    public static int menu_frequency_measurement = 2131820694;

    public static int menu_imprint = 2131820695;

    public static int menu_language = 2131820696;

    public static int menu_news = 2131820697;

    public static int menu_qrcode = 2131820698;

    public static int menu_tou = 2131820699;

    public static int menu_vehicle_search = 2131820700;

    public static int menu_website = 2131820701;

    public static int microphone_permission_refused_message = 2131820702;

    public static int microphone_permission_title = 2131820703;

    public static int microphone_permission_why_message = 2131820704;

    public static int permission_noted = 2131820772;

    public static int qrcode_info = 2131820773;

    public static int qrcode_scan_error_canceled = 2131820774;

    public static int qrcode_scan_error_internal_error = 2131820775;

    public static int qrcode_scan_error_invalid_format = 2131820776;

    public static int qrcode_scan_error_no_article = 2131820777;

    public static int qrcode_scan_error_not_supported = 2131820778;

    public static int qrcode_scanning = 2131820779;

    public static int start_measurement = 2131820788;

    public static int stop_measurement = 2131820790;

    public static int terms_of_use_content = 2131820791;

    public static int terms_of_use_title = 2131820792;

    public static int time_hhmmss_not_started = 2131820793;

    public static int unit_db = 2131820794;

    public static int webview_loading = 2131820795;

    public static int webview_nohost = 2131820796;

    public static int webview_nointernet = 2131820797;

    public static int wrong_qrcode = 2131820798;

    private string() {}
  }

  public static final class style {
    public static int Theme_ContiDriveEurope = 2131886631;

    private style() {}
  }

  public static final class styleable {
    public static int[] SpectrumView = {2130903110, 2130903111, 2130903815, 2130903831, 2130904010, 2130904033};

    public static int SpectrumView_axisColor;

    public static int SpectrumView_axisSize = 1;

    public static int SpectrumView_max = 2;

    public static int SpectrumView_min = 3;

    public static int SpectrumView_showDecibelNumbers = 4;

    public static int SpectrumView_spectrumWidthPerc = 5;

    private styleable() {}
  }

  public static final class xml {
    public static int locales_config = 2132017152;

    private xml() {}
  }
}
