/*
 * Stand-in for com.github.vivchar.viewpagerindicator.ViewPagerIndicator of ViewPagerIndicator
 * (com.github.vivchar:ViewPagerIndicator), which no registry serves. Written from its callers:
 * the activity_todo_detail_manager layout, its binding classes and TodoDetailManagerActivity.
 */
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, with the selected page's dot in the theme's accent colour and the
 * others in a faded one.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private final int mSelectedColor;
    private final int mUnselectedColor;
    private int mPageCount;
    private int mSelectedIndex;
    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedValue accent = new TypedValue();
        mSelectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.DKGRAY;
        mUnselectedColor = (mSelectedColor & 0x00FFFFFF) | 0x59000000;
    }

    /** Follows viewPager: the selected dot moves with its page changes. */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedIndex(position);
            }
        });
    }

    /** Shows count dots. */
    public void setPageCount(int count) {
        if (count == mPageCount && getChildCount() == count) {
            return;
        }
        mPageCount = count;
        removeAllViews();
        int size = dp(DOT_SIZE_DP);
        int margin = dp(DOT_MARGIN_DP);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        updateDots();
    }

    /** Marks the dot of page index as selected. */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == mSelectedIndex ? mSelectedColor : mUnselectedColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
