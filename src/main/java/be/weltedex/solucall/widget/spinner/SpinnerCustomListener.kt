/*
 * Callback that fills a spinner row's holder for the item at a position.
 */
package be.weltedex.solucall.widget.spinner

interface SpinnerCustomListener<T> {
    fun bindView(position: Int, item: T?, holder: SpinnerCustomAdapter.ViewHolder)
}
