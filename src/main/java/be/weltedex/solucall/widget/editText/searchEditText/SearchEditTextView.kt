/*
 * Debounces typing before reporting it to an OnSearchTextChangeListener. The view is its own
 * TextWatcher. Each edit first cancels any pending search in onTextChanged. Then afterTextChanged
 * reports at once, after INPUT_DELAY milliseconds, or not at all.
 */
package be.weltedex.solucall.widget.editText.searchEditText

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SearchEditTextView : AppCompatEditText, TextWatcher {

    private lateinit var mHandler: Handler
    private var mOnSearchTextChangeListener: OnSearchTextChangeListener? = null
    private var mRunnable: Runnable? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        mHandler = Handler()
        addTextChangedListener(this)
    }

    private fun doSearch() {
        // Reads the text when it runs, not when it was posted, so a delayed search reports the
        // latest text.
        mOnSearchTextChangeListener?.onTextChanged(text.toString())
    }

    fun setOnSearchTextChangeListener(listener: OnSearchTextChangeListener) {
        mOnSearchTextChangeListener = listener
    }

    companion object {
        private const val INPUT_DELAY: Long = 500
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Empty or null text reports at once. One character reports nothing. Two or more wait 500 ms,
     * so typing "ab" then "abc" within that time reports only "abc", because the second edit
     * removed the first runnable.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.isEmpty()) {
                doSearch()
            } else if (it.length >= 2) {
                val runnable = Runnable { doSearch() }
                mHandler.postDelayed(runnable, INPUT_DELAY)
                mRunnable = runnable
            }
        } ?: doSearch()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        mRunnable?.let { mHandler.removeCallbacks(it) }
    }
}
