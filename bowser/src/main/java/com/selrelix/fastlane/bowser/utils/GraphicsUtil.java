/*
 * Crops the centred square of a bitmap into a circle on a transparent canvas and rings it with a
 * white stroke of the given width. A white disc is drawn first as a mask, the photo is composited
 * into it with SRC_IN, and the ring is drawn on top.
 */
package com.selrelix.fastlane.bowser.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Crops a photo to a circle (the centred square of the bitmap) with a white ring around it.
 */
public class GraphicsUtil {

    public Bitmap getCircleBitmap(Bitmap bitmap, int borderWidth) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        // The inset of half the border keeps the later stroke inside the bitmap, because the
        // stroke's outer edge lands exactly at radius.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a 200×100 bitmap, size is 100, so left = 50 and top = 0, and the middle 100×100
        // square is copied.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);

        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint);
        return output;
    }
}
