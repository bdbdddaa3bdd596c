package be.weltedex.solucall.widget.editText.searchEditText

/**
 * Interface that should be implemented by anyone who wants to use [SearchEditTextView]
 */
interface OnSearchTextChangeListener {
    /**
     * Receives the whole current text, at once when the field is cleared, otherwise after typing
     * pauses.
     */
    fun onTextChanged(text: String)
}
