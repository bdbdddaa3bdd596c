/*
 * Builds the list of selectable app languages with localized labels: English, Dutch and French. It
 * marks the entry that matches the current app language, then posts the list to languages.
 */
package be.weltedex.solucall.service.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.R
import be.weltedex.solucall.service.model.entity.Language
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.extensions.getCurrentAppLanguage

class LanguageViewModel : ViewModel() {
    val languages = MutableLiveData<ArrayList<Language>>()

    fun setupData(context: Context) {
        val languageList: ArrayList<Language> = arrayListOf()
        languageList.add(Language(context.getString(R.string.change_language_english), AppConstant.Language.English))
        languageList.add(Language(context.getString(R.string.change_language_dutch), AppConstant.Language.Dutch))
        languageList.add(Language(context.getString(R.string.change_language_france), AppConstant.Language.French))
        val languageKeyApp = getCurrentAppLanguage()
        languageList.onEach {
            // TextUtils.equals treats two nulls as equal and a null against a string as different;
            // if no key matches, every entry stays unselected.
            it.isSelected = TextUtils.equals(it.key, languageKeyApp)
        }
        languages.postValue(languageList)
    }
}
