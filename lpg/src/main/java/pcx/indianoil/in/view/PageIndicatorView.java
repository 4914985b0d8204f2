/*
 * Draws a horizontal page indicator: one outlined circle per page, plus a filled dot on the
 * selected one, centred vertically. setSelectedPageIndex records the new index at once. When the
 * index changes and no transition is running, it also plays two chained 150 ms animators that
 * write the two offset fields. onDraw reads those offsets while mInTransition is set, and
 * otherwise draws the plain dot at the selected index. onMeasure derives its wished size from the
 * same circle size, interval and padding that onDraw uses for the centres.
 */
package pcx.indianoil.in.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import pcx.indianoil.in.R;

/**
 * Row of circle outlines with one filled dot for the selected page. A page change first stretches
 * the dot into a pill toward the target circle, then shrinks it from the back.
 */
public class PageIndicatorView extends View {

	/**
	 * Direction of the current transition, true when the target index is higher; it decides which
	 * offset each phase drives.
	 */
	private boolean mForward;
	/**
	 * onDraw draws no filled dot for a negative index such as this one, nor for one at or past
	 * mPagesCount.
	 */
	public static final int NO_PAGE_SELECTED = -1;
	private static final TimeInterpolator ACCELERATE = new AccelerateInterpolator();
	private static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
	private int mBaseColor;
	private int mCircleSize;
	private int mCircleStrokeWidth;
	private Paint mEmptyCirclePaint;
	private Paint mFullCirclePaint;
	private int mPagesCount = 4;
	private int mCirclesInterval;
	private int mExtraPadding;
	private int mSelectedPageIndex = 0;
	private boolean mInTransition = false;
	/**
	 * Pixel offsets of the pill's left and right ends from the centre of the starting circle; both
	 * are 0 at rest and can go negative when moving backward.
	 */
	private int mXStartOffset = 0;
	private int mXEndOffset = 0;
	/**
	 * The start index anchors both pill ends in onDraw; the end index only sets, with it, how far
	 * phase one moves.
	 */
	private int mStartAnimationCircleIndex = 0;
	private int mEndAnimationCircleIndex = 0;

	public PageIndicatorView(Context context) {
		super(context);
		init(context, null, -1);
	}

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, -1);
	}

	public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr);
	}

	/**
	 * Colours and dimensions are read first because initPaints copies mBaseColor and
	 * mCircleStrokeWidth into the paints.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		initColors();
		initDimens();
		initPaints();
	}

	private void initColors() {
		mBaseColor = getContext().getResources().getColor(R.color.page_indicator);
	}

	private void initDimens() {
		mCircleSize = (int) getContext().getResources().getDimension(R.dimen.page_indicator_circle_size);
		mCirclesInterval = (int) getContext().getResources().getDimension(R.dimen.page_indicator_circles_interval);
		mCircleStrokeWidth = (int) getContext().getResources().getDimension(R.dimen.page_indicator_circle_stroke_width);
		// Edge padding reuses the stroke-width dimension; it shifts the first circle from the left
		// edge and insets the pill rect from top and bottom.
		mExtraPadding = (int) getContext().getResources().getDimension(R.dimen.page_indicator_circle_stroke_width);
	}

	private void initPaints() {
		mFullCirclePaint = new Paint();
		mFullCirclePaint.setColor(mBaseColor);
		mFullCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mFullCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		// The outline paint copies colour and anti-aliasing from the fill paint, then switches to
		// stroke only with the configured width.
		mEmptyCirclePaint = new Paint(mFullCirclePaint);
		mEmptyCirclePaint.setStyle(Paint.Style.STROKE);
		mEmptyCirclePaint.setStrokeWidth(mCircleStrokeWidth);
	}

	public int getPagesCount() {
		return mPagesCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getMeasuredHeight();
		int halfCircle = mCircleSize / 2;
		// Centres step by mCirclesInterval from the left padding: size 10, interval 20 and padding
		// 2 give centres at x = 7, 27, 47, 67 for four pages.
		for (int i = 0; i < mPagesCount; i++) {
			canvas.drawCircle(mExtraPadding + halfCircle + (mCirclesInterval * i), height / 2, halfCircle, mEmptyCirclePaint);
		}
		if (mInTransition) {
			// Both ends are offset from the starting circle; the rect between them forms the stretching pill
			int firstCircleCenterX = mExtraPadding + halfCircle + (mStartAnimationCircleIndex * mCirclesInterval) + mXStartOffset;
			int secondCircleCenterX = mExtraPadding + halfCircle + (mStartAnimationCircleIndex * mCirclesInterval) + mXEndOffset;
			if (mSelectedPageIndex >= 0 && mSelectedPageIndex < mPagesCount) {
				canvas.drawCircle(firstCircleCenterX, height / 2, halfCircle, mFullCirclePaint);
				canvas.drawCircle(secondCircleCenterX, height / 2, halfCircle, mFullCirclePaint);
				// The rect joins the two end circles into a pill; at the minimum measured height
				// its height equals the circle diameter.
				canvas.drawRect(firstCircleCenterX, mExtraPadding, secondCircleCenterX, height - mExtraPadding, mFullCirclePaint);
			}
		} else {
			if (mSelectedPageIndex >= 0 && mSelectedPageIndex < mPagesCount) {
				canvas.drawCircle(mExtraPadding + halfCircle + (mSelectedPageIndex * mCirclesInterval), height / 2, halfCircle, mFullCirclePaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Example: four pages, size 10, interval 20 and padding 2 give minWidth 10 + 60 + 4 = 74
		// and minHeight 10 + 4 = 14.
		int minWidth = (mCircleSize + (mCirclesInterval * (mPagesCount - 1))) + mExtraPadding * 2;
		int minHeight = mCircleSize + mExtraPadding * 2;

		int width;
		int height;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			width = Math.min(minWidth, widthSize);
		} else {
			width = minWidth;
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			height = Math.min(minHeight, heightSize);
		} else {
			height = minHeight;
		}

		// resolveSize applies the same spec rules again, so it keeps the values chosen above.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	/**
	 * Only stores the count; it takes effect on the next measure and draw, and the selected index
	 * is not adjusted to it.
	 */
	public void setPagesCount(int pagesCount) {
		mPagesCount = pagesCount;
	}

	/**
	 * A different index while no transition runs starts the animation. The same index, or a call
	 * during a transition, skips it and clears the flag, so the next draw shows the plain dot at
	 * the new index. Either way mSelectedPageIndex updates right away.
	 */
	public void setSelectedPageIndex(int position) {
		if (position != mSelectedPageIndex && !mInTransition) {
			mStartAnimationCircleIndex = mSelectedPageIndex;
			mEndAnimationCircleIndex = position;
			mForward = mSelectedPageIndex < position;
			mXStartOffset = 0;
			mXEndOffset = 0;

			// Phase one moves only the leading end to the target circle (the end offset going forward,
			// the start offset going backward), which stretches the dot.
			ValueAnimator animator = ValueAnimator.ofFloat(0, mCirclesInterval * (mEndAnimationCircleIndex - mStartAnimationCircleIndex));
			animator.setDuration(150);
			animator.setInterpolator(ACCELERATE);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (Float) animation.getAnimatedValue();
					if (mForward) {
						mXEndOffset = (int) value;
					} else {
						mXStartOffset = (int) value;
					}
					invalidate();
				}
			});
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					// The flag turns true only when the animator reports its start, and phase
					// two's end clears it again.
					mInTransition = true;

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Phase two moves the trailing end from 0 to the leading end's offset. Both
					// ends then meet at the target circle.
					ValueAnimator animator = ValueAnimator.ofFloat(0, mForward ? mXEndOffset : mXStartOffset);
					animator.setDuration(150);
					animator.setInterpolator(DECELERATE);
					// Going forward from 1 to 3 with interval 20, mXStartOffset runs 0 to 40 while
					// mXEndOffset stays at 40.
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float value = (Float) animation.getAnimatedValue();
							if (mForward) {
								mXStartOffset = (int) value;
							} else {
								mXEndOffset = (int) value;
							}
							invalidate();
						}
					});
					animator.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// onDraw now draws the plain dot at mSelectedPageIndex, which already
							// holds the target.
							mInTransition = false;
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
					animator.start();
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			animator.start();
		} else {
			if (mInTransition) {
				mInTransition = false;
			}
		}

		mSelectedPageIndex = position;
		invalidate();
	}
}
