/*
 * Login screen that checks email and password locally, hands them to the user view model, and
 * reacts to the status published on userResponse. Success hides the loading dialog and starts
 * MainActivity, while an error shows the returned message. One click listener, bound through the
 * data binding, serves sign-in, the forgot-password link and the password visibility toggle. The
 * toggle's state lives in mHidePassword.
 */
package be.weltedex.solucall.ui.login.fragment

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentLoginBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.user.UserResponse
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.activity.MainActivity
import com.blankj.utilcode.util.RegexUtils
import kotlinx.android.synthetic.main.fragment_login.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<FragmentLoginBinding>(), View.OnClickListener {

    private val userViewModel: UserViewModel by viewModel()

    override fun getLayout(): Int = R.layout.fragment_login

    /**
     * True while the password field is masked. showOrHideTextPassword() reads it to pick the next
     * state and then flips it.
     */
    private var mHidePassword: Boolean = true

    override fun layoutLoader() {
        setupView()
        registerObserverChange()
    }

    private fun registerObserverChange() {
        // The fragment is the lifecycle owner, so results are delivered only while it is started.
        userViewModel.userResponse.observe(this, handleLoginResponse())
    }

    private fun handleLoginResponse(): Observer<Resource<UserResponse?>> {
        return Observer {
            when (it.status) {
                RequestStatus.SUCCESS -> loginSuccess()
                RequestStatus.ERROR -> loginFailed(it)
                RequestStatus.LOADING -> showLoadingDialog()
                else -> hideLoadingDialog()
            }
        }
    }

    private fun loginFailed(userDetailWrapper: Resource<UserResponse?>) {
        hideLoadingDialog()
        mActivity.showMessage(message = userDetailWrapper.requestMessage)
    }

    private fun setupView() {
        mBinding?.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_tv_signin -> doLogin()
            R.id.login_tv_forgotPassword -> goToForgotPassword()
            R.id.login_img_visibleShowPassword -> showOrHideTextPassword()
        }
    }

    private fun showOrHideTextPassword() {
        // Does nothing while the binding is null, and the flag is left unchanged.
        val binding = mBinding ?: return
        // Starting masked (true), the first tap shows the text with the show icon and sets the
        // flag to false, and the next tap masks it again.
        if (mHidePassword) {
            binding.loginImgVisibleShowPassword.setImageResource(R.drawable.ic_show_password)
            binding.loginTvPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // Keeps the cursor at the end after the transformation changes, and null text counts
            // as length 0.
            binding.loginTvPassword.setSelection(binding.loginTvPassword.text?.length ?: 0)
        } else {
            binding.loginImgVisibleShowPassword.setImageResource(R.drawable.ic_hide_password)
            binding.loginTvPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.loginTvPassword.setSelection(binding.loginTvPassword.text?.length ?: 0)
        }
        mHidePassword = !mHidePassword
    }

    private fun goToForgotPassword() {
        findNavController().navigate(LoginFragmentDirections.actionGoToForgotPassword())
    }

    private fun doLogin() {
        // validate() shows its own message on failure, so this just returns without calling
        // login().
        if (!validate()) return
        userViewModel.login(
            requireView().login_tv_email.text.toString(),
            requireView().login_tv_password.text.toString()
        )
    }

    /**
     * Only SUCCESS reaches here, and the response body is not read by this fragment.
     */
    private fun loginSuccess() {
        hideLoadingDialog()
        startActivity(MainActivity::class.java)
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown: empty
     * email, then malformed (trimmed) email, then blank password. The password is only checked for
     * blankness.
     */
    private fun validate(): Boolean {
        if (requireView().login_tv_email.text.isNullOrBlank()) {
            mActivity.showMessage(message = getString(R.string.login_empty_email))
            return false
        }
        if (!RegexUtils.isEmail(requireView().login_tv_email.text.toString().trim())) {
            mActivity.showMessage(message = getString(R.string.login_invalid_email))
            return false
        }
        if (requireView().login_tv_password.text.isNullOrBlank()) {
            mActivity.showMessage(message = getString(R.string.login_empty_password))
            return false
        }
        return true
    }
}
