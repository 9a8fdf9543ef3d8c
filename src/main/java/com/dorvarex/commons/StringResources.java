package com.dorvarex.commons;

/**
 * Holds int ids for string resources, all in the 0x7f08xxxx range. Every field is public static
 * final, so the values never change after class initialization. Most are constant expressions,
 * which the Java compiler copies into any class that reads them; changing one means recompiling
 * every user, or the users keep the old number. The ids must stay unique: two names with the same
 * number would look up the same text. The numbering mostly runs in alphabetical order, but the
 * donation, calendar, accept/decline and store picture entries sit in the 0x7f0800e0 to 0x7f0800fe
 * block instead.
 */
public final class StringResources
{
    /**
     * Abc action bar home description
     */
    public static final int abc_action_bar_home_description = 0x7f080000;

    /**
     * Abc action bar home description format
     */
    public static final int abc_action_bar_home_description_format = 0x7f080001;

    /**
     * Abc action bar home subtitle description format
     */
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f080002;

    /**
     * Abc action bar up description
     */
    public static final int abc_action_bar_up_description = 0x7f080003;

    /**
     * Abc action menu overflow description
     */
    public static final int abc_action_menu_overflow_description = 0x7f080004;

    /**
     * Abc action mode done
     */
    public static final int abc_action_mode_done = 0x7f080005;

    /**
     * Abc activity chooser view see all
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f080006;

    /**
     * Abc activitychooserview choose application
     */
    public static final int abc_activitychooserview_choose_application = 0x7f080007;

    /**
     * Abc search hint
     */
    public static final int abc_search_hint = 0x7f080008;

    /**
     * Abc searchview description clear
     */
    public static final int abc_searchview_description_clear = 0x7f080009;

    /**
     * Abc searchview description query
     */
    public static final int abc_searchview_description_query = 0x7f08000a;

    /**
     * Abc searchview description search
     */
    public static final int abc_searchview_description_search = 0x7f08000b;

    /**
     * Abc searchview description submit
     */
    public static final int abc_searchview_description_submit = 0x7f08000c;

    /**
     * Abc searchview description voice
     */
    public static final int abc_searchview_description_voice = 0x7f08000d;

    /**
     * Abc shareactionprovider share with
     */
    public static final int abc_shareactionprovider_share_with = 0x7f08000e;

    /**
     * Abc shareactionprovider share with application
     */
    public static final int abc_shareactionprovider_share_with_application = 0x7f08000f;

    /**
     * Abc toolbar collapse description
     */
    public static final int abc_toolbar_collapse_description = 0x7f080010;

    /**
     * Accept
     */
    public static final int accept = 0x7f0800ea;

    /**
     * Appbar scrolling view behavior
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0800eb;

    /**
     * Auth google play services client facebook display name
     */
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0800ec;

    /**
     * Auth google play services client google display name
     */
    public static final int auth_google_play_services_client_google_display_name = 0x7f0800ed;

    /**
     * Common android wear notification needs update text
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f080011;

    /**
     * Common android wear update text
     */
    public static final int common_android_wear_update_text = 0x7f080012;

    /**
     * Common android wear update title
     */
    public static final int common_android_wear_update_title = 0x7f080013;

    /**
     * Common google play services api unavailable text
     */
    public static final int common_google_play_services_api_unavailable_text = 0x7f080014;

    /**
     * Common google play services enable button
     */
    public static final int common_google_play_services_enable_button = 0x7f080015;

    /**
     * Common google play services enable text
     */
    public static final int common_google_play_services_enable_text = 0x7f080016;

    /**
     * Common google play services enable title
     */
    public static final int common_google_play_services_enable_title = 0x7f080017;

    /**
     * Common google play services error notification requested by msg
     */
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f080018;

    /**
     * Common google play services install button
     */
    public static final int common_google_play_services_install_button = 0x7f080019;

    /**
     * Common google play services install text phone
     */
    public static final int common_google_play_services_install_text_phone = 0x7f08001a;

    /**
     * Common google play services install text tablet
     */
    public static final int common_google_play_services_install_text_tablet = 0x7f08001b;

    /**
     * Common google play services install title
     */
    public static final int common_google_play_services_install_title = 0x7f08001c;

    /**
     * Common google play services invalid account text
     */
    public static final int common_google_play_services_invalid_account_text = 0x7f08001d;

    /**
     * Common google play services invalid account title
     */
    public static final int common_google_play_services_invalid_account_title = 0x7f08001e;

    /**
     * Common google play services needs enabling title
     */
    public static final int common_google_play_services_needs_enabling_title = 0x7f08001f;

    /**
     * Common google play services network error text
     */
    public static final int common_google_play_services_network_error_text = 0x7f080020;

    /**
     * Common google play services network error title
     */
    public static final int common_google_play_services_network_error_title = 0x7f080021;

    /**
     * Common google play services notification needs update title
     */
    public static final int common_google_play_services_notification_needs_update_title = 0x7f080022;

    /**
     * Common google play services notification ticker
     */
    public static final int common_google_play_services_notification_ticker = 0x7f080023;

    /**
     * Common google play services sign in failed text
     */
    public static final int common_google_play_services_sign_in_failed_text = 0x7f080024;

    /**
     * Common google play services sign in failed title
     */
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080025;

    /**
     * Common google play services unknown issue
     */
    public static final int common_google_play_services_unknown_issue = 0x7f080026;

    /**
     * Common google play services unsupported text
     */
    public static final int common_google_play_services_unsupported_text = 0x7f080027;

    /**
     * Common google play services unsupported title
     */
    public static final int common_google_play_services_unsupported_title = 0x7f080028;

    /**
     * Common google play services update button
     */
    public static final int common_google_play_services_update_button = 0x7f080029;

    /**
     * Common google play services update text
     */
    public static final int common_google_play_services_update_text = 0x7f08002a;

    /**
     * Common google play services update title
     */
    public static final int common_google_play_services_update_title = 0x7f08002b;

    /**
     * Common google play services updating text
     */
    public static final int common_google_play_services_updating_text = 0x7f08002c;

    /**
     * Common google play services updating title
     */
    public static final int common_google_play_services_updating_title = 0x7f08002d;

    /**
     * Common open on phone
     */
    public static final int common_open_on_phone = 0x7f08002e;

    /**
     * Common signin button text
     */
    public static final int common_signin_button_text = 0x7f08002f;

    /**
     * Common signin button text long
     */
    public static final int common_signin_button_text_long = 0x7f080030;

    /**
     * Cont desc logo
     */
    public static final int cont_desc_logo = 0x7f080032;

    /**
     * Create calendar message
     */
    public static final int create_calendar_message = 0x7f0800ef;

    /**
     * Create calendar title
     */
    public static final int create_calendar_title = 0x7f0800f0;

    /**
     * Decline
     */
    public static final int decline = 0x7f0800f1;

    /**
     * Descr app logo
     */
    public static final int descr_app_logo = 0x7f080033;

    /**
     * Descr calendar icon
     */
    public static final int descr_calendar_icon = 0x7f080034;

    /**
     * Descr clear
     */
    public static final int descr_clear = 0x7f080035;

    /**
     * Descr contact note
     */
    public static final int descr_contact_note = 0x7f080036;

    /**
     * Descr contact picture
     */
    public static final int descr_contact_picture = 0x7f080037;

    /**
     * Descr event icon
     */
    public static final int descr_event_icon = 0x7f080038;

    /**
     * Descr facebook
     */
    public static final int descr_facebook = 0x7f080039;

    /**
     * Descr goto
     */
    public static final int descr_goto = 0x7f08003a;

    /**
     * Descr gradient image
     */
    public static final int descr_gradient_image = 0x7f08003b;

    /**
     * Descr in status icon
     */
    public static final int descr_in_status_icon = 0x7f08003c;

    /**
     * Descr logo
     */
    public static final int descr_logo = 0x7f08003d;

    /**
     * Descr metrics icon
     */
    public static final int descr_metrics_icon = 0x7f08003e;

    /**
     * Descr not set status icon
     */
    public static final int descr_not_set_status_icon = 0x7f08003f;

    /**
     * Descr nr of instances icon
     */
    public static final int descr_nr_of_instances_icon = 0x7f080040;

    /**
     * Descr out status icon
     */
    public static final int descr_out_status_icon = 0x7f080041;

    /**
     * Descr person icon
     */
    public static final int descr_person_icon = 0x7f080042;

    /**
     * Descr picture button
     */
    public static final int descr_picture_button = 0x7f080043;

    /**
     * Descr share button
     */
    public static final int descr_share_button = 0x7f080044;

    /**
     * Descr sick status icon
     */
    public static final int descr_sick_status_icon = 0x7f080045;

    /**
     * Msg action cancelled
     */
    public static final int msg_action_cancelled = 0x7f080046;

    /**
     * Msg all app and drive data will be deleted
     */
    public static final int msg_all_app_and_drive_data_will_be_deleted = 0x7f0800e0;

    /**
     * Msg authorization
     */
    public static final int msg_authorization = 0x7f080047;

    /**
     * Msg authorization failed
     */
    public static final int msg_authorization_failed = 0x7f080048;

    /**
     * Msg can not add contact
     */
    public static final int msg_can_not_add_contact = 0x7f080049;

    /**
     * Msg cant connect to google play services
     */
    public static final int msg_cant_connect_to_google_play_services = 0x7f08004a;

    /**
     * Msg cant connect to play
     */
    public static final int msg_cant_connect_to_play = 0x7f08004b;

    /**
     * Msg could not create file
     */
    public static final int msg_could_not_create_file = 0x7f08004c;

    /**
     * Msg delete question
     */
    public static final int msg_delete_question = 0x7f08004d;

    /**
     * Msg disclaimer
     */
    public static final int msg_disclaimer = 0x7f08004e;

    /**
     * Msg done
     */
    public static final int msg_done = 0x7f08004f;

    /**
     * Msg no storage card
     */
    public static final int msg_no_storage_card = 0x7f080050;

    /**
     * Msg not enough space
     */
    public static final int msg_not_enough_space = 0x7f080051;

    /**
     * Msg preparing card
     */
    public static final int msg_preparing_card = 0x7f080052;

    /**
     * Msg purchase canceled
     */
    public static final int msg_purchase_canceled = 0x7f080053;

    /**
     * Msg purchase failed
     */
    public static final int msg_purchase_failed = 0x7f080054;

    /**
     * Msg purchase succes
     */
    public static final int msg_purchase_succes = 0x7f080055;

    /**
     * Msg resizing
     */
    public static final int msg_resizing = 0x7f080056;

    /**
     * Msg resizing image
     */
    public static final int msg_resizing_image = 0x7f080057;

    /**
     * Msg saving image
     */
    public static final int msg_saving_image = 0x7f080058;

    /**
     * Msg service unavailable
     */
    public static final int msg_service_unavailable = 0x7f080059;

    /**
     * Pref alfabetical sorting asc
     */
    public static final int pref_alfabetical_sorting_asc = 0x7f08005a;

    /**
     * Pref alfabetical sorting desc
     */
    public static final int pref_alfabetical_sorting_desc = 0x7f08005b;

    /**
     * Prefcat display settings
     */
    public static final int prefcat_display_settings = 0x7f08005c;

    /**
     * Short text day
     */
    public static final int short_text_day = 0x7f08005d;

    /**
     * Short text month
     */
    public static final int short_text_month = 0x7f08005e;

    /**
     * Short text week
     */
    public static final int short_text_week = 0x7f08005f;

    /**
     * Short text year
     */
    public static final int short_text_year = 0x7f080060;

    /**
     * Status bar notification info overflow
     */
    public static final int status_bar_notification_info_overflow = 0x7f080031;

    /**
     * Store picture message
     */
    public static final int store_picture_message = 0x7f0800fd;

    /**
     * Store picture title
     */
    public static final int store_picture_title = 0x7f0800fe;

    /**
     * Text added
     */
    public static final int text_added = 0x7f080061;

    /**
     * Text age
     */
    public static final int text_age = 0x7f080062;

    /**
     * Text all time
     */
    public static final int text_all_time = 0x7f080063;

    /**
     * Text and
     */
    public static final int text_and = 0x7f080064;

    /**
     * text contributions, assigned in the static initializer
     */
    public static final int text_contributions;

    /**
     * text day
     */
    public static final int text_day = 0x7f080065;

    /**
     * text donation description
     */
    public static final int text_donation_description = 0x7f0800e2;

    /**
     * Text failed
     */
    public static final int text_failed = 0x7f080066;

    /**
     * Text female
     */
    public static final int text_female = 0x7f080067;

    /**
     * text file prefix export
     */
    public static final int text_file_prefix_export = 0x7f080068;

    /**
     * Text file saved
     */
    public static final int text_file_saved = 0x7f080069;

    /**
     * Text for android
     */
    public static final int text_for_android = 0x7f08006a;

    /**
     * Text from
     */
    public static final int text_from = 0x7f08006b;

    /**
     * Text gender of baby
     */
    public static final int text_gender_of_baby = 0x7f08006c;

    /**
     * text help
     */
    public static final int text_help = 0x7f08006d;

    /**
     * text instance note
     */
    public static final int text_instance_note = 0x7f08006e;

    /**
     * Text internet needed
     */
    public static final int text_internet_needed = 0x7f08006f;

    /**
     * Text is
     */
    public static final int text_is = 0x7f080070;

    /**
     * Text is now
     */
    public static final int text_is_now = 0x7f080071;

    /**
     * text is today
     */
    public static final int text_is_today = 0x7f080072;

    /**
     * Text legal
     */
    public static final int text_legal = 0x7f080073;

    /**
     * Text male
     */
    public static final int text_male = 0x7f080074;

    /**
     * text manual
     */
    public static final int text_manual = 0x7f080075;

    /**
     * Text manual help about etc
     */
    public static final int text_manual_help_about_etc = 0x7f080076;

    /**
     * text metrics show
     */
    public static final int text_metrics_show = 0x7f080077;

    /**
     * text old
     */
    public static final int text_old = 0x7f080078;

    /**
     * Text purchase canceled
     */
    public static final int text_purchase_canceled = 0x7f080079;

    /**
     * Text purchase failed
     */
    public static final int text_purchase_failed = 0x7f08007a;

    /**
     * Text purchase succes
     */
    public static final int text_purchase_succes = 0x7f08007b;

    /**
     * text recommended
     */
    public static final int text_recommended = 0x7f08007c;

    /**
     * Text recurring donation description
     */
    public static final int text_recurring_donation_description = 0x7f0800e3;

    /**
     * Text removing
     */
    public static final int text_removing = 0x7f08007d;

    /**
     * Text share
     */
    public static final int text_share = 0x7f08007e;

    /**
     * text show period
     */
    public static final int text_show_period = 0x7f08007f;

    /**
     * text show year
     */
    public static final int text_show_year = 0x7f080080;

    /**
     * Text succesfull
     */
    public static final int text_succesfull = 0x7f080081;

    /**
     * Text summary
     */
    public static final int text_summary = 0x7f080082;

    /**
     * text together
     */
    public static final int text_together = 0x7f080083;

    /**
     * Text type to filter
     */
    public static final int text_type_to_filter = 0x7f080084;

    /**
     * text unavailable
     */
    public static final int text_unavailable = 0x7f080085;

    /**
     * Text until
     */
    public static final int text_until = 0x7f080086;

    /**
     * text version
     */
    public static final int text_version = 0x7f080087;

    /**
     * Text xls file
     */
    public static final int text_xls_file = 0x7f080088;

    /**
     * title about
     */
    public static final int title_about = 0x7f080089;

    /**
     * title about open for suggestion
     */
    public static final int title_about_open_for_suggestion = 0x7f08008a;

    /**
     * Title add
     */
    public static final int title_add = 0x7f08008b;

    /**
     * Title add organisation
     */
    public static final int title_add_organisation = 0x7f08008c;

    /**
     * Title apply
     */
    public static final int title_apply = 0x7f08008d;

    /**
     * title are you sure question
     */
    public static final int title_are_you_sure_question = 0x7f08008e;

    /**
     * Title available donations
     */
    public static final int title_available_donations = 0x7f0800e4;

    /**
     * title back
     */
    public static final int title_back = 0x7f08008f;

    /**
     * Title backup and restore
     */
    public static final int title_backup_and_restore = 0x7f080090;

    /**
     * Title birth date
     */
    public static final int title_birth_date = 0x7f080091;

    /**
     * Title birth time
     */
    public static final int title_birth_time = 0x7f080092;

    /**
     * title camera
     */
    public static final int title_camera = 0x7f080093;

    /**
     * title cannot perform restore
     */
    public static final int title_cannot_perform_restore = 0x7f080094;

    /**
     * title change date
     */
    public static final int title_change_date = 0x7f080095;

    /**
     * Title change start time
     */
    public static final int title_change_start_time = 0x7f080096;

    /**
     * title choose share method
     */
    public static final int title_choose_share_method = 0x7f080097;

    /**
     * title clean list
     */
    public static final int title_clean_list = 0x7f080098;

    /**
     * title clear app data text
     */
    public static final int title_clear_app_data = 0x7f080099;

    /**
     * title click to sign out
     */
    public static final int title_click_to_sign_out = 0x7f08009a;

    /**
     * title close
     */
    public static final int title_close = 0x7f08009b;

    /**
     * title code
     */
    public static final int title_code = 0x7f08009c;

    /**
     * title company
     */
    public static final int title_company = 0x7f08009d;

    /**
     * title confirm list
     */
    public static final int title_confirm_list = 0x7f08009e;

    /**
     * title country
     */
    public static final int title_country = 0x7f08009f;

    /**
     * title create backup
     */
    public static final int title_create_backup = 0x7f0800a0;

    /**
     * Title crop
     */
    public static final int title_crop = 0x7f0800a1;

    /**
     * title delete
     */
    public static final int title_delete = 0x7f0800a2;

    /**
     * title delete all app data
     */
    public static final int title_delete_all_app_data = 0x7f0800a3;

    /**
     * title dial
     */
    public static final int title_dial = 0x7f0800a4;

    /**
     * title dialog app not empty
     */
    public static final int title_dialog_app_not_empty = 0x7f0800a5;

    /**
     * Title disclaimer
     */
    public static final int title_disclaimer = 0x7f0800a6;

    /**
     * title display order
     */
    public static final int title_display_order = 0x7f0800a7;

    /**
     * title edit
     */
    public static final int title_edit = 0x7f0800a8;

    /**
     * title edit details
     */
    public static final int title_edit_details = 0x7f0800a9;

    /**
     * title edit note
     */
    public static final int title_edit_note = 0x7f0800aa;

    /**
     * title email
     */
    public static final int title_email = 0x7f0800ab;

    /**
     * title export
     */
    public static final int title_export = 0x7f0800ac;

    /**
     * title from camera
     */
    public static final int title_from_camera = 0x7f0800ad;

    /**
     * title from gallery
     */
    public static final int title_from_gallery = 0x7f0800ae;

    /**
     * Title gallery
     */
    public static final int title_gallery = 0x7f0800af;

    /**
     * title general
     */
    public static final int title_general = 0x7f0800b0;

    /**
     * title jobtitle
     */
    public static final int title_jobtitle = 0x7f0800b1;

    /**
     * Title large donation
     */
    public static final int title_large_donation = 0x7f0800e5;

    /**
     * title learn more
     */
    public static final int title_learn_more = 0x7f0800b2;

    /**
     * title licenses
     */
    public static final int title_licenses = 0x7f0800b3;

    /**
     * title loading
     */
    public static final int title_loading = 0x7f0800b4;

    /**
     * title mail us
     */
    public static final int title_mail_us = 0x7f0800b5;

    /**
     * title manual
     */
    public static final int title_manual = 0x7f0800b6;

    /**
     * Title medium donation
     */
    public static final int title_medium_donation = 0x7f0800e6;

    /**
     * title metrics
     */
    public static final int title_metrics = 0x7f0800b7;

    /**
     * title name
     */
    public static final int title_name = 0x7f0800b8;

    /**
     * title note
     */
    public static final int title_note = 0x7f0800b9;

    /**
     * title open
     */
    public static final int title_open = 0x7f0800ba;

    /**
     * title phone
     */
    public static final int title_phone = 0x7f0800bb;

    /**
     * title pick spreadsheet
     */
    public static final int title_pick_spreadsheet = 0x7f0800bc;

    /**
     * title preferences
     */
    public static final int title_preferences = 0x7f0800bd;

    /**
     * title quickstart
     */
    public static final int title_quickstart = 0x7f0800be;

    /**
     * title rank this app
     */
    public static final int title_rank_this_app = 0x7f0800bf;

    /**
     * Title recurring donation large
     */
    public static final int title_recurring_donation_large = 0x7f0800e7;

    /**
     * Title recurring donation small
     */
    public static final int title_recurring_donation_small = 0x7f0800e8;

    /**
     * title rename
     */
    public static final int title_rename = 0x7f0800c0;

    /**
     * title report issue
     */
    public static final int title_report_issue = 0x7f0800c1;

    /**
     * title restore
     */
    public static final int title_restore = 0x7f0800c2;

    /**
     * title revoking sign in
     */
    public static final int title_revoking_sign_in = 0x7f0800c3;

    /**
     * title rotate
     */
    public static final int title_rotate = 0x7f0800c4;

    /**
     * title save
     */
    public static final int title_save = 0x7f0800c5;

    /**
     * title select contact
     */
    public static final int title_select_contact = 0x7f0800c6;

    /**
     * title select group
     */
    public static final int title_select_group = 0x7f0800c7;

    /**
     * title select icon
     */
    public static final int title_select_icon = 0x7f0800c8;

    /**
     * title select image
     */
    public static final int title_select_image = 0x7f0800c9;

    /**
     * title select image source
     */
    public static final int title_select_image_source = 0x7f0800ca;

    /**
     * title select mail application, assigned in the static initializer
     */
    public static final int title_select_mail_application;

    /**
     * title select period
     */
    public static final int title_select_period = 0x7f0800cc;

    /**
     * title select worksheet
     */
    public static final int title_select_worksheet = 0x7f0800cd;

    /**
     * title send mail with
     */
    public static final int title_send_mail_with = 0x7f0800ce;

    /**
     * title settings
     */
    public static final int title_settings = 0x7f0800cf;

    /**
     * title setup
     */
    public static final int title_setup = 0x7f0800d0;

    /**
     * title share
     */
    public static final int title_share = 0x7f0800d1;

    /**
     * title share file
     */
    public static final int title_share_file = 0x7f0800d2;

    /**
     * title share text message, assigned in the static initializer
     */
    public static final int title_share_text_message;

    /**
     * title show details
     */
    public static final int title_show_details = 0x7f0800d4;

    /**
     * title sign in on main screen
     */
    public static final int title_sign_in_on_main_screen = 0x7f0800d5;

    /**
     * title signing in
     */
    public static final int title_signing_in = 0x7f0800d6;

    /**
     * Title small donation
     */
    public static final int title_small_donation = 0x7f0800e9;

    /**
     * title text message
     */
    public static final int title_textmessage = 0x7f0800d7;

    /**
     * title totals
     */
    public static final int title_totals = 0x7f0800d8;

    /**
     * title undo
     */
    public static final int title_undo = 0x7f0800d9;

    /**
     * title unlock features
     */
    public static final int title_unlock_features = 0x7f0800da;

    /**
     * Assigns the three blank finals declared above without an initializer: text_contributions,
     * title_select_mail_application and title_share_text_message. Because their values are set
     * here rather than in the declaration, they are not compile-time constants. Other classes read
     * them from this class at run time instead of copying the number in. They cannot be used as
     * switch case labels or annotation values, where the seventy-odd constant fields could be.
     * Each blank final must be assigned exactly once in this block. Leaving one out or assigning
     * it twice is a compile error. Reading one of these fields triggers class initialization, so
     * this block has run before any caller sees the value.
     */
    static
    {
        // 0x7f0800e1 falls between msg_all_app_and_drive_data_will_be_deleted (0x7f0800e0) and
        // text_donation_description (0x7f0800e2), so it fits the donation block without clashing
        // with a neighbour.
        text_contributions = 0x7f0800e1;
        // 0x7f0800cb is the gap between title_select_image_source (0x7f0800ca) and
        // title_select_period (0x7f0800cc), which keeps the alphabetical run of title ids
        // unbroken.
        title_select_mail_application = 0x7f0800cb;
        // 0x7f0800d3 is the gap between title_share_file (0x7f0800d2) and title_show_details
        // (0x7f0800d4). Moving this assignment into the field declaration would make the field a
        // compile-time constant again, so callers would copy the number in.
        title_share_text_message = 0x7f0800d3;
    }
}
