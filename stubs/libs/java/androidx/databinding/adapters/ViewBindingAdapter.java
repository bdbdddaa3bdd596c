/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the androidx data binding
 * adapters (androidx.databinding:databinding-adapters), which no registry serves. Written from its
 * caller, ActivityChatBindingImpl.
 */
package androidx.databinding.adapters;

import android.view.View;

/**
 * Binding adapters for View attributes.
 */
public class ViewBindingAdapter {

    /**
     * Sets the click listener and then whether the view is clickable; setting a listener alone
     * would make it clickable.
     */
    public static void setOnClick(View view, View.OnClickListener clickListener,
            boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
