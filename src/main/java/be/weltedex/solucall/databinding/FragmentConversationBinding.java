/*
 * Wraps the conversation screen's layout in a typed object. The inflate overloads create the views
 * from R.layout.fragment_conversation, and bind attaches to views that are already inflated. Each
 * route without a component passes DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.weltedex.solucall.R;

/**
 * Typed handle on the views of R.layout.fragment_conversation: the pull-to-refresh root and the
 * conversation list. It declares no variables.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRcConversation;

  @NonNull
  public final SwipeRefreshLayout messageRefreshConversation;

  /**
   * _localFieldCount goes straight to ViewDataBinding. FragmentConversationBindingImpl passes 0
   * because nothing is observed.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRcConversation, SwipeRefreshLayout messageRefreshConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views come from the subclass's mapped slots: the list from slot 1 and the refresh
    // layout from the root slot 0.
    this.messageRcConversation = messageRcConversation;
    this.messageRefreshConversation = messageRefreshConversation;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated overload with the default component, so both overloads share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_conversation layout.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
