/*
 * ArrayAdapter for spinners that uses the same row for the closed view and the drop-down, and
 * leaves all binding to an optional SpinnerCustomListener. A new row is inflated with a ViewHolder
 * kept in its tag, and a recycled row reuses that holder. The listener therefore gets the holder
 * of the view being returned. Without a listener, a row keeps its layout's default text.
 */
package be.weltedex.solucall.widget.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import be.weltedex.solucall.R

class SpinnerCustomAdapter<T>(context: Context, resource: Int = R.layout.item_simple_custom_spinner) : ArrayAdapter<T>(context, resource) {
    private var mListener: SpinnerCustomListener<T>? = null
    private val layoutInflater: LayoutInflater

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return customView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return customView(convertView, position)
    }

    fun setSpinnerCustomListener(mListener: SpinnerCustomListener<T>?) {
        this.mListener = mListener
    }

    /**
     * Keeps the title view so binding skips repeated findViewById lookups.
     */
    class ViewHolder {
        var txtTitle: TextView? = null
    }

    private fun customView(convertView: View?, position: Int): View {
        val item = getItem(position)
        val holder: ViewHolder
        val view: View?
        if (convertView == null) {
            holder = ViewHolder()
            view = layoutInflater.inflate(R.layout.item_simple_custom_spinner, null)
            holder.txtTitle = view?.findViewById(R.id.simple_custom_view_title)
            view?.tag = holder
        } else {
            // Assumes every convertView came from this method, so its tag holds a ViewHolder.
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        // Runs for new and recycled rows alike, so the listener must overwrite text left from an
        // earlier position.
        if (mListener != null) {
            mListener!!.bindView(position, item, holder)
        }
        return view!!
    }

    init {
        // layoutInflater is declared without a value and gets it here, after the property
        // initializers.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
