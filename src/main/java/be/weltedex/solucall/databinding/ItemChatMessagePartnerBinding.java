/*
 * Declares the views and variables of the partner's chat message row. Five view fields are set
 * once by the constructor. There are two bindable variables, the conversation and the message,
 * whose setters are left abstract so the concrete binding can mark them dirty and schedule a
 * rebind. The static factories either inflate the row's layout, optionally under a parent, or wrap
 * an already inflated view; the non-deprecated ones supply the default binding component and
 * delegate to the overloads that take it explicitly. Getters return whatever value was last set,
 * or null before that.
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

import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatMessagePartnerBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime;

  @NonNull
  public final RelativeLayout itemChatRootContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatTvPartnerTextMessage;

  /**
   * Source of the avatar shown in the row; it is read only through the bound update, not on its
   * own.
   */
  @Bindable
  protected ConversationResponse mConversationItem;

  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected ItemChatMessagePartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemChatHeader,
      de.hdodenhof.circleimageview.CircleImageView itemChatImgPartnerAvatar,
      androidx.appcompat.widget.AppCompatTextView itemChatImgPartnerSendTime,
      RelativeLayout itemChatRootContent,
      androidx.appcompat.widget.AppCompatTextView itemChatTvPartnerTextMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgPartnerAvatar = itemChatImgPartnerAvatar;
    this.itemChatImgPartnerSendTime = itemChatImgPartnerSendTime;
    this.itemChatRootContent = itemChatRootContent;
    this.itemChatTvPartnerTextMessage = itemChatTvPartnerTextMessage;
  }

  /**
   * Implementations store the value and mark it changed; assigning the field directly would skip
   * the rebind, so the view would not update.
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

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated row
   * is also added to it.
   */
  @NonNull
  public static ItemChatMessagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMessagePartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_message_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMessagePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached anywhere and no parent layout parameters
    // are applied.
    return ViewDataBinding.<ItemChatMessagePartnerBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_message_partner, null, false, component);
  }

  @NonNull
  public static ItemChatMessagePartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessagePartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from the partner message layout and casts it to
    // this type.
    return (ItemChatMessagePartnerBinding)bind(component, view, be.weltedex.solucall.R.layout.item_chat_message_partner);
  }
}
