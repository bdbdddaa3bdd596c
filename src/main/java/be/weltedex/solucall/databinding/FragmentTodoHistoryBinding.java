/*
 * Produces a typed binding for the fragment_todo_history layout and keeps direct references to its
 * two views, so callers reach them without looking them up by id. Both fields are final and set
 * once, by a constructor that a generated subclass calls with views it has already located. The
 * static factories either inflate the layout or wrap an inflated root; each overload without a
 * component argument fills in the default component and forwards to a deprecated one.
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
 * Typed handle on the views of R.layout.fragment_todo_history: the pull-to-refresh root and the
 * history list. It declares no variables.
 */
public abstract class FragmentTodoHistoryBinding extends ViewDataBinding {
  /**
   * Never null after construction; the implementation takes it from binding slot 1, located by its
   * view id.
   */
  @NonNull
  public final RecyclerView todoHistoryRecyclerView;

  /**
   * Also the layout root; the implementation takes it from slot 0 and clears its tag after
   * construction.
   */
  @NonNull
  public final SwipeRefreshLayout todoHistorySwipeLayout;

  /**
   * Both view references are stored before any binding pass can run, since the implementation
   * calls invalidateAll only after this constructor returns.
   */
  protected FragmentTodoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView todoHistoryRecyclerView, SwipeRefreshLayout todoHistorySwipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoHistoryRecyclerView = todoHistoryRecyclerView;
    this.todoHistorySwipeLayout = todoHistorySwipeLayout;
  }

  @NonNull
  public static FragmentTodoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTodoHistoryBinding>inflateInternal(inflater, R.layout.fragment_todo_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is unattached and has no parent layout params, so the caller must place it.
    return ViewDataBinding.<FragmentTodoHistoryBinding>inflateInternal(inflater, R.layout.fragment_todo_history, null, false, component);
  }

  @NonNull
  public static FragmentTodoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_todo_history layout.
    return (FragmentTodoHistoryBinding)bind(component, view, R.layout.fragment_todo_history);
  }
}
