package be.weltedex.solucall.ui.main.fragment.profile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentProfileBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.entity.Option
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.dialog.SelectBottomDialog
import be.weltedex.solucall.ui.main.adapter.ProfileStatusAdapter
import be.weltedex.solucall.ui.main.viewmodel.MainViewModel
import be.weltedex.solucall.ui.main.viewmodel.ProfileViewModel
import be.weltedex.solucall.utils.GalleryUtils
import be.weltedex.solucall.utils.extensions.navigateActionSafes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.android.synthetic.main.fragment_profile.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Profile contain on/off duty
 * View profile user and do edit profile etc...
 */
open class ProfileFragment : BaseFragment<FragmentProfileBinding>(), View.OnClickListener,
    OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the host activity, so this view model is shared with the activity's other
     * fragments.
     */
    private val userViewModel : UserViewModel by sharedViewModel()

    /**
     * The activity-level view model delivers toolbar menu clicks to this fragment.
     */
    private val mMainViewModel : MainViewModel by sharedViewModel()

    /**
     * Mediator with status
     * Contain list status on/off duty in application
     * Contain selected status
     */
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Check load data from server or not
     */
    private val isLoadFromServer = AtomicBoolean(false)

    /**
     * Adapter showing the selected status, or the full status list to choose from
     */
    private val statusAdapter = ProfileStatusAdapter()

    /**
     * The camera file that has been used while opening the camera application, in order to get the image data
     */
    private var mCameraFile: File? = null

    /**
     * The variable decide what resource to get image from in case get image from gallery
     */
    private var mPickFrom = PICK_FROM_NOWHERE

    /**
     * User data is reloaded every time the fragment resumes, including on return from edit
     * profile.
     */
    override fun onResume() {
        super.onResume()
        /**
         * Load user detail
         * ProfileFragment show again
         */
        loadUserDetail()
    }

    /**
     * Views and the adapter are set up before observers, so the first status emission has an
     * adapter to fill.
     */
    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    /**
     * Select the profile status from the user's availability, 0 when there is none
     */
    private fun loadUserStatus(availability: String?) {
        // A null availability selects status 0. Any other value must be a decimal integer string,
        // or toInt throws NumberFormatException.
        if(availability == null){
            profileViewModel.setupProfileStatus(0)
        } else {
            profileViewModel.setupProfileStatus(availability.toInt())
        }
    }

    /**
     * Declare view for layout
     * Set binding
     * Set listeners and the status list
     */
    private fun setupView() {
        // The safe call skips binding when mBinding has not been created.
        mBinding?.onClick = this

        mBinding?.user = userViewModel.userMediator
        mBinding?.uploadProcess = userViewModel.updateAvatarResponse

        profile_refresh.setOnRefreshListener(this)
        statusAdapter.setOnItemClickListener(this)
        profile_rv_status.adapter = statusAdapter
        // Disabled so the status list scrolls with its scrolling parent instead of on its own.
        ViewCompat.setNestedScrollingEnabled(profile_rv_status, false)
    }

    /**
     * Load user detail
     * Send request get detail from server
     */
    private fun loadUserDetail() {
        /**
         * Get user data for display
         */
        userViewModel.getUserData()
        isLoadFromServer.set(true)
    }

    /**
     * Observe the view model data
     */
    private fun onDataObserverChange() {
        /**
         * Select status for employees
         */
        profileViewModel.profileStatusSelected.observe(this, Observer {
            // The selection is wrapped in a one-item list, which onItemClick reads as the
            // collapsed state.
            statusAdapter.setNewInstance(mutableListOf(it))
        })

        /**
         * Submenu, menu click click to change data
         * If MenuClick == Edit => Edit profiler is clicked
         * Navigate go to edit profile fragment
         */
        mMainViewModel.menuClickAction.observe(this, Observer{
            // Only the edit menu item is handled; null and other ids are ignored.
            if(it == null) return@Observer
            if(it == R.id.menu_edit){
                findNavController().navigateActionSafes(ProfileFragmentDirections.actionGoToEditProfile())
            }
        })

        /**
         * User detail changed
         * => Set the status from the availability
         * => Stop refreshing
         */
        userViewModel.userMediator.observe(this, Observer {
            // Every emission, null included, resets the status and ends the pull-to-refresh
            // spinner started by onRefresh.
            loadUserStatus(it?.availability)
            mBinding?.profileRefresh?.setRefreshing(false)
        })

        /**
         * Show the selected employees
         */
        userViewModel.selectedEmployees.observe(this, Observer {
            // A null map of selected employees is passed through as null values.
            profile_tv_autoForward.text = userViewModel.getAllSelectedUserAndMore(requireContext(),it?.values)
        })

        /**
         * let observe response update user avatar
         */
        userViewModel.updateAvatarResponse.observe(this, Observer {
            /**
             * On error show Message request server
             */
            if (it.status == RequestStatus.ERROR){
                // Only errors are handled here; the binding's uploadProcess covers the other
                // states.
                showMessageDialog(it.requestMessage)
            }
        })

        /**
         * Observe the avatar uri
         */
        userViewModel.avatarUri.observe(this, Observer {
            /**
             * The uri can not be resolved to a file => show message dialog
             */
            if(it != null && com.blankj.utilcode.util.UriUtils.uri2File(it) == null)
                // uri2File returns null when the Uri cannot be resolved to a file, which is the
                // only case that shows the error.
                showMessageGetImageError()
        })
    }

    /**
     * Get local employees
     */
    private fun getEmployees(listId: List<String>) {
        userViewModel.loadLocalEmployees(listId)
    }

    /**
     * Show select chooser dialog
     */
    private fun showSelectOptionsDialog() {
        SelectBottomDialog<Option>()
            .setTitle(getString(R.string.profile_change_profile_picture))
            .setData(genericClickOptions())
            .setItemSelectedListener(object : SelectBottomDialog.ItemClickListener<Option> {
                override fun onItemSelected(dialog: Dialog?, index: Int, item: Option?) {
                    // Keys 2 and 1 match the options from genericClickOptions; any other key only
                    // dismisses.
                    when(item?.key){
                        /**
                         * Button camera is clicked
                         * Mode pick from camera
                         * Check Camera Permission
                         */
                        2 ->{
                            // 19 is also matched as the camera request code in onActivityResult
                            // and in checkCameraPermission, so all three must stay in step.
                            mPickFrom = 19
                            checkCameraPermission()
                        }
                        /**
                         * Button gallery is clicked
                         * Mode pick from gallery
                         * Check Camera Permission
                         */
                        1 -> {
                            // 29 is likewise the gallery value in checkCameraPermission and
                            // onActivityResult.
                            mPickFrom = 29
                            checkCameraPermission()
                        }
                    }
                    // The dialog is dismissed for every item, including a null one.
                    dialog?.dismiss()
                }

                override fun onItemDataBinding(helper: BaseViewHolder, item: Option?) {
                    if(item != null){
                        helper.setText(R.id.selectLocation_tv_name, item.optionName)
                    }
                }
            }).show(childFragmentManager,"")
    }

    /**
     * Mode choose show gallery or camera
     * ==> binding for "Select dialog"
     */
    private fun genericClickOptions() : List<Option> {
        val cameraName = getString(R.string.options_camera)
        val galleryName = getString(R.string.options_gallery)

        // These keys must match the branches in onItemSelected.
        val lstOption = arrayOf<Option>(
            Option(2,"Camera",cameraName),
            Option(1,"Gallery",galleryName)
        )
        return lstOption.toMutableList()
    }

    /**
     * OnClick for view
     * Button camera => show the chooser dialog
     * Button change password => go to change password
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.profile_img_camera -> showSelectOptionsDialog()
            R.id.profile_tv_changePassword -> onChangePassword()
        }
    }

    /**
     * Button change password  clicked
     * Navigate to change password
     */
    private fun onChangePassword() {
        findNavController().navigateActionSafes(ProfileFragmentDirections.actionGoToResetPasswordFragment())
    }

    /**
     * Results result select image => update new
     * ==> cancel => RESULT_CANCEL
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call comes first so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * Result OK (mean click ok)
         */
        if (resultCode == Activity.RESULT_OK) {
            /**
             * File name image crop
             */
            val mImageUriAfterCrop = Uri.fromFile(
                File(
                    mActivity.cacheDir,
                    System.currentTimeMillis().toString() + "_cropped.jpg"
                )
            )
            // Only a Uri is built here; the timestamped name ("<millis>_cropped.jpg") keeps each
            // crop from overwriting an earlier one in the cache directory.
            when (requestCode) {
                /**
                 * Request code = camera
                 * Let start cropActivity
                 * Update image
                 */
                19 -> {
                    // If no camera file was recorded, the result is dropped without a message.
                    if (mCameraFile != null) {
                        startCropActivity(Uri.fromFile(mCameraFile), mImageUriAfterCrop)
                    }
                }
                /**
                 * Request code = gallery
                 * Mean get image from gallery
                 * Let start cropActivity
                 * Update image
                 */
                29 -> {
                    // A gallery result that has no data Uri shows the image error instead of
                    // cropping.
                    data?.data?.let { startCropActivity(it, mImageUriAfterCrop) } ?: showMessageGetImageError()
                }
                /**
                 * Request code = 69
                 * Mean image is cropped
                 * Let update user new image
                 */
                UCrop.REQUEST_CROP -> {
                    // The cropped Uri is read twice; both reads use the same intent.
                    if (data != null && UCrop.getOutput(data) != null)
                        userViewModel.updateUserAvatarUri(UCrop.getOutput(data))
                    else showMessageGetImageError()
                }
                /**
                 * Request code = 96
                 * Mean select image crop fail
                 * Show get image error
                 */
                UCrop.RESULT_ERROR -> {
                    showMessageGetImageError()
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // The crop screen failed: it answers its request with the result code RESULT_ERROR.
            showMessageGetImageError()
        }
    }

    /**
     * Start UCrop to crop the image
     *
     * @param source      The uri of the image to crop
     * @param destination Where the cropped image is written
     */
    private fun startCropActivity(source: Uri, destination: Uri) {
        val uCrop = UCrop.of(source, destination)
        // The crop is started from the activity, not from this fragment.
        setupCropImage(uCrop).start(mActivity)
    }

    /**
     * Show error get image
     * Show message dialog
     */
    private fun showMessageGetImageError() {
        showMessageDialog(getString(R.string.error_can_not_get_image))
    }

    /**
     * This function will do crop image options
     * like ratio of image
     * @param uCrop to set cropping option
     * @return the same uCrop instance after do settings
     */
    private fun setupCropImage(uCrop: UCrop): UCrop {
        val options = UCrop.Options()

        // Set compress quality
        options.setCompressionQuality(60)

        // Setup maximum size
        options.setMaxBitmapSize(100000)
        // The result is scaled to fit within 3840 by 2160 whatever its orientation. For example, a
        // 3000x4000 crop scales by min(1.28, 0.54) = 0.54 to about 1620x2160.
        options.withMaxResultSize(MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)

        //set compressFormat JPEG
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)

        /** Show bottom controls */
        options.setHideBottomControls(false)

        /** Disable free style crop */
        options.setFreeStyleCropEnabled(false)

        /**Setup color theme for the cropping screen */
        options.setToolbarColor(ContextCompat.getColor(requireContext(), android.R.color.white))

        /**Set color of status bar */
        options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        // Setup other color
        options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), android.R.color.black))

        // Setup other ratio
        options.setAspectRatioOptions(
            1,
            AspectRatio("WOW", 1f, 2f),
            AspectRatio("MUCH", 3f, 4f),
            AspectRatio("RATIO", 0f, 0f),
            AspectRatio("SO", 16f, 9f),
            AspectRatio("ASPECT", 1f, 1f)
        )
        // withOptions returns the UCrop instance, so the caller can start it directly.
        return uCrop.withOptions(options)
    }

    /**
     * check get image from camera or gallery
     * Request the camera and storage permissions first
     * When granted permission user is prompted with picking photo from camera, otherwise the user is prompted with warning message
     */
    private fun checkCameraPermission() {
        // The request emits one Boolean that is true only when both permissions are granted, so
        // the gallery path also needs the camera permission.
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Boolean> {
                override fun onNext(isGranted: Boolean) {
                    if (isGranted) {
                        // PICK_FROM_NOWHERE or any other value does nothing even when granted, so
                        // mPickFrom must be set before this is called.
                        when (mPickFrom) {
                            29 -> GalleryUtils.pickFromGallery(requireActivity())
                            // The returned file is kept so the camera branch of onActivityResult
                            // can crop it; it stays null if this line never ran.
                            19 -> mCameraFile = GalleryUtils.takePhoto(requireActivity())
                        }
                    } else {
                        showMessageDialog(getString(R.string.error_cannot_get_image_without_permission))
                    }
                }

                override fun onError(e: Throwable) {
                    // Any error from the permission request shows the generic image error.
                    showMessageGetImageError()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Item status change
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A single item means the collapsed view of the selected status, so the first tap expands
        // the full list. A tap on the expanded list passes the chosen status to the view model,
        // and the list shrinks back to one item when getProfileStatusSelected emits.
        if(statusAdapter.itemCount == 1){
            statusAdapter.setNewInstance(profileViewModel.profileStatusLst.value?.toMutableList())
        } else {
            profileViewModel.setNewProfileStatus(statusAdapter.getItem(position))
        }
    }

    /**
     * On refresh new data
     */
    override fun onRefresh() {
        // The spinner is stopped by the user observer once data arrives.
        loadUserDetail()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_profile
    }

    /**
     * The size bounds limit the crop result; PICK_FROM_NOWHERE is the state before any source is
     * chosen.
     */
    companion object {
        /**
         * The maximum width of a bitmap that can be created
         */
        const val MAX_IMAGE_WIDTH = 3840

        /**
         * The maximum height of a bitmap that can be created
         */
        const val MAX_IMAGE_HEIGHT = 2160

        /**
         * The variable indicates that there is not any choice of pick image gallery or camera
         */
        const val PICK_FROM_NOWHERE = 0
    }

}
