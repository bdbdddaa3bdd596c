/*
 * Binds a conversation and a message to the partner file-row layout. Each setter stores its value,
 * ORs in its own dirty bit (0x1 for the conversation, 0x2 for the message), notifies observers and
 * requests a rebind. invalidateAll uses 0x4. executeBindings masks the copied flags so that only
 * the views fed by changed variables are updated. The conversation's avatar goes to
 * CommonBindingAdapters.loadImage, while the message's date and files go to convertDateToString
 * and showFileMessage. mDirtyFlags is shared between the setters, invalidateAll,
 * hasPendingBindings and executeBindings, always under synchronized(this).
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ItemChatFilePartnerBindingImpl extends ItemChatFilePartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 hold views found by id; slots 0 to 3 are left for the root, the avatar, the
        // send-time text and the inner RelativeLayout.
        sViewsWithIds.put(R.id.itemChatHeader, 4);
        sViewsWithIds.put(R.id.itemChat_rootContent, 5);
        sViewsWithIds.put(R.id.itemChat_img_fileIcon, 6);
        sViewsWithIds.put(R.id.itemChat_tv_fileName, 7);
        sViewsWithIds.put(R.id.itemChat_tv_fileSize, 8);
        sViewsWithIds.put(R.id.itemChat_img_fileMore, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;

    public ItemChatFilePartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are requested, indices 0 to 9, matching every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatFilePartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.itemChatImgPartnerAvatar.setTag(null);
        this.itemChatImgPartnerSendTime.setTag(null);
        // The root and the inner RelativeLayout have no public field; mboundView3 is the container
        // passed to showFileMessage.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks 0x5 and 0x6, so an invalidate alone refreshes the
                // avatar and the message views alike.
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
        // Id 6 goes to the conversation setter and id 15 to the message setter; any other id
        // returns false.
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

    @Override
    public void setConversationItem(@Nullable ConversationResponse conversationItem) {
        this.mConversationItem = conversationItem;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x5, so a new conversation reloads the avatar without
            // touching the time or file views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 feeds only mask 0x6, so a new message refreshes the time and files but not
            // the avatar.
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
            // Copying and clearing under the lock lets a setter that runs mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem = mConversationItem;
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.lang.String conversationItemAvatar = null;
        java.util.Date messageDateTime = null;
        be.weltedex.solucall.service.model.message.Message message = mMessage;

        // 0x7 covers all three bits; the inner masks then split the work between the conversation
        // and the message.
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after only setConversationItem the dirty value is 0x1. 0x1 & 0x5 = 0x1, so
            // the avatar is read, while 0x1 & 0x6 = 0, so the message is skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (conversationItem != null) {
                        // read conversationItem.avatar
                        conversationItemAvatar = conversationItem.getAvatar();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null message, the files and date stay null and are still passed to
                    // the adapters below.
                    if (message != null) {
                        // read message.files
                        messageFiles = message.getFiles();
                        // read message.dateTime
                        messageDateTime = message.getDateTime();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the avatar string is supplied; the resource id, File and Uri arguments are
            // passed as null.
            be.weltedex.solucall.binding.CommonBindingAdapters.loadImage(this.itemChatImgPartnerAvatar, (Integer) null, conversationItemAvatar, (File) null, (android.net.Uri) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            be.weltedex.solucall.binding.CommonBindingAdapters.convertDateToString(this.itemChatImgPartnerSendTime, messageDateTime);
            // mboundView3 is the inner RelativeLayout that receives the message's file list.
            be.weltedex.solucall.binding.ChatMessageBindingAdapters.showFileMessage(this.mboundView3, messageFiles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversationItem
        flag 1 (0x2L): message
    flag mapping end*/
}
