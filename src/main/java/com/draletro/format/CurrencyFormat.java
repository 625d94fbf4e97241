/*
 * Builds the number format that prices are shown with and stores it in the static formatter field
 * that the adapters read. Each constructor or setter call rebuilds that shared formatter, so the
 * instance updated last decides how every price is displayed. Position -1 uses the default
 * locale's currency format, while 0 and 1 put the given symbol before or after a two-decimal
 * number.
 */
package com.draletro.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormat {

    /**
     * Stays null until a CurrencyFormat is constructed; PriceUtils builds one with position -1
     * when it is initialised.
     */
    public static DecimalFormat formatter = null;
    private String symbol = "";
    // -1 - Для страны, 0 - слева, 1 - справа
    private int position = -1;

    public CurrencyFormat(String symbol, int position) {

	this.symbol = symbol;
	this.position = position;
	updateFormatter();
    }

    public void setSymbolAndPosition(String symbol, int position) {

	this.symbol = symbol;
	this.position = position;
	updateFormatter();
    }

    public void setPosition(int position) {

	this.position = position;
	updateFormatter();
    }

    public String getSymbol() {
	return symbol;
    }

    public int getPosition() {
	return position;
    }

    /**
     * The default locale's currency symbol, or "" for a locale with no currency, such as one with
     * no country.
     */
    public static String localSymbol() {
	try {
	    return Currency.getInstance(Locale.getDefault()).getSymbol();
	} catch (Exception e) {
	    return "";
	}
    }

    private void updateFormatter() {

	// Any position other than -1, 0 or 1 leaves formatter as it was.
	switch (position) {

	case -1:
	    formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
	    break;

	case 0:
	    // The symbol is quoted so its characters are taken literally: symbol "$" formats 3.5 as
	    // "$3.50" at position 0 and as "3.50$" at position 1, and an empty or null symbol gives
	    // "3.50".
	    if (symbol == null || symbol.length() == 0)
		formatter = new DecimalFormat("0.00");
	    else
		formatter = new DecimalFormat("'" + symbol + "'0.00");
	    break;

	case 1:
	    if (symbol == null || symbol.length() == 0)
		formatter = new DecimalFormat("0.00");
	    else
		formatter = new DecimalFormat("0.00'" + symbol + "'");
	    break;
	}

    }

    public boolean equals(Object object) {

	// Equal when symbol and position match; formatter is shared, so it is not compared.
	return object instanceof CurrencyFormat ? ((CurrencyFormat) object).symbol
		.equals(symbol)
		&& ((CurrencyFormat) object).position == position
		: false;
    }
}
