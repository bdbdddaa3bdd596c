package be.weltedex.solucall.widget.recyclerview

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * The footer of a paged list: the list library's own, a spinner while a page loads and a retry
 * text when it failed (the adapter retries on a tap).
 */
typealias CustomLoadMoreView = SimpleLoadMoreView
