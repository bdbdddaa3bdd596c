/*
 * Maps the thirteen views of the e-mail detail layout into slots, hands them to the parent
 * constructor and redraws them when a variable changes. Each setter stores its value, ORs its bit
 * into mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those flags under the same lock and updates only the views whose mask the flags hit. The
 * sender, recipients, cc and subject go to text views, the message through an HTML binding
 * adapter, and the adapter onto the attachment list.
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
 * Binds one e-mail and its attachment adapter onto the e-mail detail page. Bit 0x1 is
 * filesAdapter, 0x2 outgoingEmail and 0x4 marks a full refresh.
 */
public class OutgoingActionDetailFragmentBindingImpl extends OutgoingActionDetailFragmentBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to the slot index that mapBindings fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // The six labels have no expression and are found by id in slots 7 to 12. Slots 0 to 6
        // are found by tag.
        sViewsWithIds.put(R.id.outgoingEmail_tv_fromLabel, 7);
        sViewsWithIds.put(R.id.outgoingEmail_tv_toLabel, 8);
        sViewsWithIds.put(R.id.outgoingEmail_tv_ccLabel, 9);
        sViewsWithIds.put(R.id.outgoingEmail_tv_subjectLabel, 10);
        sViewsWithIds.put(R.id.outgoingEmail_tv_messageLabel, 11);
        sViewsWithIds.put(R.id.outgoingEmail_tv_attachmentLabel, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public OutgoingActionDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout puts in that slot; a mismatch throws
     * ClassCastException while the binding is built.
     */
    private OutgoingActionDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.webkit.WebView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Slot 0 is the scroll view that forms the layout root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the lookup tag now that the view sits in its slot. The labels in slots 7 to 12
        // were found by id, so they need no clearing.
        this.mboundView0.setTag(null);
        this.outgoingEmailTvAttachment.setTag(null);
        this.outgoingEmailTvCc.setTag(null);
        this.outgoingEmailTvFrom.setTag(null);
        this.outgoingEmailTvMessage.setTag(null);
        this.outgoingEmailTvSubject.setTag(null);
        this.outgoingEmailTvTo.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Schedules a first pass so that every view is set, to empty text when no e-mail is given
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside masks 0x5 and 0x6, so a full refresh rebinds every view.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so a flag set at the same moment
        // is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell that nothing
        // was set.
        boolean variableSet = true;
        if (BR.filesAdapter == variableId) {
            // A value of another type throws ClassCastException here.
            setFilesAdapter((be.weltedex.solucall.ui.main.adapter.AttachmentAdapter) variable);
        }
        else if (BR.outgoingEmail == variableId) {
            setOutgoingEmail((be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilesAdapter(@Nullable be.weltedex.solucall.ui.main.adapter.AttachmentAdapter FilesAdapter) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
        // adapter.
        this.mFilesAdapter = FilesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filesAdapter);
        // Bit 0x1 alone matches only mask 0x5, so a new adapter leaves the e-mail texts untouched.
        super.requestRebind();
    }
    public void setOutgoingEmail(@Nullable be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse OutgoingEmail) {
        this.mOutgoingEmail = OutgoingEmail;
        synchronized(this) {
            // Example: flags 0x2 & 0x6 = 0x2 redraw the texts, while 0x2 & 0x5 = 0 skip the
            // attachment list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.outgoingEmail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means any setter called after it
        // schedules a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so that every read in this pass uses the same values.
        be.weltedex.solucall.ui.main.adapter.AttachmentAdapter filesAdapter = mFilesAdapter;
        be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse outgoingEmail = mOutgoingEmail;
        java.lang.String outgoingEmailFrom = null;
        java.lang.String outgoingEmailSendTo = null;
        java.lang.String outgoingEmailSendCC = null;
        java.lang.String outgoingEmailSubject = null;
        java.lang.String outgoingEmailMessage = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the e-mail
        // fields are read even though no setter ran.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null e-mail every text stays null and the views are cleared.
                if (outgoingEmail != null) {
                    // read outgoingEmail.from
                    outgoingEmailFrom = outgoingEmail.getFrom();
                    // read outgoingEmail.sendTo
                    outgoingEmailSendTo = outgoingEmail.getSendTo();
                    // read outgoingEmail.sendCC
                    outgoingEmailSendCC = outgoingEmail.getSendCC();
                    // read outgoingEmail.subject
                    outgoingEmailSubject = outgoingEmail.getSubject();
                    // read outgoingEmail.message
                    outgoingEmailMessage = outgoingEmail.getMessage();
                }
        }
        // Example: flags 0x1 & 0x5 = 0x1 bind the adapter, while 0x2 & 0x5 = 0 skip it.
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter binding takes a non-null adapter, so the list is left alone until one
            // is set.
            if (filesAdapter != null) {
                be.weltedex.solucall.binding.RecyclerViewBindingAdapter.bindingRecyclerViewAdapter(this.outgoingEmailTvAttachment, filesAdapter);
            }
        }
        // Uses the same mask as the read step, so every string written here was read in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingEmailTvCc, outgoingEmailSendCC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingEmailTvFrom, outgoingEmailFrom);
            // The message goes through the HTML binding adapter instead of plain setText, so it
            // receives the raw markup string or null.
            be.weltedex.solucall.binding.OutgoingBindingAdapter.bindingDisplayMessageFromHtml(this.outgoingEmailTvMessage, outgoingEmailMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingEmailTvSubject, outgoingEmailSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingEmailTvTo, outgoingEmailSendTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filesAdapter
        flag 1 (0x2L): outgoingEmail
        flag 2 (0x4L): null
    flag mapping end*/
}
