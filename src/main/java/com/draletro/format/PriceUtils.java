/*
 * Holds app-wide settings as static fields, plus helpers that round and parse price text. A comma
 * decimal separator is accepted by swapping it for a dot before parsing.
 */
package com.draletro.format;

import android.graphics.Typeface;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class PriceUtils {

    public static String language = "";
    public static String country = "";
    public static String unitLanguage = "";
    public static int sortOrder = 1;
    public static boolean keepScreenOn = false;
    public static boolean showHints = true;
    /**
     * Initialising this field builds a CurrencyFormat, which sets CurrencyFormat.formatter to the
     * locale currency format.
     */
    public static CurrencyFormat currencyFormat = new CurrencyFormat("", -1);
    public static Typeface typeface = null;
    /**
     * The adapter's price dialog uses this for its bottom margin; with the default 0 the margin is
     * 100 pixels.
     */
    public static int screenHeight = 0;
    public static int previousPage = -1;
    public static int sdkVersion = -1;
    public static ArrayList<Long> listIds;
    public static ArrayList<String> listNames;
    public static double taxPercent = 0;

    /**
     * new BigDecimal(double) takes the exact binary value, so 2.125 rounds half up to 2.13, but
     * 1.005, stored just below that value, gives 1.0.
     */
    public static double roundDouble(double value, int places, int roundMode) {

	BigDecimal result = new BigDecimal(value)
		.setScale(places, roundMode);
	return result.doubleValue();
    }

    /**
     * Returns the rounded price as Double.toString text, so "3,456" gives "3.46" and "3" gives
     * "3.0"; null, empty or unparsable text such as "." gives an empty string.
     */
    public static String normalizePrice(String src) {

	String result = "";
	if (src != null && src.length() > 0) {

	    try {
		result = Double.toString(PriceUtils.roundDouble(
			Double.parseDouble(src.replace(',', '.')), 2,
			BigDecimal.ROUND_HALF_UP));

	    } catch (NumberFormatException e) {

		result = "";
		Log.e("Utils", "Couldn't parse double");
	    }
	}

	return result;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so 0 also stands for no price.
     */
    public static double parsePrice(String priceFieldText) {

	double price = 0;
	if (priceFieldText != null && priceFieldText.length() > 0) {

	    try {

		price = Double.parseDouble(priceFieldText.replace(',', '.'));
	    } catch (Exception e) {
	    }
	}
	return price;
    }
}
