package be.weltedex.solucall.ui.base

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer

import be.weltedex.solucall.R
import be.weltedex.solucall.service.factory.HttpCode
import be.weltedex.solucall.service.model.base.Resource

import java.io.Serializable

/*
  * this base is use for Fragment in whole application
  * init view binding DatabBinding
  * apply LifecycleOwner for Binding
  *
  */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), LifecycleObserver {

    /**
     * need override layout id
     * return Layout id for rendering content view
     */
    abstract fun getLayout(): Int

    /**
     * need init setting layout data
     * called once in onViewCreated after the binding is created
     */
    abstract fun layoutLoader()

    // mBinding DataBinding type kotlin dataBinding
    var mBinding: T? = null
        protected set

    // mActivity reference as BaseActivity for each subclass share
    lateinit var mActivity: BaseActivity
        protected set

    // mFragmentState is view state of fragment
    protected var mFragmentState: Int = VIEW_NOT_CREATE

    /**
     * View state: -1 means no binding yet, 0 means the binding is inflated, and 1 means
     * layoutLoader() has run.
     */
    companion object {
        const val VIEW_CREATED = 1
        const val VIEW_CREATING = 0
        const val VIEW_NOT_CREATE = -1
    }

    // handle when activity attach
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity stays uninitialised under any other host, and the dialog helpers then throw
        // UninitializedPropertyAccessException.
        if (context is BaseActivity) mActivity = context
    }

    // inflate the binding once and bind its lifecycle owner
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflates only once per fragment instance. A later onCreateView returns the same root
        // instead of a new view.
        if (mBinding == null && mFragmentState == VIEW_NOT_CREATE) {
            mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            // Bound LiveData follows the fragment's lifecycle, not the view lifecycle.
            mBinding?.lifecycleOwner = this
            mFragmentState = VIEW_CREATING
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state check makes layoutLoader() run once per instance, even when the view is
        // created again.
        if (mBinding != null && mFragmentState == VIEW_CREATING) {
            mFragmentState = VIEW_CREATED
            layoutLoader()
        }
    }

    /**
     * start activity helper functions with generic
     * reuseable
     */
    fun startActivity(clazz: Class<out Activity>) {
        startActivity(Intent(requireContext(), clazz))
    }

    fun startActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        startActivity(Intent(requireContext(), clazz), bundle)
    }

    fun <T> startActivityWithSerializable(target: Class<out Activity>, key: String, type: T) {

        startActivity(Intent(requireContext(), target).putExtra(key, type as Serializable))
    }

    fun <T> startActivityWithParcelable(target: Class<out Activity>, key: String, type: T) {
        startActivity(Intent(requireContext(), target).putExtra(key, type as Parcelable))
    }

    /**
     * handle LoadingDialog view with LiveData Observer
     */
    fun setUpLoadingDialog(): Observer<in Boolean> {
        return object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // The observed LiveData must never emit null, because t!! throws
                // NullPointerException.
                if (t!!) showLoadingDialog() else hideLoadingDialog()
            }
        }
    }

    /**
     * handle LoadingDialog show & hide
     * delegated to parent BaseActivity
     */
    fun showLoadingDialog() {
        mActivity.showLoadingDialog()
    }

    fun showMessageDialog(message: String?) {
        mActivity.run {
            // A null message falls back to the unknown_error string.
            showMessage(message = message ?: this@BaseFragment.getString(R.string.unknown_error))
        }
    }

    fun hideLoadingDialog() {
        mActivity.hideLoadingDialog()
    }

    fun isExpiredToken(requestResponse: Resource<*>): Boolean {
        // Returns true on UNAUTHORIZED after showing the expiry dialog. Confirming it clears the
        // token and opens login, so callers should stop handling that response.
        if (requestResponse.requestCode == HttpCode.UNAUTHORIZED) {
            mActivity.showMessage(
                    message = getString(R.string.app_token_expired),
                    positiveClick = {
                        mActivity.onExpiredToken()
                    }
            )

            return true
        }
        return false
    }
}
