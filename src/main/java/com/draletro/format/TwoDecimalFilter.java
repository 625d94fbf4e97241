/*
 * Runs the same check as ThreeDecimalFilter but allows at most two decimals, and the price dialog
 * uses it: "12345.67" passes, "12.345" fails.
 */
package com.draletro.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class TwoDecimalFilter implements InputFilter {

    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        String substring1 = dest.toString().substring(0, dstart);
        String substring2 = dest.toString().substring(dend,
        	dest.length());
        String newText = substring1 + source + substring2;
        
        if (!Pattern.matches((getPattern()), newText))   
            return "";

        return null;
    }
    private String getPattern(){
	
	// Both groups are optional, so an empty field or a lone separator matches.
	return "^([0-9]{0,5})?([\\.\\,]{1}[0-9]{0,2}?)?$";
    }
}
