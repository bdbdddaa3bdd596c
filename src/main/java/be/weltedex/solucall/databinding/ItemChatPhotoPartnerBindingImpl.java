/*
 * Binds a partner's photo message row: the avatar comes from the conversation, while the send time
 * and photo come from the message. Each setter raises its own bit, 0x1 for the conversation and
 * 0x2 for the message, and schedules a rebind. executeBindings consumes the bits and runs only the
 * adapters whose inputs changed. Bit 0x4 stands for a full invalidation and falls inside both
 * masks.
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
import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

public class ItemChatPhotoPartnerBindingImpl extends ItemChatPhotoPartnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 4 to 6. The avatar, time and photo views take slots 1 to
        // 3 through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.itemChatHeader, 4);
        sViewsWithIds.put(R.id.itemChat_rootContent, 5);
        sViewsWithIds.put(R.id.itemChat_tv_loadPhotoStatus, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatPhotoPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatPhotoPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // These three views and the root were found through binding tags, which are cleared once
        // the views are captured.
        this.itemChatImgPartnerAvatar.setTag(null);
        this.itemChatImgPartnerSendTime.setTag(null);
        this.itemChatImgPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value. Since 0x4 & 0x5 and 0x4 & 0x6
                // are both non-zero, a full invalidation refreshes the avatar, time and photo.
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

    /**
     * Id 6 routes to the conversation and id 15 to the message. Any other id returns false without
     * touching state, and a wrong value type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setConversationItem((ConversationResponse) variable);
        }
        else if (15 == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversationItem(@Nullable ConversationResponse ConversationItem) {
        this.mConversationItem = ConversationItem;
        // The field is assigned before the bit, so the scheduled pass reads the new conversation.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        // Bit 0x2 selects the time and photo refresh but not the avatar.
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and zeroed under the lock. Example: setConversationItem
            // alone leaves 0x1, so 0x1 & 0x5 reloads the avatar while 0x1 & 0x6 is zero, leaving
            // the time and photo alone.
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.lang.String conversationItemAvatar = null;
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem = mConversationItem;
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.util.Date messageDateTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves the files and date null, and both nulls still reach the
                // adapters below.
                if (message != null) {
                    // read message.files
                    messageFiles = message.getFiles();
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null conversation passes a null avatar string to loadImage.
                if (conversationItem != null) {
                    // read conversationItem.avatar
                    conversationItemAvatar = conversationItem.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the string source is given; the Integer, File and Uri arguments are null.
            CommonBindingAdapters.loadImage(this.itemChatImgPartnerAvatar, (java.lang.Integer) null, conversationItemAvatar, (java.io.File) null, (android.net.Uri) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The time and photo share mask 0x6, so a message change updates both together.
            CommonBindingAdapters.convertDateToString(this.itemChatImgPartnerSendTime, messageDateTime);
            ChatMessageBindingAdapters.showImageMessage(this.itemChatImgPhoto, messageFiles);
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
