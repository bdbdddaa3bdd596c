package be.weltedex.solucall.widget.recyclerview.itemDecoration.stickyHeader

import android.view.View

/**
 * Registers a callback to be invoked when this view is laid out.
 *
 * This method is intended for events that needs to be called when for every layout process, instead of just once.
 *
 * This method is similar to [doOnLayout][androidx.core.view.doOnLayout],
 * except that that method only calls its code once and then removes the layout listener.
 */
inline fun View.doOnEachNextLayout(
    crossinline action: (view: View) -> Unit
) {
    // Nothing here removes the listener, so action repeats on every later layout change while it
    // stays attached.
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
