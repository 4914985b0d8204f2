package com.selrelix.fastlane.bowser.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    public Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // For (5,2) this compiles to "[0-9]{0,4}+((\.[0-9]{0,1})?)||(\.)?"; the empty alternative
        // also matches an empty field.
        mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This tests dest, the text before this edit. Returning "" drops the inserted characters
        // and null keeps them.
        Matcher matcher = mPattern.matcher(dest);
        if (!matcher.matches()) return "";
        return null;
    }

}
