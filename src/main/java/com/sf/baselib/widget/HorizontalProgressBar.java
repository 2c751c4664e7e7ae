/*
 * Draws a horizontal progress bar whose percentage label moves with the reached end. The bar is
 * drawn as a rounded reached part, then the label, then a rounded unreached part that fills the
 * rest. The constructor reads colors, bar heights, text size and text gap once through
 * initAttributes, then gives the shared paint its text size and color. onMeasure falls back to
 * 200dp wide and to the tallest of text and bars plus padding when it gets no exact size. onDraw
 * resets the paint's color and text size on each pass.
 */
package com.sf.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.sf.baselib.R;

public class HorizontalProgressBar extends ProgressBar {
    /**
     * measureHeight uses this paint for text metrics and onDraw uses it for every shape and for
     * the label, so its text size must be set before measuring.
     */
    public Paint paint = new Paint();
    public int unreachedColor;
    public int reachedColor;
    public int reachedBarHeight;
    public int unreachedBarHeight;
    public int textColor;
    public int textSize;
    /**
     * Gap in pixels around the label; half of it sits on each side of the text.
     */
    public int textOffset;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * Unset attributes fall back to fixed defaults: 10dp bar heights, 10sp text and a raw 10 pixel
     * text offset. recycle() releases the TypedArray, so it must follow the last read.
     */
    public void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBar);
        unreachedColor = ta.getColor(R.styleable.HorizontalProgressBar_progress_unreached_color, 0xFFD3D6DA);
        reachedColor = ta.getColor(R.styleable.HorizontalProgressBar_progress_reached_color, 0xFFFC00D1);
        reachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBar_progress_reached_bar_height,
                HorizontalProgressBar.dpToPx(getContext(), 10));
        unreachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBar_progress_unreached_bar_height,
                HorizontalProgressBar.dpToPx(getContext(), 10));
        textColor = ta.getColor(R.styleable.HorizontalProgressBar_progress_text_color, 0xFFD3D6DA);
        textSize = (int) ta.getDimension(R.styleable.HorizontalProgressBar_progress_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                        getContext().getResources().getDisplayMetrics()));
        textOffset = (int) ta.getDimension(R.styleable.HorizontalProgressBar_progress_text_offset, 10);
        ta.recycle();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                int expect = dpToPx(getContext(), 200);
                // UNSPECIFIED takes 200dp outright, and AT_MOST caps it at the parent's size. For
                // example, at density 2 the wanted width is 400px, so a 300px limit gives 300.
                result = mode == MeasureSpec.AT_MOST ? Math.min(expect, size) : expect;
                break;
        }
        return result;
    }

    public int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // The text height is descent minus ascent; the tallest of text and the two bars,
                // plus top and bottom padding, becomes the wanted height.
                int textHeight = (int) (paint.descent() - paint.ascent());
                int expect = Math.max(textHeight, Math.max(reachedBarHeight, unreachedBarHeight))
                        + getPaddingTop() + getPaddingBottom();
                result = mode == MeasureSpec.AT_MOST ? Math.min(expect, size) : expect;
                break;
        }
        return result;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moving the origin to mid-height lets bars and label be placed symmetrically around y =
        // 0.
        canvas.translate(0, getHeight() / 2);
        boolean noNeedUnreach = false;
        float radio = getProgress() * 1.0f / getMax();
        String progressText = getProgress() + "%";
        int progressTextWidth = (int) paint.measureText(progressText);

        // Track length left after reserving room for the label and its gap. Example: width 500, no
        // padding, label "40%" 30px wide and offset 10 give 460, and progress 40 of 100 puts the
        // reached end at 184.
        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight() - progressTextWidth - textOffset;
        float progressX = radio * realWidth;

        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedBarHeight);
        canvas.drawRoundRect(new RectF(getPaddingLeft(), -reachedBarHeight / 2,
                (int) (getPaddingLeft() + progressX), reachedBarHeight / 2), 15, 15, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // ascent is negative, so half of -(ascent + descent) lowers the baseline to center the
        // glyphs on y = 0.
        int textHeight = (int) -((paint.descent() + paint.ascent()) / 2);
        // The label starts half the offset past the reached end, at 189 in the example above.
        canvas.drawText(progressText, getPaddingLeft() + progressX + textOffset / 2, textHeight, paint);

        // When reached bar, gap and label fill the content width, no unreached bar is drawn; at
        // 100 of 100 in the example, 460 + 10 + 30 = 500 meets it.
        if (progressX + textOffset + progressTextWidth >= getWidth() - getPaddingLeft() - getPaddingRight())
            noNeedUnreach = true;

        if (noNeedUnreach) {

        } else {
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(unreachedBarHeight);
            // Starts after the label plus the full offset (224 in the example) and runs to the
            // right padding edge.
            canvas.drawRoundRect(new RectF(getPaddingLeft() + progressX + textOffset + progressTextWidth,
                    -unreachedBarHeight / 2, getWidth() - getPaddingRight(), unreachedBarHeight / 2), 15, 15, paint);
        }
        canvas.restore();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
