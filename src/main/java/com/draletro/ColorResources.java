/*
 * Integer ids of color resources, kept as public static, non-final fields of one final class. No
 * two fields share a value, and together they cover each id from 0x7f080000 through 0x7f08001a
 * exactly once. Declaration order does not follow id order: the abs__ block jumps from 0x7f080008
 * to 0x7f080012, and the plain colors further down hold the ids in between.
 */
package com.draletro;

public final class ColorResources {
	/**
	 * Any value given to one of these fields must be a real color resource id, because lookups
	 * with an unknown id throw Resources.NotFoundException.
	 */
	public static int abs__background_holo_dark =                           0x7f080000;
	public static int abs__background_holo_light =                          0x7f080001;
	public static int abs__bright_foreground_holo_dark =                    0x7f080002;
	public static int abs__bright_foreground_holo_light =                   0x7f080003;
	public static int abs__bright_foreground_disabled_holo_dark =           0x7f080004;
	public static int abs__bright_foreground_disabled_holo_light =          0x7f080005;
	public static int abs__bright_foreground_inverse_holo_dark =            0x7f080006;
	public static int abs__bright_foreground_inverse_holo_light =           0x7f080007;
	public static int abs__holo_blue_light =                                0x7f080008;
	public static int abs__primary_text_disable_only_holo_dark =            0x7f080012;
	public static int abs__primary_text_disable_only_holo_light =           0x7f080013;
	public static int abs__primary_text_holo_dark =                         0x7f080014;
	public static int abs__primary_text_holo_light =                        0x7f080015;
	/**
	 * The five entries named with selector run in id order from 0x7f080016 to 0x7f08001a, directly
	 * after the abs__ ids that end at 0x7f080015.
	 */
	public static int autocomplete_text_selector =                          0x7f080016;
	public static int button_black_text_selector =                          0x7f080017;
	public static int price_text_selector =                                 0x7f080018;
	public static int text_crossed_selector =                               0x7f080019;
	public static int text_selector =                                       0x7f08001a;
	/**
	 * back holds 0x7f080011, the last id of the plain-color range that runs from white at
	 * 0x7f080009.
	 */
	public static int back =                                                0x7f080011;
	public static int black =                                               0x7f08000a;
	public static int button_green =                                        0x7f08000f;
	public static int gray =                                                0x7f08000b;
	public static int green =                                               0x7f08000e;
	public static int long_pressed_green =                                  0x7f080010;
	public static int text_gray =                                           0x7f08000c;
	public static int text_selected =                                       0x7f08000d;
	public static int white =                                               0x7f080009;
}
