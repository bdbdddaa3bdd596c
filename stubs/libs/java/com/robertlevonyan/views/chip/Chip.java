/*
 * Stand-in for com.robertlevonyan.views.chip.Chip of MaterialChipView
 * (com.robertlevonyan.view:MaterialChipView), which no registry serves. Written from its callers,
 * SendTodoActivity and AutomaticForwardFragment.
 */
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rounded label with, when closable, a close icon whose click is reported to the
 * OnCloseClickListener with the chip itself.
 */
public class Chip extends LinearLayout {

    /** Told when the close icon of a chip is clicked. */
    public interface OnCloseClickListener {
        /** v is the chip whose close icon was clicked. */
        void onCloseClick(View v);
    }

    private final TextView mTextView;
    private final TextView mCloseView;
    private final GradientDrawable mBackground = new GradientDrawable();
    private String mText;
    private boolean mClosable;
    private int mChipTextColor = 0xDE000000;
    private int mChipCloseColor = 0x8A000000;
    private int mChipBackgroundColor = 0xFFE0E0E0;
    private int mChipSelectedBackgroundColor = 0xFFBDBDBD;
    private int mCornerRadius;
    private OnCloseClickListener mOnCloseClickListener;

    /**
     * This stub has only a Context constructor, so unlike the library's Chip, which also takes an
     * AttributeSet and reads its chip attributes from XML, it cannot be inflated from a layout and
     * has to be created in code.
     */
    public Chip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(12), dp(4), dp(8), dp(4));
        mCornerRadius = dp(16);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mCloseView = new TextView(context);
        mCloseView.setText("\u00D7");
        mCloseView.setContentDescription("close");
        mCloseView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCloseView.setPadding(dp(6), 0, dp(4), 0);
        mCloseView.setVisibility(GONE);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onCloseClick(Chip.this);
                }
            }
        });
        addView(mCloseView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setBackground(mBackground);
        updateColors();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        mTextView.setText(text);
    }

    public boolean isClosable() {
        return mClosable;
    }

    /** Shows or hides the close icon. */
    public void setClosable(boolean closable) {
        mClosable = closable;
        mCloseView.setVisibility(closable ? VISIBLE : GONE);
    }

    public int getChipCloseColor() {
        return mChipCloseColor;
    }

    public void setChipCloseColor(int chipCloseColor) {
        mChipCloseColor = chipCloseColor;
        updateColors();
    }

    public int getChipTextColor() {
        return mChipTextColor;
    }

    public void setChipTextColor(int chipTextColor) {
        mChipTextColor = chipTextColor;
        updateColors();
    }

    public int getChipBackgroundColor() {
        return mChipBackgroundColor;
    }

    public void setChipBackgroundColor(int chipBackgroundColor) {
        mChipBackgroundColor = chipBackgroundColor;
        updateColors();
    }

    public int getChipSelectedBackgroundColor() {
        return mChipSelectedBackgroundColor;
    }

    /** The background colour while the chip is selected. */
    public void setChipSelectedBackgroundColor(int chipSelectedBackgroundColor) {
        mChipSelectedBackgroundColor = chipSelectedBackgroundColor;
        updateColors();
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    /** The corner radius of the background, in pixels. */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        updateColors();
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColors();
    }

    private void updateColors() {
        mTextView.setTextColor(mChipTextColor);
        mCloseView.setTextColor(mChipCloseColor);
        mBackground.setColor(isSelected() ? mChipSelectedBackgroundColor : mChipBackgroundColor);
        mBackground.setCornerRadius(mCornerRadius);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
