/*
 * Lists integer identifiers for layouts, 45 public static int fields whose values share the high
 * bits 0x7f03. Their low 16 bits run from 0x0000 to 0x002c in the same alphabetical order as the
 * fields. Other code reads them as shared global values. Because they are not final, they can be
 * reassigned at runtime and are not compile-time constants, so they cannot serve as case labels in
 * a switch.
 */
package com.draletro;

public final class LayoutIds {
    /**
     * The abs__ layouts fill indexes 0x00 to 0x16; the first unprefixed name, add_items_list,
     * continues at 0x17 (23).
     */
    public static int abs__action_bar_home = 0x7f030000;
    public static int abs__action_bar_tab = 0x7f030001;
    public static int abs__action_bar_tab_bar_view = 0x7f030002;
    public static int abs__action_bar_title_item = 0x7f030003;
    public static int abs__action_menu_item_layout = 0x7f030004;
    public static int abs__action_menu_layout = 0x7f030005;
    public static int abs__action_mode_bar = 0x7f030006;
    public static int abs__action_mode_close_item = 0x7f030007;
    public static int abs__activity_chooser_view = 0x7f030008;
    public static int abs__activity_chooser_view_list_item = 0x7f030009;
    public static int abs__dialog_title_holo = 0x7f03000a;
    public static int abs__list_menu_item_checkbox = 0x7f03000b;
    public static int abs__list_menu_item_icon = 0x7f03000c;
    public static int abs__list_menu_item_layout = 0x7f03000d;
    public static int abs__list_menu_item_radio = 0x7f03000e;
    public static int abs__popup_menu_item_layout = 0x7f03000f;
    public static int abs__screen_action_bar = 0x7f030010;
    public static int abs__screen_action_bar_overlay = 0x7f030011;
    public static int abs__screen_simple = 0x7f030012;
    public static int abs__screen_simple_overlay_action_mode = 0x7f030013;
    public static int abs__search_dropdown_item_icons_2line = 0x7f030014;
    public static int abs__search_view = 0x7f030015;
    public static int abs__simple_dropdown_hint = 0x7f030016;
    public static int add_items_list = 0x7f030017;
    public static int auto_complete_item = 0x7f030018;
    public static int dialog_add_unit = 0x7f030019;
    public static int dialog_auto_complete_item = 0x7f03001a;
    public static int dialog_currency = 0x7f03001b;
    public static int dialog_edit_item = 0x7f03001c;
    public static int dialog_edit_price = 0x7f03001d;
    public static int dialog_list_row = 0x7f03001e;
    public static int dialog_lists_item = 0x7f03001f;
    public static int dialog_select_list = 0x7f030020;
    public static int dialog_set_tax = 0x7f030021;
    public static int fragment_list = 0x7f030022;
    public static int layout_abs = 0x7f030023;
    public static int list_popup = 0x7f030024;
    public static int list_row = 0x7f030025;
    public static int main = 0x7f030026;
    public static int popup_menu_item = 0x7f030027;
    public static int prefs = 0x7f030028;
    /**
     * The two sherlock_ names sort by full name, so sherlock_spinner_dropdown_item takes the lower
     * value 0x29 because 'd' sorts before 'i'.
     */
    public static int sherlock_spinner_dropdown_item = 0x7f030029;
    public static int sherlock_spinner_item = 0x7f03002a;
    public static int shopping_list = 0x7f03002b;
    public static int unit_auto_complete_item = 0x7f03002c;
}
