package ixlavik.zotye.app.android;

public final class R {

    public static final class anim {

        public static final int dialog_enter=0x7f040000;

        public static final int dialog_exit=0x7f040001;

        public static final int down_in=0x7f040002;

        public static final int down_out=0x7f040003;

        public static final int inputstyle=0x7f040004;

        public static final int left_in=0x7f040005;

        public static final int left_out=0x7f040006;

        public static final int outputstyle=0x7f040007;

        public static final int pop_in=0x7f040008;

        public static final int pop_out=0x7f040009;

        public static final int right_in=0x7f04000a;

        public static final int right_out=0x7f04000b;

        public static final int rotate=0x7f04000c;

        public static final int topanim=0x7f04000d;

        public static final int uppanim=0x7f04000e;
    }

    public static final class attr {

        public static final int animationDuration = 2130772000;

        public static final int behindOffset = 2130771971;

        public static final int behindScrollScale = 2130771973;

        public static final int behindWidth = 2130771972;

        public static final int callStyle = 2130771999;

        public static final int closedHandle = 2130772007;

        public static final int content = 2130772003;

        public static final int decreaseButton = 2130772013;

        public static final int idleTimeout = 2130772012;

        public static final int increaseButton = 2130772014;

        public static final int fadeDegree = 2130771979;

        public static final int fadeEnabled = 2130771978;

        public static final int handle = 2130772002;

        public static final int leftIcon = 2130771991;

        public static final int midderAboveText = 2130771993;

        public static final int midderBelowText = 2130771994;

        public static final int midderText = 2130771992;

        public static final int leftImage = 2130771983;

        public static final int rightImage = 2130771984;

        public static final int rightIcon = 2130771995;

        public static final int textsize = 2130771996;

        public static final int rightText = 2130771997;

        public static final int leftTextMargin = 2130771998;

        public static final int transitionDrawable = 2130772008;

        public static final int transitionDrawableLength = 2130772009;

        public static final int transitionTextColorUp = 2130772010;

        public static final int transitionTextColorDown = 2130772011;

        public static final int size = 2130771982;

        public static final int selectorDrawable = 2130771981;

        public static final int selectorEnabled = 2130771980;

        public static final int shadowDrawable = 2130771976;

        public static final int shadowWidth = 2130771977;

        public static final int touchModeAbove = 2130771974;

        public static final int touchModeBehind = 2130771975;

        public static final int viewAbove = 2130771969;

        public static final int viewBehind = 2130771970;

        public static final int mode = 2130771968;

        public static final int titleText = 2130771985;

        public static final int titleColor = 2130771986;

        public static final int titleTextSize = 2130771987;

        public static final int titleTextStyle = 2130771988;

        public static final int leftImageMargin = 2130771989;

        public static final int rightImageMargin = 2130771990;

        public static final int linearFlying = 2130772004;

        public static final int openedHandle = 2130772006;

        public static final int position = 2130772001;

        public static final int weight = 2130772005;
    }

    public static final class color {

        public static final int ToastGreen = 0x7f060001;

        public static final int ToastRed = 0x7f060002;

        public static final int ToastOrange = 0x7f060003;

        public static final int abs__holo_blue_light = 2131099652;

        public static final int actionbar_bg = 2131099812;

        public static final int aliceblue = 2131099699;

        public static final int antiquewhite = 2131099689;

        public static final int aqua = 2131099785;

        public static final int aquamarine = 2131099754;

        public static final int azure = 2131099697;

        public static final int beige = 2131099694;

        public static final int bisque = 2131099668;

        public static final int black = 2131099800;

        public static final int blanchedalmond = 2131099666;

        public static final int blue = 2131099796;

        public static final int blueviolet = 2131099746;

        public static final int bodyBlack = 2131099802;

        public static final int brown = 2131099735;

        public static final int burlywood = 2131099707;

        public static final int c_1a000000 = 2131099828;

        public static final int c_333333 = 2131099831;

        public static final int c_43a6ea = 2131099829;

        public static final int c_888888 = 2131099830;

        public static final int cadetblue = 2131099768;

        public static final int chartreuse = 2131099755;

        public static final int chocolate = 2131099718;

        public static final int coral = 2131099678;

        public static final int cornflowerblue = 2131099767;

        public static final int cornsilk = 2131099662;

        public static final int crimson = 2131099710;

        public static final int custonBlack = 2131099801;

        public static final int cyan = 2131099786;

        public static final int dark_blue = 2131099807;

        public static final int dark_gray = 2131099803;

        public static final int dark_slate_gray = 2131099822;

        public static final int dark_theme_background = 2131099819;

        public static final int darkblue = 2131099798;

        public static final int darkcyan = 2131099792;

        public static final int darkgoldenrod = 2131099726;

        public static final int darkgray = 2131099733;

        public static final int darkgreen = 2131099795;

        public static final int darkgrey = 2131099734;

        public static final int darkkhaki = 2131099723;

        public static final int darkmagenta = 2131099744;

        public static final int darkolivegreen = 2131099769;

        public static final int darkorange = 2131099677;

        public static final int darkorchid = 2131099737;

        public static final int darkred = 2131099745;

        public static final int darksalmon = 2131099704;

        public static final int darkseagreen = 2131099742;

        public static final int darkslateblue = 2131099772;

        public static final int darkslategray = 2131099778;

        public static final int darkslategrey = 2131099779;

        public static final int darkturquoise = 2131099790;

        public static final int darkviolet = 2131099739;

        public static final int deeppink = 2131099682;

        public static final int deepskyblue = 2131099791;

        public static final int dimgray = 2131099764;

        public static final int dimgrey = 2131099765;

        public static final int divide_line = 2131099805;

        public static final int dodgerblue = 2131099783;

        public static final int firebrick = 2131099727;

        public static final int floralwhite = 2131099660;

        public static final int forestgreen = 2131099781;

        public static final int fuchsia = 2131099683;

        public static final int gainsboro = 2131099709;

        public static final int ghostwhite = 2131099691;

        public static final int gold = 2131099672;

        public static final int goldenrod = 2131099712;

        public static final int gray = 2131099749;

        public static final int gray_1 = 2131099824;

        public static final int gray_2 = 2131099823;

        public static final int green = 2131099794;

        public static final int greenyellow = 2131099731;

        public static final int grey = 2131099750;

        public static final int honeydew = 2131099698;

        public static final int host_background = 2131099813;

        public static final int hotpink = 2131099679;

        public static final int ics_blue_semi = 2131099811;

        public static final int indianred = 2131099720;

        public static final int indigo = 2131099770;

        public static final int ivory = 2131099656;

        public static final int khaki = 2131099700;

        public static final int lavender = 2131099705;

        public static final int lavenderblush = 2131099664;

        public static final int lawngreen = 2131099756;

        public static final int lemonchiffon = 2131099661;

        public static final int light_orange = 2131099804;

        public static final int lightblue = 2131099732;

        public static final int lightcoral = 2131099701;

        public static final int lightcyan = 2131099706;

        public static final int lightgoldenrodyellow = 2131099687;

        public static final int lightgray = 2131099715;

        public static final int lightgreen = 2131099741;

        public static final int lightgrey = 2131099716;

        public static final int lightpink = 2131099674;

        public static final int lightsalmon = 2131099676;

        public static final int lightseagreen = 2131099782;

        public static final int lightskyblue = 2131099747;

        public static final int lightslategray = 2131099758;

        public static final int lightslategrey = 2131099759;

        public static final int lightsteelblue = 2131099729;

        public static final int lightyellow = 2131099657;

        public static final int lime = 2131099788;

        public static final int limegreen = 2131099777;

        public static final int linen = 2131099688;

        public static final int link_pressed_background_color_dark = 2131099821;

        public static final int link_pressed_background_color_light = 2131099820;

        public static final int list_divider_color = 2131099816;

        public static final int listview_checked_color_holo_dark = 2131099808;

        public static final int listview_checked_color_holo_light = 2131099809;

        public static final int listview_divide = 2131099806;

        public static final int listview_pic_background_dark = 2131099818;

        public static final int listview_pic_background_light = 2131099817;

        public static final int login_input_color = 2131099825;

        public static final int magenta = 2131099684;

        public static final int maroon = 2131099753;

        public static final int mediumaquamarine = 2131099766;

        public static final int mediumblue = 2131099797;

        public static final int mediumorchid = 2131099725;

        public static final int mediumpurple = 2131099740;

        public static final int mediumseagreen = 2131099776;

        public static final int mediumslateblue = 2131099757;

        public static final int mediumspringgreen = 2131099789;

        public static final int mediumturquoise = 2131099771;

        public static final int mediumvioletred = 2131099721;

        public static final int midnightblue = 2131099784;

        public static final int mintcream = 2131099692;

        public static final int mistyrose = 2131099667;

        public static final int moccasin = 2131099669;

        public static final int navajowhite = 2131099670;

        public static final int navy = 2131099799;

        public static final int oldlace = 2131099686;

        public static final int olive = 2131099751;

        public static final int olivedrab = 2131099762;

        public static final int orange = 2131099675;

        public static final int orangered = 2131099681;

        public static final int orchid = 2131099713;

        public static final int palegoldenrod = 2131099702;

        public static final int palegreen = 2131099738;

        public static final int paleturquoise = 2131099730;

        public static final int palevioletred = 2131099711;

        public static final int papayawhip = 2131099665;

        public static final int peachpuff = 2131099671;

        public static final int peru = 2131099719;

        public static final int pink = 2131099673;

        public static final int plum = 2131099708;

        public static final int poi_333333 = 2131099832;

        public static final int powderblue = 2131099728;

        public static final int progress_horizontal_progress = 2131099810;

        public static final int purple = 2131099752;

        public static final int red = 2131099685;

        public static final int rosybrown = 2131099724;

        public static final int royalblue = 2131099774;

        public static final int saddlebrown = 2131099743;

        public static final int salmon = 2131099690;

        public static final int sandybrown = 2131099696;

        public static final int seagreen = 2131099780;

        public static final int search_text_color = 2131099827;

        public static final int seashell = 2131099663;

        public static final int send_to_car_input_color = 2131099826;

        public static final int sienna = 2131099736;

        public static final int silver = 2131099722;

        public static final int skyblue = 2131099748;

        public static final int slateblue = 2131099763;

        public static final int slategray = 2131099760;

        public static final int slategrey = 2131099761;

        public static final int snow = 2131099659;

        public static final int springgreen = 2131099787;

        public static final int steelblue = 2131099773;

        public static final int tan = 2131099717;

        public static final int teal = 2131099793;

        public static final int thistle = 2131099714;

        public static final int tomato = 2131099680;

        public static final int top_tip_bar_error = 2131099814;

        public static final int top_tip_bar_tip = 2131099815;

        public static final int trans_black = 2131099648;

        public static final int transparent = 2131099653;

        public static final int transparent_cover = 2131099654;

        public static final int turquoise = 2131099775;

        public static final int violet = 2131099703;

        public static final int wheat = 2131099695;

        public static final int white = 2131099655;

        public static final int whitesmoke = 2131099693;

        public static final int yellow = 2131099658;

        public static final int yyc_b0 = 2131099833;

        public static final int yyc_b1 = 2131099835;

        public static final int yyc_b2 = 2131099834;
    }

    public static final class dimen {

        public static final int activity_horizontal_margin=0x7f070000;

        public static final int activity_vertical_margin=0x7f070001;

        public static final int main_height = 2131165186;

        public static final int textview_size_main = 2131165188;

        public static final int textview_size_oil = 2131165189;

        public static final int textview_size = 2131165190;

        public static final int textview_size_safe = 2131165191;

        public static final int margintop = 2131165192;

        public static final int login_margin_top = 2131165187;
    }

    public static final class drawable {

        public static final int ac_off = 2130837504;

        public static final int ac_on = 2130837505;

        public static final int add_brith_baocun = 2130837506;

        public static final int anniu = 2130837507;

        public static final int appflages = 2130837508;

        public static final int back = 2130837509;

        public static final int back_icon = 2130837510;

        public static final int back_icon_clicked = 2130837511;

        public static final int back_icon_normal = 2130837512;

        public static final int back_menu = 2130837513;

        public static final int background = 2130837514;

        public static final int bc = 2130837515;

        public static final int bg = 2130837516;

        public static final int bg_back_hover = 2130837517;

        public static final int bg_back_nomal = 2130837518;

        public static final int bg_edittext = 2130837519;

        public static final int bg_title_all = 2130837520;

        public static final int btn_light = 2130837521;

        public static final int btn_light_1 = 2130837522;

        public static final int btn_shap = 2130837523;

        public static final int btn_shap1 = 2130837524;

        public static final int button = 2130837525;

        public static final int button_ac_off = 2130837526;

        public static final int button_ac_on = 2130837527;

        public static final int button_back = 2130837528;

        public static final int button_back_trunk = 2130837529;

        public static final int button_engine_off = 2130837530;

        public static final int button_engine_on = 2130837531;

        public static final int button_lock = 2130837532;

        public static final int button_unlock = 2130837533;

        public static final int call = 2130837534;

        public static final int call_back = 2130837535;

        public static final int call_back_click = 2130837536;

        public static final int call_back_click_i = 2130837537;

        public static final int call_back_click_p = 2130837538;

        public static final int call_car = 2130837539;

        public static final int car_data_1 = 2130837540;

        public static final int car_data_2 = 2130837541;

        public static final int car_data_3 = 2130837542;

        public static final int car_data_4 = 2130837543;

        public static final int car_data_5 = 2130837544;

        public static final int car_data_6 = 2130837545;

        public static final int car_data_7 = 2130837546;

        public static final int car_data_8 = 2130837547;

        public static final int car_track_button = 2130837548;

        public static final int check = 2130837549;

        public static final int check2 = 2130837550;

        public static final int check_clicked = 2130837551;

        public static final int check_normal = 2130837552;

        public static final int checkbox_icon = 2130837553;

        public static final int common_download = 2130837554;

        public static final int condition = 2130837555;

        public static final int control_ac = 2130837556;

        public static final int control_ac_off = 2130837557;

        public static final int control_ac_on = 2130837558;

        public static final int control_door = 2130837559;

        public static final int control_door_lock = 2130837560;

        public static final int control_door_unlock = 2130837561;

        public static final int control_engined = 2130837562;

        public static final int control_engined_off = 2130837563;

        public static final int control_engined_off1 = 2130837564;

        public static final int control_engined_on = 2130837565;

        public static final int control_engined_on1 = 2130837566;

        public static final int control_light = 2130837567;

        public static final int control_light2 = 2130837568;

        public static final int control_location = 2130837569;

        public static final int control_location_b = 2130837570;

        public static final int control_skylight = 2130837571;

        public static final int control_skylight_lock = 2130837572;

        public static final int control_skylight_unlock = 2130837573;

        public static final int control_track = 2130837574;

        public static final int control_track_b = 2130837575;

        public static final int control_trunk = 2130837576;

        public static final int control_trunk_lock = 2130837577;

        public static final int control_trunk_unlock = 2130837578;

        public static final int control_window = 2130837579;

        public static final int control_window2 = 2130837580;

        public static final int control_window2__unlock = 2130837581;

        public static final int control_window2_lock = 2130837582;

        public static final int control_window2_unlock = 2130837583;

        public static final int control_window__unlock = 2130837584;

        public static final int control_window_lock = 2130837585;

        public static final int custom_info_bubble = 2130837586;

        public static final int datepicker_bg = 2130837587;

        public static final int delete = 2130837588;

        public static final int dialog_bg = 2130837589;

        public static final int door_lock = 2130837590;

        public static final int door_unlock = 2130837591;

        public static final int down = 2130837592;

        public static final int downarrow = 2130837593;

        public static final int edit = 2130837594;

        public static final int edittext = 2130837595;

        public static final int engin_off = 2130837596;

        public static final int engin_on = 2130837597;

        public static final int fail = 2130837598;

        public static final int food_category = 2130837599;

        public static final int go_on = 2130837600;

        public static final int gray = 2130837601;

        public static final int horizontal_dividing_line = 2130837602;

        public static final int ic_car_delete1 = 2130837603;

        public static final int ic_car_delete2 = 2130837604;

        public static final int ic_launcher = 2130837605;

        public static final int ic_launcher1 = 2130837606;

        public static final int ic_mypositon_normal = 2130837607;

        public static final int ic_popbg = 2130837608;

        public static final int imagebutton = 2130837609;

        public static final int imagebutton_i = 2130837610;

        public static final int imagebutton_p = 2130837611;

        public static final int img_fail = 2130837612;

        public static final int input = 2130837613;

        public static final int ischeck = 2130837614;

        public static final int item_layout_selector = 2130837615;

        public static final int jianhao = 2130837616;

        public static final int jiantou = 2130837617;

        public static final int jiantou2 = 2130837618;

        public static final int label = 2130837619;

        public static final int left_in = 2130837620;

        public static final int left_out = 2130837621;

        public static final int line = 2130837622;

        public static final int line2 = 2130837623;

        public static final int line3 = 2130837624;

        public static final int line3a = 2130837625;

        public static final int line_point = 2130837626;

        public static final int loading = 2130837627;

        public static final int location_marker = 2130837628;

        public static final int login_back = 2130837629;

        public static final int login_bg = 2130837630;

        public static final int login_btn_clicked = 2130837631;

        public static final int login_btn_normal = 2130837632;

        public static final int login_icon = 2130837633;

        public static final int logon_back = 2130837634;

        public static final int long_btn = 2130837635;

        public static final int long_btn_after = 2130837636;

        public static final int map = 2130837637;

        public static final int menu = 2130837638;

        public static final int menu_back = 2130837639;

        public static final int menu_back2 = 2130837640;

        public static final int menu_condition = 2130837641;

        public static final int menu_message = 2130837642;

        public static final int menu_repair = 2130837643;

        public static final int menu_search = 2130837644;

        public static final int menu_send_poi = 2130837645;

        public static final int menu_track = 2130837646;

        public static final int menu_track2 = 2130837647;

        public static final int message = 2130837648;

        public static final int message_1 = 2130837649;

        public static final int message_red = 2130837650;

        public static final int message_unusual = 2130837651;

        public static final int message_white = 2130837652;

        public static final int messagebox_back = 2130837653;

        public static final int more_1 = 2130837654;

        public static final int more_2 = 2130837655;

        public static final int more_3 = 2130837656;

        public static final int more_4 = 2130837657;

        public static final int more_5 = 2130837658;

        public static final int more_6 = 2130837659;

        public static final int more_7 = 2130837660;

        public static final int more_8 = 2130837661;

        public static final int number_bg_selector = 2130837662;

        public static final int odometer = 2130837663;

        public static final int odometer_back = 2130837664;

        public static final int odometer_battery = 2130837665;

        public static final int odometer_bg_hand = 2130837666;

        public static final int odometer_coulometry = 2130837667;

        public static final int odometer_gasoline = 2130837668;

        public static final int odometer_hand = 2130837669;

        public static final int odometer_healthy = 2130837670;

        public static final int odometer_synl = 2130837671;

        public static final int odometer_water = 2130837672;

        public static final int off = 2130837673;

        public static final int on = 2130837674;

        public static final int park_line = 2130837675;

        public static final int park_plus = 2130837676;

        public static final int park_see_map = 2130837677;

        public static final int park_send_to_car = 2130837678;

        public static final int pause = 2130837679;

        public static final int pen = 2130837680;

        public static final int phone = 2130837681;

        public static final int pin_bg = 2130837682;

        public static final int pin_blank = 2130837683;

        public static final int pin_cancle = 2130837684;

        public static final int pin_que = 2130837685;

        public static final int poi = 2130837686;

        public static final int poi_back = 2130837687;

        public static final int poi_round = 2130837688;

        public static final int pointer = 2130837689;

        public static final int progress_small = 2130837690;

        public static final int qq = 2130837691;

        public static final int qq1 = 2130837692;

        public static final int qqline = 2130837693;

        public static final int red_lines = 2130837694;

        public static final int redline = 2130837695;

        public static final int refresh = 2130837696;

        public static final int refrush_icon = 2130837697;

        public static final int refrush_icon_clicked = 2130837698;

        public static final int refrush_icon_normal = 2130837699;

        public static final int right = 2130837700;

        public static final int right1 = 2130837701;

        public static final int right_arrows = 2130837702;

        public static final int right_in = 2130837703;

        public static final int right_out = 2130837704;

        public static final int right_sideslipping = 2130837705;

        public static final int rightarrow = 2130837706;

        public static final int search = 2130837707;

        public static final int search_result = 2130837708;

        public static final int selector_bg = 2130837709;

        public static final int send_car = 2130837710;

        public static final int send_poi = 2130837711;

        public static final int send_poi_1 = 2130837712;

        public static final int send_poi_2 = 2130837713;

        public static final int send_poi_3 = 2130837714;

        public static final int send_poi_4 = 2130837715;

        public static final int send_poi_5 = 2130837716;

        public static final int send_to_car = 2130837717;

        public static final int send_to_car_back = 2130837718;

        public static final int send_to_car_shortcuts_bg = 2130837719;

        public static final int set = 2130837720;

        public static final int set_about = 2130837721;

        public static final int set_exit = 2130837722;

        public static final int set_map = 2130837723;

        public static final int set_password = 2130837724;

        public static final int set_user = 2130837725;

        public static final int shadow = 2130837726;

        public static final int shadow_left = 2130837727;

        public static final int show1 = 2130837728;

        public static final int show2 = 2130837729;

        public static final int sign_battery = 2130837730;

        public static final int sign_check = 2130837731;

        public static final int sign_gasoline = 2130837732;

        public static final int sign_mileage = 2130837733;

        public static final int sign_temoerture_car = 2130837734;

        public static final int sign_temoerture_engine = 2130837735;

        public static final int skylight_lock = 2130837736;

        public static final int skylight_unlock = 2130837737;

        public static final int splash_bg = 2130837738;

        public static final int success = 2130837739;

        public static final int suzi = 2130837740;

        public static final int tab_left_clicked = 2130837741;

        public static final int tab_left_normal = 2130837742;

        public static final int tab_right_clicked = 2130837743;

        public static final int tab_right_normal = 2130837744;

        public static final int table = 2130837745;

        public static final int tck = 2130837746;

        public static final int tck_back = 2130837747;

        public static final int textview_corner = 2130837748;

        public static final int textview_corner2 = 2130837749;

        public static final int three_white = 2130837750;

        public static final int tire_pressure = 2130837751;

        public static final int title_bg = 2130837752;

        public static final int total_meters = 2130837753;

        public static final int tourists_mode_bg = 2130837754;

        public static final int toward_down = 2130837755;

        public static final int track2 = 2130837756;

        public static final int track_unlock = 2130837757;

        public static final int trunk_button = 2130837758;

        public static final int trunk_button_unlock = 2130837759;

        public static final int trunk_lock = 2130837760;

        public static final int trunk_lock_big = 2130837761;

        public static final int trunk_unlock = 2130837762;

        public static final int u0 = 2130837763;

        public static final int u12 = 2130837764;

        public static final int u14 = 2130837765;

        public static final int u16 = 2130837766;

        public static final int u2 = 2130837767;

        public static final int u201 = 2130837768;

        public static final int u32 = 2130837769;

        public static final int u320 = 2130837770;

        public static final int u34 = 2130837771;

        public static final int u595 = 2130837772;

        public static final int u602 = 2130837773;

        public static final int u7 = 2130837774;

        public static final int u82 = 2130837775;

        public static final int unit = 2130837776;

        public static final int up = 2130837777;

        public static final int up_down_bg = 2130837778;

        public static final int user = 2130837779;

        public static final int vertical = 2130837780;

        public static final int vertical_dividing_line = 2130837781;

        public static final int window2_lock = 2130837782;

        public static final int window2_unlock = 2130837783;

        public static final int window_lock = 2130837784;

        public static final int window_off = 2130837785;

        public static final int window_on = 2130837786;

        public static final int window_unlock = 2130837787;

        public static final int wrong = 2130837788;

        public static final int wrong1 = 2130837789;

        public static final int ydy = 2130837790;
    }

    public static final class id {

        public static final int FrameLayout01 = 2131034137;

        public static final int Gallery01 = 2131034138;

        public static final int about_software_btn_layout = 2131034124;

        public static final int ac_off_view = 2131034247;

        public static final int ac_on_view = 2131034249;

        public static final int ac_status = 2131034243;

        public static final int ac_time = 2131034246;

        public static final int ac_txt = 2131034245;

        public static final int affirmpwd = 2131034680;

        public static final int amusement_park = 2131034498;

        public static final int anniu = 2131034180;

        public static final int bad_remind2_item_image = 2131034214;

        public static final int bad_remind2_item_status = 2131034217;

        public static final int bad_remind2_item_text = 2131034215;

        public static final int bad_remind2_item_value = 2131034216;

        public static final int badge = 2131034352;

        public static final int beforepwd = 2131034678;

        public static final int behind_left_pressure = 2131034220;

        public static final int behind_right_pressure = 2131034221;

        public static final int bg_begin = 2131034670;

        public static final int bold = 2131034119;

        public static final int bottom = 2131034122;

        public static final int bottom_view = 2131034136;

        public static final int break_listview = 2131034637;

        public static final int bt_add_4s = 2131034188;

        public static final int btn_about = 2131034400;

        public static final int btn_about_view = 2131034399;

        public static final int btn_add = 2131034694;

        public static final int btn_alert_dialog_address = 2131034642;

        public static final int btn_anniu = 2131034179;

        public static final int btn_cancel = 2131034576;

        public static final int btn_center = 2131034140;

        public static final int btn_datetime_sure = 2131034600;

        public static final int btn_delete_message = 2131034304;

        public static final int btn_dialog = 2131034662;

        public static final int btn_edit_number = 2131034693;

        public static final int btn_edit_phone = 2131034686;

        public static final int btn_exit = 2131034182;

        public static final int btn_exit_txt = 2131034402;

        public static final int btn_login = 2131034407;

        public static final int btn_love_car = 2131034141;

        public static final int btn_map = 2131034398;

        public static final int btn_map_view = 2131034397;

        public static final int btn_no = 2131034667;

        public static final int btn_ok = 2131034575;

        public static final int btn_ok_all = 2131034577;

        public static final int btn_pop = 2131034321;

        public static final int btn_pwd = 2131034395;

        public static final int btn_pwd_view = 2131034394;

        public static final int btn_reset = 2131034681;

        public static final int btn_send_to_car_foot_category_family = 2131034641;

        public static final int btn_send_to_car_foot_category_unit = 2131034644;

        public static final int btn_submit = 2131034682;

        public static final int btn_success = 2131034665;

        public static final int btn_tourist = 2131034706;

        public static final int btn_user = 2131034393;

        public static final int btn_user_view = 2131034392;

        public static final int btn_yes = 2131034668;

        public static final int button = 2131034655;

        public static final int button_ac_off = 2131034248;

        public static final int button_ac_on = 2131034250;

        public static final int button_callback = 2131034139;

        public static final int button_engine_off = 2131034264;

        public static final int button_engine_on = 2131034266;

        public static final int button_lock = 2131034255;

        public static final int button_lock_text = 2131034256;

        public static final int button_unlock = 2131034257;

        public static final int button_unlock_text = 2131034258;

        public static final int car_air = 2131034244;

        public static final int car_bad_remind2_listview = 2131034213;

        public static final int car_control_img1 = 2131034273;

        public static final int car_door = 2131034252;

        public static final int car_engine1 = 2131034260;

        public static final int car_engine_des = 2131034157;

        public static final int car_engine_time = 2131034158;

        public static final int car_engine_value = 2131034156;

        public static final int car_number = 2131034143;

        public static final int car_pop_bottom = 2131034378;

        public static final int car_pop_grid_bl = 2131034384;

        public static final int car_pop_grid_delete = 2131034380;

        public static final int car_pop_grid_delete1 = 2131034382;

        public static final int car_pop_grid_delete2 = 2131034383;

        public static final int car_pop_grid_layout = 2131034379;

        public static final int car_pop_grid_num = 2131034381;

        public static final int car_pop_gridview = 2131034377;

        public static final int car_pop_layout = 2131034374;

        public static final int car_pop_parent = 2131034373;

        public static final int car_pop_sure = 2131034376;

        public static final int car_pop_text_view = 2131034375;

        public static final int car_pressure_des = 2131034408;

        public static final int car_pressure_time = 2131034166;

        public static final int car_pressure_value = 2131034165;

        public static final int car_temp = 2131034212;

        public static final int car_temp_des = 2131034153;

        public static final int car_temp_time = 2131034154;

        public static final int car_temp_value = 2131034152;

        public static final int car_time = 2131034254;

        public static final int car_track = 2131034323;

        public static final int car_trunk = 2131034233;

        public static final int car_voltage_des = 2131034161;

        public static final int car_voltage_time = 2131034162;

        public static final int car_voltage_value = 2131034160;

        public static final int car_window1 = 2131034269;

        public static final int cell_voltage = 2131034206;

        public static final int cell_voltage_des = 2131034207;

        public static final int city_down = 2131034549;

        public static final int city_name = 2131034547;

        public static final int city_size = 2131034548;

        public static final int clear = 2131034658;

        public static final int close = 2131034239;

        public static final int datepicker = 2131034594;

        public static final int day = 2131034597;

        public static final int default_car = 2131034343;

        public static final int delete_all_message = 2131034302;

        public static final int delete_image = 2131034555;

        public static final int desc_layout = 2131034184;

        public static final int dialog_title = 2131034573;

        public static final int diningroom_location = 2131034389;

        public static final int diningroom_mile = 2131034388;

        public static final int diningroom_name = 2131034387;

        public static final int door_lock_view = 2131034237;

        public static final int door_status = 2131034231;

        public static final int door_time = 2131034235;

        public static final int door_txt = 2131034234;

        public static final int door_unlock_view = 2131034240;

        public static final int down_image = 2131034550;

        public static final int e = 2131034409;

        public static final int eat = 2131034430;

        public static final int editText1 = 2131034640;

        public static final int engine_des = 2131034201;

        public static final int engine_off_view = 2131034263;

        public static final int engine_on_view = 2131034265;

        public static final int engine_status = 2131034259;

        public static final int engine_temp = 2131034200;

        public static final int engine_time = 2131034262;

        public static final int engine_txt = 2131034261;

        public static final int et_5000 = 2131034331;

        public static final int et_baoyang = 2131034334;

        public static final int et_call_relation = 2131034685;

        public static final int et_mileage = 2131034337;

        public static final int et_time = 2131034339;

        public static final int famous_scenic = 2131034496;

        public static final int fault_btn = 2131034705;

        public static final int fault_code = 2131034296;

        public static final int fault_get_date = 2131034697;

        public static final int fault_list = 2131034293;

        public static final int fault_txt = 2131034295;

        public static final int faultlist_view = 2131034698;

        public static final int find_4scar_txt = 2131034325;

        public static final int food_tiem1 = 2131034386;

        public static final int forget_pwd = 2131034405;

        public static final int fullscreen = 2131034115;

        public static final int go_company_addr = 2131034619;

        public static final int go_company_image = 2131034617;

        public static final int go_company_name = 2131034618;

        public static final int go_home_addr = 2131034615;

        public static final int go_home_image = 2131034613;

        public static final int go_home_name = 2131034614;

        public static final int goline = 2131034479;

        public static final int goon_image = 2131034554;

        public static final int goon_view = 2131034552;

        public static final int group_image = 2131034557;

        public static final int group_text = 2131034556;

        public static final int gv = 2131034625;

        public static final int h = 2131034410;

        public static final int handleOne = 2131034146;

        public static final int hid_acode = 2131034593;

        public static final int hours = 2131034598;

        public static final int id_index_gallery_item_image1 = 2131034127;

        public static final int id_index_gallery_item_image2 = 2131034128;

        public static final int img_engine = 2131034199;

        public static final int img_goline = 2131034480;

        public static final int img_map = 2131034563;

        public static final int img_sign_battery = 2131034205;

        public static final int img_sign_gasoline = 2131034202;

        public static final int img_sign_temoerture_car = 2131034211;

        public static final int img_success = 2131034663;

        public static final int img_total_meters = 2131034208;

        public static final int img_travel = 2131034493;

        public static final int imgbtn_mapcenter = 2131034643;

        public static final int italic = 2131034120;

        public static final int iv_back_to_search_place = 2131034560;

        public static final int iv_baseline = 2131034197;

        public static final int iv_buy = 2131034504;

        public static final int iv_call = 2131034292;

        public static final int iv_data = 2131034340;

        public static final int iv_dialog_car_park_send_to_car_close = 2131034359;

        public static final int iv_dialog_car_park_send_to_car_right = 2131034360;

        public static final int iv_dialog_center_text = 2131034355;

        public static final int iv_dialog_set_place_close = 2131034356;

        public static final int iv_dialog_set_place_right = 2131034357;

        public static final int iv_eat = 2131034431;

        public static final int iv_life = 2131034519;

        public static final int iv_live = 2131034450;

        public static final int iv_my_4s_shop = 2131034290;

        public static final int iv_park_car_common_place = 2131034289;

        public static final int iv_park_car_see_map = 2131034365;

        public static final int iv_park_send_to_car = 2131034364;

        public static final int iv_pen1 = 2131034332;

        public static final int iv_pen2 = 2131034335;

        public static final int iv_pen3 = 2131034338;

        public static final int iv_play = 2131034465;

        public static final int iv_pointer1 = 2131034170;

        public static final int iv_pointer2 = 2131034176;

        public static final int iv_pulldown_gray = 2131034621;

        public static final int iv_qq1 = 2131034144;

        public static final int iv_qqline = 2131034653;

        public static final int iv_qqline1 = 2131034627;

        public static final int iv_right = 2131034313;

        public static final int iv_send_poi_1 = 2131034605;

        public static final int iv_send_poi_2 = 2131034606;

        public static final int iv_send_poi_3 = 2131034607;

        public static final int iv_send_poi_4 = 2131034608;

        public static final int iv_send_poi_5 = 2131034609;

        public static final int iv_send_to_car = 2131034190;

        public static final int iv_send_to_car1 = 2131034192;

        public static final int iv_send_to_car_close_dialog = 2131034362;

        public static final int iv_set = 2131034142;

        public static final int iv_to_4s_map = 2131034183;

        public static final int iv_to_my4s = 2131034341;

        public static final int layout1 = 2131034689;

        public static final int left = 2131034112;

        public static final int leftSliding = 2131034391;

        public static final int left_icon = 2131034675;

        public static final int left_pressure = 2131034218;

        public static final int left_text = 2131034671;

        public static final int li1 = 2131034150;

        public static final int line2 = 2131034236;

        public static final int linear = 2131034699;

        public static final int linear2 = 2131034634;

        public static final int linearLayout = 2131034633;

        public static final int linearLayout1 = 2131034232;

        public static final int linearLayout2 = 2131034401;

        public static final int linearLayout3 = 2131034396;

        public static final int linear_button = 2131034695;

        public static final int linear_call = 2131034291;

        public static final int linear_down_xialai = 2131034626;

        public static final int linear_history_go0 = 2131034659;

        public static final int linear_locaion = 2131034224;

        public static final int linear_locaion1 = 2131034227;

        public static final int linear_park_car_common_place = 2131034288;

        public static final int list = 2131034317;

        public static final int listview_4s = 2131034308;

        public static final int listview_message = 2131034303;

        public static final int live = 2131034449;

        public static final int ll1 = 2131034181;

        public static final int ll_add = 2131034652;

        public static final int ll_down = 2131034654;

        public static final int ll_down_fram = 2131034611;

        public static final int ll_go_company = 2131034616;

        public static final int ll_go_home = 2131034612;

        public static final int ll_line = 2131034306;

        public static final int ll_main_menu = 2131034130;

        public static final int ll_parent = 2131034558;

        public static final int ll_place = 2131034646;

        public static final int ll_pull = 2131034624;

        public static final int ll_query_ems = 2131034703;

        public static final int ll_remind = 2131034195;

        public static final int lock_img1 = 2131034238;

        public static final int lock_img2 = 2131034241;

        public static final int login_password = 2131034404;

        public static final int login_username = 2131034403;

        public static final int logo = 2131034631;

        public static final int lost_oil = 2131034203;

        public static final int lv_history = 2131034622;

        public static final int lv_historylocation = 2131034656;

        public static final int lv_recommend = 2131034327;

        public static final int lv_search_all = 2131034645;

        public static final int main_car_num = 2131034145;

        public static final int main_down_top_msg_layout = 2131034131;

        public static final int main_frame = 2131034129;

        public static final int main_to_control_height = 2131034149;

        public static final int map_layout = 2131034193;

        public static final int map_view = 2131034194;

        public static final int mapsView = 2131034411;

        public static final int margin = 2131034114;

        public static final int menu_button1 = 2131034580;

        public static final int menu_button1_view = 2131034579;

        public static final int menu_button2 = 2131034582;

        public static final int menu_button2_view = 2131034581;

        public static final int menu_button3 = 2131034584;

        public static final int menu_button3_view = 2131034583;

        public static final int menu_button4 = 2131034586;

        public static final int menu_button4_view = 2131034585;

        public static final int menu_button5 = 2131034588;

        public static final int menu_button5_view = 2131034587;

        public static final int menu_button6 = 2131034590;

        public static final int menu_button6_view = 2131034589;

        public static final int menu_frame = 2131034390;

        public static final int menu_frame_right = 2131034591;

        public static final int message_box2_detail_btn = 2131034425;

        public static final int message_box2_detail_btn_layout = 2131034424;

        public static final int message_box2_listview = 2131034420;

        public static final int message_img = 2131034363;

        public static final int message_txt = 2131034361;

        public static final int midder_text = 2131034676;

        public static final int min = 2131034599;

        public static final int month = 2131034596;

        public static final int more_position_map_back_layout = 2131034542;

        public static final int more_position_map_img = 2131034544;

        public static final int more_position_map_listview = 2131034546;

        public static final int more_position_map_search_edit = 2131034545;

        public static final int more_position_map_switch_map_list_layout = 2131034543;

        public static final int msg_box2_detail_list_item_txt1 = 2131034412;

        public static final int msg_box2_detail_list_item_txt2 = 2131034413;

        public static final int msg_box2_detail_listview = 2131034426;

        public static final int msg_box2_list_item_img = 2131034421;

        public static final int msg_box2_list_item_img_arrow = 2131034422;

        public static final int msg_box2_list_item_txt = 2131034423;

        public static final int msg_box_detail_content = 2131034417;

        public static final int msg_box_detail_progressbar = 2131034418;

        public static final int msg_box_detail_scrollView = 2131034414;

        public static final int msg_box_detail_time = 2131034416;

        public static final int msg_box_detail_title = 2131034415;

        public static final int my_default_fours_layout = 2131034342;

        public static final int newpwd = 2131034679;

        public static final int none = 2131034116;

        public static final int normal = 2131034118;

        public static final int normal_msg_txt = 2131034133;

        public static final int normal_msg_view = 2131034132;

        public static final int odometer_battery = 2131034172;

        public static final int odometer_hand = 2131034173;

        public static final int odometer_image1 = 2131034169;

        public static final int odometer_image2 = 2131034175;

        public static final int oil_des = 2131034204;

        public static final int one_view = 2131034320;

        public static final int online_user_list_item_textview = 2131034592;

        public static final int open = 2131034267;

        public static final int open1 = 2131034242;

        public static final int panelContent = 2131034148;

        public static final int panelHandle = 2131034167;

        public static final int park_listview = 2131034561;

        public static final int pause_image = 2131034553;

        public static final int pause_view = 2131034551;

        public static final int pin_number = 2131034666;

        public static final int play = 2131034464;

        public static final int pop_listview = 2131034282;

        public static final int pressure_des = 2131034210;

        public static final int pressure_txt = 2131034209;

        public static final int pressure_view = 2131034163;

        public static final int progress_img = 2131034571;

        public static final int progress_view = 2131034572;

        public static final int re = 2131034168;

        public static final int re1 = 2131034187;

        public static final int refresh_img = 2131034135;

        public static final int refresh_view = 2131034134;

        public static final int relate = 2131034696;

        public static final int relative = 2131034630;

        public static final int relativeLayout = 2131034268;

        public static final int relativeLayout1 = 2131034628;

        public static final int relativeLayout3 = 2131034566;

        public static final int relativeLayout4 = 2131034222;

        public static final int relative_buy = 2131034503;

        public static final int relative_call = 2131034345;

        public static final int relative_clear = 2131034657;

        public static final int relative_lay = 2131034639;

        public static final int relative_life = 2131034518;

        public static final int relative_sendtocar = 2131034344;

        public static final int rememeber_number = 2131034406;

        public static final int right = 2131034113;

        public static final int rightSliding = 2131034578;

        public static final int right_icon = 2131034677;

        public static final int right_pressure = 2131034219;

        public static final int right_text = 2131034672;

        public static final int rl_bottom = 2131034307;

        public static final int rl_car_findfours = 2131034298;

        public static final int rl_car_park1 = 2131034562;

        public static final int rl_delete = 2131034314;

        public static final int rl_item = 2131034311;

        public static final int rl_my4s = 2131034305;

        public static final int rl_showline = 2131034559;

        public static final int rl_tagline = 2131034620;

        public static final int scrollview = 2131034427;

        public static final int selected_view = 2131034117;

        public static final int send_poi = 2131034647;

        public static final int send_poi1 = 2131034648;

        public static final int send_poi2 = 2131034649;

        public static final int send_poi3 = 2131034650;

        public static final int send_poi4 = 2131034651;

        public static final int send_to_car4s = 2131034189;

        public static final int send_to_car4s_call = 2131034191;

        public static final int send_to_car_back = 2131034602;

        public static final int send_to_car_food_back = 2131034324;

        public static final int send_to_car_food_listview = 2131034346;

        public static final int send_to_car_food_search = 2131034326;

        public static final int send_to_car_food_txt = 2131034385;

        public static final int send_to_car_more_back = 2131034428;

        public static final int send_to_car_more_txt = 2131034429;

        public static final int send_to_car_search = 2131034604;

        public static final int send_to_car_txt = 2131034603;

        public static final int send_view = 2131034319;

        public static final int service = 2131034294;

        public static final int service_tcu = 2131034702;

        public static final int sign_mileage = 2131034704;

        public static final int skylight_close_view = 2131034279;

        public static final int skylight_open_view = 2131034280;

        public static final int skylight_status = 2131034276;

        public static final int skylight_time = 2131034278;

        public static final int skylight_txt = 2131034277;

        public static final int slidingmenumain = 2131034669;

        public static final int snippet = 2131034354;

        public static final int software_btn = 2131034125;

        public static final int status_readtime = 2131034196;

        public static final int swipedownlayout = 2131034147;

        public static final int tab_content = 2131034673;

        public static final int tab_view1 = 2131034151;

        public static final int tab_view2 = 2131034155;

        public static final int tab_view3 = 2131034159;

        public static final int tab_view4 = 2131034164;

        public static final int table01 = 2131034432;

        public static final int table2 = 2131034451;

        public static final int table3_play = 2131034466;

        public static final int table4_goline = 2131034481;

        public static final int table5_travel = 2131034494;

        public static final int table6_buy = 2131034505;

        public static final int table7_life = 2131034520;

        public static final int tableRow01_buy = 2131034506;

        public static final int tableRow01_eat = 2131034433;

        public static final int tableRow01_goline = 2131034482;

        public static final int tableRow01_life = 2131034521;

        public static final int tableRow01_live = 2131034452;

        public static final int tableRow01_play = 2131034467;

        public static final int tableRow01_travel = 2131034495;

        public static final int tableRow02_buy = 2131034510;

        public static final int tableRow02_eat = 2131034437;

        public static final int tableRow02_goline = 2131034486;

        public static final int tableRow02_life = 2131034525;

        public static final int tableRow02_live = 2131034456;

        public static final int tableRow02_play = 2131034471;

        public static final int tableRow02_travel = 2131034499;

        public static final int tableRow0344_playzx = 2131034514;

        public static final int tableRow03_eat = 2131034441;

        public static final int tableRow03_goline = 2131034490;

        public static final int tableRow03_life = 2131034529;

        public static final int tableRow03_live = 2131034460;

        public static final int tableRow03_play = 2131034475;

        public static final int tableRow04_eat = 2131034445;

        public static final int tableRow04_life = 2131034533;

        public static final int tableRow05_life = 2131034537;

        public static final int text_battery = 2131034174;

        public static final int text_gasoline = 2131034177;

        public static final int text_water_tempreter = 2131034171;

        public static final int title = 2131034353;

        public static final int title_left_layout = 2131034674;

        public static final int title_view = 2131034318;

        public static final int titleview = 2131034123;

        public static final int titleview_layout = 2131034541;

        public static final int top = 2131034121;

        public static final int total_meter = 2131034198;

        public static final int total_meter1 = 2131034178;

        public static final int track_end = 2131034701;

        public static final int track_start = 2131034700;

        public static final int travel = 2131034492;

        public static final int trunk_status = 2131034283;

        public static final int trunk_time = 2131034285;

        public static final int trunk_txt = 2131034284;

        public static final int trunk_unlock_1 = 2131034287;

        public static final int trunk_view = 2131034286;

        public static final int tv_180 = 2131034333;

        public static final int tv_4s_name = 2131034299;

        public static final int tv_5000 = 2131034330;

        public static final int tv_ATM = 2131034523;

        public static final int tv_address = 2131034312;

        public static final int tv_addrsss = 2131034565;

        public static final int tv_alert_dialog_4s = 2131034297;

        public static final int tv_bank = 2131034522;

        public static final int tv_bar = 2131034476;

        public static final int tv_barbershop = 2131034535;

        public static final int tv_bath = 2131034472;

        public static final int tv_beauty_parlor = 2131034536;

        public static final int tv_billiards = 2131034474;

        public static final int tv_bookstore = 2131034527;

        public static final int tv_breakRules = 2131034632;

        public static final int tv_break_addrsss = 2131034229;

        public static final int tv_break_content = 2131034230;

        public static final int tv_break_count = 2131034635;

        public static final int tv_break_mon = 2131034226;

        public static final int tv_break_money = 2131034636;

        public static final int tv_break_time = 2131034223;

        public static final int tv_bue_station = 2131034483;

        public static final int tv_busStation44 = 2131034461;

        public static final int tv_cake_room = 2131034447;

        public static final int tv_call_relation = 2131034684;

        public static final int tv_car = 2131034534;

        public static final int tv_car_distance = 2131034567;

        public static final int tv_car_mileall = 2131034329;

        public static final int tv_carnum = 2131034692;

        public static final int tv_carseries = 2131034688;

        public static final int tv_carservice = 2131034530;

        public static final int tv_clean = 2131034281;

        public static final int tv_coach_station = 2131034489;

        public static final int tv_coffee_house = 2131034443;

        public static final int tv_coffers = 2131034478;

        public static final int tv_content = 2131034186;

        public static final int tv_cooler_room = 2131034446;

        public static final int tv_cvs = 2131034511;

        public static final int tv_datatime = 2131034419;

        public static final int tv_dialog_send_to_car_text = 2131034358;

        public static final int tv_dinging_fast = 2131034434;

        public static final int tv_dinging_middle = 2131034435;

        public static final int tv_dinging_west = 2131034436;

        public static final int tv_drugstore = 2131034526;

        public static final int tv_endtime4 = 2131034350;

        public static final int tv_enginenum = 2131034690;

        public static final int tv_expressage = 2131034532;

        public static final int tv_fen = 2131034228;

        public static final int tv_find_4s_shop = 2131034309;

        public static final int tv_five_holter = 2131034458;

        public static final int tv_five_holterdd = 2131034459;

        public static final int tv_flower_bird_market = 2131034513;

        public static final int tv_furniture = 2131034517;

        public static final int tv_gas_station = 2131034487;

        public static final int tv_go_vacation_room = 2131034457;

        public static final int tv_grouppurchase = 2131034509;

        public static final int tv_hardware_store = 2131034512;

        public static final int tv_hospital = 2131034524;

        public static final int tv_hotel = 2131034454;

        public static final int tv_india_aroma = 2131034442;

        public static final int tv_inn = 2131034455;

        public static final int tv_internet_bar = 2131034468;

        public static final int tv_japanese_cuisine = 2131034438;

        public static final int tv_km = 2131034570;

        public static final int tv_km4 = 2131034347;

        public static final int tv_ktvs = 2131034469;

        public static final int tv_link_businesshall = 2131034539;

        public static final int tv_market = 2131034508;

        public static final int tv_meter = 2131034301;

        public static final int tv_mileage = 2131034336;

        public static final int tv_movie_room = 2131034470;

        public static final int tv_museum = 2131034501;

        public static final int tv_name = 2131034564;

        public static final int tv_night_entertainment = 2131034477;

        public static final int tv_park = 2131034485;

        public static final int tv_parker = 2131034497;

        public static final int tv_passenger_ticket = 2131034488;

        public static final int tv_pedicure = 2131034473;

        public static final int tv_post_office = 2131034531;

        public static final int tv_recommend_4s_shop = 2131034310;

        public static final int tv_repair = 2131034328;

        public static final int tv_repair1 = 2131034687;

        public static final int tv_setdelete = 2131034315;

        public static final int tv_setmoren = 2131034316;

        public static final int tv_shift_businesshall = 2131034538;

        public static final int tv_shortcut_publichouse = 2131034453;

        public static final int tv_show_historylocation = 2131034661;

        public static final int tv_show_historyname = 2131034660;

        public static final int tv_south_koreandish = 2131034439;

        public static final int tv_southeastasia_eat = 2131034440;

        public static final int tv_sports_good = 2131034515;

        public static final int tv_square = 2131034502;

        public static final int tv_start = 2131034568;

        public static final int tv_start4 = 2131034349;

        public static final int tv_stationer = 2131034516;

        public static final int tv_stop = 2131034569;

        public static final int tv_stop4 = 2131034351;

        public static final int tv_subway_station = 2131034484;

        public static final int tv_success_text = 2131034664;

        public static final int tv_supermarket = 2131034507;

        public static final int tv_sweetmeats_room = 2131034448;

        public static final int tv_tea_housess = 2131034463;

        public static final int tv_teaart_room = 2131034444;

        public static final int tv_telecom_businesshall = 2131034540;

        public static final int tv_three_holter = 2131034462;

        public static final int tv_time = 2131034225;

        public static final int tv_time4 = 2131034348;

        public static final int tv_toilet = 2131034528;

        public static final int tv_train_station = 2131034491;

        public static final int tv_tvplace = 2131034629;

        public static final int tv_up1 = 2131034126;

        public static final int tv_up1_1 = 2131034185;

        public static final int tv_username = 2131034683;

        public static final int tv_vin = 2131034691;

        public static final int tv_xinxi = 2131034638;

        public static final int tv_xxxx = 2131034300;

        public static final int tv_zoo = 2131034500;

        public static final int two_btns = 2131034574;

        public static final int two_view = 2131034322;

        public static final int umeng_common_app = 2131034366;

        public static final int umeng_common_appIcon = 2131034367;

        public static final int umeng_common_description = 2131034371;

        public static final int umeng_common_notification = 2131034369;

        public static final int umeng_common_progress_bar = 2131034372;

        public static final int umeng_common_progress_text = 2131034368;

        public static final int umeng_common_title = 2131034370;

        public static final int v_center = 2131034623;

        public static final int v_tag_line = 2131034601;

        public static final int view_line = 2131034610;

        public static final int window = 2131034253;

        public static final int window_close_view = 2131034272;

        public static final int window_open_view = 2131034274;

        public static final int window_status = 2131034251;

        public static final int window_time = 2131034271;

        public static final int window_txt = 2131034270;

        public static final int window_unlock = 2131034275;

        public static final int year = 2131034595;
    }

    public static final class integer {

        public static final int delta=0x7f080000;
    }

    public static final class layout {

        public static final int about_software = 2130903040;

        public static final int activity_index_gallery_item = 2130903041;

        public static final int activity_main = 2130903042;

        public static final int activity_main_info = 2130903043;

        public static final int car_4s_deail = 2130903044;

        public static final int car_bad_remind = 2130903045;

        public static final int car_bad_remind2 = 2130903046;

        public static final int car_bad_remind2_item = 2130903047;

        public static final int car_bad_remind_detail = 2130903048;

        public static final int car_breaks_details = 2130903049;

        public static final int car_control_clear_track = 2130903050;

        public static final int car_control_door = 2130903051;

        public static final int car_control_engine_ac = 2130903052;

        public static final int car_control_engine_door = 2130903053;

        public static final int car_control_engine_engine = 2130903054;

        public static final int car_control_engine_window = 2130903055;

        public static final int car_control_location = 2130903056;

        public static final int car_control_skylight = 2130903057;

        public static final int car_control_track = 2130903058;

        public static final int car_control_trunk = 2130903059;

        public static final int car_dialog_address = 2130903060;

        public static final int car_fault_detail = 2130903061;

        public static final int car_faultlist = 2130903062;

        public static final int car_find4scar = 2130903063;

        public static final int car_messagebox = 2130903064;

        public static final int car_messagebox_detail = 2130903065;

        public static final int car_my4s = 2130903066;

        public static final int car_my4s_item = 2130903067;

        public static final int car_offline_map = 2130903068;

        public static final int car_place_track = 2130903069;

        public static final int car_recommend_4s = 2130903070;

        public static final int car_repair = 2130903071;

        public static final int car_search_4s = 2130903072;

        public static final int car_trip_details = 2130903073;

        public static final int custom_info_window = 2130903074;

        public static final int dialog_car_category_set_place = 2130903075;

        public static final int dialog_car_park_send_to_car = 2130903076;

        public static final int dialog_food_category_send_to_car = 2130903077;

        public static final int dialog_park_car = 2130903078;

        public static final int download_notification = 2130903079;

        public static final int fill_car_number_pop = 2130903080;

        public static final int fill_car_pop_item = 2130903081;

        public static final int food_category = 2130903082;

        public static final int food_category_information = 2130903083;

        public static final int frame_mene = 2130903084;

        public static final int left_sideslipping_interface = 2130903085;

        public static final int login = 2130903086;

        public static final int login_faild = 2130903087;

        public static final int main_interface2 = 2130903088;

        public static final int map_collection = 2130903089;

        public static final int message_box = 2130903090;

        public static final int message_box2_detail_listview_item = 2130903091;

        public static final int message_box_detail = 2130903092;

        public static final int messagebox2 = 2130903093;

        public static final int messagebox2_listview_item = 2130903094;

        public static final int messagebox2detail = 2130903095;

        public static final int more_poisearch = 2130903096;

        public static final int more_position_map = 2130903097;

        public static final int offlinemap_child = 2130903098;

        public static final int offlinemap_group = 2130903099;

        public static final int park_category = 2130903100;

        public static final int park_category_item = 2130903101;

        public static final int pop_car_map_item = 2130903102;

        public static final int pop_car_place_track = 2130903103;

        public static final int progressshowcenter = 2130903104;

        public static final int prompt_dialog = 2130903105;

        public static final int right_sideslipping_interface = 2130903106;

        public static final int rightframe_mene = 2130903107;

        public static final int route_inputs = 2130903108;

        public static final int route_inputss = 2130903109;

        public static final int selectorderdata = 2130903110;

        public static final int send_to_car = 2130903111;

        public static final int send_to_car_break_rules = 2130903112;

        public static final int send_to_car_break_rules_query = 2130903113;

        public static final int send_to_car_break_rules_query_item = 2130903114;

        public static final int send_to_car_listing_family = 2130903115;

        public static final int send_to_car_listing_unit = 2130903116;

        public static final int send_to_car_search = 2130903117;

        public static final int send_to_car_search_place = 2130903118;

        public static final int send_to_car_two = 2130903119;

        public static final int sendtocar_history = 2130903120;

        public static final int set_succes = 2130903121;

        public static final int set_success = 2130903122;

        public static final int showcenter = 2130903123;

        public static final int slidingmenumain = 2130903124;

        public static final int splash = 2130903125;

        public static final int tab_fragment = 2130903126;

        public static final int title_banner = 2130903127;

        public static final int update_password = 2130903128;

        public static final int user_manager = 2130903129;

        public static final int vehicle_condition_query2 = 2130903130;

        public static final int vehicle_condition_query_ems = 2130903131;

        public static final int vehicle_condition_query_tuc = 2130903132;

        public static final int vehicle_fault_detail = 2130903133;
    }

    public static final class string {

        public static final int address_error_network = 2131296274;

        public static final int afernow = 2131296267;

        public static final int alert_dialog_ok = 2131296272;

        public static final int app_name = 2131296256;

        public static final int arrow = 2131296380;

        public static final int auto_login = 2131296303;

        public static final int auto_mima = 2131296302;

        public static final int board = 2131296298;

        public static final int button_lock = 2131296326;

        public static final int button_unlock = 2131296327;

        public static final int car_air = 2131296336;

        public static final int car_air_condition = 2131296335;

        public static final int car_close = 2131296332;

        public static final int car_door = 2131296321;

        public static final int car_door1 = 2131296320;

        public static final int car_doorlock = 2131296322;

        public static final int car_engine = 2131296329;

        public static final int car_engine1 = 2131296330;

        public static final int car_engine2 = 2131296328;

        public static final int car_engine_temp = 2131296308;

        public static final int car_gongli = 2131296313;

        public static final int car_licheng = 2131296312;

        public static final int car_location = 2131296350;

        public static final int car_logo = 2131296314;

        public static final int car_open = 2131296331;

        public static final int car_pressure = 2131296311;

        public static final int car_skylight = 2131296348;

        public static final int car_skylight_status = 2131296349;

        public static final int car_suo = 2131296323;

        public static final int car_temperature = 2131296307;

        public static final int car_text = 2131296310;

        public static final int car_time = 2131296325;

        public static final int car_track = 2131296341;

        public static final int car_trunk = 2131296340;

        public static final int car_unsuo = 2131296324;

        public static final int car_voltage = 2131296309;

        public static final int car_window = 2131296342;

        public static final int car_window1 = 2131296343;

        public static final int cd_login = 2131296304;

        public static final int clear1 = 2131296352;

        public static final int clear2 = 2131296353;

        public static final int close = 2131296333;

        public static final int close1 = 2131296337;

        public static final int day_ago = 2131296263;

        public static final int demo_prompt = 2131296292;

        public static final int empty_nameorpw = 2131296259;

        public static final int error_handler = 2131296291;

        public static final int error_key = 2131296275;

        public static final int error_network = 2131296273;

        public static final int error_other = 2131296276;

        public static final int error_password = 2131296279;

        public static final int error_user = 2131296278;

        public static final int exception = 2131296359;

        public static final int fault = 2131296357;

        public static final int fault_escription = 2131296356;

        public static final int faultinfo = 2131296355;

        public static final int forget_mima = 2131296258;

        public static final int good = 2131296289;

        public static final int hour_ago = 2131296264;

        public static final int input_opcode = 2131296271;

        public static final int input_pin = 2131296281;

        public static final int loading = 2131296282;

        public static final int login_mima = 2131296305;

        public static final int login_pass = 2131296301;

        public static final int login_tourist = 2131296260;

        public static final int login_user = 2131296300;

        public static final int menu_condition = 2131296365;

        public static final int menu_message = 2131296370;

        public static final int menu_repair = 2131296366;

        public static final int menu_search = 2131296367;

        public static final int menu_send_poi = 2131296369;

        public static final int menu_track = 2131296368;

        public static final int message_number = 2131296306;

        public static final int minute_ago = 2131296265;

        public static final int my4s = 2131296372;

        public static final int no = 2131296296;

        public static final int no_data = 2131296270;

        public static final int no_network = 2131296285;

        public static final int no_network_err = 2131296284;

        public static final int no_result = 2131296277;

        public static final int normal = 2131296358;

        public static final int open = 2131296334;

        public static final int open1 = 2131296338;

        public static final int over365 = 2131296266;

        public static final int poi_search = 2131296371;

        public static final int poisearch = 2131296351;

        public static final int project_name = 2131296257;

        public static final int prompt = 2131296293;

        public static final int prompt_call_manager = 2131296363;

        public static final int prompt_call_service = 2131296364;

        public static final int query = 2131296354;

        public static final int quit_prompt = 2131296294;

        public static final int refreshing = 2131296374;

        public static final int reject = 2131296381;

        public static final int resultBack = 2131296376;

        public static final int retry = 2131296288;

        public static final int right_now = 2131296268;

        public static final int sendDataBack = 2131296375;

        public static final int sending = 2131296373;

        public static final int server_error = 2131296290;

        public static final int serviceOut = 2131296378;

        public static final int serviceOutTime = 2131296377;

        public static final int serviceSuccess = 2131296379;

        public static final int set_about = 2131296318;

        public static final int set_exit = 2131296319;

        public static final int set_map = 2131296317;

        public static final int set_network = 2131296287;

        public static final int set_password = 2131296316;

        public static final int set_user = 2131296315;

        public static final int sign_in = 2131296283;

        public static final int today = 2131296262;

        public static final int track_end = 2131296347;

        public static final int track_start = 2131296346;

        public static final int trunk = 2131296339;

        public static final int unknow = 2131296360;

        public static final int unknow2 = 2131296361;

        public static final int unknow_error = 2131296286;

        public static final int unknown = 2131296280;

        public static final int uptime = 2131296362;

        public static final int user_icon = 2131296261;

        public static final int vehicle_status = 2131296297;

        public static final int vehicle_warning = 2131296299;

        public static final int version = 2131296382;

        public static final int window_close = 2131296345;

        public static final int window_open = 2131296344;

        public static final int x_month = 2131296269;

        public static final int yes = 2131296295;
    }

    public static final class style {

        public static final int AnimationFadeDownToUp = 2131361804;

        public static final int AnimationFadeUpToDown = 2131361803;

        public static final int AppBaseTheme = 2131361792;

        public static final int AppTheme = 2131361793;

        public static final int DialogStyle = 2131361797;

        public static final int PinDialogStyle = 2131361798;

        public static final int TripDialogStyle = 2131361799;

        public static final int Widget = 2131361805;

        public static final int Widget_AbsListView = 2131361807;

        public static final int Widget_TextView = 2131361806;

        public static final int custTextView = 2131361801;

        public static final int custEditText = 2131361802;

        public static final int mystyle = 2131361800;

        public static final int title_left_icon_margein = 2131361796;

        public static final int title_text_style = 2131361794;

        public static final int title_right_icon_margein = 2131361795;
    }

    public static final class styleable {

        public static final int BannerView_callStyle=8;

        public static final int BannerView_leftIcon=0;

        public static final int BannerView_leftTextMargin=7;

        public static final int BannerView_midderAboveText=2;

        public static final int BannerView_midderBelowText=3;

        public static final int BannerView_midderText=1;

        public static final int BannerView_rightIcon=4;

        public static final int BannerView_rightText=6;

        public static final int BannerView_textsize=5;

        public static final int MainActivity_android_galleryItemBackground=0;

        public static final int Panel_animationDuration=0;

        public static final int Panel_closedHandle=7;

        public static final int Panel_content=3;

        public static final int Panel_handle=2;

        public static final int Panel_linearFlying=4;

        public static final int Panel_openedHandle=6;

        public static final int Panel_position=1;

        public static final int Panel_weight=5;

        public static final int SlidingMenu_behindOffset=3;

        public static final int SlidingMenu_behindScrollScale=5;

        public static final int SlidingMenu_behindWidth=4;

        public static final int SlidingMenu_fadeDegree=11;

        public static final int SlidingMenu_fadeEnabled=10;

        public static final int SlidingMenu_mode=0;

        public static final int SlidingMenu_selectorDrawable=13;

        public static final int SlidingMenu_selectorEnabled=12;

        public static final int SlidingMenu_shadowDrawable=8;

        public static final int SlidingMenu_shadowWidth=9;

        public static final int SlidingMenu_touchModeAbove=6;

        public static final int SlidingMenu_touchModeBehind=7;

        public static final int SlidingMenu_viewAbove=1;

        public static final int SlidingMenu_viewBehind=2;

        public static final int IndicatorView_size=0;

        public static final int Switcher_animationDuration=0;

        public static final int Switcher_decreaseButton=2;

        public static final int Switcher_increaseButton=3;

        public static final int SmoothButton_transitionDrawableLength = 1;

        public static final int SmoothButton_transitionTextColorUp = 2;

        public static final int SmoothButton_transitionDrawable = 0;

        public static final int SmoothButton_transitionTextColorDown = 3;

        public static final int Switcher_idleTimeout=1;

        public static final int[] BannerView={
		R.attr.leftIcon, R.attr.midderText, R.attr.midderAboveText, R.attr.midderBelowText, R.attr.rightIcon, R.attr.textsize, R.attr.rightText
		, R.attr.leftTextMargin, R.attr.callStyle};

        public static final int[] IndicatorView={
		R.attr.size};

        public static final int[] MainActivity={
			0x0101004c};

        public static final int[] Switcher = new int[] {
	        R.attr.animationDuration,R.attr.idleTimeout, R.attr.decreaseButton, R.attr.increaseButton
    	};

        public static final int[] SlidingMenu={
			R.attr.mode,
			R.attr.viewAbove,R.attr.viewBehind, R.attr.behindOffset, R.attr.behindWidth, R.attr.behindScrollScale,
			R.attr.touchModeAbove, R.attr.touchModeBehind, R.attr.shadowDrawable, R.attr.shadowWidth,
			R.attr.fadeEnabled, R.attr.fadeDegree, R.attr.selectorEnabled, R.attr.selectorDrawable};

        public static final int[] Panel = new int[] {
	        R.attr.animationDuration, R.attr.position, R.attr.handle, R.attr.content,
	        R.attr.linearFlying, R.attr.weight, R.attr.openedHandle, R.attr.closedHandle
    	};
        public static final int TitleView_titleTextStyle = 5;
        public static final int TitleView_titleTextSize = 4;
        public static final int TitleView_titleText = 2;
        public static final int TitleView_titleColor = 3;
        public static final int TitleView_rightImageMargin = 7;
        public static final int TitleView_rightImage = 1;
        public static final int TitleView_leftImageMargin = 6;
        public static final int TitleView_leftImage = 0;
        public static final int[] SmoothButton = new int[] {
            R.attr.transitionDrawable, R.attr.transitionDrawableLength,
            R.attr.transitionTextColorUp, R.attr.transitionTextColorDown
       };
        public static final int[] TitleView={
			R.attr.leftImage, R.attr.rightImage,
			R.attr.titleText, R.attr.titleColor ,R.attr.titleTextSize, R.attr.titleTextStyle,
			R.attr.leftImageMargin,R.attr.rightImageMargin
			};
    }
}
