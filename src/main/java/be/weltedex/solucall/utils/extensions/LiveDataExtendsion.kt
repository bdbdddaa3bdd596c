/*
 * Registers an observer that removes itself on its first onChanged and then runs the callback, so
 * the callback fires at most once. The owner variant also stops when the lifecycle is destroyed.
 */
package be.weltedex.solucall.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(observer: (T?) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T?) {
            // Removing before invoking keeps a value set from inside the callback from reaching
            // this observer again.
            removeObserver(this)
            observer(value)
        }
    })
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T?) {
            removeObserver(this)
            observer(value)
        }
    })
}
