package be.weltedex.solucall.widget.recyclerview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import be.weltedex.solucall.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The footer of a paged list: a spinner while a page loads, a retry text when it failed (the
 * adapter retries on a tap), and nothing once everything is loaded.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val height = (FOOTER_HEIGHT_DP * context.resources.displayMetrics.density).toInt()
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            addView(centered(ProgressBar(context).apply { tag = TAG_LOADING }))
            addView(centered(text(context).apply {
                tag = TAG_FAIL
                setText(R.string.unknown_error)
            }))
            addView(centered(View(context).apply { tag = TAG_COMPLETE }))
            addView(centered(View(context).apply { tag = TAG_END }))
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_FAIL)

    private fun text(context: Context) = TextView(context).apply { gravity = Gravity.CENTER }

    private fun centered(view: View) = view.apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    companion object {
        private const val FOOTER_HEIGHT_DP = 48
        private const val TAG_LOADING = "loadMore.loading"
        private const val TAG_FAIL = "loadMore.fail"
        private const val TAG_COMPLETE = "loadMore.complete"
        private const val TAG_END = "loadMore.end"
    }
}
