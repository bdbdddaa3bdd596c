/*
 * Binds a partner's video message, together with the conversation's avatar, to its item view. Each
 * of the two setters sets its own dirty bit and requests a rebind. executeBindings then snapshots
 * the bits and runs only the adapters whose inputs changed: the avatar loader for the
 * conversation, and the time and video adapters for the message. invalidateAll sets a third bit
 * that falls in both masks, so the first pass after construction updates every bound view.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import be.weltedex.solucall.R;

public class ItemChatVideoPartnerBindingImpl extends ItemChatVideoPartnerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold the header, status text, player image and player button; the avatar, send
     * time and content root come from slots 1 to 3, and the root from slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 4);
        sViewsWithIds.put(R.id.itemChat_tv_loadVideoStatus, 5);
        sViewsWithIds.put(R.id.itemChat_img_player, 6);
        sViewsWithIds.put(R.id.itemChat_img_playerButton, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatVideoPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatVideoPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.itemChatImgPartnerAvatar.setTag(null);
        this.itemChatImgPartnerSendTime.setTag(null);
        this.itemChatRootContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidate runs all three
                // adapters; the assignment drops earlier pending bits, which 0x4 already covers.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 6 for the conversation item and id 15 for the message, matching the ids each
        // setter passes to notifyPropertyChanged; any other id returns false.
        if (6 == variableId) {
            setConversationItem((be.weltedex.solucall.service.model.conversation.ConversationResponse) variable);
        }
        else if (15 == variableId) {
            setMessage((be.weltedex.solucall.service.model.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversationItem(be.weltedex.solucall.service.model.conversation.ConversationResponse ConversationResponse) {
        this.mConversationItem = ConversationResponse;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x5 checks; for example, a new conversation item alone
            // gives 0x1 & 0x6 = 0, so the send time and video views are not touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMessage(be.weltedex.solucall.service.model.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 checks, so a new message leaves the avatar as it was.
            mDirtyFlags |= 0x2L;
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
        // Snapshot, then clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem = mConversationItem;
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.lang.String conversationItemAvatar = null;
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.util.Date messageDateTime = null;

        // The avatar is read only when its own bit or the invalidate bit is set; otherwise
        // conversationItemAvatar stays null and is never used.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null conversation item leaves the avatar URL null, and that null is what
                // loadImage receives.
                if (conversationItem != null) {
                    // read conversationItem.avatar
                    conversationItemAvatar = conversationItem.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (message != null) {
                    // read message.files
                    messageFiles = message.getFiles();
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the avatar URL string is supplied; the resource id, file and Uri arguments are
            // passed as null.
            be.weltedex.solucall.binding.CommonBindingAdapters.loadImage(this.itemChatImgPartnerAvatar, (java.lang.Integer) null, conversationItemAvatar, (java.io.File) null, (android.net.Uri) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            be.weltedex.solucall.binding.CommonBindingAdapters.convertDateToString(this.itemChatImgPartnerSendTime, messageDateTime);
            // Receives the message's file list, which is null when the message is null.
            be.weltedex.solucall.binding.ChatMessageBindingAdapters.showVideoMessage(this.itemChatRootContent, messageFiles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversationItem
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
