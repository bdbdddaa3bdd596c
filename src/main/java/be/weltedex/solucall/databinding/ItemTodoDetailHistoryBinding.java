package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.history.History;

/**
 * Binding for one history row of a todo. It exposes no views; the history variable fills the date,
 * time, action and from/to names.
 */
public abstract class ItemTodoDetailHistoryBinding extends ViewDataBinding {
  /**
   * Written only through setHistory. It may be null.
   */
  @Bindable
  protected History mHistory;

  protected ItemTodoDetailHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistory(@Nullable History history);

  @Nullable
  public History getHistory() {
    return mHistory;
  }

  @NonNull
  public static ItemTodoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTodoDetailHistoryBinding>inflateInternal(inflater, R.layout.item_todo_detail_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodoDetailHistoryBinding>inflateInternal(inflater, R.layout.item_todo_detail_history, null, false, component);
  }

  @NonNull
  public static ItemTodoDetailHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_todo_detail_history layout.
    return (ItemTodoDetailHistoryBinding)bind(component, view, R.layout.item_todo_detail_history);
  }
}
