/*
 * Binds an OutgoingActionsResponse to the outgoing-action row. setOutgoing stores the object, sets
 * a dirty bit and asks for a rebind. The later executeBindings pass copies the type, call agent,
 * added time, user name and phone number into the views. The constructor locates the views once
 * through mapBindings, using layout tags for bound views and the static id table for the rest.
 * mDirtyFlags is the state shared by the setters and the binding pass, and it is read and written
 * under synchronized(this).
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse;

public class ItemTodoOutgoingActionsBindingImpl extends ItemTodoOutgoingActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression bound to them are found by resource id. Each number is the slot
        // that view takes in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.outgoingAction_tv_callAgent, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTodoOutgoingActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8: the root at 0, five bound views at 1 to 5, and
        // three views found by id at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTodoOutgoingActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index decides the field. For example, slot 4 becomes outgoingActionTvAgentName
        // and slot 8 becomes outgoingActionTvCallAgent. The local field count is 0 because no
        // observable field is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views. outgoingActionTvCallAgent
        // is found by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.outgoingActionImgAction.setTag(null);
        this.outgoingActionTvAgentName.setTag(null);
        this.outgoingActionTvDateTime.setTag(null);
        this.outgoingActionTvName.setTag(null);
        this.outgoingActionTvPhoneNumber.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views get their null/0 defaults even if setOutgoing is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x2 alone, which still passes the
                // 0x3 mask in executeBindings.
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
        // Only variable id 22 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (22 == variableId) {
            setOutgoing((OutgoingActionsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutgoing(@Nullable OutgoingActionsResponse Outgoing) {
        this.mOutgoing = Outgoing;
        synchronized(this) {
            // Example: after the constructor, the flags are 0x2. This makes them 0x3, and any
            // non-zero result masked with 0x3 rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 22 that setVariable checks, so property-change listeners are told which
        // variable changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no field change can ever dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while the views
            // are being updated sets fresh bits for the next pass, and the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outgoingPhoneNumber = null;
        java.lang.String outgoingCallAgent = null;
        java.lang.String outgoingAddedTime = null;
        be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse outgoing = mOutgoing;
        int outgoingType = 0;
        java.lang.String userName = null;
        be.weltedex.solucall.service.model.user.UserDetailResponse outgoingUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null outgoing leaves every string null and the type 0. A null user leaves
                // userName null. These defaults are still written to the views below.
                if (outgoing != null) {
                    // read outgoing.phoneNumber
                    outgoingPhoneNumber = outgoing.getPhoneNumber();
                    // read outgoing.callAgent
                    outgoingCallAgent = outgoing.getCallAgent();
                    // read outgoing.type
                    outgoingType = outgoing.getType();
                    // read outgoing.addedTime
                    outgoingAddedTime = outgoing.getAddedTime();
                    // read outgoing.user
                    outgoingUser = outgoing.getUser();
                }


                if (outgoingUser != null) {
                    // read outgoing.user.name
                    userName = outgoingUser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both flag bits lead to the same writes, so each pass rewrites all five views.
            // outgoingActionTvAgentName shows callAgent, outgoingActionTvName shows the user's
            // name, and outgoingActionTvCallAgent receives nothing.
            be.weltedex.solucall.binding.TodoBindingAdapter.outGoingAction(this.outgoingActionImgAction, outgoingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingActionTvAgentName, outgoingCallAgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingActionTvDateTime, outgoingAddedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingActionTvName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outgoingActionTvPhoneNumber, outgoingPhoneNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outgoing
        flag 1 (0x2L): null
    flag mapping end*/
}
