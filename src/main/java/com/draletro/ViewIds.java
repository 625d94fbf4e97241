/*
 * Holds integer identifiers for views in the 0x7f06 range, one public static int per name. Fields
 * are alphabetical but values are not, so each value must be read from its own line. Only
 * share_app and sort are declared final. Those two are compile-time constants, copied into code
 * that reads them and usable as switch case labels. The rest are read at runtime and can be
 * reassigned.
 */
package com.draletro;

public final class ViewIds {
    /**
     * abs__action_bar (0x25) is listed before abs__action_bar_container (0x24) yet has the higher
     * value, so values here do not follow field order.
     */
    public static int abs__action_bar = 0x7f060025;
    public static int abs__action_bar_container = 0x7f060024;
    public static int abs__action_bar_subtitle = 0x7f060014;
    public static int abs__action_bar_title = 0x7f060013;
    public static int abs__action_context_bar = 0x7f060026;
    public static int abs__action_menu_divider = 0x7f06000c;
    public static int abs__action_menu_presenter = 0x7f06000d;
    public static int abs__action_mode_bar = 0x7f060029;
    public static int abs__action_mode_bar_stub = 0x7f060028;
    public static int abs__action_mode_close_button = 0x7f060017;
    public static int abs__activity_chooser_view_content = 0x7f060018;
    public static int abs__checkbox = 0x7f060021;
    public static int abs__content = 0x7f060020;
    public static int abs__default_activity_button = 0x7f06001b;
    public static int abs__expand_activities_button = 0x7f060019;
    public static int abs__home = 0x7f06000a;
    public static int abs__icon = 0x7f06001d;
    public static int abs__image = 0x7f06001a;
    public static int abs__imageButton = 0x7f060015;
    public static int abs__list_item = 0x7f06001c;
    public static int abs__progress_circular = 0x7f06000e;
    public static int abs__progress_horizontal = 0x7f06000f;
    public static int abs__radio = 0x7f060023;
    public static int abs__search_badge = 0x7f06002c;
    public static int abs__search_bar = 0x7f06002b;
    public static int abs__search_button = 0x7f06002d;
    public static int abs__search_close_btn = 0x7f060032;
    public static int abs__search_edit_frame = 0x7f06002e;
    public static int abs__search_go_btn = 0x7f060034;
    public static int abs__search_mag_icon = 0x7f06002f;
    public static int abs__search_plate = 0x7f060030;
    public static int abs__search_src_text = 0x7f060031;
    public static int abs__search_voice_btn = 0x7f060035;
    public static int abs__shortcut = 0x7f060022;
    public static int abs__split_action_bar = 0x7f060027;
    public static int abs__submit_area = 0x7f060033;
    public static int abs__textButton = 0x7f060016;
    public static int abs__title = 0x7f06001e;
    public static int abs__titleDivider = 0x7f06001f;
    public static int abs__up = 0x7f06000b;
    public static int ad_id = 0x7f060012;
    public static int add = 0x7f060039;
    public static int add_bar = 0x7f060065;
    public static int add_cancel_toolbar = 0x7f060037;
    public static int add_items = 0x7f060068;
    public static int add_product_layout = 0x7f06006f;
    public static int amount = 0x7f06005c;
    public static int amount_unit = 0x7f06005d;
    public static int button_cancel = 0x7f06004b;
    public static int button_edit = 0x7f060059;
    public static int button_move = 0x7f060058;
    public static int button_ok = 0x7f06004c;
    public static int buttons_layout = 0x7f06004a;
    public static int cancel_adding = 0x7f060038;
    public static int checkbox = 0x7f060050;
    public static int clear_list = 0x7f060072;
    public static int cross_line = 0x7f06005e;
    public static int delete_edit_buttons_layout = 0x7f060057;
    public static int dialog_layout = 0x7f060045;
    public static int dialog_list = 0x7f060036;
    /**
     * wrap_content 0x00, normal 0x01, listMode 0x02, tabMode 0x03, useLogo 0x04, showHome 0x05,
     * homeAsUp 0x06, showTitle 0x07, showCustom 0x08 and disableHome 0x09 take the ten lowest
     * values, although they are scattered through the alphabetical listing.
     */
    public static int disableHome = 0x7f060009;
    public static int edit_add_unit = 0x7f06003d;
    public static int edit_currency = 0x7f060043;
    public static int edit_name = 0x7f060046;
    public static int edit_name_ext = 0x7f060069;
    public static int edit_query = 0x7f06002a;
    public static int edit_set_tax = 0x7f060053;
    public static int homeAsUp = 0x7f060006;
    public static int horizontal_flipper = 0x7f060067;
    public static int icon = 0x7f06005f;
    public static int items_selected = 0x7f06006c;
    public static int items_selected_label = 0x7f06006b;
    public static int label_currency = 0x7f060041;
    public static int label_position = 0x7f060042;
    public static int label_preview = 0x7f06003f;
    public static int layout_currency = 0x7f06003e;
    public static int layout_freq = 0x7f060061;
    public static int layout_price = 0x7f06004e;
    public static int list = 0x7f060052;
    public static int listMode = 0x7f060002;
    public static int list_name = 0x7f06005a;
    public static int main_layout = 0x7f060063;
    public static int name = 0x7f06003a;
    public static int normal = 0x7f060001;
    public static int pager = 0x7f060070;
    public static int preview_currency = 0x7f060040;
    public static int price = 0x7f06003b;
    public static int product_amount = 0x7f060048;
    public static int product_name = 0x7f060066;
    public static int product_price = 0x7f060047;
    public static int remove_crossed = 0x7f060071;
    public static int remove_list = 0x7f060073;
    public static int row_layout = 0x7f06005b;
    public static int selected_amount = 0x7f06006e;
    public static int selected_amount_label = 0x7f06006d;
    public static int selected_info_layout = 0x7f06006a;
    public static int settings = 0x7f060074;
    public static int settings_title = 0x7f060062;
    /**
     * Declared final, so share_app is a constant expression: 0x7f060076 is inlined into any class
     * compiled against it, and a change here reaches that class only when it is recompiled.
     */
    public static final int share_app = 0x7f060076;
    public static int showCustom = 0x7f060008;
    public static int showHome = 0x7f060005;
    public static int showTitle = 0x7f060007;
    /**
     * Also final, and at 0x77 the highest value in the table; share_app 0x76, sync 0x75 and
     * settings 0x74 sit just below it.
     */
    public static final int sort = 0x7f060077;
    public static int spinner_currency = 0x7f060044;
    public static int sync = 0x7f060075;
    public static int tabMode = 0x7f060003;
    /**
     * tag_checked and tag_crossed take 0x11 and 0x10, directly after the ten lowest values and
     * before ad_id at 0x12.
     */
    public static int tag_checked = 0x7f060011;
    public static int tag_crossed = 0x7f060010;
    /**
     * text (0x4f) and text1 (0x51) are separate identifiers two apart; checkbox at 0x50 lies
     * between them by value, not by name.
     */
    public static int text = 0x7f06004f;
    public static int text1 = 0x7f060051;
    public static int title = 0x7f060060;
    public static int total_label = 0x7f060055;
    public static int total_price = 0x7f060056;
    public static int total_remaining_layout = 0x7f060054;
    public static int unit = 0x7f06003c;
    public static int unit_label = 0x7f060049;
    public static int unit_list = 0x7f06004d;
    public static int useLogo = 0x7f060004;
    public static int vertical_flipper = 0x7f060064;
    /**
     * Last field by name yet it holds 0x7f060000, the lowest value in the table, so the end of the
     * listing does not give the largest ID.
     */
    public static int wrap_content = 0x7f060000;
}
