/*
 * Shows the conversation list in a swipe-to-refresh RecyclerView and routes the user into chats.
 * On layout, the fragment wires the adapter's child clicks, asks the conversation view model for
 * the list, then subscribes to that view model's LiveData. A loaded list replaces the adapter
 * content. Tapping a row marks it read and opens ChatActivity with the conversation under
 * "key_conversation". Tapping delete asks for confirmation, sends a remove request and drops the
 * row locally. An employee picked through the shared view model opens their existing conversation,
 * or a new one once the create request succeeds.
 */
package be.weltedex.solucall.ui.main.fragment.conversation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentConversationBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.service.viewModel.ConversationListViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.chat.ChatActivity
import be.weltedex.solucall.ui.dialog.confirmRemoveConversation
import be.weltedex.solucall.ui.main.adapter.ConversationListAdapter
import be.weltedex.solucall.ui.main.viewmodel.MainViewModel
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConversationFragment : BaseFragment<FragmentConversationBinding>(),
	SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
	 * and state set by other screens reaches this fragment.
	 */
	private val mMainViewModel: MainViewModel by sharedViewModel()
	private val mConversationViewModel: ConversationListViewModel by sharedViewModel()

	private val mConversationAdapter: ConversationListAdapter = ConversationListAdapter()
	private var userDetail: UserDetailResponse? = null

	override fun getLayout() = R.layout.fragment_conversation

	/**
	 * Observers are attached after the list request; LiveData still hands a new observer its
	 * latest value, so a response that arrives first is not lost.
	 */
	override fun layoutLoader() {
		setupView()
		getConversations()
		onDataObserverChange()
	}

	override fun onRefresh() {
		getConversations()
	}

	private fun setupView() {
		userDetail = getUserDetail()
		with(mConversationAdapter) {
			// Falls back to -1 when no user detail is available.
			setUserId(userDetail?.id ?: -1)
			// Whole-row clicks do nothing; opening and deleting are driven by child-view clicks.
			setOnItemClickListener { _, _, _ -> }
			setOnItemChildClickListener { _, view, position ->
				when (view.id) {
					R.id.conversation_root_foregroundView -> gotoConversation(position)
					// The item is read now, before the dialog opens, so the dialog acts on the row
					// that was tapped.
					R.id.conversation_img_delete -> showConfirmRemoveConversation(position, getItem(position))
					else -> {
					}
				}
			}
		}
		requireView().findViewById<RecyclerView>(R.id.message_rc_conversation).adapter = mConversationAdapter
		requireView().findViewById<SwipeRefreshLayout>(R.id.message_refresh_conversation).setOnRefreshListener(this)
	}

	/* Dialog Confirm Remove Conversation. */
	private fun showConfirmRemoveConversation(position: Int, item: ConversationResponse?) {
		MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
			confirmRemoveConversation({
				it.dismiss()
				doRemoveConversation(item)
				// The row is removed locally straight away, without waiting for the server
				// response; the mRemoveConversation observer separately removes rows by id.
				mConversationAdapter.removeAt(position)
				// Both choices dismiss the swipe so the row does not stay slid open.
				mConversationAdapter.dismissSwipe(position)
			}, {
				it.dismiss()
				mConversationAdapter.dismissSwipe(position)
			})
		}
	}

	private fun doRemoveConversation(item: ConversationResponse?) {
		if (item == null) {
			// With no item, no remove request is sent and only a generic error is shown.
			showMessageDialog(getString(R.string.unknown_error))
		} else {
			mConversationViewModel.removeConversation(item.id)
		}
	}

	/* Mark the item at position as read and open it in the chat activity. */
	private fun gotoConversation(position: Int) {
		with(mConversationAdapter) {
			// The flag is set before notifyItemChanged so the row redraws as read, and
			// ChatActivity receives the same item with appRead already true.
			getItem(position).appRead = true
			notifyItemChanged(position)
			startActivityWithSerializable(ChatActivity::class.java, "key_conversation", getItem(position))
		}
	}

	private fun gotoConversation(conversation: ConversationResponse?) {
		conversation?.let { startActivityWithSerializable(ChatActivity::class.java, "key_conversation", it) }
	}

	private fun onDataObserverChange() {
		val owner: LifecycleOwner = this

		with(mMainViewModel) {

			// Click menu action search
			menuClickAction.observe(owner, Observer<Int> { id ->
				id?.apply {
					// Only the search menu id navigates; other menu ids are ignored here.
					if (id == R.id.menu_search) findNavController().navigateActionSafes(ConversationFragmentDirections.actionFindConversation())
				}
			})
		}
		with(mConversationViewModel) {

			// Click to chat by employee
			mSelectedEmployeesConversation.observe(owner, Observer<ConversationResponse?> { conversationResponse ->
				conversationResponse?.apply {
					// A colleague without a conversation gets a new one, which opens once created.
					conversation?.apply {
						// A result of -1 means the conversation is not in the list. A listed one
						// goes through the position overload so it is also marked read; otherwise
						// it is opened directly.
						val position = mConversationAdapter.getConversationItemPosition(id)
						if (position != -1)
							gotoConversation(position)
						else gotoConversation(this)
					} ?: createNewConversation(this)
				}
			})

			// Received conversations set to recycler view
			mConversation.observe(owner, Observer<Resource<ConversationWrapperResponse>?> {
				// A null resource falls to the empty branch. Success and error both stop the
				// refresh spinner.
				when (it?.status) {
					RequestStatus.SUCCESS -> {
						requireView().findViewById<SwipeRefreshLayout>(R.id.message_refresh_conversation).isRefreshing = false
						// The rows come from the wrapper's users list.
						mConversationAdapter.setNewInstance(it.data?.users?.toMutableList())
					}
					RequestStatus.ERROR -> {
						requireView().findViewById<SwipeRefreshLayout>(R.id.message_refresh_conversation).isRefreshing = false
					}
					RequestStatus.TOKEN_EXPIRED -> isExpiredToken(it)
					else -> {}
				}
			})

			// Create new Conversation & go to conversation activity
			mCreateNewConversationResponse.observe(owner, Observer<Resource<ConversationResponse?>> {
				when (it?.status) {
					RequestStatus.SUCCESS -> {
						hideLoadingDialog()
						// A response without a conversation opens nothing, because the overload
						// skips null.
						gotoConversation(it.data?.conversation)
					}
					RequestStatus.LOADING -> showLoadingDialog()
					RequestStatus.ERROR -> {
						hideLoadingDialog()
						showMessageDialog(it.requestMessage)
					}
					RequestStatus.TOKEN_EXPIRED -> {
						hideLoadingDialog()
						isExpiredToken(it)
					}
					else -> {}
				}
			})

			mRemoveConversationResponse.observe(owner, Observer {
				// Statuses not named here are ignored.
				when (it.status) {
					RequestStatus.SUCCESS -> {
						hideLoadingDialog()
					}
					RequestStatus.LOADING -> showLoadingDialog()
					RequestStatus.ERROR -> {
						hideLoadingDialog()
						showMessageDialog(it.requestMessage)
					}
					RequestStatus.TOKEN_EXPIRED -> {
						hideLoadingDialog()
						isExpiredToken(it)
					}
				}
			})

			// Removes whatever row carries the emitted id, matching by id rather than position.
			mRemoveConversation.observe(owner, Observer<Int> { conversationId ->
				mConversationAdapter.findAndRemoveConversationById(conversationId)
			})
		}
	}

	// Create new Conversation
	private fun createNewConversation(conversation: ConversationResponse) {
		// The request pairs the signed-in user's id with the selected employee's id.
		mConversationViewModel.createNewConversation(userDetail!!.id, conversation.id)
	}

	private fun getConversations() {
		// Used both on first layout and on pull-to-refresh.
		mConversationViewModel.getConversationsList()
	}
}
