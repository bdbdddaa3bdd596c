/*
 * Shows a read-only list of outgoing actions handed over in the intent extras. layoutLoader reads
 * the list, binds it to an OutgoingCallAdapter in a RecyclerView, and then configures the toolbar
 * with an up button that acts as back.
 */
package be.weltedex.solucall.ui.main.activity

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.main.adapter.OutgoingCallAdapter
import be.weltedex.solucall.widget.toolBar.AppToolBar

class ViewAllOutGoingActionsActivity : BaseActivity() {
  companion object {
    const val SHOW_ALL_OUT_GOING_ACTIONS = "show_all_out_going_actions_data"
  }

  private var mData: MutableList<OutgoingActionsResponse>? = null
  /**
   * Created with the activity, so it already exists when setupView attaches it.
   */
  private val mOutgoingActionsAdapter = OutgoingCallAdapter()

  override fun layoutLoader() {
    // Must run before setupView, which reads mData.
    getData()
    setupView()
    setupToolbar()
  }

  private fun getData() {
    mData = getSerializableExtra(SHOW_ALL_OUT_GOING_ACTIONS, null)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
    }
    // Home acts as back, and the item is still passed to the superclass, whose result is returned.
    return super.onOptionsItemSelected(item)
  }

  override fun getLayout() = R.layout.activity_all_out_going_actions

  private fun setupToolbar() {
    setSupportActionBar(findViewById<AppToolBar>(R.id.viewAllOutGoing_toolBar))
    supportActionBar?.apply {
      title = getString(R.string.todo_view_all_out_going_action)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
  }

  private fun setupView() {
    // When no list arrived, the adapter keeps whatever data it was constructed with.
    mData?.let {
      mOutgoingActionsAdapter.setNewInstance(it.toMutableList())
    }
    findViewById<RecyclerView>(R.id.viewAllOutGoing_rv).apply {
      adapter = mOutgoingActionsAdapter
    }
  }
}
