/*
 * Collects an email address, checks it locally, and asks the user view model to send a reset link.
 * A submit click runs validate() and then sendResetLink(). The result comes back through
 * requestLinkResponse, whose status drives the loading dialog and a message. On success, the
 * message's positive button navigates to the login screen.
 */
package be.weltedex.solucall.ui.login.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentForgotPasswordBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import com.blankj.utilcode.util.RegexUtils
import kotlinx.android.synthetic.main.fragment_forgot_password.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>(),
    View.OnClickListener {

    private val mUserViewModel: UserViewModel by viewModel()
    override fun getLayout(): Int = R.layout.fragment_forgot_password

    override fun layoutLoader() {
        setupView()
        registerObserverChange()
    }

    private fun registerObserverChange() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started. LOADING
        // shows the dialog, and any status not matched above hides it.
        mUserViewModel.requestLinkResponse.observe(this, Observer {
            when (it.status) {
                RequestStatus.SUCCESS -> requestLinkSuccess(it)
                RequestStatus.ERROR -> requestLinkFailed(it)
                RequestStatus.LOADING -> showLoadingDialog()
                else -> hideLoadingDialog()
            }
        })
    }

    private fun requestLinkFailed(response: Resource<Any?>) {
        hideLoadingDialog()
        mActivity.showMessage(message = response.requestMessage)
    }

    private fun requestLinkSuccess(response: Resource<Any?>) {
        hideLoadingDialog()
        // Navigation waits for the user to confirm the message, not just for the request to
        // succeed.
        mActivity.showMessage(message = response.requestMessage, positiveClick = {
            findNavController().navigate(ForgotPasswordFragmentDirections.actionGoToLoginFragment())
        })
    }

    private fun setupView() {
        mBinding?.setOnClick(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.forgotPassword_tv_submit -> {
                // On invalid input validate() has already shown the reason, so no request is sent.
                if (!validate()) return
                doSendResetLink()
            }
        }
    }

    private fun doSendResetLink() {
        mUserViewModel.sendResetLink(requireView().forgotPassword_edt_email.text.toString())
    }

    private fun validate(): Boolean {
        if (requireView().forgotPassword_edt_email.text.isNullOrBlank()) {
            mActivity.showMessage(message = getString(R.string.forgot_password_empty_email))
            return false
        }
        if (!RegexUtils.isEmail(requireView().forgotPassword_edt_email.text.toString()
                .trim())
        ) {
            mActivity.showMessage(message = getString(R.string.forgot_password_invalid_email))
            return false
        }
        return true
    }
}
