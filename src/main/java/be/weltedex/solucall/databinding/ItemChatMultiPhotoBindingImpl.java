/*
 * Keeps the send-time text of a multi-photo chat row in step with its Message. Setting a message
 * sets bit 0x1 under the object's lock, notifies listeners and requests a rebind; a full refresh
 * uses bit 0x2. executeBindings then takes and clears the bits and passes the message's date to
 * the date-to-text adapter. The photo list, header and load status are only mapped and handed to
 * the base class, never bound.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.CommonBindingAdapters;

public class ItemChatMultiPhotoBindingImpl extends ItemChatMultiPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from ids; slots 0 and 1, the root and the send-time text, are filled
        // by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 2);
        sViewsWithIds.put(R.id.itemChat_tv_loadPhotoStatus, 3);
        sViewsWithIds.put(R.id.itemChat_rv_photos, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMultiPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 send time, 2 header, 3 status text, 4 photo list; slot 4 is passed
        // before slot 3 to match the base constructor's order of list, then status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatMultiPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.itemChatImgSendTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh rebinds the date even with no
                // message set.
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
        // Only variable id 15 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (15 == variableId) {
            setMessage((be.weltedex.solucall.service.model.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable be.weltedex.solucall.service.model.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshot and clear under the lock, so a setter racing this pass leaves bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.util.Date messageDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null message the date stays null, and null is still handed to the
                // adapter.
                if (message != null) {
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.convertDateToString(this.itemChatImgSendTime, messageDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
