/*
 * Binds the partner's avatar and the message send time onto a chat row. Changes are tracked with
 * three bits in mDirtyFlags: 0x1 for the conversation, 0x2 for the message and 0x4 for a full
 * refresh. Each setter stores its value, sets its bit under the object's lock, notifies listeners
 * of that property and requests a rebind. executeBindings later takes and clears the bits and runs
 * only the updates whose inputs changed. A new message therefore does not reload the avatar, and a
 * new conversation does not reformat the time.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.CommonBindingAdapters;

public class ItemChatMessagePartnerBindingImpl extends ItemChatMessagePartnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 come from ids; slots 0 to 2, the root, avatar and send time, are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 3);
        sViewsWithIds.put(R.id.itemChat_rootContent, 4);
        sViewsWithIds.put(R.id.itemChat_tv_PartnerTextMessage, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMessagePartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are reserved, indices 0 to 5, which are cast below in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatMessagePartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The avatar and send-time views receive bound values, so their tags are cleared once they
        // are located.
        this.itemChatImgPartnerAvatar.setTag(null);
        this.itemChatImgPartnerSendTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and the 0x6 mask, so a full refresh reloads the avatar
                // and reformats the time.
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
        // Id 6 is the conversation and id 15 the message; any other id returns false and changes
        // nothing.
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

    public void setConversationItem(@Nullable be.weltedex.solucall.service.model.conversation.ConversationResponse ConversationItem) {
        this.mConversationItem = ConversationItem;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, which drives the avatar load.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMessage(@Nullable be.weltedex.solucall.service.model.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 mask, which drives the send-time text.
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
            // Snapshot and clear under the lock, so bits set by a setter during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem = mConversationItem;
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.lang.String conversationItemAvatar = null;
        java.util.Date messageDateTime = null;

        // Example: after setMessage alone the snapshot is 0x2; 0x2 & 0x5 is 0, so the avatar is
        // neither read nor reloaded, while 0x2 & 0x6 is 2 and the time is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                if (conversationItem != null) {
                    // read conversationItem.avatar
                    conversationItemAvatar = conversationItem.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (message != null) {
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the string source is filled, from the conversation's avatar; the other three
            // sources are passed as null, and a null conversation leaves the string null as well.
            CommonBindingAdapters.loadImage(this.itemChatImgPartnerAvatar, (java.lang.Integer) null, conversationItemAvatar, (java.io.File) null, (android.net.Uri) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null message reaches the adapter as a null date.
            CommonBindingAdapters.convertDateToString(this.itemChatImgPartnerSendTime, messageDateTime);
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
