/*
 * Declares the views and variables of the partner's multi-photo chat row. It has a header, a
 * circular avatar image, the send-time text, a recycler list of photos and a load-status text. Two
 * bindable variables, the conversation and the message, have abstract setters so the concrete
 * binding can mark each dirty and schedule a rebind. The static factories inflate the row's layout
 * or wrap an existing view. The non-deprecated factories pass the default binding component on to
 * the overloads that take it explicitly.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatMultiPhotoPartnerBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime;

  @NonNull
  public final RecyclerView itemChatRvPhotos;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus;

  /**
   * Source of the partner's avatar for this row; read through the getter below or by a bound
   * update.
   */
  @Bindable
  protected ConversationResponse mConversationItem;

  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount is the number of observable fields watched, and the views arrive already cast
   * from the layout's bindings.
   */
  protected ItemChatMultiPhotoPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemChatHeader,
      de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar,
      androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime,
      RecyclerView itemChatRvPhotos,
      androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgPartnerAvatar = itemChatImgPartnerAvatar;
    this.itemChatImgPartnerSendTime = itemChatImgPartnerSendTime;
    this.itemChatRvPhotos = itemChatRvPhotos;
    this.itemChatTvLoadPhotoStatus = itemChatTvLoadPhotoStatus;
  }

  /**
   * Implementations must flag the conversation as changed and request a rebind, or the avatar
   * would not refresh.
   */
  public abstract void setConversationItem(@Nullable ConversationResponse conversationItem);

  @Nullable
  public ConversationResponse getConversationItem() {
    return mConversationItem;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatMultiPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMultiPhotoPartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_multi_photo_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMultiPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemChatMultiPhotoPartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_multi_photo_partner, null, false, component);
  }

  @NonNull
  public static ItemChatMultiPhotoPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoPartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from the partner multi-photo layout and casts it to
    // this type.
    return (ItemChatMultiPhotoPartnerBinding)bind(component, view, be.weltedex.solucall.R.layout.item_chat_multi_photo_partner);
  }
}
