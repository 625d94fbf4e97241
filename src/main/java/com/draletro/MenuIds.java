/*
 * Holds three menu identifiers, 0x7f0e0000 to 0x7f0e0002, numbered in field order.
 */
package com.draletro;

public final class MenuIds {
    public static int menu = 0x7f0e0000;
    public static int pref_menu = 0x7f0e0001;
    public static int used_menu = 0x7f0e0002;
}
