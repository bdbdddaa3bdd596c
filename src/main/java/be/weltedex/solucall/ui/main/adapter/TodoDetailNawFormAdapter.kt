/*
 * Binds each caller field row of a detail form and picks a tap action by the row's type. File rows
 * with a non-blank value show that value underlined and open it through a viewer chooser, built
 * from the base path given to setFilePath or the uploads URL when none was given. Phone and email
 * rows pass the raw value to the callbacks supplied by the owner. Every other row only shows its
 * display value.
 */
package be.weltedex.solucall.ui.main.adapter

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import be.weltedex.solucall.BuildConfig
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ItemTodoNawFormBinding
import be.weltedex.solucall.service.model.todoDetail.NawCaller
import be.weltedex.solucall.utils.extensions.textUnderLine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TodoDetailNawFormAdapter(
    private val emailCallback: (String) -> Unit,
    private val phoneCallback: (String) -> Unit
) : BaseQuickAdapter<NawCaller, BaseDataBindingHolder<ItemTodoNawFormBinding>>(R.layout.item_todo_naw_form) {

    /**
     * Read when the row is tapped, not when it is bound, so setFilePath also takes effect for rows
     * already on screen.
     */
    private var mFilePath: String? = null
    private val underLineColor = R.color.colorPrimary

    override fun convert(holder: BaseDataBindingHolder<ItemTodoNawFormBinding>, item: NawCaller) {
        val binding = holder.dataBinding
        binding?.apply {
            setNawItem(item)
            // A recycled row drops the tap of the value it showed before.
            todoDetailTvValue.setOnClickListener(null)
            // A file row with a blank value falls to the else branch, so it shows newValue and
            // gets no tap action.
            if (item.type == "file" && item.value.isNotBlank()) {
                todoDetailTvValue.text = item.value
                todoDetailTvValue.textUnderLine(ContextCompat.getColor(context, underLineColor))
                todoDetailTvValue.setOnClickListener {
                    openFileViaIntent(item.value)
                }
            } else {
                todoDetailTvValue.text = item.newValue
            }

            // Phone and email rows display newValue, but their callbacks receive value, so the two
            // fields may differ.
            if (item.type == "phone") {
                todoDetailTvValue.setOnClickListener {
                    phoneCallback(item.value)
                }
            }

            if (item.type == "email") {
                todoDetailTvValue.setOnClickListener {
                    emailCallback(item.value)
                }
            }

            executePendingBindings()
        }
    }

    // Falls back to the default uploads location when no file path was set
    private fun openFileViaIntent(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Example: base "files" and link "a.pdf" give "files/a.pdf". No slash trimming is done, so
        // a base that ends in a slash yields a double slash.
        intent.data = Uri.parse("${mFilePath ?: BuildConfig.UPLOADS_URL}/${link}")
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_open_file_thrown_intent)))
    }

    fun setFilePath(filePath: String?) {
        mFilePath = filePath
    }

}
