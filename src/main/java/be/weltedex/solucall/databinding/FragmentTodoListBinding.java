/*
 * Gives typed access to the two views of the fragment_todo_list layout and holds one
 * click-listener variable for it. The static inflate and bind methods without a component argument
 * fetch DataBindingUtil's default component and forward to the overloads that take one. Those
 * overloads pass R.layout.fragment_todo_list to ViewDataBinding, which builds the concrete binding
 * for that layout. A subclass passes the already-located views to the constructor and supplies
 * setOnClick.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.weltedex.solucall.R;

public abstract class FragmentTodoListBinding extends ViewDataBinding {
  /**
   * The list view, set once by the constructor from the inflated tree; the field is final, so it
   * cannot be pointed at another view later.
   */
  @NonNull
  public final RecyclerView todoListRc;

  @NonNull
  public final SwipeRefreshLayout todoListSwipeLayout;

  /**
   * Backs the bindable onClick variable; getOnClick returns it as stored, and only subclasses
   * write it, through setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView todoListRc, SwipeRefreshLayout todoListSwipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoListRc = todoListRc;
    this.todoListSwipeLayout = todoListSwipeLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root right away or only takes its
    // layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTodoListBinding>inflateInternal(inflater, R.layout.fragment_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentTodoListBinding>inflateInternal(inflater, R.layout.fragment_todo_list, null, false, component);
  }

  @NonNull
  public static FragmentTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_todo_list; the layout id tells
    // ViewDataBinding which binding class to build.
    return (FragmentTodoListBinding)bind(component, view, R.layout.fragment_todo_list);
  }
}
