/*
 * Binds a chat row that shows a partner's avatar and send time above a photo list. Each setter
 * stores its variable, raises one bit in mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. The header, photo
 * list and load-status text are exposed as view handles, but this class gives them no values.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.CommonBindingAdapters;
import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

public class ItemChatMultiPhotoPartnerBindingImpl extends ItemChatMultiPhotoPartnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids fill slots 3 to 5 of the bindings array. Slot 0 is the root, and slots 1 and 2
        // come from the tags on the avatar and time views, which carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 3);
        sViewsWithIds.put(R.id.itemChat_tv_loadPhotoStatus, 4);
        sViewsWithIds.put(R.id.itemChat_rv_photos, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMultiPhotoPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 through 5, which the private constructor reads; a
        // smaller size would break those indexed reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatMultiPhotoPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These views were found through their binding tags, so the tags are cleared once the
        // views are captured.
        this.itemChatImgPartnerAvatar.setTag(null);
        this.itemChatImgPartnerSendTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first frame fills the avatar and time even if no variable
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the initial all-ones value. Because 0x4 & 0x5 and 0x4 &
                // 0x6 are both non-zero, a full invalidation refreshes both views.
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
     * Dispatches on the numeric variable id. An id other than 6 or 15 changes nothing and returns
     * false. A value of the wrong type for a known id fails at the cast.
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
        // The field is stored before the bit is raised, so the scheduled rebind reads the new
        // object.
        this.mConversationItem = ConversationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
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
            // Reading and zeroing the bits inside the lock means a setter that runs during this
            // pass raises a fresh bit for a later rebind. Example: after setMessage alone the bits
            // are 0x2; 0x2 & 0x5 is zero, so the avatar is skipped, while 0x2 & 0x6 refreshes the
            // time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationItemAvatar = null;
        java.util.Date messageDateTime = null;
        be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem = mConversationItem;
        be.weltedex.solucall.service.model.message.Message message = mMessage;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null conversation, null is still passed to loadImage as the avatar.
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

            // Only the string image source is supplied; the Integer, File and Uri arguments are
            // null.
            CommonBindingAdapters.loadImage(this.itemChatImgPartnerAvatar, (java.lang.Integer) null, conversationItemAvatar, (java.io.File) null, (android.net.Uri) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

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
