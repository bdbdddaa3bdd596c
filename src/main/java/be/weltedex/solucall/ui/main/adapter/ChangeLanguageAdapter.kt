/*
 * Lists Language entries through data binding and highlights the ones whose isSelected flag is
 * set. setSelected sets that flag by key on every item and redraws all rows. convert then gives a
 * selected row an extra-bold font and a lighter colour, and puts the default font and the primary
 * text colour back on every other row, because recycled views keep the styling of the row they
 * showed before.
 */
package be.weltedex.solucall.ui.main.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentChangeLanguageItemBinding
import be.weltedex.solucall.service.model.entity.Language
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ChangeLanguageAdapter(@LayoutRes layoutResId: Int = R.layout.fragment_change_language_item) :
    BaseQuickAdapter<Language, BaseDataBindingHolder<FragmentChangeLanguageItemBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<FragmentChangeLanguageItemBinding>, item: Language) {
        holder.dataBinding?.let {
            it.language = item
            if(item.isSelected){
                it.languageTvLanguageName.apply {
                    // Resources.getFont exists only from API 26, so on older devices a selected
                    // row keeps the default font and colour and looks like an unselected one.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        typeface = context.resources.getFont(R.font.be_vietnam_extra_bold)
                        setTextColor(Color.parseColor("#BACADA"))
                    }
                }

            } else {
                // An unselected row, also one that showed the selected language before, gets the
                // layout's typeface and colour back.
                it.languageTvLanguageName.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                }
            }
            it.executePendingBindings()
        }
    }

//toggle the selected language
    fun setSelected(key: String) {
        // Every item is compared, so choosing a new key clears the old selection in the same pass;
        // a key that matches no item leaves every row unselected.
        data.onEach {
            it.isSelected = TextUtils.equals(it.key, key)
        }
        // The whole list is redrawn because the rows that changed, the old and the new selection,
        // are not tracked by position.
        notifyDataSetChanged()
    }
}
