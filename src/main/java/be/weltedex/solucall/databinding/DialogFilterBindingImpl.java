/*
 * Implements the filter dialog binding. It maps dialog_filter into 22 view slots, stores each
 * variable in its setter and sets one dirty bit. When executeBindings runs, it applies only the
 * blocks whose bits are set. The constructor takes the slot array from mapBindings, clears the
 * marker tags, tags the root with this binding and calls invalidateAll, so the first pass binds
 * everything. Setters and the flag snapshot share mDirtyFlags under the binding's own lock. Mode
 * and typeCall feed the type-call spinner, channelId feeds the request spinner, and the other
 * option texts fill the edit fields.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;

/**
 * Binds the filter options, the type-call lists, the channels and the apply listener onto
 * the filter dialog. Dirty bits: 0x1 options, 0x2 allTypeCalls, 0x4 myTypeCalls, 0x8 channels,
 * 0x10 onClick and 0x20 a full rebind.
 */
public class DialogFilterBindingImpl extends DialogFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings for every instance and built once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 21 have no expression and are found by id. Slots 0 to 10 are found by tag.
        sViewsWithIds.put(R.id.filterDialog_toolBar, 11);
        sViewsWithIds.put(R.id.filterDialog_radioGroup, 12);
        sViewsWithIds.put(R.id.filterDialog_root_typeCall, 13);
        sViewsWithIds.put(R.id.filterDialog_root_request, 14);
        sViewsWithIds.put(R.id.filterDialog_root_company, 15);
        sViewsWithIds.put(R.id.filterDialog_root_clipInfo, 16);
        sViewsWithIds.put(R.id.filterDialog_root_sender, 17);
        sViewsWithIds.put(R.id.filterDialog_root_sentBy, 18);
        sViewsWithIds.put(R.id.filterDialog_root_archive, 19);
        sViewsWithIds.put(R.id.filterDialog_tv_sentTo, 20);
        sViewsWithIds.put(R.id.filterDialog_tv_filter, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The slot count of 22 covers the root (0), the ten bound views (1 to 10) and the eleven
     * id-only views (11 to 21).
     */
    public DialogFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor declares. A slot of
     * the wrong type fails here with ClassCastException.
     */
    private DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (be.weltedex.solucall.widget.toolBar.AppToolBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.Spinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.Spinner) bindings[3]
            );
        // The root LinearLayout has no public field; it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the bound views by their tags; clearing them leaves those tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.filterDialogBtnApply.setTag(null);
        this.filterDialogRadioAll.setTag(null);
        this.filterDialogRadioMy.setTag(null);
        this.filterDialogTvArchive.setTag(null);
        this.filterDialogTvClipInfo.setTag(null);
        this.filterDialogTvCompany.setTag(null);
        this.filterDialogTvRequest.setTag(null);
        this.filterDialogTvSendBy.setTag(null);
        this.filterDialogTvSender.setTag(null);
        this.filterDialogTvTypeCall.setTag(null);
        // Tags the root with this binding, so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout XML
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings (0x21, 0x27, 0x29, 0x30).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the bits, and again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, leaving the variable unset. The
        // list casts are unchecked, so the element type is not verified here.
        boolean variableSet = true;
        if (BR.options == variableId) {
            setOptions((be.weltedex.solucall.service.model.TodoFilterOptions) variable);
        }
        else if (BR.allTypeCalls == variableId) {
            setAllTypeCalls((java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse>) variable);
        }
        else if (BR.myTypeCalls == variableId) {
            setMyTypeCalls((java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse>) variable);
        }
        else if (BR.channels == variableId) {
            setChannels((java.util.List<be.weltedex.solucall.service.model.channel.ChannelResponse>) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: calling setOptions and then setChannels before the pass gives bits 0x1 | 0x8 = 0x9.
     * One executeBindings call then runs the 0x21, 0x27 and 0x29 blocks but not the 0x30 listener
     * block.
     */
    public void setOptions(@Nullable be.weltedex.solucall.service.model.TodoFilterOptions Options) {
        this.mOptions = Options;
        synchronized(this) {
            // The lock keeps this read-modify-write from losing a bit set by another thread or
            // cleared by executeBindings at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding about BR.options; the view update itself
        // waits for the rebind.
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    public void setAllTypeCalls(@Nullable java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse> AllTypeCalls) {
        this.mAllTypeCalls = AllTypeCalls;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allTypeCalls);
        super.requestRebind();
    }
    public void setMyTypeCalls(@Nullable java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse> MyTypeCalls) {
        this.mMyTypeCalls = MyTypeCalls;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myTypeCalls);
        super.requestRebind();
    }
    public void setChannels(@Nullable java.util.List<be.weltedex.solucall.service.model.channel.ChannelResponse> Channels) {
        this.mChannels = Channels;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.channels);
        super.requestRebind();
    }
    /**
     * Setting only the listener gives 0x10, which matches just the 0x30 block, so no text or
     * spinner is touched.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is an observable field, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs after the snapshot sets
        // fresh bits that stay for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so every block of this pass uses the same values.
        be.weltedex.solucall.service.model.TodoFilterOptions options = mOptions;
        java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse> allTypeCalls = mAllTypeCalls;
        java.util.List<be.weltedex.solucall.service.model.typeCall.TypeCallResponse> myTypeCalls = mMyTypeCalls;
        java.util.List<be.weltedex.solucall.service.model.channel.ChannelResponse> channels = mChannels;
        android.view.View.OnClickListener onClick = mOnClick;
        int optionsMode = 0;
        java.lang.String optionsTypeCall = null;
        java.lang.String optionsChannelId = null;
        java.lang.String optionsCompany = null;
        java.lang.String optionsClipInfo = null;
        java.lang.String optionsSender = null;
        java.lang.String optionsSentBy = null;
        java.lang.String optionsArchivedBy = null;
        // Both start false and are computed only inside the 0x21 block, which is also the only
        // block that uses them.
        boolean optionsModeInt1 = false;
        boolean optionsModeInt0 = false;

        // 0x27 is options, either type-call list, or a full rebind. Example: setMyTypeCalls alone
        // gives 0x4, which passes this test but not the nested 0x21 test. Only mode and typeCall
        // are then read, and only the type-call spinner is updated.
        if ((dirtyFlags & 0x27L) != 0) {

                // With no options, mode is 0 ("my") and every text is null.
                if (options != null) {
                    // read options.mode
                    optionsMode = options.getMode();
                    // read options.typeCall
                    optionsTypeCall = options.getTypeCall();
                }
            // Nested so that the other texts and the mode comparisons are read only for an options
            // change or a full rebind; mode itself was read just above.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (options != null) {
                        // read options.company
                        optionsCompany = options.getCompany();
                        // read options.clipInfo
                        optionsClipInfo = options.getClipInfo();
                        // read options.sender
                        optionsSender = options.getSender();
                        // read options.sentBy
                        optionsSentBy = options.getSentBy();
                        // read options.archivedBy
                        optionsArchivedBy = options.getArchivedBy();
                    }


                    // read options.mode == 1
                    optionsModeInt1 = (optionsMode) == (1);
                    // read options.mode == 0
                    optionsModeInt0 = (optionsMode) == (0);
            }
        }
        // 0x29 is options, channels, or a full rebind.
        if ((dirtyFlags & 0x29L) != 0) {

                if (options != null) {
                    // read options.channelId
                    optionsChannelId = options.getChannelId();
                }
        }
        // The radios come first: checking one fires the dialog's mode listener, which refills the
        // type-call spinner that the next block selects in.
        if ((dirtyFlags & 0x21L) != 0) {

            // A mode other than 0 or 1 leaves both radios unchecked.
            this.filterDialogRadioAll.setChecked(optionsModeInt1);
            this.filterDialogRadioMy.setChecked(optionsModeInt0);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a rebind
            // keeps an edited field's cursor. A null value sets empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDialogTvArchive, optionsArchivedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDialogTvClipInfo, optionsClipInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDialogTvCompany, optionsCompany);
            // sentBy goes into filterDialogTvSendBy, and sender goes into filterDialogTvSender.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDialogTvSendBy, optionsSentBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDialogTvSender, optionsSender);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Receives both lists, the selected type call and the mode on every run of this block,
            // even when only one of them changed.
            be.weltedex.solucall.binding.TodoBindingAdapter.setSelectedTypeCall(this.filterDialogTvTypeCall, allTypeCalls, myTypeCalls, optionsTypeCall, optionsMode);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Gets channelId from the options and the full channel list together.
            be.weltedex.solucall.binding.TodoBindingAdapter.setChannels(this.filterDialogTvRequest, channels, optionsChannelId);
        }
        // 0x30 is onClick or a full rebind. A null listener is applied too, removing the old one.
        if ((dirtyFlags & 0x30L) != 0) {

            this.filterDialogBtnApply.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): allTypeCalls
        flag 2 (0x4L): myTypeCalls
        flag 3 (0x8L): channels
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
