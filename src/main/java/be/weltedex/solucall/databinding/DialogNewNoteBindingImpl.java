/*
 * Wires one click listener onto the Cancel and Save views of the new-note dialog. The constructor
 * maps four views, clears the tags on the tagged ones and calls invalidateAll, so a first pass is
 * always pending. setOnClick stores the listener and sets a dirty bit under the lock.
 * executeBindings later copies and clears the bits and pushes the stored listener onto both views.
 * The text field is only exposed, never bound.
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
 * Binds the click listener onto Cancel and Save. Bit 0x1 is onClick and 0x2 marks a full
 * rebind.
 */
public class DialogNewNoteBindingImpl extends DialogNewNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text field is found by id, in slot 3; slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.addNewNote_edt_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNewNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 2, which are found by tag, and slot 3, the text field,
        // which is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNewNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root LinearLayout is kept privately because the superclass exposes only the three
        // inner views. Its tag is cleared together with those of the two tagged buttons.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addNewNoteTvCancel.setTag(null);
        this.addNewNoteTvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so a full rebind reapplies the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            // Any other id returns false. A value that is not a View.OnClickListener makes this
            // cast throw ClassCastException.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a listener set during this pass raise a new bit and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so both views get mOnClick, even
        // when it is null, which clears their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addNewNoteTvCancel.setOnClickListener(onClick);
            this.addNewNoteTvSubmit.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
