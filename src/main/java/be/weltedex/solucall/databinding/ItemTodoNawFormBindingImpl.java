package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public class ItemTodoNawFormBindingImpl extends ItemTodoNawFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value view is found by id at slot 2; slots 0 and 1 hold the root and the name view.
        sViewsWithIds.put(R.id.todoDetail_tv_value, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTodoNawFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the name view and the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTodoNawFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the name view have their tags reset here.
        this.todoDetailTvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the name view is written on the first pass
                // even if no item has been set; in that case it gets null text.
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
        // Id 17 matches the id that setNawItem passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (17 == variableId) {
            setNawItem((be.weltedex.solucall.service.model.todoDetail.NawCaller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNawItem(@Nullable be.weltedex.solucall.service.model.todoDetail.NawCaller NawItem) {
        this.mNawItem = NawItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Taking and zeroing the flags under the lock lets a setNawItem call made during this
            // pass set a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.todoDetail.NawCaller nawItem = mNawItem;
        java.lang.String nawItemField = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves nawItemField null, so the name view receives null text.
                if (nawItem != null) {
                    // read nawItem.field
                    nawItemField = nawItem.getField();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todoDetailTvName, nawItemField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nawItem
        flag 1 (0x2L): null
    flag mapping end*/
}
