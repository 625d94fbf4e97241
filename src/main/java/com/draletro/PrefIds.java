/*
 * Holds two integer ids as static fields that are not final.
 */
package com.draletro;

public final class PrefIds {
	public static int prefs = 2131034112;
	public static int prefs_rus = 2131034113;
}
