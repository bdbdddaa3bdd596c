/*
 * Keeps the More screen in step with three variables. Each setter stores its value, sets one dirty
 * bit under the object lock and asks for a rebind. executeBindings later takes and clears the
 * bits, then writes only the views whose mask is hit. The notification LiveData is also registered
 * as observed field 0, so a new value comes back through onFieldChange as bit 0x1 and takes the
 * same rebind path to refresh the three dots. mDirtyFlags is the state these methods share; it is
 * only read and reset inside synchronized(this), so a setter that runs during a rebind leaves its
 * bit for the next pass.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;

/**
 * Binds the unread dots (type 0 pending, 1 sent, 2 archive), the visibility of the todo rows and
 * the click listener of every row. Dirty bits: 0x1 notification, 0x2 onClick, 0x4 canViewTodo, 0x8
 * a full rebind.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings finds every one of the ten views
        // by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The three unread dots: mboundView3 gets type 0, mboundView5 type 1 and mboundView7 type 2 in
     * executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    /**
     * mapBindings walks root and returns an array of ten slots, which the private constructor
     * unpacks by index.
     */
    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, all found by tag: the root, the todo section, three todo rows with their dots,
        // and the language and log-out rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * 1 is the number of observed local fields, slot 0 being notification. Each index must match
     * the tag of a view of that class, or the cast throws a ClassCastException.
     */
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Each captured view has its binding tag cleared, here and for the six public rows below.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.moreRootArchiveTodo.setTag(null);
        this.moreRootChangeLanguage.setTag(null);
        this.moreRootLogOut.setTag(null);
        this.moreRootPendingTodo.setTag(null);
        this.moreRootRefresh.setTag(null);
        this.moreRootSendTodo.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root returns this same
        // instance.
        setRootTag(root);
        // The first pass then writes every view, because the 0x8 bit hits every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable and falls inside every mask: 0x9, 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit, the 0x8 full-rebind bit included, is waiting for executeBindings.
     */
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
        // Routes a value by its BR id. An unknown id returns false and changes nothing; a value of
        // the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>>>) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.canViewTodo == variableId) {
            setCanViewTodo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 is switched to the new LiveData first, so only that one feeds onFieldChange. A null
     * argument drops the observation, and the next rebind passes null data to all three dots.
     */
    public void setNotification(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>>> Notification) {
        updateLiveDataRegistration(0, Notification);

        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    /**
     * The listener is kept as is; it reaches the five rows on the next pass through mask 0xa.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * A null value is accepted; safeUnbox turns it into false when the bindings run.
     */
    public void setCanViewTodo(@Nullable java.lang.Boolean CanViewTodo) {
        this.mCanViewTodo = CanViewTodo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.canViewTodo);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed. Any other id returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotification((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that a rebind is needed. Bit 0x1 is what makes
     * executeBindings read the new value.
     */
    private boolean onChangeNotification(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>>> Notification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only setCanViewTodo, dirtyFlags is 0x4. 0x4 & 0xc is nonzero, so the
     * section's visibility is written. 0x4 & 0x9 and 0x4 & 0xa are both 0, so the dots and the
     * listeners are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>>> notification = mNotification;
        be.weltedex.solucall.service.model.base.Resource<java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse>> notificationGetValue = null;
        java.util.List<be.weltedex.solucall.service.model.notifications.NotificationDetailResponse> notificationGetValueData = null;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean canViewTodo = mCanViewTodo;
        boolean canViewTodoBoolean = false;

        // 0x9 means notification or a full rebind. The list is read once here and reused for all
        // three dots.
        if ((dirtyFlags & 0x9L) != 0) {



                if (notification != null) {
                    // read notification.getValue()
                    notificationGetValue = notification.getValue();
                }


                // A resource without data (LOADING, ERROR) hides all three dots.
                if (notificationGetValue != null) {
                    // read notification.getValue().data
                    notificationGetValueData = notificationGetValue.getData();
                }
        }
        // 0xc means canViewTodo or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(canViewTodo)
                canViewTodoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canViewTodo);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView1, canViewTodoBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each dot gets the same list with a different type, and the adapter decides from
            // these two whether that dot shows.
            be.weltedex.solucall.binding.TodoBindingAdapter.haveNewTodo(this.mboundView3, 0, notificationGetValueData);
            be.weltedex.solucall.binding.TodoBindingAdapter.haveNewTodo(this.mboundView5, 1, notificationGetValueData);
            be.weltedex.solucall.binding.TodoBindingAdapter.haveNewTodo(this.mboundView7, 2, notificationGetValueData);
        }
        // 0xa is onClick or a full rebind. A null listener clears the previous one.
        if ((dirtyFlags & 0xaL) != 0) {

            this.moreRootArchiveTodo.setOnClickListener(onClick);
            this.moreRootChangeLanguage.setOnClickListener(onClick);
            this.moreRootLogOut.setOnClickListener(onClick);
            this.moreRootPendingTodo.setOnClickListener(onClick);
            this.moreRootSendTodo.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): onClick
        flag 2 (0x4L): canViewTodo
        flag 3 (0x8L): null
    flag mapping end*/
}
