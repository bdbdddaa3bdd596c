/*
 * Feeds the dashboard screen from a LiveData of statistics and a shared click listener. setData
 * moves the observer on local field 0 and sets bit 0x1, and setOnClick sets 0x2. A LiveData
 * emission also sets 0x1, through onFieldChange and onChangeData, and each of these schedules a
 * rebind. executeBindings takes and clears the flags under the lock. It writes listeners only when
 * a bit in 0x6 is set and tile values only when a bit in 0x5 is set, so a new listener does not
 * rewrite the statistics and new statistics leave the listeners alone.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;

/**
 * Binds the dashboard statistics to the two tiles and the click listener to the tiles and the
 * contact button. Dirty bits: 0x1 data, 0x2 onClick, 0x4 a full rebind.
 */
public class FragmentDashBoardBindingImpl extends FragmentDashBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, and every slot is matched by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views with expressions, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, at index 0, for data. Slots 1 to 3 hold the to-do tile, the
        // today tile and the contact button, in that order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (be.weltedex.solucall.widget.customview.DashboardItem) bindings[2]
            , (be.weltedex.solucall.widget.customview.DashboardItem) bindings[1]
            );
        this.contactSolutel.setTag(null);
        this.dashboardTvCompletedTaskToday.setTag(null);
        this.dashboardTvCompletedToDo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor's full refresh makes the first pass write listeners and tile values even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable and falls inside both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. data and onClick are the only variables taken.
        if (BR.data == variableId) {
            setData((androidx.lifecycle.MutableLiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse>>) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable androidx.lifecycle.MutableLiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse>> Data) {
        // Registering first stops the observer on any previous LiveData and starts one on the new
        // value at index 0. A null argument only removes the old observer.
        updateLiveDataRegistration(0, Data);

        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is not observed, so replacing it needs this setter, which raises 0x2.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0, data, is observed. Other indexes return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse>> Data, int fieldId) {
        // LiveData emissions arrive as BR._all. Returning true makes the base class schedule a
        // rebind with bit 0x1 set.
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
            dirtyFlags = mDirtyFlags;
            // A change that arrives during the pass raises its bit again for the next pass,
            // because the copy and the clear share one lock.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse>> data = mData;
        be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.dashboard.DashboardResponse> dataGetValue = null;
        be.weltedex.solucall.service.model.dashboard.DashboardResponse dataGetValueData = null;
        java.lang.Integer dataGetValueDataCompletedTodo = null;
        java.lang.Integer dataGetValueDataCompletedTaskToday = null;
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: setData gives flags 0x1, and 0x1 & 0x5 = 0x1, so the chain is read. setOnClick
        // alone gives 0x2, and 0x2 & 0x5 = 0, so the chain is skipped and the tile write below
        // does not run.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData, or one with no value yet, stops the chain here and leaves both
                // counts null.
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().data
                    dataGetValueData = dataGetValue.getData();
                }


                // A resource without data (LOADING, ERROR) leaves both points null.
                if (dataGetValueData != null) {
                    // read data.getValue().data.completedTodo
                    dataGetValueDataCompletedTodo = dataGetValueData.getCompletedTodo();
                    // read data.getValue().data.completedTaskToday
                    dataGetValueDataCompletedTaskToday = dataGetValueData.getCompletedTaskToday();
                }
        }
        // 0x6 is onClick or a full rebind. A null listener clears the previous one.
        if ((dirtyFlags & 0x6L) != 0) {

            this.contactSolutel.setOnClickListener(onClick);
            this.dashboardTvCompletedTaskToday.setOnClickListener(onClick);
            this.dashboardTvCompletedToDo.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each tile gets its own count: completedTaskToday goes to the today tile and
            // completedTodo to the to-do tile. Null counts are passed unchanged to
            // DashboardBindingAdapter.setDashboardData.
            be.weltedex.solucall.binding.DashboardBindingAdapter.setDashboardData(this.dashboardTvCompletedTaskToday, dataGetValueDataCompletedTaskToday);
            be.weltedex.solucall.binding.DashboardBindingAdapter.setDashboardData(this.dashboardTvCompletedToDo, dataGetValueDataCompletedTodo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
