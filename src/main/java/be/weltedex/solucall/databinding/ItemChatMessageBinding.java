/*
 * Gives typed access to the views of the item_chat_message layout: a header, the send-time text,
 * the content container and the text of the user's own message. It also holds one bindable
 * Message. The static inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those resolve
 * R.layout.item_chat_message through ViewDataBinding. A subclass passes in the located views and
 * implements setMessage.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final AppCompatTextView itemChatImgSendTime;

  @NonNull
  public final RelativeLayout itemChatRootContent;

  /**
   * The text view for the message body; the constructor fills it once, and the field is final.
   */
  @NonNull
  public final AppCompatTextView itemChatTvMyTextMessage;

  /**
   * The message shown by this row; getMessage returns it as stored, and it is null until a
   * subclass sets it.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The four views arrive already located in the inflated tree. The two AppCompatTextView
   * parameters must stay in order, because swapping them would compile but bind the send time and
   * the message text to the wrong fields.
   */
  protected ItemChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemChatHeader, AppCompatTextView itemChatImgSendTime, RelativeLayout itemChatRootContent,
      AppCompatTextView itemChatTvMyTextMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgSendTime = itemChatImgSendTime;
    this.itemChatRootContent = itemChatRootContent;
    this.itemChatTvMyTextMessage = itemChatTvMyTextMessage;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root immediately or only takes root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached until the
    // caller adds it.
    return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, null, false, component);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_message; the layout id selects the
    // matching binding.
    return (ItemChatMessageBinding)bind(component, view, R.layout.item_chat_message);
  }
}
