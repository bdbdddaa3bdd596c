/*
 * Maps one row of the auto-forward employee list into four slots. Slot 0 is the row root, exposed
 * as forwardToRoot; slots 1 to 3 are the avatar, the name and the selection mark, found by id.
 * Unlike the fragment binding, the root is handed to the superclass instead of a private field.
 * With no variables, the bit 0x1 set by invalidateAll only keeps a pass pending until
 * executeBindings clears it.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

/**
 * Nothing is bound; slot 0 is the root, found by tag, and slots 1 to 3 are found by id.
 */
public class FragmentAutoForwardEmployeesItemBindingImpl extends FragmentAutoForwardEmployeesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forwardTo_img_avatar, 1);
        sViewsWithIds.put(R.id.forwardTo_tv_name, 2);
        sViewsWithIds.put(R.id.forwardTo_img_selected, 3);
    }

    public FragmentAutoForwardEmployeesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must stay above 3, the highest slot in sViewsWithIds, or the cast of
        // bindings[3] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAutoForwardEmployeesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in an order that differs from the slots: the avatar from
        // slot 1, the mark from slot 3, the root from slot 0 and the name from slot 2. Any change
        // to the id map must keep these casts aligned.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the root had a binding tag to clear; the id-mapped views never carry one.
        this.forwardToRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Every id returns true and nothing is kept, because this row declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
