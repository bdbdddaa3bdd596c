/*
 * Fills a note row from a Note. setNote stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the note's created time and its user's name into two text
 * views. The constructor finds the views once through mapBindings and calls invalidateAll, so a
 * first pass runs even without a note. The two expandable views are looked up by id only and get
 * no data here.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.todoDetail.Note;

public class ItemViewAllNoteBindingImpl extends ItemViewAllNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id, not by layout tag, and take slots 3 and 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.itemTodoDetail_rootExpandable, 3);
        sViewsWithIds.put(R.id.expandable_text, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemViewAllNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0, the two bound text views at 1 and 2, and the two
        // id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewAllNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes each field: 4 is expandableText, 3 is itemTodoDetailRootExpandable,
        // 1 is the time view and 2 is the user name view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (be.weltedex.solucall.widget.textView.ExpandableTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags used to locate the bound views. The id-only views keep theirs.
        this.itemTodoDetailTvTime.setTag(null);
        this.itemTodoDetailTvUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to make the next executeBindings write both views.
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
        // Variable id 18 is the only one handled. Any other id returns false.
        if (18 == variableId) {
            setNote((Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable Note Note) {
        this.mNote = Note;
        synchronized(this) {
            // Example: flags 0x2 from the constructor become 0x3 here. Either bit passes the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Same id as in setVariable, so observers of this binding learn that the note changed.
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock. Bits set by a concurrent setNote
            // survive for the following pass.
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.todoDetail.Note note = mNote;
        java.lang.String userName = null;
        be.weltedex.solucall.service.model.user.UserDetailResponse noteUser = null;
        java.lang.String noteCreatedNoteTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null note or a null user, the time and name stay null, and those nulls
                // are still passed to the text views.
                if (note != null) {
                    // read Note.createdNoteTime
                    noteCreatedNoteTime = note.getCreatedNoteTime();
                    // read Note.user
                    noteUser = note.getUser();
                }


                if (noteUser != null) {
                    // read Note.user.name
                    userName = noteUser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten on every pass, whichever bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvTime, noteCreatedNoteTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvUserName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Note
        flag 1 (0x2L): null
    flag mapping end*/
}
