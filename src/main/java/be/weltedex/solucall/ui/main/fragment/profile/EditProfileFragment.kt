/*
 * Lets the user edit and save their profile. On layout load it binds the shared user LiveData to
 * the layout and fills the birthday field from the current user detail. It then observes four
 * sources: the edit result, the user's forward-to list (which seeds the profile view model's
 * employee selection), the selected employees (shown as text) and the main menu's save action.
 * Save reads every form field and radio group and passes them, with the formatted birthday and the
 * selected employee keys, to the user view model. The result observer shows a loading dialog, an
 * error dialog, or a success message that navigates back, and mUserBirthDay is shared by setup,
 * the date picker and save.
 */
package be.weltedex.solucall.ui.main.fragment.profile

import android.app.DatePickerDialog
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentEditProfileBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.user.UserResponse
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.viewmodel.MainViewModel
import be.weltedex.solucall.ui.main.viewmodel.ProfileViewModel
import be.weltedex.solucall.utils.extensions.now
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import be.weltedex.solucall.utils.extensions.popBackStackSafe
import be.weltedex.solucall.utils.extensions.getReminder

import com.blankj.utilcode.util.TimeUtils

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>(), View.OnClickListener {

    override fun getLayout() = R.layout.fragment_edit_profile

    private val mUserViewModel: UserViewModel by sharedViewModel()
    private val mMainViewModel: MainViewModel by sharedViewModel()
    private val mProfileViewModel: ProfileViewModel by sharedViewModel()

    /**
     * Chosen birthday. It is set by setupView when a birthday is stored, or by the picker, and
     * stays null otherwise.
     */
    private var mUserBirthDay: Calendar? = null
    /**
     * Each userMediator emission appends to this list with addAll and never replaces it.
     */
    private var mForwardTo: ArrayList<String> = arrayListOf()

    /**
     * setupView runs before the observers are attached, so the birthday field is filled from the
     * current user detail before any LiveData delivers.
     */
    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_datePicker -> showSelectedDateDialog()
            R.id.edit_profile_automaticForward -> gotoSelectEmployees()
        }
    }

    private fun gotoSelectEmployees() {
        findNavController().navigateActionSafes(EditProfileFragmentDirections.actionGoToAutomaticForward())
    }

    private fun onDataObserverChange() {
        mUserViewModel.editUserResponse.observe(this, editProfileObserver)

        // When the user loads, its forwardTo list seeds the profile view model's selection, which
        // then feeds the text observer below. A null forwardTo is ignored.
        mUserViewModel.userMediator.observe(this, Observer {
            it.forwardTo?.let { forwardTo ->
                mProfileViewModel.loadLocalEmployees(forwardTo)
                mForwardTo.addAll(forwardTo)
            }
        })

        // The user view model builds the text from the map's values. A null map passes null.
        mProfileViewModel.selectedEmployees.observe(this, Observer { list ->
            requireView().findViewById<AppCompatTextView>(R.id.edit_profile_tv_automaticForward).text =
                mUserViewModel.getAllSelectedUser(list?.values)
        })

        mMainViewModel.menuClickAction.observe(this, Observer {
            // A null action is ignored. Only menu_save starts a save, and other ids do nothing.
            val action = it ?: return@Observer
            when (action) {
                R.id.menu_save -> {
                    doSaveNewUserProfile()
                }

                else -> {
                }
            }
        })
    }

    /**
     * Loading shows the dialog, and every end state hides it first. TOKEN_EXPIRED passes the
     * resource to isExpiredToken.
     */
    private val editProfileObserver = Observer<Resource<UserResponse>> {
        when (it.status) {
            RequestStatus.TOKEN_EXPIRED -> {
                hideLoadingDialog()
                isExpiredToken(it)
            }

            RequestStatus.LOADING -> showLoadingDialog()
            RequestStatus.ERROR -> onEditProfileFailed(it)
            RequestStatus.SUCCESS -> onEditProfileSuccess(it)
        }
    }

    private fun onEditProfileFailed(response: Resource<UserResponse>) {
        hideLoadingDialog()
        showMessageDialog(response.requestMessage)
    }

    /**
     * The screen stays open until the user confirms the message, and the positive button then pops
     * back.
     */
    private fun onEditProfileSuccess(response: Resource<UserResponse>) {
        hideLoadingDialog()
        mActivity.showMessage(
            message = response.requestMessage,
            positiveClick = {
                findNavController().popBackStackSafe()
            })
    }

    private fun doSaveNewUserProfile() {
        // The birthday is sent as "dd/MM/yyyy", not the "dd-MM-yyyy" shown in the field, so 5
        // March 1990 becomes "05/03/1990". With no birthday an empty string is sent.
        val birthD =
            mUserBirthDay?.let { TimeUtils.date2String(it.time, "dd/MM/yyyy") } ?: ""
        val surname =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_surname).text.toString()
        val name =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_name).text.toString()
        // Gender is not edited here. It is taken from the current user detail and may be null.
        val gender = mUserViewModel.getCurrentUserDetail()?.gender
        val internalNR =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_internalNR).text.toString()
        val gsmNumber =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_gsm_number).text.toString()
        val email =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_email).text.toString()
        val function =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_function).text.toString()
        val department =
            requireView().findViewById<AppCompatEditText>(R.id.edit_profile_department).text.toString()
        val emailReminder =
            requireView().findViewById<RadioGroup>(R.id.edit_profile_reminderEmail).getReminder()
        val appReminder =
            requireView().findViewById<RadioGroup>(R.id.edit_profile_reminderApp).getReminder()
        val finishConfirm =
            requireView().findViewById<RadioGroup>(R.id.edit_profile_finishConfirmation)
                .getReminder()
        val webReminder =
            requireView().findViewById<RadioGroup>(R.id.edit_profile_reminderWebsite).getReminder()
        // Only the selected map's keys are sent, as an IntArray, so keys {3, 7} give [3, 7]. It is
        // null if nothing has been selected yet.
        val forwardTo = mProfileViewModel.selectedEmployees.value?.keys?.toIntArray()
        val note = requireView().findViewById<AppCompatEditText>(R.id.edit_profile_note).text.toString()


        mUserViewModel.editUserProfile(
            surname,
            name,
            gender,
            internalNR,
            gsmNumber,
            email,
            note,
            function,
            department,
            birthD,
            emailReminder,
            appReminder,
            finishConfirm,
            webReminder,
            forwardTo
        )
    }

    private fun setupView() {
        // Binding click handlers route to this fragment's onClick, and the layout reads the user
        // LiveData directly.
        mBinding?.setOnClick(this)
        mBinding?.user = mUserViewModel.userMediator

        // Only when a birthday is stored: it is copied into a fresh Calendar from now(), displayed
        // and kept as the chosen date.
        mUserViewModel.getCurrentUserDetail()?.birthday?.let {
            val calendarDate = now()
            calendarDate.time = it
            updateDate(calendarDate)
            mUserBirthDay = calendarDate
        }
    }

    /**
     * Opens the picker at the chosen birthday, or at today when none is set.
     */
    private fun showSelectedDateDialog() {

        // Initialize
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DateTimePickerDialogTheme,
            { _, year, month, dayOfMonth ->
                val calendarDate = now()
                // The time of day from now() is kept. The month is zero-based, as the picker gives
                // it, so March is 2.
                calendarDate.set(year, month, dayOfMonth)
                updateDate(calendarDate)
                mUserBirthDay = calendarDate
            },
            mUserBirthDay?.get(Calendar.YEAR) ?: now().get(Calendar.YEAR),
            mUserBirthDay?.get(Calendar.MONTH) ?: now().get(Calendar.MONTH),
            mUserBirthDay?.get(Calendar.DAY_OF_MONTH) ?: now().get(Calendar.DAY_OF_MONTH)

        )

        // Show the Picker
        datePickerDialog.show()
    }


    /**
     * Displays the date as "dd-MM-yyyy", e.g. "05-03-1990". Save formats again from mUserBirthDay
     * and does not read this text.
     */
    private fun updateDate(newBirthDay: Calendar) {
        requireView().findViewById<AppCompatEditText>(R.id.edit_profile_bod)?.setText(
            TimeUtils.date2String(
                newBirthDay.time,
                "dd-MM-yyyy"
            )
        )
    }
}
