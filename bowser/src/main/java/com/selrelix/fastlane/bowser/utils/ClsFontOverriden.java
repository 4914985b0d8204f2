/*
 * Replaces one of Typeface's static default typefaces by reflection. setDefaultFont loads a font
 * asset, using opensans_regular.ttf when none is named, and replaceFont writes it into the static
 * field with the given name, so later uses of that default get the new font.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;

public final class ClsFontOverriden {
    public static String TAG = "FontOverride";

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A wrong field name or blocked access leaves the old typeface in place, and the error
            // is logged only when Log.debugMode is "true".
            if (Log.debugMode.equals("true"))
                Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "opensans_regular.ttf");
        replaceFont(staticTypefaceFieldName, regular);
    }

}
