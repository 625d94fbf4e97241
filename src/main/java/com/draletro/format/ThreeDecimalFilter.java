/*
 * Input filter that rejects any edit whose result would not be a number of up to five digits, with
 * an optional dot or comma followed by up to three decimals.
 */
package com.draletro.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class ThreeDecimalFilter implements InputFilter {

    private String getPattern(){
	
	return "^([0-9]{0,5})?([\\.\\,]{1}[0-9]{0,3}?)?$";
    }
    
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        
        // The resulting text is built by putting source in place of dest's dstart..dend range;
        // returning "" drops the edit and null keeps it, so "12.345" passes while "12.3456" and
        // "123456" fail.
        String substring1 = dest.toString().substring(0, dstart);
        String substring2 = dest.toString().substring(dend,
        	dest.length());
        String newText = substring1 + source + substring2;
        
        if (!Pattern.matches((getPattern()), newText))   
            return "";

        return null;
    }

}
