/*
 * Stand-in for com.zerobranch.layout.SwipeLayout of SwipeLayout (com.github.zerobranch:SwipeLayout),
 * which no registry serves. Written from its callers: the item_conversation_list layout, its
 * binding classes and ConversationListAdapter.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A row whose last (topmost) child slides sideways under a horizontal drag to reveal the children
 * behind it. A back child in the end half of the row is revealed by dragging left, one in the
 * start half by dragging right; on release the row opens fully or closes, whichever is nearer.
 */
public class SwipeLayout extends FrameLayout {
    private static final long ANIMATION_DURATION_MS = 200;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides the front view back over the views behind it. */
    public void close(boolean animated) {
        View front = frontView();
        if (front == null) {
            return;
        }
        front.animate().cancel();
        if (animated) {
            front.animate().translationX(0f).setDuration(ANIMATION_DURATION_MS);
        } else {
            front.setTranslationX(0f);
        }
    }

    @Nullable
    private View frontView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far the front view may slide left: up to the leftmost back view in the end half. */
    private int leftRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View back = getChildAt(i);
            if (back.getVisibility() != GONE && back.getLeft() + back.getRight() >= getWidth()) {
                range = Math.max(range, getWidth() - back.getLeft());
            }
        }
        return range;
    }

    /** How far the front view may slide right: up to the rightmost back view in the start half. */
    private int rightRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View back = getChildAt(i);
            if (back.getVisibility() != GONE && back.getLeft() + back.getRight() < getWidth()) {
                range = Math.max(range, back.getRight());
            }
        }
        return range;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startsDrag(ev);
            default:
                mDragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = frontView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                super.onTouchEvent(ev);
                // Keep receiving the gesture, so it can become a drag.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsDrag(ev)) {
                    // The press is no click any more.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging && front != null) {
                    float x = mStartTranslation + ev.getX() - mDownX;
                    front.setTranslationX(Math.max(-leftRange(), Math.min(rightRange(), x)));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle(front);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        View front = frontView();
        if (front != null) {
            front.animate().cancel();
            mStartTranslation = front.getTranslationX();
        }
        mDragging = false;
    }

    /** Whether the gesture has moved far enough sideways to be a drag; if so it becomes one. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dx > mTouchSlop && dx > dy && frontView() != null) {
            mDragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    /** Slides the front view fully open or back closed, whichever is nearer. */
    private void settle(@Nullable View front) {
        if (front == null) {
            return;
        }
        float translation = front.getTranslationX();
        float target = 0f;
        if (translation < 0 && -translation > leftRange() / 2f) {
            target = -leftRange();
        } else if (translation > 0 && translation > rightRange() / 2f) {
            target = rightRange();
        }
        front.animate().translationX(target).setDuration(ANIMATION_DURATION_MS);
    }
}
