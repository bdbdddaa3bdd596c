/*
 * Shows a list of items in a PopupWindow, either at a position on screen or dropped below an
 * anchor view. The builder creates the window and the adapter, takes the items and one
 * OnClickListener, and build() inflates the layout, sets up the window and attaches the adapter to
 * its RecyclerView. The caller's listener binds each row's data and receives each tap together
 * with the popup, the position and the item.
 */
package be.weltedex.solucall.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holds the window and adapter prepared by the builder's build(), sharing the same adapter
 * instance that the builder keeps.
 */
class SelectUserPopupWindow<TYPE : Any>(
    private val popupWindow: PopupWindow,
    private val mSelectUserPopupWindowAdapter: SelectUserPopupWindowAdapter<TYPE>
) {

    fun setSelectedPosition(selectedPosition: Int): SelectUserPopupWindow<TYPE> {
        mSelectUserPopupWindowAdapter.setItemSelected(selectedPosition)
        return this
    }

    /**
     * With Gravity.TOP, x and y offset the popup from the top of the window that holds anchorView;
     * the anchor only supplies that window.
     */
    fun show(anchorView: View, x: Int, y: Int) {
        popupWindow.showAtLocation(anchorView, Gravity.TOP, x, y)
    }

    /**
     * Places the popup just below the anchor, aligned with its left edge, with no extra offset.
     */
    fun showAsDropView(anchorView: View) {
        popupWindow.showAsDropDown(anchorView)
    }

    class SelectUserPopupWindowBuilder<TYPE : Any>(private val context: Context) :
        OnItemClickListener {

        /**
         * Stays null until setOnClickListener is called, in which case taps reach no caller code.
         */
        private var mOnClick: OnClickListener<TYPE>? = null
        private val popupWindow: PopupWindow = PopupWindow(context)
        private val mSelectUserPopupWindowAdapter: SelectUserPopupWindowAdapter<TYPE> = SelectUserPopupWindowAdapter()

        fun setListUser(users: MutableList<TYPE>): SelectUserPopupWindowBuilder<TYPE> {
            // The list becomes the adapter's data, so it should be set before showing the popup.
            mSelectUserPopupWindowAdapter.setNewInstance(users)
            return this
        }

        /**
         * One listener serves both row binding and taps, so rows bound before this call get no
         * data.
         */
        fun setOnClickListener(listener: OnClickListener<TYPE>): SelectUserPopupWindowBuilder<TYPE> {
            mOnClick = listener
            mSelectUserPopupWindowAdapter.setListener(listener)
            return this
        }

        fun build(): SelectUserPopupWindow<TYPE> {
            val layoutInflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view =
                layoutInflater.inflate(R.layout.popup_window_select_user, null)
            popupWindow.contentView = view
            // Being focusable lets the popup take key input and be dismissed by a touch outside
            // it.
            popupWindow.isFocusable = true
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The elevation reuses the padding_big dimension, in pixels.
            popupWindow.elevation = context.resources.getDimension(R.dimen.padding_big)
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.border_popup_window)
            )
            // Routes adapter taps into this builder's onItemClick, which forwards them to
            // mOnClick.
            mSelectUserPopupWindowAdapter.setOnItemClickListener(this)
            val recyclerView: RecyclerView = view.findViewById(R.id.popupSelectedItem_rv)
            recyclerView.adapter = mSelectUserPopupWindowAdapter
            return SelectUserPopupWindow(popupWindow, mSelectUserPopupWindowAdapter)
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            mSelectUserPopupWindowAdapter.setItemSelected(position)
            // Passing the popup lets the listener dismiss it after a choice.
            mOnClick?.onItemClick(
                popupWindow, position, mSelectUserPopupWindowAdapter.getItem(position)
            )
        }

    }

    class SelectUserPopupWindowAdapter<TYPE : Any>(layoutResId: Int = R.layout.popup_window_select_user_item) :
        BaseQuickAdapter<TYPE, BaseViewHolder>(layoutResId) {

        private var mListener: OnClickListener<TYPE>? = null
        fun setListener(listener: OnClickListener<TYPE>) {
            mListener = listener
        }

        fun setItemSelected(position: Int) {

        }

        /**
         * All row content comes from the listener, so without one each row stays as the bare
         * inflated layout.
         */
        override fun convert(holder: BaseViewHolder, item: TYPE) {
            mListener?.onItemDataBinding(holder, item)
        }


    }

    interface OnClickListener<TYPE : Any> {
        fun onItemDataBinding(helper: BaseViewHolder, item: TYPE)
        fun onItemClick(popup: PopupWindow, position: Int, item: TYPE)
    }

}
