/*
 * Binds a Message to the item_chat_file layout. setMessage stores the message, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads the message's files and date, handing the date
 * to CommonBindingAdapters.convertDateToString for the send-time text and the files to
 * ChatMessageBindingAdapters.showFileMessage for the inner container. The constructor maps nine
 * view slots and calls invalidateAll, whose bit 0x2 forces the first pass. mDirtyFlags is shared
 * under synchronized blocks, and executeBindings copies it and clears it under the lock before
 * working on the copy.
 */
package be.weltedex.solucall.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.message.Message;

public class ItemChatFileBindingImpl extends ItemChatFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 hold views found by id; slots 0 to 2 are left for the root, the send-time
        // text and the inner RelativeLayout that receives the file list.
        sViewsWithIds.put(R.id.itemChatHeader, 3);
        sViewsWithIds.put(R.id.itemChat_rootContent, 4);
        sViewsWithIds.put(R.id.itemChat_img_fileIcon, 5);
        sViewsWithIds.put(R.id.itemChat_tv_fileName, 6);
        sViewsWithIds.put(R.id.itemChat_tv_fileSize, 7);
        sViewsWithIds.put(R.id.itemChat_img_fileMore, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;

    public ItemChatFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested, indices 0 to 8, covering every index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.itemChatImgSendTime.setTag(null);
        // The root and the inner RelativeLayout have no public field, so they are kept here;
        // mboundView2 is the container that executeBindings passes to showFileMessage.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies outside the message bit 0x1, but both fall inside mask 0x3, so an
                // invalidate on its own still rereads the message.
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
        // Only id 15 is recognised; any other id returns false.
        if (15 == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR keeps bits already pending: 0x2 from invalidateAll becomes 0x3, and one
            // executeBindings pass clears both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable message property are notified before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing the field under the lock means a setMessage that arrives
        // during the pass sets fresh bits and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.util.Date messageDateTime = null;
        be.weltedex.solucall.service.model.message.Message message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message both locals stay null, and the adapters below are still
                // called with null values.
                if (message != null) {
                    // read message.files
                    messageFiles = message.getFiles();
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        // Both tests use mask 0x3. For example, dirty 0x1 gives 0x1 & 0x3 = 0x1, so both views
        // update, while 0 would skip them.
        if ((dirtyFlags & 0x3L) != 0) {

            be.weltedex.solucall.binding.CommonBindingAdapters.convertDateToString(this.itemChatImgSendTime, messageDateTime);
            be.weltedex.solucall.binding.ChatMessageBindingAdapters.showFileMessage(this.mboundView2, messageFiles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
    flag mapping end*/
}
