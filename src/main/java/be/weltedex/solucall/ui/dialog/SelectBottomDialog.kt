/*
 * Bottom sheet that lists items of any type and reports the one the user taps. Callers configure
 * it through the chaining setters before it is shown, and onViewCreated then copies the data and
 * title into the views. Each row is drawn by the listener's onItemDataBinding through the nested
 * adapter, and taps go back to the listener's onItemSelected.
 */
package be.weltedex.solucall.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import be.weltedex.solucall.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectBottomDialog<TYPE>: BottomSheetDialogFragment(), OnItemClickListener {

    private var mListener: ItemClickListener<TYPE>? = null
    private var mData: List<TYPE>? = null
    /**
     * The adapter keeps a reference to this dialog so that convert can reach mListener when
     * binding each row.
     */
    private val mSelectLocationBottomAdapter = SelectLocationBottomAdapter<TYPE>(dialog = this)
    private var mTitle: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mTitle != null)
            requireView().findViewById<AppCompatTextView>(R.id.selectLocation_title).text = mTitle!!
        // The list is copied once here, so calling setData after the view exists does not change
        // the rows on screen.
        mSelectLocationBottomAdapter.setNewData(mData?.toMutableList())
        mSelectLocationBottomAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.selectLocation_rv).adapter = mSelectLocationBottomAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on positions with no item are ignored, and the listener receives the fragment's
        // underlying Dialog, which may be null, rather than this fragment.
        val item = mSelectLocationBottomAdapter.getItem(position)
        if (item != null )
            mListener?.onItemSelected(dialog, position, item)
    }

    fun setItemSelectedListener(listener: ItemClickListener<TYPE>): SelectBottomDialog<TYPE> {
        this.mListener = listener
        return this
    }

    fun setData(locationsLst: List<TYPE>?): SelectBottomDialog<TYPE> {
        this.mData = locationsLst
        return this
    }

    fun setTitle(title: String?): SelectBottomDialog<TYPE> {
        this.mTitle = title
        return this
    }

    interface ItemClickListener<TYPE> {
        fun onItemDataBinding(helper: BaseViewHolder, item: TYPE?)
        fun onItemSelected(dialog: Dialog?, index: Int, item: TYPE?)
    }

    class SelectLocationBottomAdapter<TYPE>(layoutResId: Int = R.layout.dialog_select_bottom_item,
                                            val dialog: SelectBottomDialog<TYPE>): BaseQuickAdapter<TYPE, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: TYPE) {
            dialog.mListener?.onItemDataBinding(holder, item)
        }
    }
}
