/*
 * Concrete binding for activity_todo_detail_manager. mapBindings fills a 5-slot array from the
 * root, the constructor casts the slots into the parent's fields, and executeBindings sets the
 * onClick listener on the previous-task and next-task views. Bit 0x1 marks a new listener and 0x2
 * a full invalidation. Both are set under the instance lock and consumed together in
 * executeBindings.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTodoDetailManagerBindingImpl extends ActivityTodoDetailManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 and 4, the indicator and the view pager, to views found by id. Slots 0 to 2
     * are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296975, 3);
        sViewsWithIds.put(2131296992, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTodoDetailManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTodoDetailManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.vivchar.viewpagerindicator.ViewPagerIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, kept only so its tag can be cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todoNextTask.setTag(null);
        this.todoPreviousTask.setTag(null);
        setRootTag(root);
        // Runs last so the first pass gives both task views the current listener, or null if none
        // was set.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x2; the 0x3 mask in executeBindings still triggers a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 20 is the only variable accepted; any other id returns false.
        if (20 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Updates the field before the dirty bit so the scheduled pass sees the new listener, then
     * notifies callbacks for property 20.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step; changes made afterwards set new bits and get
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Either bit applies the same listener to both views, so the listener must tell next from
        // previous by the clicked View.
        if ((dirtyFlags & 0x3L) != 0) {

            this.todoNextTask.setOnClickListener(onClick);
            this.todoPreviousTask.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
