package be.weltedex.solucall.widget.materialsearchview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.KeyboardUtils

/**
 * A search box laid over the toolbar: a text field and a close button. It is hidden until
 * showSearch(); typing reports each change, the keyboard's search action submits the query.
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

    private val searchText = AppCompatEditText(context).apply {
        background = null
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    private val closeButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        background = null
        layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        if (background == null) setBackgroundColor(Color.WHITE)
        visibility = View.GONE
        isClickable = true

        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(searchText)
            addView(closeButton)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onQueryTextListener?.onQueryTextChange(s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        searchText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                submitQuery()
                true
            } else false
        }
        closeButton.setOnClickListener { closeSearch() }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        onQueryTextListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener) {
        searchViewListener = listener
    }

    /**
     * Shows the box with the keyboard on an empty field.
     */
    fun showSearch() {
        if (isSearchOpen) return
        searchText.text = null
        visibility = View.VISIBLE
        isSearchOpen = true
        searchText.requestFocus()
        KeyboardUtils.showSoftInput(searchText)
        searchViewListener?.onSearchViewShown()
    }

    /**
     * Hides the box and the keyboard and empties the field.
     */
    fun closeSearch() {
        if (!isSearchOpen) return
        searchText.text = null
        searchText.clearFocus()
        KeyboardUtils.hideSoftInput(searchText)
        visibility = View.GONE
        isSearchOpen = false
        searchViewListener?.onSearchViewClosed()
    }

    /**
     * A listener that does not handle the query (returns false) lets the box close.
     */
    private fun submitQuery() {
        val query = searchText.text?.toString()
        if (query.isNullOrBlank()) return
        if (onQueryTextListener?.onQueryTextSubmit(query) != true) {
            closeSearch()
        }
    }
}
