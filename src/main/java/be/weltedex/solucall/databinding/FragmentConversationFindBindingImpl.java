/*
 * Tracks whether the employee search is still running and shows that state on the progress bar.
 * setEmployeesData moves the LiveData observer on local field 0, sets bit 0x1 and schedules a
 * rebind. When the observed LiveData later emits, onFieldChange routes the change to
 * onChangeEmployeesData, which sets the same bit. executeBindings then takes and clears the flags
 * under the lock, follows the LiveData value down to its status and passes the LOADING test to the
 * progress bar adapter.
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
 * Binds the progress bar to the search result: it is visible only while the status of
 * employeesData is LOADING. Dirty bits: 0x1 employeesData, 0x2 a full rebind.
 */
public class FragmentConversationFindBindingImpl extends FragmentConversationFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 0 is the root and slot 1 the progress bar, both found by
        // tag.
        sViewsWithIds.put(R.id.conversation_edt_search, 2);
        sViewsWithIds.put(R.id.conversation_rv_employees, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentConversationFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the two tagged views and the two id-mapped views listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConversationFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, and index 0 is employeesData.
        super(bindingComponent, root, 1
            , (be.weltedex.solucall.widget.editText.searchEditText.SearchEditTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Construction ends with a full refresh, so the bar gets its first state on the first pass
        // even if no data is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable and falls inside the 0x3 mask, so it forces the one
                // block.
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
        // Any other id returns false, so a caller that sets an unknown variable learns it was not
        // taken.
        if (BR.employeesData == variableId) {
            setEmployeesData((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmployeesData(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse>> EmployeesData) {
        // Registering first drops the observer on the previous LiveData and observes the new one
        // at index 0, so a replaced LiveData can no longer mark this binding dirty. A null
        // argument only removes the old observer.
        updateLiveDataRegistration(0, EmployeesData);

        this.mEmployeesData = EmployeesData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.employeesData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 exists. Any other index returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmployeesData((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmployeesData(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse>> EmployeesData, int fieldId) {
        // LiveData changes arrive with BR._all because a LiveData has no bindable sub-properties.
        // Returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives during the
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse>> employeesData = mEmployeesData;
        be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse> employeesDataGetValue = null;
        be.weltedex.solucall.service.model.base.RequestStatus employeesDataGetValueStatus = null;
        boolean employeesDataLoading = false;

        // Example: a new LiveData value gives flags 0x1 and invalidateAll gives 0x2. Either one
        // ANDed with 0x3 is non-zero, so both recompute the status.
        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the current value at bind time. A LiveData with no value yet yields null.
                if (employeesData != null) {
                    // read employeesData.getValue()
                    employeesDataGetValue = employeesData.getValue();
                }


                if (employeesDataGetValue != null) {
                    // read employeesData.getValue().status
                    employeesDataGetValueStatus = employeesDataGetValue.getStatus();
                }


                // A null LiveData, a null value (the cleared search) or a null status all count as
                // not loading.
                // read employeesData.getValue().status == RequestStatus.LOADING
                employeesDataLoading = (employeesDataGetValueStatus) == (be.weltedex.solucall.service.model.base.RequestStatus.LOADING);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This also runs on the first pass, with false when no data is set.
            be.weltedex.solucall.binding.CommonBindingAdapters.invisibleShow(this.mboundView1, employeesDataLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeesData
        flag 1 (0x2L): null
    flag mapping end*/
}
