/*
 * Binding adapter that sets a RecyclerView's adapter from the layout's adapter attribute.
 */
package be.weltedex.solucall.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

object RecyclerViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("adapter")
    fun bindingRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>){
        recyclerView.adapter = adapter
    }
}
