package be.weltedex.solucall.utils.imagePicker

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
 * A bottom sheet with a grid of the device's images, newest first, from which the user selects
 * between a minimum and a maximum number. The done action hands the selection, in the order it
 * was made, to the parent fragment or the activity, whichever implements
 * OnImagesSelectedListener. Build it with Builder.
 */
class BottomSheetImagePicker : BottomSheetDialogFragment() {

    interface OnImagesSelectedListener {
        fun onImagesSelected(uris: List<Uri>, tag: String?)
    }

    /**
     * provider is the FileProvider authority; the picker only shows stored images, so it does
     * not need it.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") provider: String) {
        private val args = Bundle()

        fun multiSelect(min: Int, max: Int) = apply {
            args.putInt(KEY_MIN, min)
            args.putInt(KEY_MAX, max)
        }

        /**
         * titleCount ("%d images selected") and selectMore ("Select %d more") are plurals for the
         * header; overSelect ("You cannot select more than %d images") is shown past the maximum.
         */
        fun multiSelectTitles(@PluralsRes titleCount: Int, @PluralsRes selectMore: Int, @StringRes overSelect: Int) = apply {
            args.putInt(KEY_TITLE_COUNT, titleCount)
            args.putInt(KEY_SELECT_MORE, selectMore)
            args.putInt(KEY_OVER_SELECT, overSelect)
        }

        fun peekHeight(@DimenRes peekHeight: Int) = apply { args.putInt(KEY_PEEK_HEIGHT, peekHeight) }

        /**
         * The width of a grid column; the grid gets as many columns as fit the screen.
         */
        fun columnSize(@DimenRes columnSize: Int) = apply { args.putInt(KEY_COLUMN_SIZE, columnSize) }

        /**
         * Passed back with the selection, so one listener can tell several pickers apart.
         */
        fun requestTag(requestTag: String) = apply { args.putString(KEY_REQUEST_TAG, requestTag) }

        fun show(fragmentManager: FragmentManager) {
            BottomSheetImagePicker().apply { arguments = args }.show(fragmentManager, FRAGMENT_TAG)
        }
    }

    private val minSelect get() = arguments?.getInt(KEY_MIN, 1) ?: 1
    private val maxSelect get() = arguments?.getInt(KEY_MAX, Int.MAX_VALUE) ?: Int.MAX_VALUE

    private val images = ArrayList<Uri>()
    private val selected = LinkedHashSet<Uri>()
    private val adapter = ImageAdapter()
    private var titleView: TextView? = null
    private var doneView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = dp(16)

        titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        doneView = TextView(context).apply {
            setText(android.R.string.ok)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(padding, 0, 0, 0)
            setOnClickListener { deliverSelection() }
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(doneView)
        }

        val columnSize = arguments?.getInt(KEY_COLUMN_SIZE, 0)?.takeIf { it != 0 }
            ?.let { resources.getDimensionPixelSize(it) } ?: dp(100)
        val spanCount = (resources.displayMetrics.widthPixels / columnSize).coerceAtLeast(1)
        adapter.cellSize = resources.displayMetrics.widthPixels / spanCount
        val grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = this@BottomSheetImagePicker.adapter
            // a fixed height keeps the grid recycling; the sheet scrolls it when expanded
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.heightPixels - dp(HEADER_ALLOWANCE_DP)
            )
        }

        updateHeader()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(grid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { queryImages() }
            images.clear()
            images.addAll(found)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        val peekHeight = arguments?.getInt(KEY_PEEK_HEIGHT, 0) ?: 0
        if (peekHeight != 0) {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = resources.getDimensionPixelSize(peekHeight)
        }
    }

    override fun onDestroyView() {
        titleView = null
        doneView = null
        super.onDestroyView()
    }

    /**
     * Content Uris of the stored images, newest first; empty when they cannot be read (for
     * example without the storage permission).
     */
    private fun queryImages(): List<Uri> = runCatching {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val result = ArrayList<Uri>()
        requireContext().contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                result.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
            }
        }
        result
    }.getOrDefault(emptyList())

    private fun toggle(uri: Uri, position: Int) {
        if (!selected.remove(uri)) {
            if (selected.size >= maxSelect) {
                val overSelect = arguments?.getInt(KEY_OVER_SELECT, 0) ?: 0
                if (overSelect != 0) {
                    Toast.makeText(requireContext(), getString(overSelect, maxSelect), Toast.LENGTH_SHORT).show()
                }
                return
            }
            selected.add(uri)
        }
        adapter.notifyItemChanged(position)
        updateHeader()
    }

    /**
     * "Select N more" while fewer than the minimum are selected, then "N selected". Done is only
     * enabled from the minimum on.
     */
    private fun updateHeader() {
        val missing = minSelect - selected.size
        val (plural, count) = if (missing > 0) {
            (arguments?.getInt(KEY_SELECT_MORE, 0) ?: 0) to missing
        } else {
            (arguments?.getInt(KEY_TITLE_COUNT, 0) ?: 0) to selected.size
        }
        titleView?.text = if (plural != 0) resources.getQuantityString(plural, count, count) else null
        doneView?.isEnabled = missing <= 0 && selected.isNotEmpty()
        doneView?.alpha = if (doneView?.isEnabled == true) 1f else 0.4f
    }

    private fun deliverSelection() {
        val listener = (parentFragment as? OnImagesSelectedListener)
            ?: (activity as? OnImagesSelectedListener)
        listener?.onImagesSelected(selected.toList(), arguments?.getString(KEY_REQUEST_TAG))
        dismiss()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {
        var cellSize = 0

        inner class ImageHolder(val root: FrameLayout, val image: ImageView, val check: ImageView) :
            RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val context = parent.context
            val margin = dp(1)
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { setMargins(margin, margin, margin, margin) }
            }
            val check = ImageView(context).apply {
                setImageResource(android.R.drawable.checkbox_on_background)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.END
                )
            }
            val root = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(cellSize, cellSize)
                addView(image)
                addView(check)
            }
            return ImageHolder(root, image, check)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val uri = images[position]
            val isSelected = uri in selected
            GlideApp.with(holder.image.context).load(uri).centerCrop().into(holder.image)
            holder.image.alpha = if (isSelected) 0.6f else 1f
            holder.check.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.root.setOnClickListener {
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) toggle(images[current], current)
            }
        }

        override fun getItemCount() = images.size
    }

    companion object {
        private const val FRAGMENT_TAG = "BottomSheetImagePicker"
        private const val HEADER_ALLOWANCE_DP = 80
        private const val KEY_MIN = "imagePicker.min"
        private const val KEY_MAX = "imagePicker.max"
        private const val KEY_TITLE_COUNT = "imagePicker.titleCount"
        private const val KEY_SELECT_MORE = "imagePicker.selectMore"
        private const val KEY_OVER_SELECT = "imagePicker.overSelect"
        private const val KEY_PEEK_HEIGHT = "imagePicker.peekHeight"
        private const val KEY_COLUMN_SIZE = "imagePicker.columnSize"
        private const val KEY_REQUEST_TAG = "imagePicker.requestTag"
    }
}
