/*
 * Lets the user change their password from a form with three fields: current password, new
 * password and confirmation. Clicking submit validates the fields and, if they pass, sends all
 * three texts to UserViewModel.changePassword. The fragment observes changeUserPasswordResponse
 * and maps each status to the UI: a loading dialog while pending, a message and back navigation on
 * success, an error dialog on failure, and expiry handling when the token has expired.
 * layoutLoader attaches both the click handler and the observer.
 */
package be.weltedex.solucall.ui.login.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentResetPasswordBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.utils.extensions.popBackStackSafe
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.android.synthetic.main.fragment_reset_password.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>(), View.OnClickListener {

    private val mUserViewModel: UserViewModel by viewModel()

    override fun getLayout() = R.layout.fragment_reset_password

    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    private fun onDataObserverChange() {
        // Observes with the fragment as lifecycle owner, so updates stop when it is destroyed;
        // statuses not listed are ignored.
        mUserViewModel.changeUserPasswordResponse.observe(this, Observer { response ->

            when (response.status) {
                RequestStatus.SUCCESS -> onChangePasswordSuccess(response)
                RequestStatus.ERROR -> onChangePasswordFailed(response)
                RequestStatus.LOADING -> showLoadingDialog()
                // Hides the dialog first, because a LOADING update may have shown it.
                RequestStatus.TOKEN_EXPIRED -> { hideLoadingDialog(); isExpiredToken(response) }
                else -> {}
            }

        })
    }

    private fun onChangePasswordSuccess(response: Resource<Any?>) {
        hideLoadingDialog()
        // Navigates back only after the user confirms the success message, not as soon as the
        // response arrives.
        mActivity.showMessage(message = response.requestMessage, positiveClick = { dialog: MaterialDialog ->
            dialog.dismiss()
            findNavController().popBackStackSafe()
        })
    }

    private fun onChangePasswordFailed(response: Resource<Any?>) {
        hideLoadingDialog()
        showMessageDialog(response.requestMessage)
    }

    private fun setupView() {
        // The safe call means clicks are not wired if the binding is null; otherwise the layout's
        // click binding calls onClick below.
        mBinding?.onClick = this
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.resetPassword_tv_submit -> doChangePassword()
        }
    }

    private fun doChangePassword() {

        // On failure, validate has already shown a dialog, so no request is sent.
        if (!validate()) return

        mUserViewModel.changePassword(resetPassword_tv_currentPassword.text.toString(),
                resetPassword_tv_newPassword.text.toString(),
                resetPassword_tv_reNewPassword.text.toString())
    }

    /**
     * Checks run in order and stop at the first failure, so only one dialog appears. For example,
     * a new password of "abc" fails the length check (3 < 6), and the confirmation is never
     * checked.
     */
    private fun validate(): Boolean {

        if (resetPassword_tv_currentPassword.text.isNullOrBlank()) {
            showMessageDialog(getString(R.string.reset_password_current_password_empty))
            return false
        }

        if (resetPassword_tv_newPassword.text.isNullOrBlank()) {
            showMessageDialog(getString(R.string.reset_password_new_password_empty))
            return false
        }

        if (resetPassword_tv_newPassword.text.toString().length < 6) {
            showMessageDialog(getString(R.string.reset_password_new_password_least_6))
            return false
        }

        if (resetPassword_tv_reNewPassword.text.isNullOrBlank()) {
            showMessageDialog(getString(R.string.reset_password_confirm_password_empty))
            return false
        }

        if (resetPassword_tv_reNewPassword.text.toString().length < 6) {
            showMessageDialog(getString(R.string.reset_password_confirm_password_least_6))
            return false
        }

        // Compares the raw texts exactly, so case and spaces must match.
        if (resetPassword_tv_newPassword.text.toString() != resetPassword_tv_reNewPassword.text.toString()) {
            showMessageDialog(getString(R.string.reset_password_confirm_password_not_match))
            return false
        }

        return true
    }
}
