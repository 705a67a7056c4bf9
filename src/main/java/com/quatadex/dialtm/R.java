package com.quatadex.dialtm;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cycle_7 = 2130771998;
        public static final int shake = 2130772021;

        private anim() {
        }
    }

    public static final class array {
        public static final int currency_type = 2130903041;
        public static final int gender = 2130903042;
        public static final int meet_days = 2130903043;
        public static final int schedule_types = 2130903044;
        public static final int stepsTicketRes = 2130903045;
        public static final int switch_tabs = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int civ_border_color = 2130968809;
        public static final int civ_border_overlay = 2130968810;
        public static final int civ_border_width = 2130968811;
        public static final int civ_circle_background_color = 2130968812;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099684;
        public static final int camera = 2131099700;
        public static final int colorAccent = 2131099706;
        public static final int colorLine = 2131099707;
        public static final int colorPrimary = 2131099708;
        public static final int colorPrimaryDark = 2131099709;
        public static final int color_green = 2131099710;
        public static final int contentTextColor = 2131099725;
        public static final int darkSkyBlue = 2131099745;
        public static final int darkTextColor = 2131099746;
        public static final int white = 2131100461;
        public static final int yellow = 2131100462;

        private color() {
        }
    }

    public static final class dimen {
        public static final int box_inset_layout_padding = 2131165275;
        public static final int extra_margin = 2131165358;
        public static final int headerTextSize = 2131165363;
        public static final int home_icons_image_margin = 2131165371;
        public static final int icon_size = 2131165372;
        public static final int inner_frame_layout_padding = 2131165374;
        public static final int large_margin = 2131165380;
        public static final int loginViewsMargin = 2131165381;
        public static final int loginViewsSmallMargin = 2131165382;
        public static final int mediumTextSize = 2131165714;
        public static final int medium_margin = 2131165715;
        public static final int newsMoreTextSize = 2131165912;
        public static final int normalTextSize = 2131165913;
        public static final int smallHeaderTextSize = 2131165930;
        public static final int small_margin = 2131165931;
        public static final int text_size = 2131166024;
        public static final int tinny_margin = 2131166025;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_check_off = 2131230843;
        public static final int btn_check_on = 2131230844;
        public static final int card_view_style_oval = 2131230854;
        public static final int card_view_style_yellow = 2131230856;
        public static final int circle = 2131230857;
        public static final int circle_with_border = 2131230858;
        public static final int circular_item = 2131230859;
        public static final int day_basis_circle = 2131230880;
        public static final int dialy_circle = 2131230888;
        public static final int dotted = 2131230889;
        public static final int edit_text_boader = 2131230890;
        public static final int empty_divider = 2131230891;
        public static final int green_circle = 2131230905;
        public static final int hide_password = 2131230906;
        public static final int ic_arrow_left = 2131230911;
        public static final int ic_arrow_right = 2131230912;
        public static final int ic_baseline_add = 2131230913;
        public static final int ic_baseline_arrow_back = 2131230914;
        public static final int ic_baseline_arrow_forward = 2131230915;
        public static final int ic_baseline_call = 2131230918;
        public static final int ic_baseline_check = 2131230919;
        public static final int ic_baseline_email = 2131230922;
        public static final int ic_baseline_error_outline = 2131230923;
        public static final int ic_baseline_exit_to_app = 2131230924;
        public static final int ic_baseline_home = 2131230925;
        public static final int ic_baseline_info = 2131230926;
        public static final int ic_baseline_local_phone = 2131230927;
        public static final int ic_baseline_lock = 2131230928;
        public static final int ic_baseline_track_code = 2131230930;
        public static final int ic_checked_box = 2131230933;
        public static final int ic_circle_view = 2131230934;
        public static final int ic_dot = 2131230940;
        public static final int ic_event_seat = 2131230941;
        public static final int ic_expand_more_black_18dp = 2131230942;
        public static final int ic_facebook = 2131230943;
        public static final int ic_google_plus = 2131230944;
        public static final int ic_hourglass = 2131230945;
        public static final int ic_launcher = 2131230948;
        public static final int ic_launcher_background = 2131230949;
        public static final int ic_launcher_foreground = 2131230950;
        public static final int ic_notification = 2131230958;
        public static final int ic_rupee_card = 2131230961;
        public static final int ic_search = 2131230962;
        public static final int ic_ticket = 2131230965;
        public static final int ic_un_checked_box = 2131230966;
        public static final int lb_ic_nav_arrow = 2131230972;
        public static final int monthly_circle = 2131230997;
        public static final int one_time_circle = 2131231049;
        public static final int pink_out_line = 2131231050;
        public static final int profile_bg = 2131231052;
        public static final int rect_button = 2131231058;
        public static final int rect_corner = 2131231059;
        public static final int rect_searchable_view = 2131231060;
        public static final int red_circle = 2131231062;
        public static final int ring = 2131231064;
        public static final int show_password = 2131231066;
        public static final int spinner_background = 2131231067;
        public static final int toggle_widget_background = 2131231158;
        public static final int user_profile_image_background = 2131231180;
        public static final int userprofilepic = 2131231181;

        private drawable() {
        }
    }

    public static final class id {
        public static final int DialtmFragment = 2131361799;
        public static final int aaboutTextView = 2131361822;
        public static final int aboutImageView = 2131361823;
        public static final int addEventView = 2131361895;
        public static final int addLevelView = 2131361896;
        public static final int addOrganizationLl = 2131361897;
        public static final int addTopicView = 2131361898;
        public static final int add_attendees_layout = 2131361899;
        public static final int add_attendees_view_layout = 2131361900;
        public static final int addresTextView = 2131361904;
        public static final int addressImageView = 2131361911;
        public static final int alertView = 2131361915;
        public static final int appointment_tv_customers = 2131361934;
        public static final int asti_infotech = 2131361937;
        public static final int attendeesLayout = 2131361939;
        public static final int autoCompleteCurrency = 2131361942;
        public static final int autoCompleteGender = 2131361943;
        public static final int autoCompleteMeetCode = 2131361944;
        public static final int autoCompleteMeetDays = 2131361945;
        public static final int autoCompleteScheduleType = 2131361946;
        public static final int autoCompleteTopicType = 2131361949;
        public static final int button = 2131361976;
        public static final int button4 = 2131361977;
        public static final int button5 = 2131361978;
        public static final int button6 = 2131361979;
        public static final int button7 = 2131361980;
        public static final int button8 = 2131361981;
        public static final int cardInputWidget = 2131361998;
        public static final int cardView2 = 2131361999;
        public static final int cardView3 = 2131362000;
        public static final int cardView4 = 2131362001;
        public static final int cardView5 = 2131362002;
        public static final int cardViewMeetings = 2131362003;
        public static final int category = 2131362014;
        public static final int category_price = 2131362015;
        public static final int checkEventView = 2131362025;
        public static final int checkInLl = 2131362026;
        public static final int checkInTicketsView = 2131362027;
        public static final int checkbox = 2131362030;
        public static final int checkboxEventMailView = 2131362031;
        public static final int checkboxView = 2131362032;
        public static final int conferenceName = 2131362048;
        public static final int contentView = 2131362056;
        public static final int contentViewOver = 2131362057;
        public static final int continue_pay = 2131362061;
        public static final int coordinatorLayout = 2131362066;
        public static final int createMeetingView = 2131362075;
        public static final int createdDateTime = 2131362076;
        public static final int cust_details_sb_cv = 2131362078;
        public static final int customCalenderViewEvents = 2131362081;
        public static final int customer_im_search = 2131362086;
        public static final int customer_lin_recycler_view = 2131362087;
        public static final int customer_ll_not_available = 2131362088;
        public static final int dash_board_view = 2131362102;
        public static final int dateTv = 2131362104;
        public static final int dynamicLevelEt = 2131362141;
        public static final int editAddress = 2131362146;
        public static final int editAdminContact = 2131362147;
        public static final int editAdminDesc = 2131362148;
        public static final int editAdminLocation = 2131362149;
        public static final int editAdminMail = 2131362150;
        public static final int editCity = 2131362151;
        public static final int editCountry = 2131362152;
        public static final int editEndDate = 2131362153;
        public static final int editEndTime = 2131362154;
        public static final int editEventImage = 2131362155;
        public static final int editEventName = 2131362156;
        public static final int editIndustry = 2131362157;
        public static final int editMaxTickets = 2131362158;
        public static final int editOrgName = 2131362159;
        public static final int editPrice = 2131362160;
        public static final int editSellingEndDate = 2131362161;
        public static final int editSellingEndTime = 2131362162;
        public static final int editSellingStartDate = 2131362163;
        public static final int editSellingStartTime = 2131362164;
        public static final int editStartDate = 2131362165;
        public static final int editStartTime = 2131362166;
        public static final int editState = 2131362167;
        public static final int editTaxPercentage = 2131362168;
        public static final int editTermsAndConditionsLink = 2131362169;
        public static final int editTextConfirmPassword = 2131362170;
        public static final int editTextCurrentPassword = 2131362171;
        public static final int editTextEmail = 2131362172;
        public static final int editTextFirstName = 2131362173;
        public static final int editTextLastName = 2131362174;
        public static final int editTextMobileNumber = 2131362175;
        public static final int editTextName = 2131362176;
        public static final int editTextNoOfTickets = 2131362177;
        public static final int editTextPassword = 2131362178;
        public static final int editWebSite = 2131362179;
        public static final int emailImageView = 2131362183;
        public static final int emailTextView = 2131362184;
        public static final int emailTv = 2131362185;
        public static final int entries_details_list = 2131362195;
        public static final int entryFeeReqLayout = 2131362196;
        public static final int eventDateTime = 2131362210;
        public static final int eventDetailLayout = 2131362211;
        public static final int eventDetailsLayout = 2131362212;
        public static final int eventGo = 2131362213;
        public static final int eventIconView = 2131362214;
        public static final int eventLocation = 2131362215;
        public static final int eventName = 2131362216;
        public static final int eventPrice = 2131362217;
        public static final int eventProfileView = 2131362218;
        public static final int event_details_sb_cv = 2131362219;
        public static final int event_details_view_layout = 2131362220;
        public static final int events_mail_layout = 2131362221;
        public static final int forgotMainLayout = 2131362248;
        public static final int frameLayout = 2131362252;
        public static final int frameLayout2 = 2131362253;
        public static final int frameLayout3 = 2131362254;
        public static final int frameLayout4 = 2131362255;
        public static final int homePlaceHolderFragment = 2131362284;
        public static final int homeViewLayout = 2131362285;
        public static final int im_show_hide_password = 2131362295;
        public static final int imageProfileView = 2131362297;
        public static final int imageView = 2131362298;
        public static final int imageView10 = 2131362299;
        public static final int imageView11 = 2131362300;
        public static final int imageView12 = 2131362301;
        public static final int imageView13 = 2131362302;
        public static final int imageView14 = 2131362303;
        public static final int imageView15 = 2131362304;
        public static final int imageView16 = 2131362305;
        public static final int imageView17 = 2131362306;
        public static final int imageView2 = 2131362307;
        public static final int imageView3 = 2131362308;
        public static final int imageView4 = 2131362309;
        public static final int imageView5 = 2131362310;
        public static final int imageView6 = 2131362311;
        public static final int imageView8 = 2131362312;
        public static final int imageView9 = 2131362313;
        public static final int item_card = 2131362330;
        public static final int levels_mail_layout = 2131362347;
        public static final int lin_customer_search = 2131362349;
        public static final int linearLayout = 2131362353;
        public static final int linearLayout2 = 2131362354;
        public static final int linearView = 2131362355;
        public static final int llOverView = 2131362361;
        public static final int loginMainLayout = 2131362367;
        public static final int login_title = 2131362368;
        public static final int logoutView = 2131362372;
        public static final int lottieAddOrg = 2131362373;
        public static final int lottieJoinMeeting = 2131362374;
        public static final int lottieScheduleMeeting = 2131362375;
        public static final int lottieStartMeeting = 2131362376;
        public static final int mailCreateMeetLayout = 2131362381;
        public static final int main = 2131362382;
        public static final int mainAddEventLayout = 2131362383;
        public static final int mainCalenderEvent = 2131362384;
        public static final int mainCallLogLayout = 2131362385;
        public static final int mainDashLayout = 2131362386;
        public static final int mainDialTMLayout = 2131362387;
        public static final int mainHomeLayout = 2131362388;
        public static final int mainSearchableLayout = 2131362389;
        public static final int mainStartMeetingLayout = 2131362390;
        public static final int meetingCodeEt = 2131362420;
        public static final int meetingDetailLayout = 2131362421;
        public static final int meetingDetailShimmer = 2131362422;
        public static final int meetingMainLayout = 2131362423;
        public static final int mobileImageView = 2131362429;
        public static final int mobileTextView = 2131362430;
        public static final int mobileTv = 2131362431;
        public static final int nameImageView = 2131362466;
        public static final int name_text_view = 2131362469;
        public static final int navigation = 2131362470;
        public static final int navigation_call = 2131362477;
        public static final int navigation_home = 2131362479;
        public static final int onAboutOnClick = 2131362494;
        public static final int onBackClick = 2131362496;
        public static final int onBookNowClick = 2131362497;
        public static final int onChangePasswordClick = 2131362498;
        public static final int onChangePasswordOnClick = 2131362499;
        public static final int onContinueOkay = 2131362500;
        public static final int onCreateEventClick = 2131362501;
        public static final int onCreateMeetingClick = 2131362502;
        public static final int onCreateOrgClick = 2131362503;
        public static final int onGoForgotPasswordClick = 2131362505;
        public static final int onGoRegisterClick = 2131362506;
        public static final int onGoSignClick = 2131362507;
        public static final int onGoToJonMeetClick = 2131362508;
        public static final int onGoToNextTicketDetailClick = 2131362509;
        public static final int onLogoutOnClick = 2131362511;
        public static final int onNextClick = 2131362512;
        public static final int onPrevEventDetailsClick = 2131362513;
        public static final int onRegisterClick = 2131362514;
        public static final int onSignClick = 2131362515;
        public static final int onTimeCancelOnClick = 2131362516;
        public static final int onTimeOkOnClick = 2131362517;
        public static final int order_amount_tv = 2131362519;
        public static final int order_summary_details_view_layout = 2131362520;
        public static final int orgCodeTv = 2131362521;
        public static final int participant_event_details_sb_cv = 2131362532;
        public static final int participant_event_details_sb_rl = 2131362533;
        public static final int payButton = 2131362537;
        public static final int pendingTicketsView = 2131362541;
        public static final int placeHolder1 = 2131362544;
        public static final int placeHolder10 = 2131362545;
        public static final int placeHolder11 = 2131362546;
        public static final int placeHolder12 = 2131362547;
        public static final int placeHolder13 = 2131362548;
        public static final int placeHolder14 = 2131362549;
        public static final int placeHolder15 = 2131362550;
        public static final int placeHolder16 = 2131362551;
        public static final int placeHolder17 = 2131362552;
        public static final int placeHolder2 = 2131362553;
        public static final int placeHolder3 = 2131362554;
        public static final int placeHolder4 = 2131362555;
        public static final int placeHolder5 = 2131362556;
        public static final int placeHolder6 = 2131362557;
        public static final int placeHolder7 = 2131362558;
        public static final int placeHolder8 = 2131362559;
        public static final int placeHolder9 = 2131362560;
        public static final int profileEditView = 2131362570;
        public static final int progress = 2131362571;
        public static final int progressBar_cyclic = 2131362572;
        public static final int radioBtnFree = 2131362581;
        public static final int radioBtnFutureSale = 2131362582;
        public static final int radioBtnNo = 2131362583;
        public static final int radioBtnSoldOut = 2131362584;
        public static final int radioBtnYes = 2131362585;
        public static final int radioEntryFee = 2131362586;
        public static final int radioFreeOfCharge = 2131362587;
        public static final int radioGroupTaxIncluded = 2131362588;
        public static final int registrationMainLayout = 2131362594;
        public static final int relativeLayout = 2131362595;
        public static final int reservation_status_view_layout = 2131362597;
        public static final int reserveStatus = 2131362598;
        public static final int reserveTicketViewLayout = 2131362599;
        public static final int reserveTickets = 2131362600;
        public static final int resetMainLayout = 2131362601;
        public static final int scheduleMeetView = 2131362632;
        public static final int scroll = 2131362634;
        public static final int scrollView = 2131362637;
        public static final int scrollView1 = 2131362638;
        public static final int searchEt = 2131362641;
        public static final int searchEt2 = 2131362642;
        public static final int searchEt3 = 2131362643;
        public static final int searchEt4 = 2131362644;
        public static final int shimmerCalenderView = 2131362679;
        public static final int shimmerRecentCalls = 2131362680;
        public static final int shimmerRecyclerCheckIns = 2131362681;
        public static final int shimmerRecyclerEntriesView = 2131362682;
        public static final int shimmerRecyclerEventView = 2131362683;
        public static final int shimmerRecyclerEvents = 2131362684;
        public static final int shimmerRecyclerLevels = 2131362685;
        public static final int shimmerRecyclerSearchable = 2131362686;
        public static final int shimmerRecyclerTimingsView = 2131362687;
        public static final int shimmerRecyclerTopics = 2131362688;
        public static final int shimmerViewProfile = 2131362689;
        public static final int soldTicketsView = 2131362706;
        public static final int status_view = 2131362734;
        public static final int step_indicator = 2131362735;
        public static final int summary_category_layout = 2131362754;
        public static final int swipeRefreshLayout = 2131362756;
        public static final int termsTv = 2131362771;
        public static final int text1 = 2131362775;
        public static final int text2 = 2131362776;
        public static final int textInputAddress = 2131362778;
        public static final int textInputAdminContact = 2131362779;
        public static final int textInputAdminDesc = 2131362780;
        public static final int textInputAdminLocation = 2131362781;
        public static final int textInputAdminMail = 2131362782;
        public static final int textInputCity = 2131362783;
        public static final int textInputConfirmPassword = 2131362784;
        public static final int textInputCountry = 2131362785;
        public static final int textInputCurrentPassword = 2131362786;
        public static final int textInputDynamicLevel = 2131362787;
        public static final int textInputEmail = 2131362788;
        public static final int textInputEndDate = 2131362789;
        public static final int textInputEndTime = 2131362790;
        public static final int textInputEventImage = 2131362791;
        public static final int textInputEventName = 2131362792;
        public static final int textInputFirstName = 2131362793;
        public static final int textInputIndustry = 2131362794;
        public static final int textInputLastName = 2131362795;
        public static final int textInputMaxTickets = 2131362796;
        public static final int textInputMeetCode = 2131362797;
        public static final int textInputMobileNumber = 2131362798;
        public static final int textInputName = 2131362799;
        public static final int textInputNoOfTickets = 2131362800;
        public static final int textInputOrgName = 2131362801;
        public static final int textInputPassword = 2131362802;
        public static final int textInputPrice = 2131362803;
        public static final int textInputScheduleType = 2131362804;
        public static final int textInputSellingEndDate = 2131362805;
        public static final int textInputSellingStartDate = 2131362806;
        public static final int textInputSellingStartTime = 2131362807;
        public static final int textInputStartDate = 2131362808;
        public static final int textInputStartTime = 2131362809;
        public static final int textInputState = 2131362810;
        public static final int textInputTaxPercentage = 2131362811;
        public static final int textInputTermsAndConditionsLink = 2131362812;
        public static final int textInputTopicType = 2131362813;
        public static final int textInputWebSite = 2131362814;
        public static final int textMonthDateView = 2131362815;
        public static final int textProfileView = 2131362816;
        public static final int textSellingInputEndTime = 2131362817;
        public static final int textView = 2131362822;
        public static final int textView10 = 2131362823;
        public static final int textView11 = 2131362824;
        public static final int textView12 = 2131362825;
        public static final int textView13 = 2131362826;
        public static final int textView14 = 2131362827;
        public static final int textView15 = 2131362828;
        public static final int textView16 = 2131362829;
        public static final int textView17 = 2131362830;
        public static final int textView18 = 2131362831;
        public static final int textView19 = 2131362832;
        public static final int textView2 = 2131362833;
        public static final int textView20 = 2131362834;
        public static final int textView21 = 2131362835;
        public static final int textView22 = 2131362836;
        public static final int textView24 = 2131362837;
        public static final int textView25 = 2131362838;
        public static final int textView26 = 2131362839;
        public static final int textView27 = 2131362840;
        public static final int textView28 = 2131362841;
        public static final int textView29 = 2131362842;
        public static final int textView3 = 2131362843;
        public static final int textView30 = 2131362844;
        public static final int textView33 = 2131362845;
        public static final int textView34 = 2131362846;
        public static final int textView35 = 2131362847;
        public static final int textView36 = 2131362848;
        public static final int textView37 = 2131362849;
        public static final int textView38 = 2131362850;
        public static final int textView4 = 2131362851;
        public static final int textView40 = 2131362852;
        public static final int textView41 = 2131362853;
        public static final int textView42 = 2131362854;
        public static final int textView43 = 2131362855;
        public static final int textView44 = 2131362856;
        public static final int textView45 = 2131362857;
        public static final int textView46 = 2131362858;
        public static final int textView47 = 2131362859;
        public static final int textView48 = 2131362860;
        public static final int textView49 = 2131362861;
        public static final int textView50 = 2131362862;
        public static final int textView51 = 2131362863;
        public static final int textView52 = 2131362864;
        public static final int textView53 = 2131362865;
        public static final int textView54 = 2131362866;
        public static final int textView55 = 2131362867;
        public static final int textView56 = 2131362868;
        public static final int textView57 = 2131362869;
        public static final int textView58 = 2131362870;
        public static final int textView59 = 2131362871;
        public static final int textView6 = 2131362872;
        public static final int textView60 = 2131362873;
        public static final int textView61 = 2131362874;
        public static final int textView62 = 2131362875;
        public static final int textView63 = 2131362876;
        public static final int textView64 = 2131362877;
        public static final int textView65 = 2131362878;
        public static final int textView66 = 2131362879;
        public static final int textView67 = 2131362880;
        public static final int textView68 = 2131362881;
        public static final int textView69 = 2131362882;
        public static final int textView7 = 2131362883;
        public static final int textView70 = 2131362884;
        public static final int textView8 = 2131362885;
        public static final int textView9 = 2131362886;
        public static final int textWeekdayView = 2131362888;
        public static final int textview = 2131362905;
        public static final int thank_you_tv = 2131362906;
        public static final int ticketDetailsLayout = 2131362907;
        public static final int ticketFeeRadioGroup = 2131362908;
        public static final int ticketNoTv = 2131362909;
        public static final int ticketStatus = 2131362910;
        public static final int ticket_view_layout = 2131362911;
        public static final int timePicker1 = 2131362913;
        public static final int titleViewLl = 2131362917;
        public static final int tool = 2131362932;
        public static final int toolBarTitle = 2131362933;
        public static final int toolBarUserNameTitleView = 2131362934;
        public static final int tool_view = 2131362935;
        public static final int toolbar2 = 2131362937;
        public static final int toolbar3 = 2131362938;
        public static final int toolbarProfileLl = 2131362939;
        public static final int toolbarUserSubTitleView = 2131362940;
        public static final int topics_main_layout = 2131362947;
        public static final int totalTicketsView = 2131362948;
        public static final int tvEventName = 2131362959;
        public static final int tvEventPerson = 2131362960;
        public static final int tv_email = 2131362963;
        public static final int tv_over_view_subtitle = 2131362964;
        public static final int tv_overview_comment = 2131362965;
        public static final int tv_overview_title = 2131362966;
        public static final int tv_phone_number_1 = 2131362967;
        public static final int tv_phone_number_2 = 2131362968;
        public static final int tv_version = 2131362969;
        public static final int userIconView = 2131362980;
        public static final int userNameTv = 2131362981;
        public static final int userOrgName = 2131362982;
        public static final int userRole = 2131362983;
        public static final int user_profile_photo = 2131362984;
        public static final int user_tickets_main_layout = 2131362985;
        public static final int view_finder = 2131362988;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_events = 2131558428;
        public static final int activity_add_organization = 2131558429;
        public static final int activity_checkout = 2131558434;
        public static final int activity_create_new_meeting = 2131558435;
        public static final int activity_dialtm_meet = 2131558436;
        public static final int activity_forgot_password = 2131558437;
        public static final int activity_login = 2131558439;
        public static final int activity_main = 2131558440;
        public static final int activity_participant_check_in = 2131558441;
        public static final int activity_profile = 2131558443;
        public static final int activity_registration = 2131558444;
        public static final int activity_reset_password = 2131558445;
        public static final int activity_searchable_actvitiy = 2131558446;
        public static final int activity_splash = 2131558447;
        public static final int activity_start = 2131558448;
        public static final int activity_tv_main = 2131558449;
        public static final int activity_update_meeting = 2131558450;
        public static final int add_attendees_layout = 2131558451;
        public static final int admin_event_details_activity = 2131558456;
        public static final int admin_events_item_view = 2131558457;
        public static final int admin_home_fragment = 2131558458;
        public static final int admin_participant_ticket_item = 2131558459;
        public static final int auto_complete_item_view = 2131558461;
        public static final int dial_tm_calender_event_fragment = 2131558499;
        public static final int dial_tm_calender_event_fragment_back_up = 2131558500;
        public static final int dial_tm_main_activity = 2131558501;
        public static final int dropdown_menu_popup_item = 2131558503;
        public static final int dyanamic_topic_dialog_view = 2131558504;
        public static final int edit_text_layout = 2131558505;
        public static final int fragment_about_us = 2131558507;
        public static final int fragment_admin_events = 2131558508;
        public static final int fragment_call_log = 2131558509;
        public static final int fragment_levels = 2131558512;
        public static final int fragment_main_dash_board = 2131558513;
        public static final int fragment_participant_events = 2131558514;
        public static final int fragment_topics = 2131558518;
        public static final int home_place_holder_fragment = 2131558520;
        public static final int image_view_layout = 2131558521;
        public static final int last_call_item_view = 2131558522;
        public static final int levels_item_view = 2131558529;
        public static final int meeting_code_dialog_view = 2131558551;
        public static final int meeting_details_activity = 2131558552;
        public static final int meetings_item_view = 2131558553;
        public static final int meetings_times_item_view = 2131558554;
        public static final int participant_checkin_details_activity = 2131558602;
        public static final int participant_checkin_ticket_item_view = 2131558603;
        public static final int participant_event_details_activity = 2131558604;
        public static final int participant_events_item_view = 2131558605;
        public static final int participant_home_fragment = 2131558606;
        public static final int profile_place_holder_view = 2131558611;
        public static final int recipe_placeholder_item = 2131558612;
        public static final int schedule_time_placeholder_item = 2131558616;
        public static final int summary_category_item = 2131558643;
        public static final int text_item_row = 2131558645;
        public static final int time_picker_dialog = 2131558646;
        public static final int tool_bar = 2131558647;
        public static final int tool_bar_title = 2131558648;
        public static final int toppic_item_view = 2131558649;

        private layout() {
        }
    }

    public static final class menu {
        public static final int home_bottom_navigation_view = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int background = 2131755008;
        public static final int dt_logo = 2131755009;
        public static final int ic_add_event = 2131755010;
        public static final int ic_book_event = 2131755011;
        public static final int ic_calender = 2131755012;
        public static final int ic_check_in = 2131755014;
        public static final int ic_events = 2131755015;
        public static final int ic_launcher = 2131755016;
        public static final int ic_levels = 2131755017;
        public static final int ic_meeting = 2131755018;
        public static final int ic_successfully_failed = 2131755019;
        public static final int ic_successfuly_done = 2131755020;
        public static final int ic_topic = 2131755021;
        public static final int inactive_dot = 2131755022;
        public static final int info_icon = 2131755023;
        public static final int line = 2131755024;
        public static final int splash_bg = 2131755025;
        public static final int splash_img2 = 2131755026;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Login = 2131951620;
        public static final int Pay = 2131951621;
        public static final int about_us = 2131951649;
        public static final int active_status = 2131951658;
        public static final int add_event_details = 2131951660;
        public static final int add_new_meeting = 2131951661;
        public static final int add_your_organization_to_start_scheduled_meeting_conferences = 2131951662;
        public static final int address = 2131951664;
        public static final int admin_contact = 2131951708;
        public static final int admin_email = 2131951709;
        public static final int app_name = 2131951712;
        public static final int asti_infotech_pvt_ltd = 2131951714;
        public static final int asti_infotech_url = 2131951715;
        public static final int call_details_not_found_to_start_conference = 2131951734;
        public static final int calls = 2131951735;
        public static final int category = 2131951766;
        public static final int change_password = 2131951769;
        public static final int check_in_deatils = 2131951773;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951776;
        public static final int create_event = 2131951796;
        public static final int create_meeting_activity = 2131951797;
        public static final int create_organization = 2131951798;
        public static final int default_web_client_id = 2131951806;
        public static final int delete = 2131951807;
        public static final int dialtm_taglinr = 2131951813;
        public static final int do_you_want_go_login = 2131951814;
        public static final int do_you_want_to_delete = 2131951815;
        public static final int do_you_want_to_update = 2131951816;
        public static final int email = 2131951819;
        public static final int email_id = 2131951820;
        public static final int end_date_1 = 2131951821;
        public static final int end_time = 2131951822;
        public static final int end_time_1 = 2131951823;
        public static final int enter_details_to_create_new_meeting = 2131951840;
        public static final int enter_details_to_create_your_organization = 2131951841;
        public static final int enter_details_to_update_meeting = 2131951842;
        public static final int enter_level_name = 2131951843;
        public static final int enter_meeting_code = 2131951844;
        public static final int enter_number_of_tickets = 2131951845;
        public static final int enter_topic_name = 2131951846;
        public static final int event_description = 2131951855;
        public static final int event_details = 2131951856;
        public static final int event_location = 2131951857;
        public static final int event_name = 2131951858;
        public static final int event_reservation = 2131951859;
        public static final int event_states_are_not_found = 2131951860;
        public static final int event_tickets_are_not_found = 2131951861;
        public static final int event_website = 2131951862;
        public static final int events_are_not_found = 2131951863;
        public static final int events_states_not_found = 2131951864;
        public static final int events_tickets_not_found = 2131951865;
        public static final int failed_to_add_level = 2131951871;
        public static final int failed_to_add_meeting_to_google_calen = 2131951872;
        public static final int failed_to_add_topics = 2131951873;
        public static final int failed_to_continue_resevation = 2131951874;
        public static final int failed_to_contnue_pay_amount_please_try_to_servation_again = 2131951875;
        public static final int failed_to_create_event = 2131951876;
        public static final int failed_to_create_meeting = 2131951877;
        public static final int failed_to_create_new_meeting = 2131951878;
        public static final int failed_to_create_organization = 2131951879;
        public static final int failed_to_delete_meeting = 2131951880;
        public static final int failed_to_find_check_details = 2131951881;
        public static final int failed_to_find_city_model_list = 2131951882;
        public static final int failed_to_find_country_model_list = 2131951883;
        public static final int failed_to_find_event_ticket_details = 2131951884;
        public static final int failed_to_find_external_details_please_try_again = 2131951885;
        public static final int failed_to_find_industries_list = 2131951886;
        public static final int failed_to_find_payment_details = 2131951887;
        public static final int failed_to_find_state_model_list = 2131951888;
        public static final int failed_to_find_user_please_try_again = 2131951889;
        public static final int failed_to_find_your_call_logs = 2131951890;
        public static final int failed_to_generate_api_key = 2131951891;
        public static final int failed_to_generate_api_key_to_create_event = 2131951892;
        public static final int failed_to_generate_meeting_code_pease_try_again = 2131951893;
        public static final int failed_to_generate_video_conference_details = 2131951894;
        public static final int failed_to_get_events = 2131951895;
        public static final int failed_to_get_levels = 2131951896;
        public static final int failed_to_get_org_details = 2131951897;
        public static final int failed_to_get_recent_call_logs = 2131951898;
        public static final int failed_to_get_topics = 2131951899;
        public static final int failed_to_get_user_checkin_events = 2131951900;
        public static final int failed_to_get_user_checkin_ticket = 2131951901;
        public static final int failed_to_join_meeting_with_this_meeting_code = 2131951902;
        public static final int failed_to_pay_money_to_this_event = 2131951903;
        public static final int failed_to_to_delete_level = 2131951904;
        public static final int failed_to_to_delete_topic = 2131951905;
        public static final int failed_to_update_event_status = 2131951906;
        public static final int failed_to_update_level = 2131951907;
        public static final int failed_to_update_meeting_details = 2131951908;
        public static final int failed_to_upload_image_file = 2131951909;
        public static final int first_name = 2131951910;
        public static final int forgot_email_hint = 2131951912;
        public static final int forgot_password_request_faield = 2131951913;
        public static final int gcm_defaultSenderId = 2131951915;
        public static final int google_api_key = 2131951916;
        public static final int google_app_id = 2131951917;
        public static final int google_crash_reporting_api_key = 2131951918;
        public static final int google_storage_bucket = 2131951920;
        public static final int hello_blank_fragment = 2131951922;
        public static final int hello_world = 2131951923;
        public static final int home = 2131951925;
        public static final int image_description = 2131951927;
        public static final int invalid_email_id = 2131951933;
        public static final int invalid_email_or_token_credentails = 2131951934;
        public static final int invalid_username_password_please_try_again = 2131951938;
        public static final int join_meeting = 2131951941;
        public static final int join_meeting_details_found = 2131951942;
        public static final int last_name = 2131951943;
        public static final int login_faield_please_try_again = 2131951945;
        public static final int login_password_hint = 2131951946;
        public static final int login_username_email_hint = 2131951947;
        public static final int max_tickets = 2131951982;
        public static final int meeting_code = 2131951983;
        public static final int meeting_details_not_found = 2131951984;
        public static final int meeting_details_successfully_retrived = 2131951985;
        public static final int meeting_details_title = 2131951986;
        public static final int name = 2131952053;
        public static final int organization_name = 2131952058;
        public static final int participant_events_are_not_found = 2131952059;
        public static final int passwordError = 2131952060;
        public static final int password_change_request_sent_to_you_mail = 2131952061;
        public static final int pay = 2131952067;
        public static final int phone_nomber_two = 2131952077;
        public static final int phone_number = 2131952078;
        public static final int please_wait = 2131952079;
        public static final int please_wait_joining_meeting = 2131952080;
        public static final int please_wait_scheduled_meeting = 2131952081;
        public static final int please_wait_staring_new_meeting = 2131952082;
        public static final int previous = 2131952083;
        public static final int price = 2131952084;
        public static final int profile_activity = 2131952086;
        public static final int project_id = 2131952089;
        public static final int register = 2131952091;
        public static final int register_confirm_hint = 2131952092;
        public static final int register_email_hint = 2131952093;
        public static final int register_gender_hint = 2131952094;
        public static final int register_mobile_number_hint = 2131952095;
        public static final int registration_faield = 2131952096;
        public static final int registration_failed = 2131952097;
        public static final int registration_success = 2131952098;
        public static final int reservation_check_in = 2131952100;
        public static final int reset_current_password_hint = 2131952101;
        public static final int reset_new_confirm_password_hint = 2131952102;
        public static final int reset_new_password_hint = 2131952103;
        public static final int reset_password = 2131952104;
        public static final int reset_password_request_faield = 2131952105;
        public static final int schedule_type_dialy = 2131952107;
        public static final int schedule_type_dialy_basis = 2131952108;
        public static final int schedule_type_monthly = 2131952109;
        public static final int schedule_type_one_time = 2131952110;
        public static final int search_for_city = 2131952113;
        public static final int search_for_country = 2131952114;
        public static final int search_for_industry = 2131952115;
        public static final int search_for_state = 2131952116;
        public static final int select = 2131952122;
        public static final int select_city = 2131952123;
        public static final int select_country = 2131952124;
        public static final int select_industry = 2131952125;
        public static final int select_meet_days = 2131952126;
        public static final int select_schedule_type = 2131952127;
        public static final int select_state = 2131952128;
        public static final int select_time = 2131952129;
        public static final int select_topic = 2131952130;
        public static final int selling_end_date = 2131952132;
        public static final int selling_end_time = 2131952133;
        public static final int selling_start_date = 2131952134;
        public static final int selling_start_time = 2131952135;
        public static final int session_is_expired_please_login = 2131952136;
        public static final int sign_in = 2131952139;
        public static final int start_date = 2131952141;
        public static final int start_date_1 = 2131952142;
        public static final int start_new_meeting = 2131952143;
        public static final int start_time = 2131952144;
        public static final int start_time_1 = 2131952145;
        public static final int submit = 2131952184;
        public static final int successfully_added_new_level = 2131952185;
        public static final int successfully_added_new_topic = 2131952186;
        public static final int successfully_created_meeting = 2131952187;
        public static final int successfully_created_your_organization = 2131952188;
        public static final int successfully_deleted_level = 2131952189;
        public static final int successfully_deleted_topic = 2131952190;
        public static final int successfully_done_to_find_your_logs = 2131952191;
        public static final int successfully_found_city_list = 2131952192;
        public static final int successfully_found_country_list = 2131952193;
        public static final int successfully_found_industry_list = 2131952194;
        public static final int successfully_found_state_list = 2131952195;
        public static final int successfully_updated_meeting = 2131952196;
        public static final int tax_percentage = 2131952199;
        public static final int terms_and_conditions_link = 2131952200;
        public static final int ticket_details_not_found_please_check_it_checkins = 2131952201;
        public static final int title_activity_add_organization = 2131952203;
        public static final int update = 2131952222;
        public static final int update_meeting_activity = 2131952223;
        public static final int user_details_failed_to_search = 2131952224;
        public static final int user_details_found = 2131952225;
        public static final int verified_oken = 2131952226;
        public static final int video_host_url = 2131952227;
        public static final int your_check_ins_are_not_avaiable = 2131952229;
        public static final int your_organization_details_found = 2131952230;
        public static final int your_organization_details_not_found = 2131952231;

        private string() {
        }
    }

    public static final class style {
        public static final int AppCompat_Button = 2132017164;
        public static final int AppTheme = 2132017165;
        public static final int AppTheme_CustomButtonStyle = 2132017166;
        public static final int AppTheme_Dark = 2132017167;
        public static final int DatePickerDialogStyle = 2132017463;
        public static final int MaterialAppTheme = 2132017486;
        public static final int TextFieldParent = 2132017799;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu_parent = 2132018383;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_parent = 2132018384;
        public static final int miniImage = 2132018404;
        public static final int modifiedEditText = 2132018405;
        public static final int modifiedMaxEditText = 2132018406;
        public static final int modifiedMultiLineEditText = 2132018407;
        public static final int modifiedNameEditText = 2132018408;
        public static final int parent = 2132018409;
        public static final int profileDetailsImage = 2132018410;
        public static final int profileDetailsMiniImage = 2132018411;
        public static final int spinner_style = 2132018413;
        public static final int splashScreenTheme = 2132018414;
        public static final int viewParent = 2132018421;
        public static final int viewParent_SubText = 2132018422;
        public static final int viewParent_headerText = 2132018423;
        public static final int viewParent_headerText_NoMode = 2132018424;
        public static final int viewParent_textMiniStyle = 2132018425;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132148224;
        public static final int network_security_config = 2132148227;

        private xml() {
        }
    }
}
