/*
 * A RadioGroup that places children left to right and wraps them onto a new row when the next
 * child would pass the right padding. onMeasure measures every child, then sums row widths and
 * heights to size the group, keeping the given size when a spec is EXACTLY. onLayout applies the
 * same wrapping rule to the final width and places each child inside its margins.
 */
package com.sf.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 自定义RadioGroup
 */
public class LineWrapRadioGroup extends RadioGroup{

    public LineWrapRadioGroup(Context context) {
        super(context);
    }

    public LineWrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * currentLeft advances by each child's margins and width. On a wrap it returns to the left
     * padding, and currentTop drops by the tallest margin-inclusive height of the finished row.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int currentMaxHeight = 0;
        for(int i =0; i<count; i++){
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = currentLeft + lp.leftMargin;
            int childRight = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            // Example: width 300, padding 10, 100px children without margins end at 110 and 210.
            // The third would end at 310, plus 10 padding, so it starts a new row.
            if (childRight + getPaddingRight() > r - l) {  //换行
                currentLeft = getPaddingLeft();
                currentTop = currentTop + currentMaxHeight;
                // The wrapping child opens the new row, so its height seeds that row's maximum.
                currentMaxHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                currentMaxHeight = Math.max(currentMaxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            childLeft = currentLeft + lp.leftMargin;
            int childTop = currentTop + lp.topMargin;
            int childButton = childTop + child.getMeasuredHeight();
            childRight = childLeft + child.getMeasuredWidth();
            child.layout(childLeft, childTop, childRight, childButton);
            currentLeft = currentLeft + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWith = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec,heightMeasureSpec);

        int currentRowTotalWidth = 0;  //当前行的总宽度
        int currentRowMaxHeight = 0;   //当前行的最大高度
        int maxWidth = 0;  //所有行中最大的总宽度
        int maxHeight = 0;  //所有行的高度和
        int count = getChildCount();
        for(int i=0;i<count;i++){
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth()+params.leftMargin + params.rightMargin;
            // Same rule as onLayout, with padding added on both sides instead of carried in a
            // cursor, so both passes break rows at the same children. If sizeWith is 0, every
            // child exceeds it and gets its own row.
            if(currentRowTotalWidth + w + getPaddingLeft() + getPaddingRight() > sizeWith){
                maxWidth = Math.max(currentRowTotalWidth,maxWidth);
                maxHeight += currentRowMaxHeight;
                currentRowMaxHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                currentRowTotalWidth = w;
                Log.v("RadioGroup","maxHeight:"+maxHeight+"---maxWidth:"+maxWidth);
            }else {
                currentRowTotalWidth += w;
                currentRowMaxHeight = Math.max(currentRowMaxHeight, child.getMeasuredHeight()+params.topMargin + params.bottomMargin);
            }
            // The last row is never closed by a wrap, so its size is added here. With no children
            // the loop is skipped and the group is only its padding.
            if(i == count -1){
                maxHeight += currentRowMaxHeight;
                maxWidth = Math.max(currentRowTotalWidth,maxWidth);
            }
        }
        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWith : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }
}
