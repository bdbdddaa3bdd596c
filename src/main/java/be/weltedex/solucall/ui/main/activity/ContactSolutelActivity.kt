/*
 * Lets the user write a note and send it through the view model, reacting to the request status it
 * publishes. LOADING shows a dialog, SUCCESS returns a message to the calling screen and closes,
 * ERROR shows the server message, and TOKEN_EXPIRED may prompt the user to handle the expired
 * token. The binding must exist before layoutLoader uses it.
 */
package be.weltedex.solucall.ui.main.activity

import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ActivityContactSolutelBinding
import be.weltedex.solucall.service.factory.HttpCode
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.viewModel.ContactSolutelVieModel
import be.weltedex.solucall.ui.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactSolutelActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityContactSolutelBinding
    private val viewModel: ContactSolutelVieModel by viewModel()

    override fun getLayout(): Int = -1

    override fun setupBindingView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_solutel)
        // Hands this activity to the layout's onClick variable, so clicks on bound views reach
        // onClick below.
        this.binding.onClick = this
    }

    override fun layoutLoader() {
        binding.contactSolutelToolbar.setNavigationOnClickListener { finish() }

        viewModel.mSendContactResponse.observe(this, Observer { resource ->
            when (resource.status) {
                RequestStatus.LOADING -> showLoadingDialog()

                RequestStatus.SUCCESS -> {
                    hideLoadingDialog()

                    val intent = Intent()
                    intent.putExtra(CONTACT_RESULT_SUCCESS, getString(R.string.contact_solutel_success))
                    // Uses the custom code 9977 rather than RESULT_OK, so a caller must compare
                    // against CONTACT_RESULT_CODE before reading the message extra.
                    setResult(CONTACT_RESULT_CODE, intent)
                    finish()
                }

                RequestStatus.ERROR -> {
                    hideLoadingDialog()
                    showMessage(message = resource.requestMessage)
                }

                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()

                    // Any other code under TOKEN_EXPIRED only hides the dialog and shows nothing.
                    if (resource.requestCode == HttpCode.UNAUTHORIZED) {
                        showMessage(message = getString(R.string.app_token_expired),
                                positiveClick = { onExpiredToken() })
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.contactSolutelSendTo -> {
                if (validate()) {
                    viewModel.sendContact(binding.contactSolutelNote.text.toString())
                }
            }
        }
    }

    private fun validate(): Boolean {
        // Only an empty note is rejected; a note of just spaces, such as " ", passes because
        // isEmpty is used, not isBlank.
        if (binding.contactSolutelNote.text.toString().isEmpty()) {
            showMessage(message = getString(R.string.add_new_note_empty_note))
            return false
        }
        return true
    }

    companion object {
        const val CONTACT_RESULT_SUCCESS = "SuccessMessage"
        const val CONTACT_RESULT_CODE = 9977
    }
}
