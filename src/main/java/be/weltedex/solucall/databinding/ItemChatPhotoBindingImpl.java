/*
 * Wires the item_chat_photo views and, on each rebind, sends the message's files to the photo view
 * and its date to the send-time label. Bit 0x1 tracks the message and 0x2 marks a full
 * invalidation. setMessage raises its bit and schedules a rebind, and executeBindings consumes the
 * bits.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.ChatMessageBindingAdapters;
import be.weltedex.solucall.binding.CommonBindingAdapters;
import be.weltedex.solucall.service.model.message.Message;

public class ItemChatPhotoBindingImpl extends ItemChatPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 3 to 5. The photo and time views take slots 2 and 1
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.itemChatHeader, 3);
        sViewsWithIds.put(R.id.itemChat_rootContent, 4);
        sViewsWithIds.put(R.id.itemChat_tv_loadPhotoStatus, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 matches the highest slot read, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the photo and time views carried binding tags, so only they, and the root, are
        // cleared.
        this.itemChatImgPhoto.setTag(null);
        this.itemChatImgSendTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the mask 0x3, so a full invalidation re-runs both adapters.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted here; any other id returns false and leaves the binding as it
        // was.
        if (15 == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable Message Message) {
        // The message is stored before bit 0x1 is raised, so the pending rebind sees it.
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
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and zeroed under the lock, so a setMessage that arrives
            // mid-pass triggers its own later rebind.
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.util.Date messageDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves both the file list and the date null, and those nulls are
                // still handed to the adapters.
                if (message != null) {
                    // read message.files
                    messageFiles = message.getFiles();
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters share mask 0x3, so the photo's file list and the send time are
            // refreshed together.
            ChatMessageBindingAdapters.showImageMessage(this.itemChatImgPhoto, messageFiles);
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
