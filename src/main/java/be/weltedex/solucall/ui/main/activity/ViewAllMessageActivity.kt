/*
 * Shows a read-only list of incoming messages handed over in the intent extras. layoutLoader first
 * reads the message list and company id from the extras, then binds them to an InComingChatAdapter
 * in a RecyclerView, then sets up the toolbar. The adapter calls back into openFile, which offers
 * apps to open a file's live URL, or into openImage, which shows a single image in
 * PhotoViewActivity.
 */
package be.weltedex.solucall.ui.main.activity

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.entity.IncomingMessageFile
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.main.adapter.InComingChatAdapter
import be.weltedex.solucall.ui.media.PhotoViewActivity
import be.weltedex.solucall.widget.toolBar.AppToolBar
import java.io.Serializable

class ViewAllMessageActivity : BaseActivity() {
  companion object {
    const val SHOW_ALL_MESSAGE = "show_all_message_data"
    const val COMPANY_ID = "company_id"
  }

  private var mData: MutableList<IncomingMessage>? = null
  private var mCompanyId: Int? = 0
  /**
   * Built with function references, so the adapter triggers openFile and openImage on this
   * activity without holding its own navigation logic.
   */
  private val mMessagesAdapter = InComingChatAdapter(::openFile, ::openImage)

  override fun layoutLoader() {
    intent.extras?.let {
      // When the extra is missing, the cast yields null and mData stays null.
      mData = it.getSerializable(SHOW_ALL_MESSAGE) as MutableList<IncomingMessage>?
      mCompanyId = it.getInt(COMPANY_ID, 0)
    }
    // Must follow the extras read, because setupView passes mCompanyId and mData on to the
    // adapter.
    setupView()
    setupToolbar()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
    }
    // Home is handled as a back press and is still passed on to the superclass, whose result is
    // returned.
    return super.onOptionsItemSelected(item)
  }

  override fun getLayout() = R.layout.activity_all_message

  private fun setupToolbar() {
    findViewById<AppToolBar>(R.id.viewAllMessage_toolBar).setNavigationOnClickListener { onBackPressed() }
    setSupportActionBar(findViewById<AppToolBar>(R.id.viewAllMessage_toolBar))
    supportActionBar?.apply {
      title = getString(R.string.messages)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  private fun setupView() {
    mMessagesAdapter.setCompanyId(mCompanyId)
    // The adapter gets a copy of the list, or null when no list arrived.
    mMessagesAdapter.setNewInstance(mData?.toMutableList())
    findViewById<RecyclerView>(R.id.viewAllMessage_rv).apply {
      adapter = mMessagesAdapter
    }
  }

  private fun openFile( incomingMessageFile: IncomingMessageFile?) {
    // Nothing happens when the file or its live path is null.
    incomingMessageFile?.filePathLive?.let { url ->
      val defaultBrowser = Intent(Intent.ACTION_VIEW)
      defaultBrowser.data = Uri.parse(url)
      // A chooser lets the user pick which installed app opens the URL.
      startActivity(Intent.createChooser(defaultBrowser, getString(R.string.common_open_file_thrown_intent)))
    }
  }

  private fun openImage(src: String) {
    // PhotoViewActivity takes a list of FileResponse, so the image source is wrapped as the file
    // path of a one-entry list with an image MIME type.
    val fileResponse = FileResponse(
      id = -1,
      fileMime = "image/*",
      fileOriginalName = "",
      fileName = "",
      filePath = src,
      fileSize = 0L
    )
    startActivity(
      Intent(
        this, PhotoViewActivity::class.java
      ).apply {
        putExtra(
          "key_file_viewer",
          mutableListOf(fileResponse) as Serializable
        )
        // Index 0 selects the only entry in that list.
        putExtra(
          "key_file_viewer.index",
          0
        )
      }

    )
  }
}
