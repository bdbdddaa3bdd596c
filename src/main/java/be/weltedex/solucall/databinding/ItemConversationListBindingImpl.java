/*
 * Fills a conversation list row from a conversation and the current user id. Each setter ORs its
 * own dirty bit and requests a rebind. executeBindings reads the conversation's avatar, name, last
 * message with its created time and readers, and the app-read flag, then sends them to the binding
 * adapters. Avatar, name, last message and time depend only on the conversation bit. The read
 * indicator on the slot 5 image depends on both inputs, so a change of user id alone refreshes
 * only that indicator.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import be.weltedex.solucall.R;

public class ItemConversationListBindingImpl extends ItemConversationListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the delete icon and the foreground view are found by id, at slots 6 and 7; the
        // other bound views come from slots 0 to 5.
        sViewsWithIds.put(R.id.conversation_img_delete, 6);
        sViewsWithIds.put(R.id.conversation_root_foregroundView, 7);
    }
    /**
     * The image at slot 5 that receives the read indicator; this field is the only reference to
     * it.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    public ItemConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.zerobranch.layout.SwipeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.conversationImgAvatar.setTag(null);
        this.conversationRoot.setTag(null);
        this.conversationTvLastMessage.setTag(null);
        this.conversationTvName.setTag(null);
        this.conversationTvTime.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both the 0x5 and 0x7 masks, so invalidation refreshes every
                // bound view.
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
        // Ids 5 and 31 route to setConversation and setUserId, the same ids those setters report
        // through notifyPropertyChanged; other ids return false.
        if (5 == variableId) {
            setConversation((be.weltedex.solucall.service.model.conversation.ConversationResponse) variable);
        }
        else if (31 == variableId) {
            setUserId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(be.weltedex.solucall.service.model.conversation.ConversationResponse ConversationResponse) {
        this.mConversation = ConversationResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUserId(Integer UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            // With only this bit pending, 0x2 & 0x5 = 0 skips the name, avatar, last message and
            // time views, while 0x2 & 0x7 = 0x2 reruns the read indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during the pass trigger
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversation = mConversation;
        boolean conversationAppRead = false;
        java.lang.String conversationLastMessageCreatedTime = null;
        java.lang.Integer userId = mUserId;
        int userIdUnbox = 0;
        java.lang.String conversationName = null;
        java.util.List conversationLastMessageReadBy = null;
        be.weltedex.solucall.service.model.conversation.LastMessage conversationLastMessage = null;
        java.lang.String conversationAvatar = null;

        // Entered for any pending bit; lastMessage and appRead are read here because the read
        // indicator needs them even when only the user id changed.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (conversation != null) {
                        // read conversation.lastMessage
                        conversationLastMessage = conversation.getLastMessage();
                        // read conversation.appRead
                        conversationAppRead = conversation.getAppRead();
                    }
            // Reads the name, avatar and created time only when the conversation bit or the
            // invalidate bit is set, since only the 0x5 adapters use them.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (conversationLastMessage != null) {
                        // read conversation.lastMessage.createdTime
                        conversationLastMessageCreatedTime = conversationLastMessage.getCreatedTime();
                    }
                    if (conversation != null) {
                        // read conversation.name
                        conversationName = conversation.getName();
                        // read conversation.avatar
                        conversationAvatar = conversation.getAvatar();
                    }
            }
                // readBy is read whenever this block runs; with a null conversation or a null last
                // message it stays null and appRead stays false.
                if (conversationLastMessage != null) {
                    // read conversation.lastMessage.readBy
                    conversationLastMessageReadBy = conversationLastMessage.getReadBy();
                }
            // read safeUnbox(userId)
            userIdUnbox = androidx.databinding.ViewDataBinding.safeUnbox(userId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            be.weltedex.solucall.binding.CommonBindingAdapters.loadImage(this.conversationImgAvatar, (java.lang.Integer) null, conversationAvatar, (java.io.File) null, (android.net.Uri) null);
            // The adapter receives the whole LastMessage, which may be null, and produces the
            // shown text itself.
            be.weltedex.solucall.binding.ConversationBindingAdapter.showConversationContent(this.conversationTvLastMessage, conversationLastMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvName, conversationName);
            // The time view gets the created-time string as stored; no date formatting happens
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvTime, conversationLastMessageCreatedTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            be.weltedex.solucall.binding.ConversationBindingAdapter.isReadThisConversation(this.mboundView5, userIdUnbox, conversationLastMessageReadBy, conversationAppRead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): userId
        flag 2 (0x4L): null
    flag mapping end*/
}
