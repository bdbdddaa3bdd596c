/*
 * Shows a list of languages and applies the tapped one as the app's locale. `layoutLoader` first
 * attaches the adapter and click handler, then asks the view model to load the languages and
 * observes its list, pushing each emitted list into the adapter. A click marks the item selected
 * by its key, updates the app language through the extension, then sets the process default locale
 * and calls `LanguageUtils.applyLanguage` with that key as the language code.
 */
package be.weltedex.solucall.ui.main.fragment.more

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentChangeLanguageBinding
import be.weltedex.solucall.service.viewModel.LanguageViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.ChangeLanguageAdapter
import be.weltedex.solucall.ui.splash.SplashActivity
import be.weltedex.solucall.utils.extensions.updateCurrentAppLanguage
import com.blankj.utilcode.util.LanguageUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class LanguageFragment : BaseFragment<FragmentChangeLanguageBinding>() {

    override fun getLayout(): Int = R.layout.fragment_change_language

    private val mLanguageViewModel: LanguageViewModel by viewModel()
    private val mChangeLanguageAdapter = ChangeLanguageAdapter()

    override fun layoutLoader() {
        setupView()
        setupData()
        onDataObserverChange()
    }

    private fun setupData() {
        mLanguageViewModel.setupData(requireContext())
    }

    private fun onDataObserverChange() {
        mLanguageViewModel.languages.observe(this) {
            // `setNewInstance` replaces the adapter's whole list on each emission rather than
            // merging it.
            mChangeLanguageAdapter.setNewInstance(it)
        }
    }

    private fun setupView() {
        mChangeLanguageAdapter.setOnItemClickListener { _, _, position ->
            val item = mChangeLanguageAdapter.getItem(position)
            // The selection is marked before the locale is applied, so the list shows the new
            // choice first.
            mChangeLanguageAdapter.setSelected(item.key)
            updateCurrentAppLanguage(item)

            forceReloadActivity(item.key)
        }

        view!!.findViewById<RecyclerView>(R.id.changeLanguage_rv_language).let { listLanguage ->
            listLanguage.adapter = mChangeLanguageAdapter
        }
    }

    /**
     * Applies the given language to the whole app and relaunches it.
     */
    fun forceReloadActivity(languageCode: String) {
        // The key is used as a bare language code: "fr" gives French with no country part.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        LanguageUtils.applyLanguage(locale, true)
    }

    /**
     * Restarts the app from the splash screen and ends the current process.
     */
    private fun triggerRebirth() {
        val intent = Intent(requireContext(), SplashActivity::class.java)
        // `CLEAR_TASK` with `NEW_TASK` discards the existing task, so the splash screen starts as
        // the root of a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Runtime.getRuntime().exit(0) // Kill the current process
    }

}
