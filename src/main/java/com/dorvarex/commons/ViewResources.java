/*
 * Public int constants keyed by name. Most have constant initializers, and a final group of
 * sixteen is assigned in a static block. Constant-initialized fields are copied into referencing
 * classes at compile time, while the static-block group is read at run time after the class
 * initializes. Names run roughly alphabetically, but values do not follow declaration order.
 */
package com.dorvarex.commons;

/**
 * final blocks subclassing, and the implicit public constructor creates instances that hold no
 * state.
 */
public final class ViewResources {
    /**
     * Being a compile-time constant, this can be a switch case label. Classes built against it
     * keep the old number after a change until they are recompiled.
     */
    public static final int aboutdialog = 2131689648;
    public static final int action0 = 2131689668;
    /**
     * action_bar's value is lower than action0's just above it, so a field's position says nothing
     * about its value.
     */
    public static final int action_bar = 2131689569;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689568;
    public static final int action_bar_root = 2131689564;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689541;
    public static final int action_bar_title = 2131689540;
    public static final int action_context_bar = 2131689570;
    public static final int action_divider = 2131689672;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689566;
    public static final int action_mode_bar_stub = 2131689565;
    public static final int action_mode_close_button = 2131689542;
    public static final int activity_chooser_view_content = 2131689543;
    public static final int adjust_height = 2131689527;
    public static final int adjust_width = 2131689528;
    public static final int alertTitle = 2131689553;
    public static final int always = 2131689529;

    public static final int appLogo = 2131689663;
    public static final int appName = 2131689664;
    public static final int app_specific_view = 2131689662;

    public static final int beginning = 2131689525;
    public static final int bottom = 2131689502;
    public static final int box = 2131689607;
    public static final int buttonPanel = 2131689559;

    public static final int cancel_action = 2131689669;
    public static final int center = 2131689503;
    public static final int center_horizontal = 2131689504;
    public static final int center_vertical = 2131689505;
    public static final int checkbox = 2131689561;
    public static final int chronometer = 2131689675;
    public static final int clip_horizontal = 2131689517;
    public static final int clip_vertical = 2131689518;
    public static final int collapseActionView = 2131689530;
    public static final int contentPanel = 2131689554;
    public static final int custom = 2131689558;
    public static final int customPanel = 2131689557;

    public static final int decor_content_parent = 2131689567;
    public static final int default_activity_button = 2131689546;
    public static final int disableHome = 2131689489;

    public static final int edit_query = 2131689571;
    public static final int end = 2131689506;
    public static final int end_padder = 2131689680;
    public static final int enterAlways = 2131689496;
    public static final int enterAlwaysCollapsed = 2131689497;
    public static final int exitUntilCollapsed = 2131689498;
    public static final int expand_activities_button = 2131689544;
    public static final int expanded_menu = 2131689560;

    public static final int fill = 2131689519;
    public static final int fill_horizontal = 2131689520;
    public static final int fill_vertical = 2131689507;
    public static final int fixed = 2131689537;

    public static final int home = 2131689476;
    public static final int homeAsUp = 2131689490;

    public static final int icon = 2131689548;
    public static final int ifRoom = 2131689531;
    public static final int image = 2131689545;
    public static final int imageView2 = 2131689667;
    public static final int imageViewLogo = 2131689618;
    public static final int info = 2131689679;
    public static final int item_touch_helper_previous_elevation = 2131689477;

    public static final int left = 2131689508;
    public static final int line1 = 2131689673;
    public static final int line3 = 2131689677;
    public static final int listMode = 2131689486;
    public static final int list_item = 2131689547;

    public static final int login_root_view = 2131689661;

    public static final int media_actions = 2131689671;
    public static final int middle = 2131689526;
    public static final int mini = 2131689524;
    public static final int multiply = 2131689512;

    public static final int never = 2131689532;
    public static final int none = 2131689491;
    public static final int normal = 2131689487;

    public static final int parallax = 2131689500;
    public static final int parentPanel = 2131689550;
    public static final int pin = 2131689501;
    public static final int progressBar = 2131689643;
    public static final int progress_circular = 2131689478;
    public static final int progress_horizontal = 2131689479;

    public static final int radio = 2131689563;
    public static final int right = 2131689509;

    public static final int screen = 2131689513;
    public static final int scroll = 2131689499;
    public static final int scrollView = 2131689555;
    public static final int scrollView1 = 2131689606;
    public static final int scrollable = 2131689538;
    public static final int search_badge = 2131689573;
    public static final int search_bar = 2131689572;
    public static final int search_button = 2131689574;
    public static final int search_close_btn = 2131689579;
    public static final int search_edit_frame = 2131689575;
    public static final int search_go_btn = 2131689581;
    public static final int search_mag_icon = 2131689576;
    public static final int search_plate = 2131689577;
    public static final int search_src_text = 2131689578;

    public static final int search_voice_btn = 2131689582;
    public static final int select_dialog_listview = 2131689583;
    public static final int shortcut = 2131689562;
    public static final int showCustom = 2131689492;
    public static final int showHome = 2131689493;
    public static final int showTitle = 2131689494;
    public static final int sign_in_button = 2131689665;

    public static final int snackbar_action = 2131689601;

    public static final int snackbar_text = 2131689600;
    public static final int split_action_bar = 2131689483;
    public static final int src_atop = 2131689514;
    public static final int src_in = 2131689515;
    public static final int src_over = 2131689516;
    public static final int start = 2131689510;
    public static final int status_bar_latest_event_content = 2131689670;
    public static final int statuslabel = 2131689666;
    public static final int subTextView = 2131689619;
    public static final int submit_area = 2131689580;
    public static final int tabMode = 2131689488;
    public static final int text = 2131689678;
    public static final int text2 = 2131689676;
    public static final int textSpacerNoButtons = 2131689556;
    public static final int time = 2131689674;

    public static final int title = 2131689549;
    public static final int title_template = 2131689552;
    public static final int top = 2131689511;
    public static final int topPanel = 2131689551;
    public static final int up = 2131689484;
    public static final int useLogo = 2131689495;
    public static final int view_offset_helper = 2131689485;
    public static final int withText = 2131689533;

    /**
     * This is the last field with a constant initializer; every field below is assigned at run
     * time.
     */
    public static final int wrap_content = 2131689539;
    //Dialogs
    public static final int featurelist;
    public static final int textViewTitle;
    public static final int textViewPrice;
    public static final int textViewDescription;
    public static final int textViewPurchased;
    public static final int card_view;
    public static final int mainTextView;
    public static final int disclaimerTextView;
    public static final int licensesTextView;
    public static final int aboutTextBox;
    public static final int rateButton;
    public static final int shareButton;
    public static final int reportButton;
    public static final int licensesButton;
    public static final int aboutButton;
    public static final int disclaimerButton;

    static {
        // Assignments follow the declaration order above. Reading any of these fields from another
        // class first initializes ViewResources, which runs this block.
        featurelist = 2131689649;
        textViewTitle = 2131689602;
        textViewPrice = 2131689603;
        textViewDescription = 2131689604;
        textViewPurchased = 2131689605;
        card_view = 2131689591;
        mainTextView = 2131689617;
        disclaimerTextView = 2131689615;
        licensesTextView = 2131689614;
        aboutTextBox = 2131689616;
        rateButton = 2131689611;
        shareButton = 2131689610;
        reportButton = 2131689612;
        licensesButton = 2131689613;
        aboutButton = 2131689608;
        disclaimerButton = 2131689609;
    }
}
