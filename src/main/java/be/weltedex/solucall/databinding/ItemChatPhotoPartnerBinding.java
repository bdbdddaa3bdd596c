/*
 * Declares the view handles and two bindable variables, a conversation and a message, for the
 * item_chat_photo_partner layout. Static factories inflate that layout or attach to an existing
 * view, and each one funnels into inflateInternal or bind with this layout id. The concrete
 * subclass implements the two setters and decides how the values reach the avatar, time and photo
 * views.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatPhotoPartnerBinding extends ViewDataBinding {

    @NonNull
    public final View itemChatHeader;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView itemChatImgPhoto;
    @NonNull
    public final RelativeLayout itemChatRootContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus;

    /**
     * Holds the conversation last passed to setConversationItem; the subclass reads the avatar
     * from it.
     */
    @Bindable
    protected ConversationResponse mConversationItem;
    /**
     * Holds the message last passed to setMessage; the subclass reads its files and date.
     */
    @Bindable
    protected Message mMessage;

    /**
     * The six views are handed in already located, in the order the subclass pulls them from its
     * bindings array.
     */
    protected ItemChatPhotoPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemChatHeader, de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar, androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime, com.makeramen.roundedimageview.RoundedImageView itemChatImgPhoto, RelativeLayout itemChatRootContent, androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChatHeader = itemChatHeader;
        this.itemChatImgPartnerAvatar = itemChatImgPartnerAvatar;
        this.itemChatImgPartnerSendTime = itemChatImgPartnerSendTime;
        this.itemChatImgPhoto = itemChatImgPhoto;
        this.itemChatRootContent = itemChatRootContent;
        this.itemChatTvLoadPhotoStatus = itemChatTvLoadPhotoStatus;
    }

    public abstract void setConversationItem(@Nullable ConversationResponse ConversationItem);

    @Nullable
    public ConversationResponse getConversationItem() {
        // Returns the stored conversation, which is null until one is set.
        return mConversationItem;
    }

    public abstract void setMessage(@Nullable Message Message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemChatPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; otherwise root only shapes its
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_photo_partner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached.
        return ViewDataBinding.<ItemChatPhotoPartnerBinding>inflateInternal(inflater, R.layout.item_chat_photo_partner, null, false, component);
    }
    public static ItemChatPhotoPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatPhotoPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_chat_photo_partner layout.
        return (ItemChatPhotoPartnerBinding)bind(component, view, R.layout.item_chat_photo_partner);
    }
}
