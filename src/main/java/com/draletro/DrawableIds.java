/*
 * Holds integer identifiers for drawable images, one public static int per name, so other code can
 * refer to a drawable through a field instead of a literal number. Every value has the same upper
 * 16 bits, 0x7f02. The lower 16 bits count up from 0x0000 in the same order the fields are listed,
 * which is alphabetical. No method here reads or writes the fields; callers share them as global
 * state. Because they are not final, any class can reassign one, and every later reader then sees
 * the new value.
 */
package com.draletro;

/**
 * Being final, the class cannot be subclassed, but with no declared constructor Java still gives
 * it a public no-argument one, so instances can be created even though every member is static.
 */
public final class DrawableIds {
    /**
     * The low 16 bits equal the field's zero-based position in the list: this first field is
     * 0x0000 and the last, unit_button_selector, is 0x00ae (174), for 175 fields. Because 0x7f
     * leaves the sign bit clear, every value is positive; this one is 0x7f020000 = 2130837504.
     */
    public static int abs__ab_bottom_solid_dark_holo = 0x7f020000;
    /**
     * The _inverse_ entry sits between the dark and light variants only because of alphabetical
     * order, so a value's position says nothing about which variant it is.
     */
    public static int abs__ab_bottom_solid_inverse_holo = 0x7f020001;
    public static int abs__ab_bottom_solid_light_holo = 0x7f020002;
    public static int abs__ab_bottom_transparent_dark_holo = 0x7f020003;
    public static int abs__ab_bottom_transparent_light_holo = 0x7f020004;
    public static int abs__ab_share_pack_holo_dark = 0x7f020005;
    public static int abs__ab_share_pack_holo_light = 0x7f020006;
    /**
     * Many abs__ names come in _dark/_light pairs with adjacent values, dark one below light, as
     * here with 0x07 and 0x08; names with no variant suffix, such as abs__ab_solid_shadow_holo,
     * stand alone.
     */
    public static int abs__ab_solid_dark_holo = 0x7f020007;
    public static int abs__ab_solid_light_holo = 0x7f020008;
    public static int abs__ab_solid_shadow_holo = 0x7f020009;
    public static int abs__ab_stacked_solid_dark_holo = 0x7f02000a;
    public static int abs__ab_stacked_solid_light_holo = 0x7f02000b;
    public static int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;
    public static int abs__ab_stacked_transparent_light_holo = 0x7f02000d;
    public static int abs__ab_transparent_dark_holo = 0x7f02000e;
    public static int abs__ab_transparent_light_holo = 0x7f02000f;
    public static int abs__activated_background_holo_dark = 0x7f020010;
    public static int abs__activated_background_holo_light = 0x7f020011;
    /**
     * Alphabetical order interleaves this group: the default, focused, plain and pressed names
     * each take a dark then a light slot, giving 0x12 through 0x19.
     */
    public static int abs__btn_cab_done_default_holo_dark = 0x7f020012;
    public static int abs__btn_cab_done_default_holo_light = 0x7f020013;
    public static int abs__btn_cab_done_focused_holo_dark = 0x7f020014;
    public static int abs__btn_cab_done_focused_holo_light = 0x7f020015;
    public static int abs__btn_cab_done_holo_dark = 0x7f020016;
    public static int abs__btn_cab_done_holo_light = 0x7f020017;
    public static int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;
    public static int abs__btn_cab_done_pressed_holo_light = 0x7f020019;
    public static int abs__cab_background_bottom_holo_dark = 0x7f02001a;
    public static int abs__cab_background_bottom_holo_light = 0x7f02001b;
    public static int abs__cab_background_top_holo_dark = 0x7f02001c;
    public static int abs__cab_background_top_holo_light = 0x7f02001d;
    public static int abs__dialog_full_holo_dark = 0x7f02001e;
    public static int abs__dialog_full_holo_light = 0x7f02001f;
    public static int abs__ic_ab_back_holo_dark = 0x7f020020;
    public static int abs__ic_ab_back_holo_light = 0x7f020021;
    public static int abs__ic_cab_done_holo_dark = 0x7f020022;
    public static int abs__ic_cab_done_holo_light = 0x7f020023;
    /**
     * Ordering is by the whole name, so abs__ic_clear (0x24) precedes abs__ic_clear_disabled
     * (0x25); a name that is a prefix of another always takes the lower value.
     */
    public static int abs__ic_clear = 0x7f020024;
    public static int abs__ic_clear_disabled = 0x7f020025;
    public static int abs__ic_clear_holo_light = 0x7f020026;
    public static int abs__ic_clear_normal = 0x7f020027;
    public static int abs__ic_clear_search_api_disabled_holo_light = 0x7f020028;
    public static int abs__ic_clear_search_api_holo_light = 0x7f020029;
    public static int abs__ic_go = 0x7f02002a;
    public static int abs__ic_go_search_api_holo_light = 0x7f02002b;
    public static int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;
    public static int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;
    public static int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
    public static int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
    public static int abs__ic_menu_share_holo_dark = 0x7f020030;
    public static int abs__ic_menu_share_holo_light = 0x7f020031;
    public static int abs__ic_search = 0x7f020032;
    public static int abs__ic_search_api_holo_light = 0x7f020033;
    public static int abs__ic_voice_search = 0x7f020034;
    public static int abs__ic_voice_search_api_holo_light = 0x7f020035;
    public static int abs__item_background_holo_dark = 0x7f020036;
    public static int abs__item_background_holo_light = 0x7f020037;
    public static int abs__list_activated_holo = 0x7f020038;
    public static int abs__list_divider_holo_dark = 0x7f020039;
    public static int abs__list_divider_holo_light = 0x7f02003a;
    public static int abs__list_focused_holo = 0x7f02003b;
    public static int abs__list_longpressed_holo = 0x7f02003c;
    public static int abs__list_pressed_holo_dark = 0x7f02003d;
    public static int abs__list_pressed_holo_light = 0x7f02003e;
    public static int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
    public static int abs__list_selector_background_transition_holo_light = 0x7f020040;
    public static int abs__list_selector_disabled_holo_dark = 0x7f020041;
    public static int abs__list_selector_disabled_holo_light = 0x7f020042;
    public static int abs__list_selector_holo_dark = 0x7f020043;
    public static int abs__list_selector_holo_light = 0x7f020044;
    public static int abs__menu_dropdown_panel_holo_dark = 0x7f020045;
    public static int abs__menu_dropdown_panel_holo_light = 0x7f020046;
    public static int abs__progress_bg_holo_dark = 0x7f020047;
    public static int abs__progress_bg_holo_light = 0x7f020048;
    public static int abs__progress_horizontal_holo_dark = 0x7f020049;
    public static int abs__progress_horizontal_holo_light = 0x7f02004a;
    public static int abs__progress_medium_holo = 0x7f02004b;
    public static int abs__progress_primary_holo_dark = 0x7f02004c;
    public static int abs__progress_primary_holo_light = 0x7f02004d;
    public static int abs__progress_secondary_holo_dark = 0x7f02004e;
    public static int abs__progress_secondary_holo_light = 0x7f02004f;
    public static int abs__search_dropdown_dark = 0x7f020050;
    public static int abs__search_dropdown_light = 0x7f020051;
    /**
     * The spinner_48 entries precede spinner_ab because the digit 4 sorts before the letter a in
     * character order.
     */
    public static int abs__spinner_48_inner_holo = 0x7f020052;
    public static int abs__spinner_48_outer_holo = 0x7f020053;
    public static int abs__spinner_ab_default_holo_dark = 0x7f020054;
    public static int abs__spinner_ab_default_holo_light = 0x7f020055;
    public static int abs__spinner_ab_disabled_holo_dark = 0x7f020056;
    public static int abs__spinner_ab_disabled_holo_light = 0x7f020057;
    public static int abs__spinner_ab_focused_holo_dark = 0x7f020058;
    public static int abs__spinner_ab_focused_holo_light = 0x7f020059;
    public static int abs__spinner_ab_holo_dark = 0x7f02005a;
    public static int abs__spinner_ab_holo_light = 0x7f02005b;
    public static int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;
    public static int abs__spinner_ab_pressed_holo_light = 0x7f02005d;
    public static int abs__tab_indicator_ab_holo = 0x7f02005e;
    public static int abs__tab_selected_focused_holo = 0x7f02005f;
    public static int abs__tab_selected_holo = 0x7f020060;
    public static int abs__tab_selected_pressed_holo = 0x7f020061;
    public static int abs__tab_unselected_pressed_holo = 0x7f020062;
    public static int abs__textfield_search_default_holo_dark = 0x7f020063;
    public static int abs__textfield_search_default_holo_light = 0x7f020064;
    public static int abs__textfield_search_right_default_holo_dark = 0x7f020065;
    public static int abs__textfield_search_right_default_holo_light = 0x7f020066;
    public static int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
    public static int abs__textfield_search_right_selected_holo_light = 0x7f020068;
    public static int abs__textfield_search_selected_holo_dark = 0x7f020069;
    public static int abs__textfield_search_selected_holo_light = 0x7f02006a;
    public static int abs__textfield_searchview_holo_dark = 0x7f02006b;
    public static int abs__textfield_searchview_holo_light = 0x7f02006c;
    public static int abs__textfield_searchview_right_holo_dark = 0x7f02006d;
    public static int abs__textfield_searchview_right_holo_light = 0x7f02006e;
    /**
     * First field without the abs__ prefix; numbering carries on from the abs__ block at 0x6f
     * (111) rather than restarting, so both groups share one index space within 0x7f02.
     */
    public static int action_bar = 0x7f02006f;
    public static int action_bar_black = 0x7f020070;
    public static int actionbar_button_selector = 0x7f020071;
    public static int arrow = 0x7f020072;
    public static int arrow_down = 0x7f020073;
    public static int bridge = 0x7f020074;
    /**
     * Many names here form a base, _pressed and _selector triple that alphabetical order keeps on
     * consecutive values: button_acc 0x75, button_acc_pressed 0x76, button_acc_selector 0x77.
     */
    public static int button_acc = 0x7f020075;
    public static int button_acc_pressed = 0x7f020076;
    public static int button_acc_selector = 0x7f020077;
    public static int button_add_items = 0x7f020078;
    public static int button_add_items_pressed = 0x7f020079;
    public static int button_add_items_selector = 0x7f02007a;
    public static int button_black = 0x7f02007b;
    public static int button_black_pressed = 0x7f02007c;
    public static int button_black_selector = 0x7f02007d;
    public static int button_green = 0x7f02007e;
    public static int button_green_pressed = 0x7f02007f;
    public static int button_green_selector = 0x7f020080;
    /**
     * button_lists has only a base and a _pressed entry, so button_menu starts at 0x83 directly
     * after them.
     */
    public static int button_lists = 0x7f020081;
    public static int button_lists_pressed = 0x7f020082;
    public static int button_menu = 0x7f020083;
    public static int button_menu_pressed = 0x7f020084;
    public static int button_menu_selector = 0x7f020085;
    /**
     * The checkbox group has four consecutive entries, 0x86 to 0x89, with _checked falling between
     * the base and _pressed by alphabetical order.
     */
    public static int checkbox = 0x7f020086;
    public static int checkbox_checked = 0x7f020087;
    public static int checkbox_pressed = 0x7f020088;
    public static int checkbox_selector = 0x7f020089;
    public static int cross_line = 0x7f02008a;
    public static int cross_line_selected = 0x7f02008b;
    public static int cross_line_selector = 0x7f02008c;
    public static int dialog_back = 0x7f02008d;
    public static int divider = 0x7f02008e;
    /**
     * dividerr and divider are separate fields with adjacent values 0x8f and 0x8e, so choosing one
     * name over the other yields a different drawable ID.
     */
    public static int dividerr = 0x7f02008f;
    public static int dropdown = 0x7f020090;
    public static int edit_box_amount_back = 0x7f020091;
    public static int edit_box_back = 0x7f020092;
    public static int edit_box_cutted_back = 0x7f020093;
    public static int ic_action_persons = 0x7f020094;
    public static int ic_action_sync = 0x7f020095;
    public static int ic_launcher = 0x7f020096;
    public static int ic_menu_share_holo_light = 0x7f020097;
    public static int ic_menu_sort_alphabetically = 0x7f020098;
    public static int ic_menu_sort_by_size = 0x7f020099;
    public static int ic_share_list = 0x7f02009a;
    /**
     * icon (0x9b) is distinct from ic_launcher (0x96); ic_ names sort before icon because '_'
     * (0x5f) precedes 'o' (0x6f).
     */
    public static int icon = 0x7f02009b;
    public static int item_crossed_pressed = 0x7f02009c;
    public static int item_crossed_selector = 0x7f02009d;
    public static int item_focused = 0x7f02009e;
    public static int item_long_pressed = 0x7f02009f;
    public static int item_pressed = 0x7f0200a0;
    public static int item_selector = 0x7f0200a1;
    public static int item_transition = 0x7f0200a2;
    public static int korzina = 0x7f0200a3;
    public static int korzina_a = 0x7f0200a4;
    /**
     * The price group has seven entries from 0xa5 to 0xab, and alphabetical order puts
     * price_crossed and its two variants between price and price_pressed.
     */
    public static int price = 0x7f0200a5;
    public static int price_crossed = 0x7f0200a6;
    public static int price_crossed_pressed = 0x7f0200a7;
    public static int price_crossed_selector = 0x7f0200a8;
    public static int price_pressed = 0x7f0200a9;
    public static int price_selected = 0x7f0200aa;
    public static int price_selector = 0x7f0200ab;
    public static int unit_button = 0x7f0200ac;
    public static int unit_button_pressed = 0x7f0200ad;
    /**
     * Last and highest value, 0x7f0200ae. Under this ordering, a new name sorting after it would
     * take 0x00af, while one sorting earlier would shift every later value up by one.
     */
    public static int unit_button_selector = 0x7f0200ae;
}
