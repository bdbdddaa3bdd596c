package be.weltedex.solucall.widget.materialsearchview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A search box laid over the toolbar, hidden while closed. Only the members MainActivity calls:
 * its listeners, whether it is open, and closing it.
 */
class MaterialSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(newText: String?): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    private var onQueryTextListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null

    /**
     * True while the search box is shown.
     */
    var isSearchOpen = false
        private set

    init {
        visibility = View.GONE
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        onQueryTextListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener) {
        searchViewListener = listener
    }

    /**
     * Hides the box.
     */
    fun closeSearch() {
        if (!isSearchOpen) return
        visibility = View.GONE
        isSearchOpen = false
        searchViewListener?.onSearchViewClosed()
    }
}
