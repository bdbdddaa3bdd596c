/*
 * Holds the views and bindable inputs of a conversation list row, and offers static ways to
 * inflate or bind it. The row has a SwipeLayout root with an avatar, name, last message, time and
 * a delete icon. inflate overloads without a component use DataBindingUtil's default component and
 * end in inflateInternal with the item_conversation_list layout. bind hands an existing view to
 * the superclass with the same layout id. The conversation and the user id live in protected
 * fields and change only through the abstract setters.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemConversationListBinding extends androidx.databinding.ViewDataBinding {
  public final de.hdodenhof.circleimageview.CircleImageView conversationImgAvatar;
  public final androidx.appcompat.widget.AppCompatImageView conversationImgDelete;
  /**
   * The row's root view is this swipe container, typed here so callers need no cast.
   */
  public final com.zerobranch.layout.SwipeLayout conversationRoot;
  public final android.widget.RelativeLayout conversationRootForegroundView;
  public final androidx.appcompat.widget.AppCompatTextView conversationTvLastMessage;
  public final androidx.appcompat.widget.AppCompatTextView conversationTvName;
  public final androidx.appcompat.widget.AppCompatTextView conversationTvTime;
  @Bindable
  protected be.weltedex.solucall.service.model.conversation.ConversationResponse mConversation;
  /**
   * Boxed, so the user id may be null; the concrete binding turns it into an int with safeUnbox
   * before use.
   */
  @Bindable
  protected Integer mUserId;

  /**
   * The views arrive already located, and the constructor only stores them.
   */
  protected ItemConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView conversationImgAvatar,
      androidx.appcompat.widget.AppCompatImageView conversationImgDelete,
      com.zerobranch.layout.SwipeLayout conversationRoot,
      android.widget.RelativeLayout conversationRootForegroundView,
      androidx.appcompat.widget.AppCompatTextView conversationTvLastMessage,
      androidx.appcompat.widget.AppCompatTextView conversationTvName,
      androidx.appcompat.widget.AppCompatTextView conversationTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationImgAvatar = conversationImgAvatar;
    this.conversationImgDelete = conversationImgDelete;
    this.conversationRoot = conversationRoot;
    this.conversationRootForegroundView = conversationRootForegroundView;
    this.conversationTvLastMessage = conversationTvLastMessage;
    this.conversationTvName = conversationTvName;
    this.conversationTvTime = conversationTvTime;
  }

  /**
   * The getters return the last values the subclass setters stored; both start as null.
   */
  public abstract void setUserId(Integer userId);

  public Integer getUserId() {
    return mUserId;
  }

  public abstract void setConversation(
      be.weltedex.solucall.service.model.conversation.ConversationResponse conversation);

  public be.weltedex.solucall.service.model.conversation.ConversationResponse getConversation() {
    return mConversation;
  }

  public static ItemConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemConversationListBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_conversation_list, root, attachToRoot, component);
  }

  public static ItemConversationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false attach, as used by the single-argument overload that delegates here.
    return ViewDataBinding.<ItemConversationListBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_conversation_list, null, false, component);
  }

  public static ItemConversationListBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationListBinding bind(android.view.View view,
      Object component) {
    // Passes the item_conversation_list layout id with the view to the superclass bind and narrows
    // the result.
    return (ItemConversationListBinding)bind(component, view, be.weltedex.solucall.R.layout.item_conversation_list);
  }
}
