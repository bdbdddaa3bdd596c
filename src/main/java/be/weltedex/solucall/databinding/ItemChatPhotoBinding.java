/*
 * Declares the typed view handles and the single message variable for the item_chat_photo layout.
 * It also offers static factories that either inflate that layout or attach to a view that is
 * already inflated. Every factory overload ends in inflateInternal or bind with this layout id,
 * and the concrete subclass built there supplies setMessage and the wiring of values into views.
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
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatPhotoBinding extends ViewDataBinding {

    @NonNull
    public final View itemChatHeader;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView itemChatImgPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime;
    @NonNull
    public final RelativeLayout itemChatRootContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus;

    /**
     * Holds the message last given to setMessage; getMessage returns it, and the subclass reads it
     * when it rebinds.
     */
    @Bindable
    protected Message mMessage;

    /**
     * The views arrive already located. _localFieldCount is passed through to the base class.
     */
    protected ItemChatPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemChatHeader, com.makeramen.roundedimageview.RoundedImageView itemChatImgPhoto, androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime, RelativeLayout itemChatRootContent, androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChatHeader = itemChatHeader;
        this.itemChatImgPhoto = itemChatImgPhoto;
        this.itemChatImgSendTime = itemChatImgSendTime;
        this.itemChatRootContent = itemChatRootContent;
        this.itemChatTvLoadPhotoStatus = itemChatTvLoadPhotoStatus;
    }

    public abstract void setMessage(@Nullable Message Message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated row is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemChatPhotoBinding>inflateInternal(inflater, R.layout.item_chat_photo, null, false, component);
    }
    public static ItemChatPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_chat_photo layout.
        return (ItemChatPhotoBinding)bind(component, view, R.layout.item_chat_photo);
    }
}
