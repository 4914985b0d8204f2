/*
 * Registers itself with an ItemTouchHelper and puts a touch listener on the list. onSwiped records
 * the open row in swipedPos and rebuilds buttons, and onChildDraw stops the row at the width of
 * its buttons and paints them right to left. Each button keeps the rectangle it was last drawn in,
 * and the touch listener hands taps inside the open row to a GestureDetector, which asks each
 * button in turn whether the tap falls in its rectangle. A touch outside that row closes it
 * through recoverSwipedItem, which clears swipedPos and buttons.
 */
package com.obnedor.fillnows.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left uncovers the buttons instantiateUnderlayButton gives for it; a tap on
 * one calls its listener with the row's position.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of one button in dp, turned into pixels in the constructor.
     */
    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final float buttonWidth;
    private final List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * -1 means no row is open; the touch listener then ignores events.
     */
    private int swipedPos = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // Drag flags of 0 turn off reordering, so only a left swipe is handled.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        // For example, at a density of 2.0 each button is 160 px wide.
        this.buttonWidth = BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The first button whose last drawn rectangle holds the tap fires, and the loop
                // stops there, so one tap runs one listener.
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        break;
                    }
                }
                return true;
            }
        });
        // The listener always returns false, so the RecyclerView still gets every event and keeps
        // scrolling normally.
        recyclerView.setOnTouchListener((View view, MotionEvent event) -> {
            if (swipedPos < 0) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            // The open row can be scrolled off screen, leaving no holder; the touch is then passed
            // on untouched.
            if (holder == null) {
                return false;
            }
            View row = holder.itemView;
            // The event and the row bounds share the RecyclerView's coordinates, so this tests
            // whether the touch lies on the open row.
            if (event.getY() >= row.getTop() && event.getY() <= row.getBottom()) {
                gestureDetector.onTouchEvent(event);
            } else {
                recoverSwipedItem();
            }
            return false;
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Swiping a second row first closes the one already open.
        if (swipedPos != pos && swipedPos >= 0) {
            recoverSwipedItem();
        }
        swipedPos = pos;
        buttons.clear();
        // These new buttons have no click region until onChildDraw paints them, so a tap before
        // that first draw matches none.
        instantiateUnderlayButton(viewHolder, buttons);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> rowButtons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, rowButtons);
        // The swipe counts once half the buttons' total width is passed. For example, 2 buttons of
        // 160 px on a 1080 px row give 0.5 * 320 / 1080, about 0.15 of the row.
        return 0.5f * rowButtons.size() * buttonWidth / viewHolder.itemView.getWidth();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        View row = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, rowButtons);
            // Clamps the slide to the buttons' total width; with dX = -500 and 2 buttons of 160
            // px, the row stops at -320. With no buttons the row does not move.
            translationX = Math.max(dX, -rowButtons.size() * buttonWidth);
            float right = row.getRight();
            // The strip uncovered so far is shared equally among the buttons, so they grow as the
            // row slides. The max with 1 avoids dividing by zero when there are no buttons.
            float width = -translationX / Math.max(rowButtons.size(), 1);
            // Painting starts at the row's right edge, so the first button in the list ends up
            // rightmost.
            for (UnderlayButton button : rowButtons) {
                float left = right - width;
                button.draw(c, new RectF(left, row.getTop(), right, row.getBottom()), viewHolder.getAdapterPosition());
                right = left;
            }
            // Only the open row's freshly drawn buttons replace the list, so each click region
            // matches what was painted last.
            if (viewHolder.getAdapterPosition() == swipedPos) {
                buttons.clear();
                buttons.addAll(rowButtons);
            }
        }
        // The clamped value goes to the superclass, which holds the row where the buttons end.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void recoverSwipedItem() {
        if (swipedPos >= 0 && recyclerView.getAdapter() != null) {
            // Rebinding the open row lets it be drawn again in its closed place.
            recyclerView.getAdapter().notifyItemChanged(swipedPos);
        }
        swipedPos = -1;
        buttons.clear();
    }

    /**
     * A button under a swiped row: its text, colour (the image id is not drawn) and click listener.
     */
    public static class UnderlayButton {
        private final String text;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Null until the first draw; onClick ignores taps while it is null.
         */
        private RectF clickRegion;
        private int pos;

        /**
         * imageResId is accepted but not stored.
         */
        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.color = color;
            this.clickListener = clickListener;
        }

        boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        void draw(Canvas c, RectF rect, int pos) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(rect, paint);
            paint.setColor(Color.WHITE);
            // The text size scales with the row height: 14 px for each 48 px, so a 144 px row gets
            // 42 px text.
            paint.setTextSize(14 * rect.height() / 48);
            paint.setTextAlign(Paint.Align.CENTER);
            // Ascent is negative, so subtracting half of descent plus ascent centres the text
            // vertically on the rectangle.
            c.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            // The rectangle and position of this draw are what a later tap is tested against and
            // reported with.
            this.clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
