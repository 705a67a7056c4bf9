package com.quatadex.library;

public final class R {
  private R() {}

  public static final class attr {
    public static final int disableColor = 2130968957;
    public static final int selectedColor = 2130969618;
    public static final int selectedTab = 2130969619;
    public static final int strokeRadius = 2130969757;
    public static final int strokeWidth = 2130969758;
    public static final int switchTabs = 2130969777;
    public static final int textSize = 2130969872;
    public static final int typeface = 2130969952;
    public static final int fontPath = 2130969093;

    private attr() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165265;
    public static final int activity_vertical_margin = 2131165266;
    public static final int app_camera_height = 2131165268;
    public static final int app_camera_height2 = 2131165269;
    public static final int bottom_height = 2131165273;
    public static final int custom_calendar_circle_size = 2131165296;
    public static final int custom_calendar_day_of_the_month_background_size = 2131165297;
    public static final int custom_calendar_day_of_the_month_font = 2131165298;
    public static final int custom_calendar_day_of_week_font = 2131165299;
    public static final int custom_calendar_month_font = 2131165300;
    public static final int custom_calendar_month_margin_bottom = 2131165301;
    public static final int custom_calendar_padding = 2131165302;
    public static final int custom_calendar_ring_size = 2131165303;
    public static final int custom_calendar_week_margin_bottom = 2131165304;
    public static final int ted_picker_camera_height = 2131166019;
    public static final int ted_picker_fab_elevation = 2131166020;
    public static final int ted_picker_fab_press_translation_z = 2131166021;
    public static final int ted_picker_fab_size = 2131166022;
    public static final int ted_picker_selected_image_height = 2131166023;
    public static final int value_25dp = 2131166056;

    private dimen() {}
  }

  public static final class string {
    public static final int custom_title = 2131951800;
    public static final int default_directory = 2131951805;
    public static final int done = 2131951817;
    public static final int focusing = 2131951911;
    public static final int max_count_msg = 2131951981;
    public static final int min_count_msg = 2131951990;
    public static final int no_image = 2131952054;
    public static final int progress_title = 2131952087;
    public static final int selected_image = 2131952131;
    public static final int toolbar_title = 2131952213;

    private string() {}
  }

  public static final class drawable {
    public static final int btn_bg = 2131230842;
    public static final int card_view_style = 2131230853;
    public static final int card_view_style_spinner = 2131230855;
    public static final int circle = 2131230857;
    public static final int curved_rectangle = 2131230879;
    public static final int empty_divider = 2131230891;
    public static final int focus_active_circle = 2131230894;
    public static final int focus_active_circle_blue = 2131230895;
    public static final int focus_active_rect = 2131230896;
    public static final int focus_drawer_circle = 2131230897;
    public static final int focus_drawer_circle_blue = 2131230898;
    public static final int focus_drawer_rect = 2131230899;
    public static final int focus_drawer_rect_primary_color = 2131230900;
    public static final int gallery_photo_selected = 2131230901;
    public static final int ic_action_done = 2131230907;
    public static final int ic_arrow_drop_down_black_24dp = 2131230910;
    public static final int ic_arrow_left = 2131230911;
    public static final int ic_arrow_right = 2131230912;
    public static final int ic_baseline_arrow_left = 2131230916;
    public static final int ic_baseline_arrow_right = 2131230917;
    public static final int ic_baseline_delete = 2131230920;
    public static final int ic_baseline_edit = 2131230921;
    public static final int ic_baseline_share = 2131230929;
    public static final int ic_baseline_videocam = 2131230931;
    public static final int ic_camera = 2131230932;
    public static final int ic_clear = 2131230935;
    public static final int month_changed_date_ring = 2131230996;
    public static final int no_image = 2131231036;
    public static final int place_holder_gallery = 2131231051;
    public static final int ring = 2131231064;
    public static final int shimmer_circle = 2131231065;
    public static final int state_disabled = 2131231068;
    public static final int state_highlight = 2131231069;
    public static final int state_normal = 2131231070;

    private drawable() {}
  }

  public static final class integer {
    public static final int large_edit_text_length = 2131427338;
    public static final int max_edit_text_length = 2131427367;
    public static final int normal_edit_text_length = 2131427389;
    public static final int quantity_length = 2131427390;

    private integer() {}
  }

  public static final class id {
    public static final int cardViewMeetings = 2131362003;
    public static final int checkSpinnerItem = 2131362028;
    public static final int customCalendarDateTitleContainer = 2131362080;
    public static final int daysContainer = 2131362106;
    public static final int ivSpinnerImage = 2131362332;
    public static final int leftButton = 2131362343;
    public static final int monthText = 2131362433;
    public static final int recyclerMultiSelection = 2131362593;
    public static final int rightButton = 2131362606;
    public static final int textView = 2131362822;
    public static final int tvCancelMultiSelection = 2131362958;
    public static final int tvOK = 2131362961;
    public static final int tvSpinnerContent = 2131362962;

    private id() {}
  }

  public static final class layout {
    public static final int calendar_placeholder_layout = 2131558465;
    public static final int custom_calendar_day_of_the_month_layout = 2131558478;
    public static final int custom_calendar_month_layout = 2131558479;
    public static final int custom_calendar_view_layout = 2131558480;
    public static final int custom_calendar_week_layout = 2131558481;
    public static final int layout_adapter_multi_selection = 2131558523;
    public static final int layout_dialog_multi_selection = 2131558524;

    private layout() {}
  }

  public static final class color {
    public static final int appColorPrimary = 2131099677;
    public static final int appcolorAccent = 2131099678;
    public static final int black_20 = 2131099685;
    public static final int black_30 = 2131099686;
    public static final int black_54 = 2131099687;
    public static final int black_87 = 2131099688;
    public static final int custom_bg_grey = 2131099726;
    public static final int custom_calendar_background = 2131099727;
    public static final int custom_calendar_circle_1 = 2131099728;
    public static final int custom_calendar_circle_2 = 2131099729;
    public static final int custom_calendar_circle_3 = 2131099730;
    public static final int custom_calendar_circle_4 = 2131099731;
    public static final int custom_calendar_current_day_ring = 2131099732;
    public static final int custom_calendar_day_of_the_month_font = 2131099733;
    public static final int custom_calendar_day_of_the_week_font = 2131099734;
    public static final int custom_calendar_month_arrow = 2131099735;
    public static final int custom_calendar_month_changed_day_ring = 2131099736;
    public static final int custom_calendar_month_font = 2131099737;
    public static final int custom_calendar_selected_day_background = 2131099738;
    public static final int custom_calendar_selected_day_font = 2131099739;
    public static final int custom_main = 2131099740;
    public static final int custom_main_dark = 2131099741;
    public static final int custom_txt_darkgray = 2131099742;
    public static final int custom_txt_midiumgray = 2131099743;
    public static final int custom_txt_whitegray = 2131099744;
    public static final int filterTintColor = 2131099796;
    public static final int light_grey = 2131099806;
    public static final int picker_color = 2131100335;
    public static final int shimmering_color = 2131100352;
    public static final int transparent = 2131100422;

    private color() {}
  }

  public static final class font {
    public static final int poppins_regular = 2131296256;

    private font() {}
  }

  public static final class style {
    public static final int AppBaseTheme = 2132017163;
    public static final int AppTheme = 2132017165;
    public static final int CustomCalendarDayOfTheMonthText = 2132017452;
    public static final int CustomCalendarDayOfTheWeekText = 2132017453;
    public static final int CustomCalendarMonthArrow = 2132017454;
    public static final int CustomCalendarMonthText = 2132017455;
    public static final int CustomText = 2132017456;
    public static final int CustomText_Body = 2132017457;
    public static final int CustomText_Caption = 2132017458;
    public static final int CustomText_Display = 2132017459;
    public static final int CustomText_Headline = 2132017460;
    public static final int CustomText_Subhead = 2132017461;
    public static final int CustomText_Title = 2132017462;

    private style() {}
  }

  public static final class array {
    public static final int tab_titles = 2130903047;

    private array() {}
  }

  public static final class styleable {
    public static final int[] SwitchMultiButton = { 2130968957, 2130969618, 2130969619, 2130969757, 2130969758, 2130969777, 2130969872, 2130969952 };
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#disableColor}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_disableColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#selectedColor}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_selectedColor = 1;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#selectedTab}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_selectedTab = 2;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#strokeRadius}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_strokeRadius = 3;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#strokeWidth}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_strokeWidth = 4;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#switchTabs}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_switchTabs = 5;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#textSize}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_textSize = 6;
    /**
      <p>This symbol is the offset where the {@link com.quatadex.library.R.attr#typeface}
      attribute's value can be found in the {@link #SwitchMultiButton} array.
    */
    public static final int SwitchMultiButton_typeface = 7;

    private styleable() {}
  }
}
