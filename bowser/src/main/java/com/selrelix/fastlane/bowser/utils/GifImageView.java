/*
 * Plays a GIF resource as a looping Movie that is redrawn continuously. Resources that do not
 * decode as a movie fall back to the normal image drawing.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Plays an animated GIF resource in a loop. A resource that isn't a GIF is shown as a still
 * image.
 */
public class GifImageView extends AppCompatImageView {
    public Movie movie;
    public long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifImageResource(int resId) {
        movie = null;
        try {
            InputStream in = getResources().openRawResource(resId);
            movie = Movie.decodeStream(in);
            in.close();
        } catch (Exception e) {
            movie = null;
        }
        // Reads as null, or as zero duration together with zero width. A decode that gave neither
        // frames nor size is treated as a still image.
        if (movie == null || movie.duration() == 0 && movie.width() == 0) {
            movie = null;
            setImageResource(resId);
        } else {
            // Movie frames are drawn through a software layer. Resetting movieStart restarts
            // playback, and requestLayout lets onMeasure take the movie's size.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            movieStart = 0;
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The movie's pixel size is used as the wanted size, within the parent's constraints.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration falls back to 1000 ms, which avoids a modulo by zero. For example, with
        // a duration of 1200 ms and 2500 ms elapsed, frame time 100 is shown.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        movie.draw(canvas, 0, 0);
        // Invalidating from onDraw schedules the next frame, which keeps the animation running.
        invalidate();
    }
}
