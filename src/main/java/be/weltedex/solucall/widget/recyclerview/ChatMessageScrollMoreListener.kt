package be.weltedex.solucall.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless scrolling for a list that pages in at its TOP, as a chat whose older messages come in
 * above. When the scroll gets within VISIBLE_THRESHOLD items of the top, onLoadMore asks for the
 * next page; no further page is asked for until the item count has grown, so a last page that adds
 * nothing ends the paging.
 */
abstract class ChatMessageScrollMoreListener(
    private val layoutManager: LinearLayoutManager,
    @Suppress("UNUSED_PARAMETER") direction: LoadOnScrollDirection
) : RecyclerView.OnScrollListener() {

    enum class LoadOnScrollDirection { TOP }

    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // a layout pass also reports (0, 0); only a real scroll counts as scrolling
        if (dx != 0 || dy != 0) {
            onScrolling()
            if (firstVisible != RecyclerView.NO_POSITION) firstItemVisible(firstVisible)
        }

        val totalItemCount = layoutManager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            // the list was replaced: start counting again
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (loading || totalItemCount == 0) return

        if (firstVisible != RecyclerView.NO_POSITION && firstVisible <= VISIBLE_THRESHOLD) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount)
        }
    }

    /**
     * Called on every scroll, before firstItemVisible.
     */
    open fun onScrolling() {}

    /**
     * Called on every scroll with the adapter position of the first visible item.
     */
    open fun firstItemVisible(position: Int) {}

    /**
     * Asks for page (2 for the first call) while the list holds totalItemsCount items.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    companion object {
        private const val VISIBLE_THRESHOLD = 3
    }
}
