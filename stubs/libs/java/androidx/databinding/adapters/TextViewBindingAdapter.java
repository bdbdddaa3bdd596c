/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the androidx data binding
 * adapters (androidx.databinding:databinding-adapters), which no registry serves. Written from its
 * callers, the checked-in binding classes.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters for TextView attributes.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same text, so that a rebind does not reset
     * an EditText's cursor or selection. A null text clears the view.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) {
            return;
        }
        if (text == null) {
            if (oldText == null || oldText.length() == 0) {
                return;
            }
        } else if (text instanceof Spanned) {
            // Spans count too: the same characters with other styling are new text.
            if (text.equals(oldText)) {
                return;
            }
        } else if (oldText != null && TextUtils.equals(text.toString(), oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
