/*
 * Provides an abstract full-screen filter dialog; subclasses fill in the radio labels and text
 * fields and run the filter itself. Callers set the listener, options, channels, type calls and
 * admin flag through chained setters before the dialog is shown. onCreateView binds those values
 * into the layout, and onViewCreated then builds the two spinners and wires the toolbar and radio
 * buttons. Checking the "my" or "all" radio loads the matching type-call list into the spinner,
 * and the refresh menu item resets the inputs. The apply button calls the subclass's doFilter,
 * which reports back through OnFilterDialogListener.
 */
package be.weltedex.solucall.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.DialogFilterBinding
import be.weltedex.solucall.service.model.TodoFilterOptions
import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import be.weltedex.solucall.widget.spinner.SpinnerCustomAdapter
import be.weltedex.solucall.widget.spinner.SpinnerCustomListener
import be.weltedex.solucall.widget.toolBar.AppToolBar

abstract class AppFilterDialog : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so the safe calls elsewhere do nothing while no view exists.
     */
    private var mBinding: DialogFilterBinding? = null;

    protected var mListener: OnFilterDialogListener? = null
    protected var mOptions: TodoFilterOptions? = null;

    private var mChannel: List<ChannelResponse>? = null;
    /**
     * Both adapters are assigned in loadSpinner, so modeAllSelected, modeMySelected and
     * reloadAllInput throw UninitializedPropertyAccessException if they run before onViewCreated.
     */
    private lateinit var customSpinnerAdapter: SpinnerCustomAdapter<TypeCallResponse>
    private lateinit var customSpinnerChannelAdapter: SpinnerCustomAdapter<ChannelResponse>
    /**
     * Filled only by setTypeCalls; after that call each list begins with the placeholder entry
     * from genericDefaultTypeCall.
     */
    private val mAllTypeCall = mutableListOf<TypeCallResponse>()
    private val mMyTypeCall = mutableListOf<TypeCallResponse>()

    /**
     * Read by setupView and reloadAllInput, so showAllOptions must be called before the view is
     * created to take effect.
     */
    protected var isSupperAdmin = true;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned root view to the dialog
        // itself.
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter, container, false);
        this.mBinding?.lifecycleOwner = this
        this.mBinding?.onClick = this
        this.mBinding?.options = this.mOptions
        this.mBinding?.allTypeCalls = this.mAllTypeCall
        this.mBinding?.myTypeCalls = this.mMyTypeCall
        this.mBinding?.channels = this.mChannel;
        this.mBinding?.filterDialogToolBar?.setNavigationOnClickListener { dialog?.dismiss() }
        return mBinding?.root
    }

    /**
     * The subclass hooks run first, and setupView runs after loadSpinner because the radio
     * listeners it installs refill customSpinnerAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRadioLabel();
        loadEditText();
        loadSpinner();
        setupView();
    }

    private fun loadSpinner() {

        // This adapter starts empty and is filled only when a radio becomes checked and
        // modeAllSelected or modeMySelected runs.
        this.customSpinnerAdapter = SpinnerCustomAdapter(requireContext());
        this.customSpinnerAdapter.setSpinnerCustomListener(
                object : SpinnerCustomListener<TypeCallResponse> {
                    override fun bindView(position: Int, item: TypeCallResponse?, holder: SpinnerCustomAdapter.ViewHolder) {
                        holder.txtTitle?.text = item?.typeCall
                    }
                }
        )
        this.customSpinnerAdapter.setDropDownViewResource(R.layout.item_simple_custom_spinner_dropdown)
        requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).adapter = this.customSpinnerAdapter;

        this.customSpinnerChannelAdapter = SpinnerCustomAdapter(requireContext());
        this.customSpinnerChannelAdapter.setSpinnerCustomListener(
                object : SpinnerCustomListener<ChannelResponse> {
                    override fun bindView(position: Int, item: ChannelResponse?, holder: SpinnerCustomAdapter.ViewHolder) {
                        holder.txtTitle?.text = item?.name
                    }
                }
        )
        this.customSpinnerChannelAdapter.setDropDownViewResource(R.layout.item_simple_custom_spinner_dropdown)
        this.mBinding?.filterDialogTvRequest?.adapter = this.customSpinnerChannelAdapter;

        // With no channels set, the channel spinner stays empty. Otherwise the localized label
        // goes in at position 0, ahead of the channels: three channels give four entries, and
        // index 0 is the label.
        this.mChannel?.let { channelResponse ->
            val filterRequest = getString(R.string.filter_by_request);
            this.customSpinnerChannelAdapter.add(ChannelResponse(filterRequest))
            this.customSpinnerChannelAdapter.addAll(channelResponse)
            this.customSpinnerChannelAdapter.notifyDataSetChanged()
            // Index 0 is the label entry, so the spinner starts on "filter by request" rather than
            // on a real channel.
            if (channelResponse.isNotEmpty()) {
                this.mBinding?.filterDialogTvRequest?.setSelection(0)
            }
        }

    }

    override fun getTheme() = R.style.FullScreenDialog

    /**
     * Only the apply button is handled; clicks from any other bound view are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.filterDialog_btn_apply -> {
                this.doFilter();
            }
        }
    }

    abstract fun loadRadioLabel();

    abstract fun loadEditText();

    abstract fun doFilter();


    /**
     * Each setter returns this so the dialog can be configured in one chained expression.
     */
    public fun setOnFilterDialogListener(listener: OnFilterDialogListener?): AppFilterDialog {
        this.mListener = listener
        return this
    }

    public fun setOptions(options: TodoFilterOptions): AppFilterDialog {
        this.mOptions = options
        return this
    }

    public fun setChannel(channelResponse: List<ChannelResponse>?): AppFilterDialog {
        this.mChannel = channelResponse;
        return this
    }

    /**
     * Each list is cleared and given a fresh placeholder before the responses are appended, so
     * repeated calls do not pile up entries. A null argument leaves a list holding only the
     * placeholder. The label is resolved through the supplied context rather than requireContext.
     */
    public fun setTypeCalls(context: Context, allTypeCallResponses: List<TypeCallResponse>?, myTypeCallResponses: List<TypeCallResponse>?): AppFilterDialog {
        this.mAllTypeCall.clear()
        this.mAllTypeCall.add(genericDefaultTypeCall(context))
        this.mMyTypeCall.clear()
        this.mMyTypeCall.add(genericDefaultTypeCall(context))

        allTypeCallResponses?.let { this.mAllTypeCall.addAll(it) }
        myTypeCallResponses?.let { this.mMyTypeCall.addAll(it) }
        return this
    }

    /**
     * Passing false hides the radio group in setupView and makes reloadAllInput check "my" instead
     * of "all".
     */
    public fun showAllOptions(showAll: Boolean): AppFilterDialog {
        this.isSupperAdmin = showAll;
        return this
    }

    open fun setupView() {
        this.requireView().findViewById<AppToolBar>(R.id.filterDialog_toolBar).setOnMenuItemClickListener { menu ->
            if (menu.itemId == R.id.menu_refresh) {
                this.reloadAllInput();
            }
            return@setOnMenuItemClickListener true
        }
        // Neither radio is checked here, so the type-call spinner stays empty until a radio
        // becomes checked, for example through the refresh menu item.
        if (!isSupperAdmin) {
            this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).visibility = View.GONE
            this.requireView().findViewById<RadioGroup>(R.id.filterDialog_radioGroup).visibility = View.GONE
        }
        // The listener acts only on checked == true, because unchecking the other radio in the
        // group also fires with false.
        this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_my).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                this.modeMySelected()
            }
        }
        this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).setOnCheckedChangeListener { _, checked ->

            if (checked) {
                this.modeAllSelected()
            }
        }
    }

    open fun modeAllSelected() {
        this.customSpinnerAdapter.clear()
        this.customSpinnerAdapter.addAll(this.mAllTypeCall)
        this.customSpinnerAdapter.notifyDataSetChanged()

        // Position 0 is the placeholder, so switching modes always resets the type-call choice.
        this.requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).setSelection(0);
    }

    open fun modeMySelected() {
        this.customSpinnerAdapter.clear()
        this.customSpinnerAdapter.addAll(this.mMyTypeCall)
        this.customSpinnerAdapter.notifyDataSetChanged()

        this.requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).setSelection(0)
    }

    private fun reloadAllInput() {

        // The order unchecks one radio and then checks the other, which fires the matching mode
        // method. If the target radio is already checked, setChecked fires no change, so the
        // spinner keeps its current list.
        if (isSupperAdmin) {
            this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_my).setChecked(false)
            this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).setChecked(true)
        } else {
            this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_my).setChecked(true)
            this.requireView().findViewById<AppCompatRadioButton>(R.id.filterDialog_radio_all).setChecked(false)
        }

        // Skipped when the adapter is still empty, for example before any radio has been checked.
        if (customSpinnerAdapter.count > 0) {
            this.requireView().findViewById<Spinner>(R.id.filterDialog_tv_typeCall).setSelection(0)
        }
        if (customSpinnerChannelAdapter.count > 0) {
            // This is the same channel spinner that loadSpinner reaches through the binding as
            // filterDialogTvRequest.
            this.requireView().findViewById<Spinner>(R.id.filterDialog_tv_request).setSelection(0)
        }

        // Clears the six free-text filter fields that loadEditText set up in the subclass.
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sender).setText(null)
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_clipInfo).setText(null)
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_archive).setText(null)
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sendBy).setText(null)
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_sentTo).setText(null)
        this.requireView().findViewById<AppCompatEditText>(R.id.filterDialog_tv_company).setText(null)
    }

    /**
     * The placeholder carries TypeCallResponse.NO_TYPE_CALL, which tells it apart from real type
     * calls, and the prompt string as its display text.
     */
    private fun genericDefaultTypeCall(context: Context): TypeCallResponse {
        return TypeCallResponse(null, null, null, null, null, TypeCallResponse.NO_TYPE_CALL, null, null, null, context.getString(R.string.filter_search_by_type_call))
    }

    public interface OnFilterDialogListener {
        /**
         * Subclasses decide the meaning of mode and the order of the field values they pass.
         */
        fun doFilter(dialog: DialogFragment, mode: Int, vararg field: String?);
    }
}
