/*
 * Binds the chat screen layout to three variables: two LiveData of request resources and one click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. The two
 * LiveData are also observed through local field slots 0 and 1, so a value they emit sets the same
 * bits through onFieldChange. executeBindings then takes and clears those bits and updates only
 * the views that depend on them. The attach icons get the listener, the send button changes and
 * ignores taps while a send is LOADING, and two progress bars are driven by the send and
 * older-message statuses.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;
import be.weltedex.solucall.binding.ChatMessageBindingAdapters;
import be.weltedex.solucall.binding.CommonBindingAdapters;
import be.weltedex.solucall.service.model.base.RequestStatus;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.message.ConversationMessageResponse;
import be.weltedex.solucall.service.model.message.Message;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array. Slots 0 to 8 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 9);
        sViewsWithIds.put(R.id.chat_toolbar, 10);
        sViewsWithIds.put(R.id.chatToolbarTitle, 11);
        sViewsWithIds.put(R.id.chatToolbarSubTitle, 12);
        sViewsWithIds.put(R.id.chat_toolbar_back, 13);
        sViewsWithIds.put(R.id.chat_root_input, 14);
        sViewsWithIds.put(R.id.chat_root_inputAttach, 15);
        sViewsWithIds.put(R.id.chat_message_input, 16);
        sViewsWithIds.put(R.id.chat_bottom_view, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 18 views into one array, indexed as sViewsWithIds and the binding
        // tags define. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. It matches the two LiveData slots used
        // by updateLiveDataRegistration in the setters.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            );
        this.chatImgAttach.setTag(null);
        this.chatImgAttachFile.setTag(null);
        this.chatImgAttachPhoto.setTag(null);
        this.chatImgAttachVideo.setTag(null);
        this.chatImgSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks every binding stale so that the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x8 alone is enough, because every mask
                // tested in executeBindings (0xd, 0xa, 0xc and 0x9) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one variable changed since the last executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.sendMessage == variableId) {
            setSendMessage((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.Message>>) variable);
        }
        else if (BR.loadOldMessage == variableId) {
            setLoadOldMessage((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.ConversationMessageResponse>>) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendMessage(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.Message>> SendMessage) {
        // Points the observer in slot 0 at this LiveData, so its later emissions reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, SendMessage);

        this.mSendMessage = SendMessage;
        synchronized(this) {
            // Bit 0x1 marks the send button and the mboundView8 progress bar as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendMessage);
        super.requestRebind();
    }
    public void setLoadOldMessage(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.ConversationMessageResponse>> LoadOldMessage) {
        // Slot 1 carries the older-message LiveData, so its emissions arrive as localFieldId 1.
        updateLiveDataRegistration(1, LoadOldMessage);

        this.mLoadOldMessage = LoadOldMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadOldMessage);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // A listener has no change events and is not observed, so only the 0x4 bit and the rebind
        // record the change.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in the setters. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSendMessage((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.Message>>) object, fieldId);
            case 1 :
                return onChangeLoadOldMessage((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.ConversationMessageResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendMessage(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.Message>> SendMessage, int fieldId) {
        // A LiveData emission arrives as a whole-object change, with fieldId equal to BR._all.
        // Returning true reports that the binding is now stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadOldMessage(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.message.ConversationMessageResponse>> LoadOldMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared inside the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<Message>> sendMessage = mSendMessage;
        LiveData<Resource<ConversationMessageResponse>> loadOldMessage = mLoadOldMessage;
        Resource<ConversationMessageResponse> loadOldMessageGetValue = null;
        Resource<Message> sendMessageGetValue = null;
        View.OnClickListener onClick = mOnClick;
        RequestStatus loadOldMessageStatus = null;
        RequestStatus sendMessageStatus = null;
        boolean sendMessageNotLoading = false;
        boolean sendMessageLoading = false;
        boolean loadOldMessageLoading = false;

        // Mask 0xd covers sendMessage, onClick and full invalidation. The status is needed for the
        // send button's click wiring even when only the listener changed. A null LiveData, value
        // or status gives sendMessageNotLoading true and sendMessageLoading false.
        if ((dirtyFlags & 0xdL) != 0) {
                    // read (sendMessage.getValue()).status
                    sendMessageGetValue = (sendMessage != null) ? sendMessage.getValue() : null;
                    sendMessageStatus = (sendMessageGetValue != null) ? sendMessageGetValue.getStatus() : null;
                    sendMessageNotLoading = sendMessageStatus != RequestStatus.LOADING;
                    // This is true only when the sendMessage or full-invalidation bit is set,
                    // because only the 0x9 block reads it. Example: status LOADING with flags 0x1
                    // gives true; with flags 0x4 it stays false and is not used.
                    sendMessageLoading = (dirtyFlags & 0x9L) != 0 && sendMessageStatus == RequestStatus.LOADING;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // read (loadOldMessage.getValue()).status
                    loadOldMessageGetValue = (loadOldMessage != null) ? loadOldMessage.getValue() : null;
                    loadOldMessageStatus = (loadOldMessageGetValue != null) ? loadOldMessageGetValue.getStatus() : null;
                    // A null LiveData or null value leaves this false, so invisibleShow receives
                    // false for mboundView2.
                    loadOldMessageLoading = loadOldMessageStatus == RequestStatus.LOADING;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All four attach icons share one listener. A null listener is passed on unchanged.
            this.chatImgAttach.setOnClickListener(onClick);
            this.chatImgAttachFile.setOnClickListener(onClick);
            this.chatImgAttachPhoto.setOnClickListener(onClick);
            this.chatImgAttachVideo.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: while the status is LOADING, the send button gets focusable false, click
            // handling is disabled in the 0xd block below, and mboundView8 receives true.
            ChatMessageBindingAdapters.fadeSendButton(this.chatImgSend, sendMessageStatus);
            this.chatImgSend.setFocusable(sendMessageNotLoading);
            CommonBindingAdapters.invisibleShow(this.mboundView8, sendMessageLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The third argument is the clickable state, so the send button ignores taps while a
            // send is LOADING. This runs again when the listener changes, not only when the status
            // changes.
            ViewBindingAdapter.setOnClick(this.chatImgSend, onClick, sendMessageNotLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the loadOldMessage bit or the full-invalidation bit reaches this step.
            CommonBindingAdapters.invisibleShow(this.mboundView2, loadOldMessageLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendMessage
        flag 1 (0x2L): loadOldMessage
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
