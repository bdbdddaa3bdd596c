/*
 * Sets a fresh arguments Bundle filled by the builder, replacing any earlier arguments, and
 * returns the same fragment for chaining.
 */
package be.weltedex.solucall.utils.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArgs(argsBuilder : Bundle.() -> Unit): T {
    return this.apply {
        arguments = Bundle().apply(argsBuilder)
    }
}
