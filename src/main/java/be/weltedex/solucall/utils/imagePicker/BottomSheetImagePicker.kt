/*
 * Shows the device's stored images in a grid inside a bottom sheet and lets the user select
 * between a minimum and a maximum number of them. Builder packs every option into an arguments
 * Bundle, and show hands that Bundle to a new sheet. The sheet reads the options back lazily or on
 * each call, so multiSelect, multiSelectTitles, peekHeight and columnSize must all be set before
 * show. The Uris load off the main thread once the view exists. The images list and the selected
 * set are shared by the adapter, toggle and updateTitle, which keep the grid's dimming and the
 * header text in step.
 */
package be.weltedex.solucall.utils.imagePicker

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.utils.glide.GlideApp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A bottom sheet with a grid of the device's images, newest first, in which the user selects
 * between a minimum and a maximum number. Build it with Builder.
 */
class BottomSheetImagePicker : BottomSheetDialogFragment() {

    /**
     * provider is the FileProvider authority; the sheet only shows stored images, so it does not
     * need it.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") provider: String) {
        /**
         * Collects every option; show passes this same Bundle to the sheet as its arguments.
         */
        private val args = Bundle()

        /**
         * Stored as [min, max]; toggle and updateTitle read it with !!, so without this call the
         * sheet fails as soon as it opens.
         */
        fun multiSelect(min: Int, max: Int) = apply { args.putIntArray(KEY_SELECT, intArrayOf(min, max)) }

        /**
         * titleCount ("%d images selected") and selectMore ("Select %d more") are plurals for the
         * header; overSelect ("You cannot select more than %d images") is shown past the maximum.
         */
        fun multiSelectTitles(@PluralsRes titleCount: Int, @PluralsRes selectMore: Int, @StringRes overSelect: Int) =
            apply { args.putIntArray(KEY_TITLES, intArrayOf(titleCount, selectMore, overSelect)) }

        /**
         * A dimension resource id, resolved in onStart; when no id is set, resolving 0 fails.
         */
        fun peekHeight(@DimenRes peekHeight: Int) = apply { args.putInt(KEY_PEEK_HEIGHT, peekHeight) }

        /** The width of a grid column; the grid gets as many columns as fit the screen. */
        fun columnSize(@DimenRes columnSize: Int) = apply { args.putInt(KEY_COLUMN_SIZE, columnSize) }

        /** The sheet's fragment tag. */
        fun requestTag(requestTag: String) = apply { args.putString(KEY_REQUEST_TAG, requestTag) }

        /**
         * The tag is null when requestTag was not called.
         */
        fun show(fragmentManager: FragmentManager) =
            BottomSheetImagePicker().apply { arguments = args }.show(fragmentManager, args.getString(KEY_REQUEST_TAG))
    }

    /**
     * Filled once by onViewCreated; the adapter indexes it by position.
     */
    private val images = ArrayList<Uri>()
    /**
     * Linked, so the selection keeps the order of the taps; only toggle changes it, while the
     * adapter and updateTitle only read it.
     */
    private val selected = LinkedHashSet<Uri>()
    private val adapter = ImageAdapter()
    private lateinit var title: TextView
    /**
     * Lazy because resources and arguments exist only once the fragment is attached. For example,
     * a 100 dp column on a 411 dp wide screen gives 4 columns in onCreateView.
     */
    private val cellSize by lazy { resources.getDimensionPixelSize(requireArguments().getInt(KEY_COLUMN_SIZE)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Never below 1, so a column wider than the screen still gives one column instead of a
        // zero span.
        val spanCount = (resources.displayMetrics.widthPixels / cellSize).coerceAtLeast(1)
        title = TextView(requireContext()).apply { setPadding(cellSize / 6, cellSize / 6, cellSize / 6, cellSize / 6) }
        // Sets the header before any image loads, for example the selectMore text for 2 when the
        // minimum is 2.
        updateTitle()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(RecyclerView(context).also {
                it.layoutManager = GridLayoutManager(context, spanCount)
                it.adapter = adapter
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so the result is dropped if the view is destroyed first;
        // the list is filled back on the main thread, where the adapter reads it.
        viewLifecycleOwner.lifecycleScope.launch {
            images.addAll(withContext(Dispatchers.IO) { queryImages() })
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The dialog exists by now, so its behavior can take the peek height.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight =
            resources.getDimensionPixelSize(requireArguments().getInt(KEY_PEEK_HEIGHT))
    }

    /** Content Uris of the stored images, newest first; none when they cannot be read. */
    private fun queryImages(): List<Uri> = runCatching {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        requireContext().contentResolver.query(
            collection, arrayOf(MediaStore.Images.Media._ID), null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null }.toList()
        }
    }.getOrNull() ?: emptyList()

    private fun toggle(position: Int) {
        // Only the maximum matters when adding.
        val (_, max) = requireArguments().getIntArray(KEY_SELECT)!!
        val uri = images[position]
        // When remove returns true, the tap was on a selected image and simply deselects it. For
        // example, with max 3 and three images selected, tapping a fourth shows the overSelect
        // toast and changes nothing.
        if (!selected.remove(uri)) {
            if (selected.size >= max) {
                // Index 2 is the overSelect string, formatted with the maximum.
                Toast.makeText(requireContext(), getString(requireArguments().getIntArray(KEY_TITLES)!![2], max), Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(uri)
        }
        adapter.notifyItemChanged(position)
        updateTitle()
    }

    /** "Select N more" while fewer than the minimum are selected, then "N selected". */
    private fun updateTitle() {
        val (min) = requireArguments().getIntArray(KEY_SELECT)!!
        val (titleCount, selectMore) = requireArguments().getIntArray(KEY_TITLES)!!
        // For example, with min 2 and none selected, missing is 2 and the header uses the
        // selectMore plural for 2; with 2 or more selected, it uses the titleCount plural for the
        // selected count.
        val missing = min - selected.size
        title.text = if (missing > 0) resources.getQuantityString(selectMore, missing, missing)
        else resources.getQuantityString(titleCount, selected.size, selected.size)
    }

    /**
     * Each cell is a plain ImageView, as wide as its column and cellSize tall.
     */
    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            GlideApp.with(image.context).load(images[position]).into(image)
            // Half transparency marks a selected image; notifyItemChanged in toggle rebinds the
            // cell so this is applied again.
            image.alpha = if (images[position] in selected) 0.5f else 1f
            // The position is read at tap time, so the tap toggles the image the holder shows now
            // rather than the one it was first bound to.
            image.setOnClickListener { toggle(holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = images.size
    }

    companion object {
        private const val KEY_SELECT = "imagePicker.select"
        private const val KEY_TITLES = "imagePicker.titles"
        private const val KEY_PEEK_HEIGHT = "imagePicker.peekHeight"
        private const val KEY_COLUMN_SIZE = "imagePicker.columnSize"
        private const val KEY_REQUEST_TAG = "imagePicker.requestTag"
    }
}
