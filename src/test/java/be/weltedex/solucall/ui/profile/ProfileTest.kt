/*
 * Drives MainActivity's profile tab end to end under Robolectric against AppTest's in-process
 * backend. Tests change backend.state inside synchronized blocks, either before the screen asks
 * for data or between steps, and then check what the UI and the stored user detail show. Nearly
 * every test reaches the screen through openProfile. openResetPassword, chooseAvatarSource and
 * submitPassword build on it to reach deeper screens and dialogs. Each UI action is followed by
 * idleUntil, so that queued looper work and server replies land before the assertions run. The
 * last two tests call ProfileViewModel and UserViewModel directly, with no screen.
 */
package be.weltedex.solucall.ui.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.AppTest
import be.weltedex.solucall.R
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.dialog.SelectBottomDialog
import be.weltedex.solucall.ui.launchMain
import be.weltedex.solucall.ui.login.fragment.ResetPasswordFragment
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.fragment.profile.AutomaticForwardFragment
import be.weltedex.solucall.ui.main.fragment.profile.EditProfileFragment
import be.weltedex.solucall.ui.main.fragment.profile.ProfileFragment
import be.weltedex.solucall.ui.main.viewmodel.ProfileViewModel
import be.weltedex.solucall.ui.pressDialogOk
import be.weltedex.solucall.ui.pullToRefresh
import be.weltedex.solucall.ui.selectTab
import be.weltedex.solucall.ui.shownScreen
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import be.weltedex.solucall.utils.extensions.getUserDetail
import com.orhanobut.hawk.Hawk
import com.robertlevonyan.views.chip.Chip
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat

/**
 * The profile tab's jobs (profile, status, avatar, edit profile with automatic forward, password) from MainActivity's
 * bottom tab, and the rules they rest on. NATIVE graphics so that the avatar's pixels are real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {

    /**
     * The backend is edited before openProfile, so the profile's first load must already show the
     * forward list and description without any refresh.
     */
    @Test
    fun profileShowsTheServersUserOnResumeAndOnPullToRefresh() {
        signIn()
        synchronized(backend.state) {
            // Three forward ids make the summary line name the first two people and count the
            // remaining one as "and 1 more".
            backend.state.userByEmail(TOM).apply { forwardTo = arrayListOf("3", "1", "4"); description = "Quotes on Fridays." }
        }
        val main = openProfile()
        // The wait covers both values asserted below, so the assertions do not race the server's
        // reply.
        idleUntil { text(main, R.id.profile_tv_autoForward).isNotEmpty() && "Quotes on Fridays." in texts(view(main)) }
        assertEquals("Sophie Peeters, Lotte Maes and 1 more", text(main, R.id.profile_tv_autoForward))
        assertEquals("102", text(main, R.id.profile_tv_InternalNR))
        assertEquals("+32 470 11 22 02", text(main, R.id.profile_tv_GsmNumber))
        assertEquals("03-11-1990", text(main, R.id.profile_tv_dob))
        val shown = texts(view(main))
        // The first argument is only the failure message, so a failing case reports which text was
        // missing from the screen.
        for (t in listOf("Tom Janssens", TOM, main.getString(R.string.status_available_mobile))) assertTrue(t, t in shown)
        // reminder e-mail, reminder app, finish confirmation: yes; reminder website: no
        assertEquals(listOf("Yes", "Yes", "Yes", "No"), shown.dropWhile { it != TOM }.drop(2).filterIndexed { i, _ -> i % 2 == 0 }.take(4))

        // Only the server changes here: one forward id and a new GSM number. The pull must fetch
        // again rather than reuse what was shown before.
        synchronized(backend.state) { backend.state.userByEmail(TOM).apply { gsmNumber = "+32 499 00 00 00"; forwardTo = arrayListOf("3") } }
        pullToRefresh(main.findViewById(R.id.profile_refresh))
        idleUntil { text(main, R.id.profile_tv_GsmNumber) == "+32 499 00 00 00" }
        // With a single id, the summary is just that one name, with no "and more" suffix.
        assertEquals("Lotte Maes", text(main, R.id.profile_tv_autoForward))
        // The refresh also rewrites the locally stored user detail, not only the views.
        assertEquals("+32 499 00 00 00", getUserDetail()?.gsmNumber)
    }

    @Test
    fun choosingAStatusSendsItAndShowsIt() {
        val main = openProfile()
        val list = view(main).findViewById<RecyclerView>(R.id.profile_rv_status)
        // Collapsed, the status list holds one row: the current status, which for this seeded user
        // is "available mobile".
        idleUntil { list.childCount == 1 }
        assertEquals(main.getString(R.string.status_available_mobile), statusName(list, 0))

        // Tapping the single row expands the list to all four options, in the fixed order asserted
        // below.
        clickRow(list, 0)
        idleUntil { list.childCount == 4 }
        assertEquals(listOf(R.string.status_available_internally, R.string.status_available_mobile, R.string.status_vacation,
            R.string.status_not_available).map(main::getString), (0..3).map { statusName(list, it) })
        // Row 2 in that order is vacation. Choosing it collapses the list, and the server's
        // availability becomes "2", the same code the view model maps to vacation.
        clickRow(list, 2)
        idleUntil { list.childCount == 1 && synchronized(backend.state) { backend.state.userByEmail(TOM).availability } == "2" }
        assertEquals(main.getString(R.string.status_vacation), statusName(list, 0))
        // The stored user detail updates on its own schedule, so it gets a separate wait.
        idleUntil { getUserDetail()?.availability == "2" }

        // a status the server refuses does not stay shown as chosen
        synchronized(backend.state) { backend.state.statuses.removeIf { it.id == 3 } }
        clickRow(list, 0)
        idleUntil { list.childCount == 4 }
        // Row 3 is the option whose id was just removed from the backend's statuses. The server
        // refuses it, and the collapsed row must fall back to the earlier vacation choice.
        clickRow(list, 3)
        idleUntil { list.childCount == 1 && statusName(list, 0) == main.getString(R.string.status_vacation) }
    }

    @Test
    fun aCameraPhotoIsCroppedUploadedAndShown() {
        val main = openProfile()
        // Both permissions are granted up front, so choosing the camera starts the capture intent
        // straight away, with no permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Row 0 is the camera, per the order chooseAvatarSource asserts.
        chooseAvatarSource(main, 0)
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // the camera app writes its photo where it was told to
        main.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            // A 60x40 solid yellow PNG stands for the photo. Its colour is what the pixel check at
            // the end looks for.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Reporting RESULT_OK for the capture makes the activity start the crop request, read on
        // the next line.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val cropRequest = shadowOf(main).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode)
        // The crop activity is really built from the request intent. Its confirm control is found
        // by the content description "crop", and single() fails if zero or several views match.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        val confirm = ArrayList<View>().also { crop.window.decorView.findViewsWithText(it, "crop", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        confirm.single().performClick()
        // Handing the crop's own result code and intent back to main is what starts the upload.
        shadowOf(main).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The photo path must both start with "avatars/" and differ from the seeded one, which
        // proves a new file was stored.
        idleUntil { synchronized(backend.state) { backend.state.userByEmail(TOM).photo }.startsWith("avatars/") &&
                synchronized(backend.state) { backend.state.userByEmail(TOM).photo } != "avatars/user-2.png" }
        val stored = File(backend.uploadsDir().toFile(), synchronized(backend.state) { backend.state.userByEmail(TOM).photo })
        assertTrue(stored.length() > 0)
        // the new photo shows: Glide draws the uploaded (yellow) picture, fetched from the server, in place of the blue one
        val avatar = view(main).findViewById<android.widget.ImageView>(R.id.profile_img_avatar)
        // The centre pixel is sampled. Yellow has red and green near 255 and blue near 0, so the
        // thresholds of 200 and 60 accept a rescaled yellow and reject the earlier blue avatar.
        idleUntil { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
            ?.let { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) < 60 } == true }
        // The stored user's photo must point at the same file the backend saved.
        assertTrue(getUserDetail()!!.photo!!.endsWith(stored.name))
    }

    @Test
    fun aRefusedPermissionShowsItsMessageAndTheGalleryPicksWhenGranted() {
        val main = openProfile()
        // Denied at application level, both permissions make the activity ask the platform instead
        // of opening the gallery.
        shadowOf(main.application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        chooseAvatarSource(main, 1)
        // the platform asks the user, who refuses
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue here lets the later assertNull prove that nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivityForResult.intent.action)
        val asked = shadowOf(main).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given for every permission that was asked for.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        idleUntil { main.getString(R.string.error_cannot_get_image_without_permission) in latestDialogTexts() }
        assertNull(shadowOf(main).nextStartedActivityForResult)

        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The same gallery row is chosen again, now with permissions granted.
        chooseAvatarSource(main, 1)
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // The picked file need not exist. Only its URI is checked, to see that it reaches the crop
        // intent unchanged.
        val picked = Uri.fromFile(File(main.cacheDir, "picked.png"))
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        // The crop intent carries the picked URI under UCrop's input-URI extra key.
        assertEquals(picked, crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri"))
    }

    @Test
    fun editProfileSendsTheFieldsAndTheAutomaticForward() {
        val main = openProfile()
        // menuItem waits for the edit item to become visible before triggering it.
        menuItem(main, R.id.menu_edit)
        // The wait holds until the form shows the loaded internal number, so the edits below go
        // into a filled form.
        idleUntil { main.shownScreen is EditProfileFragment && text(main, R.id.edit_profile_internalNR) == "102" }
        val edit = view(main)
        edit.findViewById<EditText>(R.id.edit_profile_surname).setText("Thomas")
        edit.findViewById<EditText>(R.id.edit_profile_gsm_number).setText("+32 470 99 99 99")
        edit.findViewById<EditText>(R.id.edit_profile_note).setText("Mornings only.")
        edit.findViewById<View>(R.id.btn_datePicker).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 5 is June. The field shows it as 14-06-1991,
            // and the server stores it as 14/06/1991.
            updateDate(1991, 5, 14)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // An idleUntil whose condition is simply true is used only to let the queued work from the
        // dialog's button run.
        idleUntil { true }
        assertEquals("14-06-1991", text(main, R.id.edit_profile_bod))
        // Child 0 of each radio group is "yes" (1) and child 1 is "no" (0). Email goes 1 to 0,
        // website 0 to 1, finish confirmation 1 to 0, and app stays 1: the 0, 1, 1, 0 expected on
        // save.
        assertTrue(edit.findViewById<RadioGroup>(R.id.edit_profile_reminderEmail).getChildAt(0).let { (it as RadioButton).isChecked })
        edit.findViewById<RadioGroup>(R.id.edit_profile_reminderEmail).getChildAt(1).performClick()
        edit.findViewById<RadioGroup>(R.id.edit_profile_reminderWebsite).getChildAt(0).performClick()
        edit.findViewById<RadioGroup>(R.id.edit_profile_finishConfirmation).getChildAt(1).performClick()

        // automatic forward: Lotte and Sophie are chosen; filter, add Pieter, close Sophie's chip
        edit.findViewById<View>(R.id.edit_profile_automaticForward).performClick()
        idleUntil { main.shownScreen is AutomaticForwardFragment }
        val forward = view(main)
        val chips = forward.findViewById<android.view.ViewGroup>(R.id.automaticForward_chipRoot)
        val rows = forward.findViewById<RecyclerView>(R.id.automaticForward_rv_employees)
        // Two chips match the two people already chosen on the profile. Three rows are the whole
        // unfiltered employee list.
        idleUntil { chips.childCount == 2 && rows.childCount == 3 }
        // tapping both chosen rows leaves no chip; tapping them again brings both back
        val chosen = (0 until 3).filter { texts(rows.getChildAt(it)).first() != "Pieter Claes" }
        chosen.forEach { clickRow(rows, it) }
        // Chips react to the click's own idle pass, so no extra wait is needed.
        assertEquals(0, chips.childCount)
        chosen.forEach { clickRow(rows, it) }
        assertEquals(2, chips.childCount)
        // The lowercase query matches one capitalised name, so filtering ignores case.
        forward.findViewById<EditText>(R.id.automaticForward_edt_filter).setText("piet")
        idleUntil { rows.childCount == 1 }
        assertEquals("Pieter Claes", texts(rows.getChildAt(0)).first())
        // a query that matches nobody keeps the list shown
        forward.findViewById<EditText>(R.id.automaticForward_edt_filter).setText("pietx")
        // Sleeping lets wall-clock time pass before the idle pass, so a filter that runs after a
        // delay has had its chance to empty the list.
        Thread.sleep(200)
        idleUntil { true }
        // itemCount comes from the adapter, not from laid-out children, so the data itself must
        // still hold exactly the earlier match.
        assertEquals(listOf("Pieter Claes"), (0 until rows.adapter!!.itemCount).map { texts(rows.getChildAt(it)).first() })
        clickRow(rows, 0)
        idleUntil { chips.childCount == 3 }
        val sophie = (0 until 3).map { chips.getChildAt(it) as Chip }.single { it.text == "Sophie Peeters" }
        // The chip's close icon is found by its "close" content description. single() fails if the
        // chip has more than one such view.
        ArrayList<View>().also { sophie.findViewsWithText(it, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        assertEquals(setOf("Lotte Maes", "Pieter Claes"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text }.toSet())
        // with the filter cleared, Sophie's row is no longer marked
        forward.findViewById<EditText>(R.id.automaticForward_edt_filter).setText("")
        idleUntil { rows.childCount == 3 }
        // Wrapping the result in listOf(false) checks that exactly one row has that name, and that
        // its selected mark is hidden.
        assertEquals(listOf(false), (0 until 3).map { rows.getChildAt(it) }.filter { texts(it).first() == "Sophie Peeters" }.map { it.findViewById<View>(R.id.forwardTo_img_selected).isShown })
        main.onBackPressed()
        idleUntil { main.shownScreen is EditProfileFragment }
        // Back on the edit screen, the summary joins the two remaining names with ", ". With only
        // two names there is no "more" suffix.
        assertEquals("Lotte Maes, Pieter Claes", text(main, R.id.edit_profile_tv_automaticForward))

        menuItem(main, R.id.menu_save)
        idleUntil { "Your profile has been updated." in latestDialogTexts() }
        synchronized(backend.state) {
            backend.state.userByEmail(TOM).apply {
                // forwardTo must be ["3", "4"] in this order after the edits above; the reminders
                // follow the 0, 1, 1, 0 traced at the radio buttons.
                assertEquals(listOf("Thomas", "+32 470 99 99 99", "Mornings only.", "14/06/1991", 0, 1, 1, 0, listOf("3", "4")),
                    listOf(firstName, gsmNumber, description, SimpleDateFormat("dd/MM/yyyy").format(birthday), reminderEmail, reminderApp,
                        reminderWebsite, finishConfirmation, forwardTo))
            }
        }
        // Dismissing the success dialog returns to ProfileFragment, where the new first name and
        // date must show.
        pressDialogOk()
        idleUntil { main.shownScreen is ProfileFragment && "Thomas Janssens" in texts(view(main)) }
        assertEquals("14-06-1991", text(main, R.id.profile_tv_dob))
        assertEquals("Lotte Maes, Pieter Claes", text(main, R.id.profile_tv_autoForward))
    }

    @Test
    fun changePasswordChecksTheFieldsBeforeSending() {
        val main = openResetPassword()
        // Each case breaks one rule, in the order the screen checks them: current, new, then
        // confirm. A blank " " counts as empty, and five characters fall below the six-character
        // minimum. The message is read from the dialog's second text.
        for ((fields, message) in listOf(
            listOf("", "secret1", "secret1") to R.string.reset_password_current_password_empty,
            listOf("tom12345", " ", "secret1") to R.string.reset_password_new_password_empty,
            listOf("tom12345", "abcde", "abcde") to R.string.reset_password_new_password_least_6,
            listOf("tom12345", "secret1", "") to R.string.reset_password_confirm_password_empty,
            listOf("tom12345", "secret1", "abc") to R.string.reset_password_confirm_password_least_6,
            listOf("tom12345", "secret1", "secret2") to R.string.reset_password_confirm_password_not_match,
        )) {
            submitPassword(main, fields)
            assertEquals(main.getString(message), latestDialogTexts()[1])
        }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessageAndKeepsTheSession() {
        val main = openResetPassword()
        submitPassword(main, listOf("wrong-one", "secret1", "secret1"))
        idleUntil { "The current password is incorrect." in latestDialogTexts() }
        // The token is kept, and no activity was started, so a wrong current password does not end
        // the session.
        assertTrue(getTokenWithoutBearer().isNotEmpty())
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.shownScreen is ResetPasswordFragment)
        // The server still holds the old password.
        assertEquals("tom12345", synchronized(backend.state) { backend.state.userByEmail(TOM).password })
    }

    @Test
    fun changePasswordStoresTheNewOneAndGoesBack() {
        val main = openResetPassword()
        submitPassword(main, listOf("tom12345", "secret1", "secret1"))
        idleUntil { "Your password has been changed." in latestDialogTexts() }
        pressDialogOk()
        idleUntil { main.shownScreen is ProfileFragment }

        // Deleting all Hawk storage drops the local session, so the following sign-in with the new
        // password has to succeed on the server.
        Hawk.deleteAll()
        signIn(TOM, "secret1")
        assertEquals(TOM, synchronized(backend.state) { backend.state.userByToken(getTokenWithoutBearer())?.email })
    }

    @Test
    fun theStatusShownFollowsTheAvailability() {
        val model = ProfileViewModel(ApiRepository())
        // An observer keeps the LiveData active while its value is read.
        model.profileStatusSelected.observeForever { }
        for ((availability, name) in listOf(0 to R.string.status_available_internally, 1 to R.string.status_available_mobile,
                2 to R.string.status_vacation, 3 to R.string.status_not_available)) {
            // Codes 0 to 3 each map to a status whose code and name string are checked.
            model.setupProfileStatus(availability)
            assertEquals(availability, model.profileStatusSelected.value!!.code)
            assertEquals(name, model.profileStatusSelected.value!!.name)
        }
        // A code outside 0 to 3 leaves no selected status.
        model.setupProfileStatus(7)
        assertNull(model.profileStatusSelected.value)
    }

    @Test
    fun automaticForwardNamesShowTwoAndHowManyMore() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val users = UserViewModel(ApiRepository())
        val people = listOf("Ann", "Bert", "Carl", "Dirk").mapIndexed { i, n -> person(i + 1, n) }
        // No people gives an empty string. Two are joined with ", ". Four show the first two plus
        // "and 2 more", the remaining count. getAllSelectedUser joins everyone with no cut-off.
        assertEquals("", users.getAllSelectedUserAndMore(app, emptyList()))
        assertEquals("Ann, Bert", users.getAllSelectedUserAndMore(app, people.take(2)))
        assertEquals("Ann, Bert and 2 more", users.getAllSelectedUserAndMore(app, people))
        assertEquals("Ann, Bert, Carl, Dirk", users.getAllSelectedUser(people))
    }

    // ---- helpers ----

    private fun openProfile(): MainActivity {
        // Signs in only when no token is stored, so a test that already signed in keeps its own
        // user and backend edits.
        if (getTokenWithoutBearer().isEmpty()) signIn()
        val main = launchMain().get()
        selectTab(main, R.id.main_profile)
        // The internal number is the signal that the profile data has arrived.
        idleUntil { main.shownScreen is ProfileFragment && text(main, R.id.profile_tv_InternalNR).isNotEmpty() }
        return main
    }

    private fun openResetPassword(): MainActivity {
        val main = openProfile()
        view(main).findViewById<View>(R.id.profile_tv_changePassword).performClick()
        idleUntil { main.shownScreen is ResetPasswordFragment }
        return main
    }

    private fun submitPassword(main: MainActivity, fields: List<String>) {
        val v = view(main)
        // The fields are filled in the order current, new, confirm, so the list must have at least
        // three entries.
        listOf(R.id.resetPassword_tv_currentPassword, R.id.resetPassword_tv_newPassword, R.id.resetPassword_tv_reNewPassword)
            .forEachIndexed { i, id -> v.findViewById<EditText>(id).setText(fields[i]) }
        v.findViewById<View>(R.id.resetPassword_tv_submit).performClick()
        idleUntil { true }
    }

    private fun chooseAvatarSource(main: MainActivity, row: Int) {
        view(main).findViewById<View>(R.id.profile_img_camera).performClick()
        idleUntil { true }
        // The source sheet is a child fragment of the shown screen. last() takes the newest, in
        // case a sheet from an earlier call is still listed.
        val sheet = main.shownScreen!!.childFragmentManager.fragments.filterIsInstance<SelectBottomDialog<*>>().last()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.selectLocation_rv)
        idleUntil { options.childCount == 2 }
        assertEquals(listOf(main.getString(R.string.options_camera), main.getString(R.string.options_gallery)),
            (0..1).map { texts(options.getChildAt(it)).first() })
        clickRow(options, row)
        idleUntil { true }
    }

    private fun menuItem(main: MainActivity, id: Int) {
        val toolbar = main.findViewById<Toolbar>(R.id.main_toolBar)
        // Triggering the item only after it is visible ensures the screen has set up its menu.
        idleUntil { toolbar.menu.findItem(id)?.isVisible == true }
        toolbar.menu.performIdentifierAction(id, 0)
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails the test there.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { true }
    }

    private fun statusName(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.profileStatus_tv_statusName).text.toString()

    private fun view(main: MainActivity): View = main.shownScreen!!.requireView()

    /**
     * A missing view gives "" instead of throwing, so idleUntil can poll before the screen has its
     * views.
     */
    private fun text(main: MainActivity, id: Int): String = view(main).findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun person(id: Int, name: String): be.weltedex.solucall.service.model.user.UserDetailResponse =
        com.google.gson.Gson().fromJson("""{"id":$id,"name":"$name"}""", be.weltedex.solucall.service.model.user.UserDetailResponse::class.java)
}
