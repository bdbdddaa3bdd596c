/*
 * Declares the views of the incoming chat row and its two bindable variables, and offers static
 * factories that inflate or bind R.layout.item_todo_incoming_chat. A subclass constructor passes
 * in the six views once. Its setters store the values in mMessage and mCompanyId, which the
 * getters read back. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which call inflateInternal or bind with the layout id.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.incomingMessage.IncomingMessage;
import be.weltedex.solucall.widget.textView.ExpandableTextView;

/**
 * Holds the views of layout item_todo_incoming_chat and its two variables, the message and the
 * company id used to build image and file addresses.
 */
public abstract class ItemTodoIncomingChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chatMessageFile;

  @NonNull
  public final AppCompatImageView chatMessageImage;

  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final ExpandableTextView itemTodoDetailRootExpandable;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvTime;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvUserName;

  /**
   * May be null. The subclass setter writes it, and getMessage returns it.
   */
  @Bindable
  protected IncomingMessage mMessage;

  /**
   * Boxed, so it may be null; the subclass unboxes it to 0 in that case.
   */
  @Bindable
  protected Integer mCompanyId;

  /**
   * Four parameters share the type AppCompatTextView, so a wrong order compiles and then shows
   * file, text, time or name in the wrong view.
   */
  protected ItemTodoIncomingChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView chatMessageFile, AppCompatImageView chatMessageImage,
      AppCompatTextView expandableText, ExpandableTextView itemTodoDetailRootExpandable,
      AppCompatTextView itemTodoDetailTvTime, AppCompatTextView itemTodoDetailTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageFile = chatMessageFile;
    this.chatMessageImage = chatMessageImage;
    this.expandableText = expandableText;
    this.itemTodoDetailRootExpandable = itemTodoDetailRootExpandable;
    this.itemTodoDetailTvTime = itemTodoDetailTvTime;
    this.itemTodoDetailTvUserName = itemTodoDetailTvUserName;
  }

  /**
   * The implementation must store the message in mMessage, or getMessage returns a stale value.
   */
  public abstract void setMessage(@Nullable IncomingMessage message);

  @Nullable
  public IncomingMessage getMessage() {
    return mMessage;
  }

  /**
   * Same contract as setMessage: the value must land in mCompanyId for getCompanyId to report it.
   */
  public abstract void setCompanyId(@Nullable Integer companyId);

  @Nullable
  public Integer getCompanyId() {
    // Returns the boxed value as set, so it can be null even though the bound views see 0.
    return mCompanyId;
  }

  @NonNull
  public static ItemTodoIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once. An adapter row normally passes
    // false and lets the list attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chat layout and returns the binding made for it, cast to this
    // type.
    return ViewDataBinding.<ItemTodoIncomingChatBinding>inflateInternal(inflater, R.layout.item_todo_incoming_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoIncomingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoIncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the caller owns adding the root view somewhere.
    return ViewDataBinding.<ItemTodoIncomingChatBinding>inflateInternal(inflater, R.layout.item_todo_incoming_chat, null, false, component);
  }

  @NonNull
  public static ItemTodoIncomingChatBinding bind(@NonNull View view) {
    // Wraps views already inflated from the chat layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoIncomingChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_todo_incoming_chat row.
    return (ItemTodoIncomingChatBinding)bind(component, view, R.layout.item_todo_incoming_chat);
  }
}
