/*
 * Shows dashboard data loaded through DashboardViewModel and reloads it on every resume. The
 * response LiveData is bound to the layout for display and also observed here. The observer only
 * closes the loading dialog and reports errors or an expired token. Clicks either launch
 * ContactSolutelActivity for a result, which shows a confirmation message afterwards, or open the
 * main activity's "more" screen with a code string chosen by the tapped view.
 */
package be.weltedex.solucall.ui.main.fragment.dashboard

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentDashBoardBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.dashboard.DashboardResponse
import be.weltedex.solucall.service.viewModel.DashboardViewModel
import be.weltedex.solucall.ui.base.BaseActivity
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.activity.ContactSolutelActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : BaseFragment<FragmentDashBoardBinding>(), View.OnClickListener {
    /**
     * Registered as a field initializer because the result launcher must exist before the fragment
     * starts. Only CONTACT_RESULT_CODE counts as success. It shows the activity's own message when
     * one is returned, otherwise the default contact success text.
     */
    private val intentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == ContactSolutelActivity.CONTACT_RESULT_CODE) {
                val successMessage = result.data?.getStringExtra(ContactSolutelActivity.CONTACT_RESULT_SUCCESS)
                if (successMessage != null) {
                    mActivity.showMessage(message = successMessage)
                } else {
                    mActivity.showMessage(message = getString(R.string.contact_solutel_success))
                }
            }
        }

    private val mDashboardViewModel: DashboardViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.fragment_dash_board
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the contact screen, so the dashboard is
        // refetched each time.
        loadExternalData()
    }

    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    private fun onDataObserverChange() {
        mDashboardViewModel.dashboardResponse.observe(this) {
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    onLoadExternalDashBoardSuccess()
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    // The loading dialog is hidden on success, error and expired token alike. Any
                    // other status leaves it as it is.
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
                RequestStatus.ERROR -> onLoadExternalDashBoardFailed(it)
                else -> {
                }
            }
        }
    }

    private fun onLoadExternalDashBoardFailed(response: Resource<DashboardResponse>) {
        hideLoadingDialog()
        showMessageDialog(response.requestMessage)
    }

    private fun onLoadExternalDashBoardSuccess() {
        hideLoadingDialog()
    }

    private fun loadExternalData() {
        mDashboardViewModel.getExternalDashBoard()
    }

    private fun setupView() {
        mBinding?.data = mDashboardViewModel.dashboardResponse
        mBinding?.onClick = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.contactSolutel -> {
                openContactSolutel()
                return
            }
        }

        // Maps the tapped view to the code passed on, for example dashboard_tv_completedTaskToday
        // gives "2". Any other id gives null, and the check below returns early.
        val more = when (v?.id) {
            R.id.dashboard_tv_completedToDo -> "0"
            R.id.dashboard_tv_completedTaskToday -> "2"
            else -> null
        }
        if (more.isNullOrEmpty())
            return

        (mActivity as MainActivity).gotoMoreScreen(more)
    }

    private fun openContactSolutel() {
        val intent = Intent(requireContext(), ContactSolutelActivity::class.java)
        intentResult.launch(intent)
    }
}
