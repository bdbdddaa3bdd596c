package be.weltedex.solucall.ui.main.adapter

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.utils.extensions.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class EmployeesListAdapter :
    BaseQuickAdapter<UserDetailResponse, BaseViewHolder>(R.layout.fragment_auto_forward_employees_item),
    Filterable {
    var searchableList: MutableList<UserDetailResponse> = mutableListOf()
    var originalList: MutableList<UserDetailResponse> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: UserDetailResponse) {
        holder.getView<TextView>(R.id.forwardTo_tv_name).text = item.name
        holder.getView<ImageView>(R.id.forwardTo_img_avatar).loadImage(item.photo)
        val visibility = if (item.isSelectedAutomaticForward) View.VISIBLE else View.INVISIBLE
        holder.getView<ImageView>(R.id.forwardTo_img_selected).visibility = visibility
    }

    /**
     * originalList is filled only from the first non-null list. Later lists do not replace it, so
     * filtering keeps searching that first list.
     */
    override fun setNewInstance(list: MutableList<UserDetailResponse>?) {
        super.setNewInstance(list)
        if (originalList.isEmpty() && list != null) originalList.addAll(list)
    }

    /**
     * Does nothing when no item has this id.
     */
    fun removeSelectEmployee(id: Int) {
        findEmployeeItemById(id)?.run {
            val position = getItemPosition(this)
            getItem(position).isSelectedAutomaticForward = false
            notifyItemChanged(position)
        }
    }

    private fun findEmployeeItemById(id: Int): UserDetailResponse? {
        data.forEach {
            if (it.id == id) return it
        }
        return null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            private val filterResults = FilterResults()
            // Matching is a case-insensitive substring test on the trimmed query using the default
            // locale, e.g. "  ann" matches "Joanna". An empty or null query restores originalList.
            // Each query fills a new list, since the one published before is the adapter's data.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                searchableList = mutableListOf()
                if (constraint.isNullOrEmpty()) {
                    searchableList.addAll(originalList)
                } else {
                    val searchString = constraint.toString().lowercase(Locale.getDefault()).trim()
                    for (item in originalList) {
                        val searchableName = item.name.lowercase(Locale.getDefault())
                        if (searchableName.contains(searchString)
                        ) searchableList.add(item)
                    }
                }
                filterResults.values = searchableList
                return filterResults
            }

            // the adapter's data setter is internal to the library
            @Suppress("INVISIBLE_SETTER", "UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // When nothing matches, the list currently shown stays as it is. The results hold a
                // finished list, while searchableList may already be filling for the next query.
                val found = results?.values as MutableList<UserDetailResponse>?
                if (!found.isNullOrEmpty()) {
                    data = found
                    notifyDataSetChanged()
                }
            }
        }
    }
}
