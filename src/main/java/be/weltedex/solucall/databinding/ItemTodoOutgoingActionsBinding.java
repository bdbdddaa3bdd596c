/*
 * Holds typed references to the views of the item_todo_outgoing_actions layout and one bindable
 * OutgoingActionsResponse. Its static factories either inflate that layout or bind a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The view fields are set only through the constructor, so a subclass must pass the views in
 * parameter order.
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
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse;

public abstract class ItemTodoOutgoingActionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView outgoingActionImgAction;

  @NonNull
  public final AppCompatTextView outgoingActionTvAgentName;

  @NonNull
  public final AppCompatTextView outgoingActionTvCallAgent;

  @NonNull
  public final AppCompatTextView outgoingActionTvDateTime;

  @NonNull
  public final AppCompatTextView outgoingActionTvName;

  @NonNull
  public final AppCompatTextView outgoingActionTvPhoneNumber;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView view1;

  /**
   * Nothing in this class assigns it, so getOutgoing returns null until a subclass setter stores a
   * value.
   */
  @Bindable
  protected OutgoingActionsResponse mOutgoing;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size the set of
   * observable fields it tracks. The views are copied into final fields.
   */
  protected ItemTodoOutgoingActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView outgoingActionImgAction, AppCompatTextView outgoingActionTvAgentName,
      AppCompatTextView outgoingActionTvCallAgent, AppCompatTextView outgoingActionTvDateTime,
      AppCompatTextView outgoingActionTvName, AppCompatTextView outgoingActionTvPhoneNumber,
      View view, AppCompatImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outgoingActionImgAction = outgoingActionImgAction;
    this.outgoingActionTvAgentName = outgoingActionTvAgentName;
    this.outgoingActionTvCallAgent = outgoingActionTvCallAgent;
    this.outgoingActionTvDateTime = outgoingActionTvDateTime;
    this.outgoingActionTvName = outgoingActionTvName;
    this.outgoingActionTvPhoneNumber = outgoingActionTvPhoneNumber;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Abstract because storing the value is not enough: the concrete binding must also mark itself
   * dirty and schedule a rebind.
   */
  public abstract void setOutgoing(@Nullable OutgoingActionsResponse outgoing);

  @Nullable
  public OutgoingActionsResponse getOutgoing() {
    return mOutgoing;
  }

  @NonNull
  public static ItemTodoOutgoingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOutgoingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only supplies layout params.
    return ViewDataBinding.<ItemTodoOutgoingActionsBinding>inflateInternal(inflater, R.layout.item_todo_outgoing_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoOutgoingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoOutgoingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned view has no parent and no layout
    // params from one.
    return ViewDataBinding.<ItemTodoOutgoingActionsBinding>inflateInternal(inflater, R.layout.item_todo_outgoing_actions, null, false, component);
  }

  public static ItemTodoOutgoingActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodoOutgoingActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_todo_outgoing_actions. The base bind looks
    // up the binding by that layout id.
    return (ItemTodoOutgoingActionsBinding)bind(component, view, R.layout.item_todo_outgoing_actions);
  }
}
