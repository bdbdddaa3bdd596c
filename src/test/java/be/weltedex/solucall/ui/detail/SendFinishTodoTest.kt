package be.weltedex.solucall.ui.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import be.weltedex.solucall.R
import be.weltedex.solucall.ui.idleWithClockUntil
import be.weltedex.solucall.ui.main.adapter.TodoListAdapter
import be.weltedex.solucall.ui.pressDialogOk
import be.weltedex.solucall.utils.dialog.ConfirmationBottomSheet
import be.weltedex.solucall.utils.extensions.getSendTodoTo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.robertlevonyan.views.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class SendFinishTodoTest : TodoDetailTestBase() {

    @Test
    fun sendToColleaguesRecordsTheSendAndAThumbUpThenShowsTheSentList() {
        // Send 5001 belongs to call 1001, the call the server checks below look at.
        openSend(5001)
        // Tom forwards automatically to Lotte and Sophie: both come pre-selected as chips
        idleWithClockUntil { chips().size == 2 }
        // The chips are compared as a set because the order of the pre-selection is not part of
        // what is checked.
        assertEquals(setOf("Lotte Maes", "Sophie Peeters"), chips().map { it.text }.toSet())

        // the sheet lists the detail's employees, the pre-selected ones marked
        assertEquals(mapOf("Sophie Peeters" to true, "Lotte Maes" to true, "Pieter Claes" to false), sheetMarks())
        // a tap chooses Pieter, another drops Sophie; the chips follow
        tapInSheet("Pieter Claes")
        tapInSheet("Sophie Peeters")
        idleWithClockUntil { chips().map { it.text }.toSet() == setOf("Lotte Maes", "Pieter Claes") }
        main.findViewById<View>(R.id.todoSend_btn_cancel).performClick()
        // Cancel hides the sheet but keeps the choices made in it.
        idleWithClockUntil { BottomSheetBehavior.from(main.findViewById<View>(R.id.bottom_sheet)).state == BottomSheetBehavior.STATE_HIDDEN }

        // Pieter's chip is closed; a note and a thumb up go with the send
        chips().single { it.text == "Pieter Claes" }.children.last().performClick()
        assertEquals(listOf("Lotte Maes"), chips().map { it.text })
        main.findViewById<EditText>(R.id.todoDetail_edt_note).setText("Can you take this one?")
        main.findViewById<View>(R.id.icThumbUp).performClick()
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()

        idleWithClockUntil { latestDialogTexts().contains("The todo has been sent to Lotte Maes.") }
        val send = synchronized(backend.state) {
            val send = backend.state.sends.last()
            // Mode 0 is the index of the first radio, sending to colleagues; toUserIds holds only
            // user 3, the one chip left.
            assertEquals(listOf(1001, 2, listOf(3), 0, "Can you take this one?"), listOf(send.callId, send.fromUserId, send.toUserIds, send.mode, send.note))
            // The send replaces the call's assignees with its recipients.
            assertEquals(listOf(3), backend.state.call(1001).assigneeIds)
            // The thumb is stored as feedback with action "send_to_solucall", even for a send to
            // colleagues.
            backend.state.feedbacks.single().let { assertEquals(listOf(1001, 2, "send_to_solucall", true), listOf(it.callId, it.userId, it.action, it.thumbUp)) }
            send
        }

        // OK goes back to the Sent list, reloaded with the new send
        pressDialogOk()
        // rowOf fails unless the reloaded Sent list has a row for the new send's id.
        rowOf(send.id)
        assertTrue(shownTexts(main.findViewById(R.id.main_toolBar)).contains(main.getString(R.string.sent_title)))
    }

    @Test
    fun sendToTheSwitchboardWithAThumbDownAndItsReason() {
        openSend(5001)
        // Choosing the switchboard hides the colleague picker, so no recipients are sent.
        main.findViewById<RadioButton>(R.id.todoSend_rd_sendtoSulucall).performClick()
        assertFalse(main.findViewById<View>(R.id.todoSend_root_employees).isShown)
        main.findViewById<EditText>(R.id.todoDetail_edt_note).setText("Wrong department, please redirect.")
        main.findViewById<View>(R.id.icThumbDown).performClick()
        // After a thumb down, the reason is typed into confirmNote and stored with the feedback.
        main.findViewById<EditText>(R.id.confirmNote).setText("This is not for us.")
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()

        idleWithClockUntil { latestDialogTexts().contains("The todo has been sent back to the switchboard.") }
        synchronized(backend.state) {
            val send = backend.state.sends.last()
            // Mode 1 with no recipients; the call is then marked as sent back to the switchboard.
            assertEquals(listOf(1001, 2, emptyList<Int>(), 1), listOf(send.callId, send.fromUserId, send.toUserIds, send.mode))
            assertEquals(1, backend.state.call(1001).hasToSolucall)
            backend.state.feedbacks.single().let { assertEquals(listOf("send_to_solucall", false, "This is not for us."), listOf(it.action, it.thumbUp, it.reason)) }
        }
    }

    @Test
    fun aSendScreenLeftUnsentLeavesNoSheetOpeningNorColleagueMarkBehind() {
        openSend(5001)
        // Back right after a tap on the colleagues field leaves the screen, and the sheet's opening then does nothing
        main.findViewById<View>(R.id.todoDetail_edt_employees).performClick()
        // Back is pressed right after the tap, before the sheet's opening has run; the one-second
        // idle then lets that pending opening run with the screen already gone.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, main.findViewById<View>(R.id.todoSend_root))
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        idleWithClockUntil { main.findViewById<View>(R.id.todoSend_root)?.isShown == true }
        // The screen is opened again, and the sheet starts from the pre-selection, with Pieter not
        // marked.
        assertEquals(false, sheetMarks()["Pieter Claes"])
        tapInSheet("Pieter Claes")
        idleWithClockUntil { chips().size == 3 }
        main.findViewById<View>(R.id.todoSend_btn_cancel).performClick()
        // Leaves with Pieter chosen but unsent; on reopening, the marks must be back to the two
        // pre-selected colleagues only.
        main.onBackPressed()
        idleWithClockUntil { main.findViewById<View>(R.id.todoSend_root) == null }
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        idleWithClockUntil { main.findViewById<View>(R.id.todoSend_root)?.isShown == true }
        assertEquals(mapOf("Sophie Peeters" to true, "Lotte Maes" to true, "Pieter Claes" to false), sheetMarks())
    }

    @Test
    fun sendNeedsColleaguesForTheFirstChoiceAndANoteAndAThumbDownNeedsAReason() {
        openSend(5001)
        idleWithClockUntil { chips().size == 2 }
        // Sophie's chip is closed, then Lotte is dropped in the sheet
        chips().single { it.text == "Sophie Peeters" }.children.last().performClick()
        // Called only to open the sheet and wait for its rows; the marks it returns are not
        // needed.
        sheetMarks()
        tapInSheet("Lotte Maes")
        idleWithClockUntil { chips().isEmpty() }
        main.findViewById<View>(R.id.todoSend_btn_cancel).performClick()
        main.findViewById<EditText>(R.id.todoDetail_edt_note).setText("For you.")
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        // With the colleagues choice and no chips, the send is refused even though a note is set.
        idleWithClockUntil { latestDialogTexts().contains(main.getString(R.string.send_todo_require_employees)) }
        pressDialogOk()

        main.findViewById<RadioButton>(R.id.todoSend_rd_sendtoSulucall).performClick()
        // A note of only blanks counts as missing for a send to the switchboard.
        main.findViewById<EditText>(R.id.todoDetail_edt_note).setText("  ")
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        idleWithClockUntil { latestDialogTexts().contains(main.getString(R.string.send_todo_require_note)) }
        pressDialogOk()
        // Neither refused attempt reached the server.
        assertEquals(sendsBefore, synchronized(backend.state) { backend.state.sends.size })

        // a thumb down without its reason: the send goes, the feedback does not
        main.findViewById<EditText>(R.id.todoDetail_edt_note).setText("Back to you.")
        main.findViewById<View>(R.id.icThumbDown).performClick()
        main.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        // the server's answer is waited for, so that it does not reach the next test
        idleWithClockUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("The todo has been sent back to the switchboard.") } }
        // The send is stored even though the thumb down had no reason.
        assertEquals(sendsBefore + 1, synchronized(backend.state) { backend.state.sends.size })
        idleWithClockUntil { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(main.getString(R.string.todo_empty_feedback_1)) } }
        // The feedback is dropped because it had no reason.
        synchronized(backend.state) { assertTrue(backend.state.feedbacks.isEmpty()) }
    }

    @Test
    fun sendModeIsTheIndexOfTheCheckedRadio() {
        val group = RadioGroup(ApplicationProvider.getApplicationContext())
        val radios = (0..2).map { RadioButton(group.context).apply { id = View.generateViewId() } }
        group.addView(radios[0])
        // A TextView placed between the radios shows that the mode counts radios only: radios[2]
        // is the group's fourth child and still gives 2.
        group.addView(TextView(group.context))
        group.addView(radios[1])
        group.addView(radios[2])
        // With no radio checked, the result is 0.
        assertEquals(0, group.getSendTodoTo())
        group.check(radios[2].id)
        assertEquals(2, group.getSendTodoTo())
        group.check(radios[1].id)
        assertEquals(1, group.getSendTodoTo())
    }

    @Test
    fun finishWithoutConfirmationSendsNoThumbAndReloadsThePendingList() {
        // With finishConfirmation at 0, finishing skips the confirmation sheet, so no thumb can be
        // given.
        synchronized(backend.state) { backend.state.userById(2).finishConfirmation = 0 }
        val detail = openDetail(5001)
        detail.findViewById<View>(R.id.todoDetail_tv_finish).performClick()

        idleWithClockUntil { latestDialogTexts().contains("The todo has been finished.") }
        synchronized(backend.state) {
            backend.state.call(1001).let { assertEquals(listOf("finished", 2), listOf(it.state, it.finishedBy)) }
            assertTrue(backend.state.feedbacks.isEmpty())
        }
        pressDialogOk()
        // The list must be non-empty so that a list which has not loaded yet does not pass as one
        // without 5001.
        idleWithClockUntil { pendingIds().let { it.isNotEmpty() && 5001 !in it } }
        assertTrue(shownTexts(main.findViewById(R.id.main_toolBar)).contains(main.getString(R.string.todo_title)))
    }

    @Test
    fun finishWithConfirmationAsksForAThumbAndAReasonForThumbsDown() {
        val detail = openDetail(5001)
        detail.findViewById<View>(R.id.todoDetail_tv_finish).performClick()
        val sheet = confirmationSheet()
        sheet.findViewById<View>(R.id.icThumbDown).performClick()
        sheet.findViewById<View>(R.id.todoFinishOK).performClick()
        // A thumb down without a reason is refused: a dialog asks for one, and the call stays
        // unfinished.
        idleWithClockUntil { latestDialogTexts().contains(main.getString(R.string.todo_empty_feedback_1)) }
        pressDialogOk()
        synchronized(backend.state) { assertFalse(backend.state.call(1001).isFinished) }

        // The same sheet is still shown, so the reason is added and OK is pressed again.
        sheet.findViewById<EditText>(R.id.confirmNote).setText("The caller was rude.")
        sheet.findViewById<View>(R.id.todoFinishOK).performClick()
        idleWithClockUntil { latestDialogTexts().contains("The todo has been finished.") }
        synchronized(backend.state) {
            assertTrue(backend.state.call(1001).isFinished)
            backend.state.feedbacks.single().let { assertEquals(listOf("finish", false, "The caller was rude."), listOf(it.action, it.thumbUp, it.reason)) }
        }
        pressDialogOk()
        idleWithClockUntil { pendingIds().let { it.isNotEmpty() && 5001 !in it } }
    }

    @Test
    fun finishWithConfirmationButNoThumbFinishesWithoutFeedback() {
        // Send 5002 belongs to call 1002; pressing OK with no thumb finishes it without storing
        // feedback.
        val detail = openDetail(5002)
        detail.findViewById<View>(R.id.todoDetail_tv_finish).performClick()
        confirmationSheet().findViewById<View>(R.id.todoFinishOK).performClick()
        idleWithClockUntil { latestDialogTexts().contains("The todo has been finished.") }
        synchronized(backend.state) {
            assertTrue(backend.state.call(1002).isFinished)
            assertTrue(backend.state.feedbacks.isEmpty())
        }
    }

    /**
     * Set by openSend before the send screen opens, so counts taken later show whether a send
     * reached the server.
     */
    private var sendsBefore = 0

    /** Opens the detail of [sendId] and its "send to" screen. */
    private fun openSend(sendId: Int) {
        val detail = openDetail(sendId)
        sendsBefore = synchronized(backend.state) { backend.state.sends.size }
        detail.findViewById<View>(R.id.todoDetail_tv_sendTo).performClick()
        idleWithClockUntil { main.findViewById<View>(R.id.todoSend_root)?.isShown == true }
    }

    /** Opens the colleagues sheet; each colleague's name and whether it is marked. */
    private fun sheetMarks(): Map<String, Boolean> {
        main.findViewById<View>(R.id.todoDetail_edt_employees).performClick()
        // Waits for the sheet to be fully expanded, so that its rows are laid out and can be
        // tapped.
        idleWithClockUntil { BottomSheetBehavior.from(main.findViewById<View>(R.id.bottom_sheet)).state == BottomSheetBehavior.STATE_EXPANDED }
        val employees = main.findViewById<RecyclerView>(R.id.sendTodo_rv)
        // The fixture's detail lists three colleagues; reading fewer rows would give an incomplete
        // map.
        idleWithClockUntil { employees.childCount == 3 }
        return employees.children.associate {
            // isShown is also false when an ancestor is hidden, so a mark counts only while the
            // sheet is visible.
            it.findViewById<TextView>(R.id.forwardTo_tv_name).text.toString() to it.findViewById<View>(R.id.forwardTo_img_selected).isShown
        }
    }

    private fun tapInSheet(name: String) =
        main.findViewById<RecyclerView>(R.id.sendTodo_rv).children.single { it.findViewById<TextView>(R.id.forwardTo_tv_name).text == name }.performClick()

    private fun chips(): List<Chip> = main.findViewById<ViewGroup>(R.id.todoSend_flowLayout).children.filterIsInstance<Chip>().toList()

    /**
     * The confirmation sheet is the ConfirmationBottomSheet fragment currently shown; requireView
     * throws if its view has not been created yet.
     */
    private fun confirmationSheet(): View = shownFragment<ConfirmationBottomSheet>().requireView()

    /** The send ids of the todo list shown. */
    private fun pendingIds(): List<Int> =
        (main.findViewById<RecyclerView>(R.id.todoList_rc)?.adapter as TodoListAdapter?)?.data?.map { it.id } ?: emptyList()
}
