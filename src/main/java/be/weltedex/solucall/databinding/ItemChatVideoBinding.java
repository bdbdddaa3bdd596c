/*
 * Declares the view handles and the single message variable for the item_chat_video layout. The
 * handles cover the player image, its play button, the player and content containers, the send
 * time and a load-status text. Static factories either inflate this layout or attach to an
 * inflated view, and each reaches inflateInternal or bind with the layout id. A concrete subclass
 * implements setMessage and fills the views.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.message.Message;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemChatVideoBinding extends ViewDataBinding {

    @NonNull
    public final View itemChatHeader;
    /**
     * The player image is a RoundedImageView, while the play button above it is a plain
     * AppCompatImageView.
     */
    @NonNull
    public final RoundedImageView itemChatImgPlayer;
    @NonNull
    public final AppCompatImageView itemChatImgPlayerButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime;
    @NonNull
    public final RelativeLayout itemChatRootContent;
    /**
     * itemChatRootPlayer and itemChatRootContent are two separate RelativeLayout containers in the
     * row.
     */
    @NonNull
    public final RelativeLayout itemChatRootPlayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadVideoStatus;

    /**
     * Holds the message last given to setMessage; getMessage returns it, and it is null until set.
     */
    @Bindable
    protected Message mMessage;

    /**
     * The views arrive already located; the constructor only stores them and passes the binding
     * component, root and field count to the base class.
     */
    protected ItemChatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemChatHeader, RoundedImageView itemChatImgPlayer, AppCompatImageView itemChatImgPlayerButton, androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime, RelativeLayout itemChatRootContent, RelativeLayout itemChatRootPlayer, androidx.appcompat.widget.AppCompatTextView itemChatTvLoadVideoStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChatHeader = itemChatHeader;
        this.itemChatImgPlayer = itemChatImgPlayer;
        this.itemChatImgPlayerButton = itemChatImgPlayerButton;
        this.itemChatImgSendTime = itemChatImgSendTime;
        this.itemChatRootContent = itemChatRootContent;
        this.itemChatRootPlayer = itemChatRootPlayer;
        this.itemChatTvLoadVideoStatus = itemChatTvLoadVideoStatus;
    }

    public abstract void setMessage(@Nullable Message Message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row joins root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemChatVideoBinding>inflateInternal(inflater, R.layout.item_chat_video, null, false, component);
    }
    public static ItemChatVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_chat_video layout.
        return (ItemChatVideoBinding)bind(component, view, R.layout.item_chat_video);
    }
}
