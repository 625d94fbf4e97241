/*
 * Maps string resource names to integer identifiers in the 0x7f0b range, one public static int
 * each, which other code reads as shared global values. The fields are listed alphabetically but
 * their values do not follow that order, so a field's position does not tell its value and each
 * must be read from its own line. None of the fields is final, so any class can reassign one at
 * runtime.
 */
package com.draletro;

public final class StringIds {
    public static int abs__action_bar_home_description = 0x7f0b0000;
    public static int abs__action_bar_up_description = 0x7f0b0001;
    public static int abs__action_menu_overflow_description = 0x7f0b0002;
    public static int abs__action_mode_done = 0x7f0b0003;
    /**
     * Listing order and values part ways here: dialog_title_default is 0x05 while see_all, listed
     * next, is 0x04, so a field added in sorted position must not be assumed to take the next
     * number.
     */
    public static int abs__activity_chooser_view_dialog_title_default = 0x7f0b0005;
    public static int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static int abs__activitychooserview_choose_application = 0x7f0b0007;
    /**
     * The searchview descriptions run backward in this listing, clear 0x0c, query 0x0b, search
     * 0x0a, then jump to submit 0x0d and voice 0x0e, the highest abs__ value.
     */
    public static int abs__searchview_description_clear = 0x7f0b000c;
    public static int abs__searchview_description_query = 0x7f0b000b;
    public static int abs__searchview_description_search = 0x7f0b000a;
    public static int abs__searchview_description_submit = 0x7f0b000d;
    public static int abs__searchview_description_voice = 0x7f0b000e;
    public static int abs__share_action_provider_share_with = 0x7f0b0006;
    public static int abs__shareactionprovider_share_with = 0x7f0b0008;
    public static int abs__shareactionprovider_share_with_application = 0x7f0b0009;
    /**
     * allow is 0x5e, near the top of the range, while app_name listed just below it is 0x0f, one
     * past the highest abs__ value.
     */
    public static int allow = 0x7f0b005e;
    public static int app_name = 0x7f0b000f;
    public static int application_error = 0x7f0b005f;
    public static int button_add = 0x7f0b0013;
    public static int button_edit = 0x7f0b0014;
    public static int button_move = 0x7f0b0015;
    public static int button_save = 0x7f0b0016;
    public static int buy_button = 0x7f0b0063;
    public static int check_license = 0x7f0b005b;
    public static int checking_license = 0x7f0b005c;
    public static int contact_developer_uri = 0x7f0b005a;
    public static int crossed = 0x7f0b0011;
    public static int crossed_gb = 0x7f0b0012;
    /**
     * dont_allow (0x5d) sits one below allow (0x5e), near check_license 0x5b and checking_license
     * 0x5c.
     */
    public static int dont_allow = 0x7f0b005d;
    public static int free_version_link = 0x7f0b0059;
    public static int hint_add_unit = 0x7f0b002e;
    public static int hint_amount = 0x7f0b002c;
    public static int hint_amount_label = 0x7f0b002d;
    public static int hint_price = 0x7f0b002b;
    public static int hint_product_add = 0x7f0b002a;
    public static int hint_set_tax = 0x7f0b002f;
    public static int label_dialog_currency = 0x7f0b001f;
    public static int label_dialog_currency_title = 0x7f0b0022;
    public static int label_dialog_position = 0x7f0b0020;
    public static int label_dialog_preview = 0x7f0b0021;
    public static int label_dialog_price = 0x7f0b001e;
    public static int label_dialog_tax_title = 0x7f0b0024;
    public static int label_dialog_unit_title = 0x7f0b0023;
    public static int label_empty_freq_list = 0x7f0b001d;
    public static int label_freq = 0x7f0b001c;
    public static int label_items_selected = 0x7f0b001a;
    public static int label_items_selected_amount = 0x7f0b001b;
    public static int label_list_name = 0x7f0b0017;
    public static int label_product_amount = 0x7f0b0019;
    public static int label_product_price = 0x7f0b0018;
    public static int label_share_app = 0x7f0b0028;
    public static int label_share_list = 0x7f0b0025;
    public static int label_share_list_subject = 0x7f0b0026;
    public static int label_total_sharing = 0x7f0b0027;
    /**
     * The menu_ strings span 0x39 to 0x42 out of listed order: menu_settings holds the lowest,
     * 0x39, though it is listed fifth.
     */
    public static int menu_account = 0x7f0b003d;
    public static int menu_clear_list = 0x7f0b003a;
    public static int menu_remove_crossed = 0x7f0b003b;
    public static int menu_remove_list = 0x7f0b003c;
    public static int menu_settings = 0x7f0b0039;
    public static int menu_share_app = 0x7f0b003e;
    public static int menu_share_list = 0x7f0b0041;
    public static int menu_sort_abc = 0x7f0b0040;
    public static int menu_sort_size = 0x7f0b003f;
    public static int menu_sync = 0x7f0b0042;
    public static int paid_version_link = 0x7f0b0058;
    public static int pref_ads = 0x7f0b0049;
    public static int pref_currency = 0x7f0b0045;
    public static int pref_feedback = 0x7f0b0053;
    public static int pref_hints = 0x7f0b0052;
    /**
     * Like every field here, the pref_key_ fields hold an int identifier, not the text of a key.
     */
    public static int pref_key_cur_position = 0x7f0b0056;
    public static int pref_key_currency = 0x7f0b0055;
    public static int pref_key_license_offline = 0x7f0b0057;
    public static int pref_language = 0x7f0b0044;
    public static int pref_meas = 0x7f0b0046;
    public static int pref_order = 0x7f0b0047;
    public static int pref_screen = 0x7f0b0050;
    public static int pref_summary_ads = 0x7f0b004f;
    public static int pref_summary_currency = 0x7f0b004c;
    public static int pref_summary_feedback = 0x7f0b0054;
    public static int pref_summary_order_a = 0x7f0b004d;
    public static int pref_summary_order_b = 0x7f0b004e;
    public static int pref_summary_screen = 0x7f0b0051;
    public static int pref_summary_tax = 0x7f0b004b;
    public static int pref_summary_unit = 0x7f0b004a;
    public static int pref_unit = 0x7f0b0048;
    public static int prefs_name = 0x7f0b0043;
    public static int quit_button = 0x7f0b0065;
    public static int retry_button = 0x7f0b0064;
    public static int text_dialog_list_remove = 0x7f0b0029;
    /**
     * The nine toast_ strings occupy 0x30 to 0x38 in a different order from the listing; for
     * example, toast_enter_the_name is 0x30 though it comes after toast_empty_list_name at 0x33.
     */
    public static int toast_correct_value = 0x7f0b0031;
    public static int toast_empty_list = 0x7f0b0038;
    public static int toast_empty_list_name = 0x7f0b0033;
    public static int toast_enter_the_name = 0x7f0b0030;
    public static int toast_list_name = 0x7f0b0037;
    public static int toast_min_lists = 0x7f0b0034;
    public static int toast_new_list = 0x7f0b0035;
    public static int toast_next_button = 0x7f0b0036;
    public static int toast_next_feature = 0x7f0b0032;
    public static int total = 0x7f0b0010;
    public static int unlicensed_dialog_body = 0x7f0b0061;
    public static int unlicensed_dialog_retry_body = 0x7f0b0062;
    /**
     * unlicensed_dialog_title is 0x60, below the two body strings 0x61 and 0x62 listed before it;
     * the highest value in the table is quit_button at 0x65.
     */
    public static int unlicensed_dialog_title = 0x7f0b0060;
}
