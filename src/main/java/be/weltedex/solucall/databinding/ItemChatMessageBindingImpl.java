/*
 * Keeps the send-time text of a chat message row in step with its Message. Setting a message marks
 * it dirty and requests a rebind; the next executeBindings pass reads the message's date and hands
 * it to the shared date-to-text adapter. mDirtyFlags has one bit for the message and one for a
 * full refresh, and every read or write of it happens under the object's lock. The constructor
 * maps the inflated views into a five-slot array, assigns them to the base-class fields and forces
 * a first full bind.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.CommonBindingAdapters;

public class ItemChatMessageBindingImpl extends ItemChatMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1, the root and the send-time
     * text, are not listed here and are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 2);
        sViewsWithIds.put(R.id.itemChat_rootContent, 3);
        sViewsWithIds.put(R.id.itemChat_tv_MyTextMessage, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 send-time text, 2 to 4 the ids listed above; the private
        // constructor casts each slot to the type its base field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The views that receive bound values, the send-time text and the root, have their tags
        // cleared once they are located.
        this.itemChatImgSendTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask tested in
                // executeBindings, so the date is rebound even if no message was ever set.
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
        // Only variable id 15 belongs to this layout; any other id returns false so the caller can
        // tell the variable was not accepted, and nothing is changed.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // that trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.util.Date messageDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null message the date stays null, and that null is still passed to the
                // adapter below.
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
