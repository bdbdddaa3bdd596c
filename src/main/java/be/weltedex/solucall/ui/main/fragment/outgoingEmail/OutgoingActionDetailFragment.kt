/*
 * Shows the details of one outgoing action, read from the fragment arguments, and lists its media
 * attachments. Tapping an attachment opens its path through a system app chooser. layoutLoader
 * runs three steps in a fixed order: read the bundle, bind the action and adapter to the layout,
 * then fill the adapter. The bundle must be read first, because the other two steps only use the
 * stored action.
 */
package be.weltedex.solucall.ui.main.fragment.outgoingEmail

import android.content.Intent
import android.net.Uri
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.OutgoingActionDetailFragmentBinding
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.AttachmentAdapter

class OutgoingActionDetailFragment : BaseFragment<OutgoingActionDetailFragmentBinding>() {
    private var mOutgoingActionResponse: OutgoingActionsResponse? = null
    /**
     * Built on first use, which is setupView. The click listener looks up the tapped row's item in
     * this same adapter and passes it to openFile.
     */
    private val mAttachmentAdapter by lazy {
        AttachmentAdapter().apply {
            setOnItemClickListener { _, _, position ->
                openFile(getItem(position))
            }
        }
    }

    override fun layoutLoader() {
        getDataFromBundle()
        setupView()
        loadData()
    }

    private fun loadData() {
        // If the arguments held no action, the list is never filled.
        mOutgoingActionResponse?.let {
            mAttachmentAdapter.setNewInstance(it.media?.toMutableList())
        }
    }

    private fun setupView() {
        mBinding?.apply {
            outgoingEmail = mOutgoingActionResponse
            filesAdapter = mAttachmentAdapter
        }
    }

    private fun getDataFromBundle() {
        arguments?.let {
            // A missing key leaves the field null. A value of another type makes the cast throw.
            mOutgoingActionResponse = it.getSerializable(DATA) as OutgoingActionsResponse?
        }
    }

    override fun getLayout(): Int = R.layout.outgoing_action_detail_fragment

    companion object {
        const val DATA = "outGoingEmail.data"
    }

    internal fun openFile(file: FileResponse) {
        // An attachment with no path is ignored without any message.
        file.filePath?.let {
            openFileByPath(it)
        }
    }

    private fun openFileByPath(path: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The path is parsed as given, with no check, so its scheme decides which apps the
            // chooser offers.
            data = Uri.parse(path)
        }
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.common_open_file_thrown_intent)
            )
        )
    }
}
