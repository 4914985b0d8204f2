/*
 * Replaces a static field of Typeface, named by the caller, with a typeface loaded from an app
 * asset, using reflection. setDefaultFont loads the font and then calls replaceFont; a missing or
 * inaccessible field leaves the current font in place.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class FontsOverride {
    public static String TAG = "FontOverride";
    public static void replaceFont(String staticTypefaceFieldName,
                                   final Typeface newTypeface) {
        try {
            final Field StaticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            // The Typeface fields are not public, so access is opened before the null-receiver
            // write that sets the static value.
            StaticField.setAccessible(true);
            StaticField.set(null, newTypeface);
        } catch (final NoSuchFieldException e) {
            // the default font is left unchanged
        } catch (final IllegalAccessException e) {
            // the default font is left unchanged
        }
    }
    public static void setDefaultFont(final Context context,
                                      final String staticTypefaceFieldName, final String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context
                .getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }
}
