package be.weltedex.solucall.ui.main.activity

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.factory.HttpCode
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.todoDetail.Note
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.dialog.AddNewNoteDialog
import be.weltedex.solucall.ui.main.adapter.ViewAllNoteAdapter
import be.weltedex.solucall.widget.toolBar.AppToolBar
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAllNoteActivity : BaseActivity() {
  companion object {
    const val SHOW_ALL_NOTE                 = "show_all_note_data"
    const val SHOW_ALL_NOTE_ID                 = "show_all_note_id"
    const val SHOW_ALL_NOTE_INCOMING_CALL                 = "show_all_note_incoming_call"
  }
  /**
   * Koin supplies the view model lazily on first access.
   */
  private val mTodoViewModel: TodoViewModel by viewModel<TodoViewModel>()

  private var mData: MutableList<Note>? = null
  private var mTodoId: Int = -1
  /**
   * The incoming call id that new notes are saved against; -1 means none was supplied.
   */
  private var mIncomingCall: Int = -1
  private val mNotesAdapter = ViewAllNoteAdapter()

  override fun layoutLoader() {
    mData = getSerializableExtra(SHOW_ALL_NOTE, null)
    mTodoId = getSerializableExtra(SHOW_ALL_NOTE_ID, -1)
    mIncomingCall = getSerializableExtra(SHOW_ALL_NOTE_INCOMING_CALL, -1)
    setupView()
    setupToolbar()
    // Observers are registered after the RecyclerView has its adapter, so a successful save can
    // insert into it.
    onDataObserverChange()
  }

  private fun onDataObserverChange() {
    mTodoViewModel.apply {
      // Bound to this activity's lifecycle, so updates only arrive while it is started.
      saveNoteResponse.observe(this@ViewAllNoteActivity, Observer { response ->
        when (response.status) {
          RequestStatus.SUCCESS -> onSaveNoteSuccess(response)
          RequestStatus.ERROR -> onSaveNoteFailed(response)
          RequestStatus.LOADING -> showLoadingDialog()
          RequestStatus.TOKEN_EXPIRED -> {
            hideLoadingDialog()
            // Shows the token-expired message only when the response code is
            // HttpCode.UNAUTHORIZED.
            isExpiredToken(response)
          }
          else -> {
          }
        }
      })
    }
  }

  private fun onSaveNoteFailed(response: Resource<Note>) {
    hideLoadingDialog()
    showMessage(message = response.requestMessage)
  }

  private fun onSaveNoteSuccess(response: Resource<Note>) {
    hideLoadingDialog()
    response.data?.let {
      // Inserting at position 0 keeps the newest note first.
      mNotesAdapter.addData(0, it)
      // Handler() uses the main thread's looper here, and the scroll to the top runs 500 ms after
      // the insert.
      Handler().postDelayed({
        findViewById<RecyclerView>(R.id.viewAllNote_rv).smoothScrollToPosition(0)
      }, 500)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_add_new, menu)
    // Returning true makes the inflated add menu visible.
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      R.id.menu_addNew -> {
        onAddNewNote()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun finish() {
    // Hand the updated note list back when it differs from what was passed in
    if (mData?.size != mNotesAdapter.itemCount) {
      val intent = Intent()
      intent.putExtra(SHOW_ALL_NOTE, mNotesAdapter.data as Serializable)
      setResult(TodoDetailManagerActivity.RESULT_CODE, intent)
    }
    super.finish()
  }

  /**
   * Returns true only for an unauthorized response; confirming the message calls onExpiredToken.
   */
  private fun isExpiredToken(requestResponse: Resource<*>): Boolean {
    if (requestResponse.requestCode == HttpCode.UNAUTHORIZED) {
      showMessage(message = getString(R.string.app_token_expired), positiveClick = {
        onExpiredToken()
      })
      return true
    }
    return false
  }

  private fun onAddNewNote() {
    AddNewNoteDialog().setAddNewNoteDialogListener(object : AddNewNoteDialog.AddNewNoteDialogListener {
      override fun onSubmit(dialog: Dialog?, content: String) {
        // The dialog closes before the save starts, so the loading dialog shown for LOADING is not
        // hidden behind it.
        dialog?.dismiss()
        saveNewNotes(content)
      }
    }).show(supportFragmentManager, "")
  }

  override fun getLayout() = R.layout.activity_all_note

  private fun setupToolbar() {
    setSupportActionBar(findViewById<AppToolBar>(R.id.viewAllNote_toolBar))
    supportActionBar?.apply {
      title = getString(R.string.todo_view_all_note_title)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  private fun setupView() {
    mData?.let {
      mNotesAdapter.setNewInstance(it.toMutableList())
    }
    findViewById<RecyclerView>(R.id.viewAllNote_rv).apply {
      adapter = mNotesAdapter
    }
  }

  private fun saveNewNotes(content: String) {
    // Without an incoming call id, nothing can be saved, so the screen closes instead and finish
    // applies its result check.
    if(mIncomingCall == -1) {
      finish()
      return
    }
    // The result comes back asynchronously through the saveNoteResponse observer.
    mTodoViewModel.saveNote(mIncomingCall, content)
  }
}
