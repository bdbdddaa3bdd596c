/*
 * Declares the typed view fields and bindable variables for the partner video chat item, and gives
 * static entry points that create it. inflate overloads without a component pass DataBindingUtil's
 * default component. Both inflate paths end in inflateInternal with the item_chat_video_partner
 * layout. bind narrows the binding the superclass returns for an existing view of that layout.
 * mMessage and mConversationItem get values only through the abstract setters, which a concrete
 * subclass implements.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatVideoPartnerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * One field per exposed view; each is final and set once in the constructor from the views
   * passed in.
   */
  public final android.view.View itemChatHeader;
  public final de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar;
  public final androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime;
  public final com.makeramen.roundedimageview.RoundedImageView itemChatImgPlayer;
  public final androidx.appcompat.widget.AppCompatImageView itemChatImgPlayerButton;
  public final android.widget.RelativeLayout itemChatRootContent;
  public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadVideoStatus;
  /**
   * The getters return whatever the subclass setter last stored in these fields; both start as
   * null.
   */
  @Bindable
  protected be.weltedex.solucall.service.model.message.Message mMessage;
  @Bindable
  protected be.weltedex.solucall.service.model.conversation.ConversationResponse mConversationItem;

  /**
   * The views arrive already located, so the constructor only stores them and checks none of them
   * for null.
   */
  protected ItemChatVideoPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View itemChatHeader,
      de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar,
      androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime,
      com.makeramen.roundedimageview.RoundedImageView itemChatImgPlayer,
      androidx.appcompat.widget.AppCompatImageView itemChatImgPlayerButton,
      android.widget.RelativeLayout itemChatRootContent,
      androidx.appcompat.widget.AppCompatTextView itemChatTvLoadVideoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgPartnerAvatar = itemChatImgPartnerAvatar;
    this.itemChatImgPartnerSendTime = itemChatImgPartnerSendTime;
    this.itemChatImgPlayer = itemChatImgPlayer;
    this.itemChatImgPlayerButton = itemChatImgPlayerButton;
    this.itemChatRootContent = itemChatRootContent;
    this.itemChatTvLoadVideoStatus = itemChatTvLoadVideoStatus;
  }

  public abstract void setMessage(be.weltedex.solucall.service.model.message.Message message);

  public be.weltedex.solucall.service.model.message.Message getMessage() {
    return mMessage;
  }

  public abstract void setConversationItem(
      be.weltedex.solucall.service.model.conversation.ConversationResponse conversationItem);

  public be.weltedex.solucall.service.model.conversation.ConversationResponse getConversationItem() {
    return mConversationItem;
  }

  public static ItemChatVideoPartnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below lets a caller pass
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatVideoPartnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemChatVideoPartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_video_partner, root, attachToRoot, component);
  }

  public static ItemChatVideoPartnerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply to the
    // new view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatVideoPartnerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemChatVideoPartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_video_partner, null, false, component);
  }

  public static ItemChatVideoPartnerBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatVideoPartnerBinding bind(android.view.View view,
      Object component) {
    // Passes the item_chat_video_partner layout id with the view to the superclass bind and
    // narrows the result to this type.
    return (ItemChatVideoPartnerBinding)bind(component, view, be.weltedex.solucall.R.layout.item_chat_video_partner);
  }
}
