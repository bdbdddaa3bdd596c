/*
 * Shows a note's creation time and its user's name in two text views of a list item. The
 * constructor finds the item's views through the layout's binding tags and the id table, then
 * forces a first pass. setNote stores the note and sets a dirty flag under a lock. executeBindings
 * later takes a snapshot of the flags, reads the note and its user with null checks, and sets both
 * texts.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;

/**
 * Binds a Note's time and author name; TodoDetailNoteAdapter sets the note text on the expandable
 * view itself. Dirty bits: 0x1 note, 0x2 a full rebind.
 */
public class ItemTodoDetailNoteBindingImpl extends ItemTodoDetailNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and go to slots 3 and 4. Views with
        // expressions are found by their binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemTodoDetail_rootExpandable, 3);
        sViewsWithIds.put(R.id.expandable_text, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTodoDetailNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root is at 0, the time and name views at 1 and
        // 2, and the two id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTodoDetailNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange never has a change to act on and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (be.weltedex.solucall.widget.textView.ExpandableTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.itemTodoDetailTvTime.setTag(null);
        this.itemTodoDetailTvUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both views are set to null text even before any note arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable and falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setNote and executeBindings use, so a
            // change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.note == variableId) {
            setNote((be.weltedex.solucall.service.model.todoDetail.Note) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable be.weltedex.solucall.service.model.todoDetail.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            // The flag is ORed in, so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together. A setNote that arrives during binding then
        // sets a fresh flag and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.todoDetail.Note note = mNote;
        java.lang.String noteUserName = null;
        be.weltedex.solucall.service.model.user.UserDetailResponse noteUser = null;
        java.lang.String noteCreatedNoteTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null note or a null user leaves the matching text null. For example, a note
                // without a user still shows its time, and the name view is cleared instead of
                // keeping the previous note's name.
                if (note != null) {
                    // read note.createdNoteTime
                    noteCreatedNoteTime = note.getCreatedNoteTime();
                    // read note.user
                    noteUser = note.getUser();
                }


                if (noteUser != null) {
                    // read note.user.name
                    noteUserName = noteUser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvTime, noteCreatedNoteTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvUserName, noteUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
}
