/*
 * Binds the activity_todo_detail_manager layout, exposing its page indicator, its view pager and
 * two navigation text views as final fields, plus one bindable click listener. Static inflate and
 * bind factories hand the layout id to ViewDataBinding and return the concrete subclass typed as
 * this class. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import be.weltedex.solucall.R;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

public abstract class ActivityTodoDetailManagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerIndicator todoDetailIndicator;

  @NonNull
  public final ViewPager todoDetailViewPager;

  @NonNull
  public final AppCompatTextView todoNextTask;

  @NonNull
  public final AppCompatTextView todoPreviousTask;

  /**
   * Written by the subclass's setOnClick; it is null until then, and getOnClick returns it as
   * stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityTodoDetailManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerIndicator todoDetailIndicator, ViewPager todoDetailViewPager,
      AppCompatTextView todoNextTask, AppCompatTextView todoPreviousTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoDetailIndicator = todoDetailIndicator;
    this.todoDetailViewPager = todoDetailViewPager;
    this.todoNextTask = todoNextTask;
    this.todoPreviousTask = todoPreviousTask;
  }

  /**
   * Implementations store the listener and schedule a rebind, so both navigation views receive it
   * on the next pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTodoDetailManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through inflateInternal with the caller's component and parent settings.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoDetailManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoDetailManagerBinding>inflateInternal(inflater, R.layout.activity_todo_detail_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoDetailManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoDetailManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoDetailManagerBinding>inflateInternal(inflater, R.layout.activity_todo_detail_manager, null, false, component);
  }

  public static ActivityTodoDetailManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view tree of this layout and casts the result.
   */
  @Deprecated
  public static ActivityTodoDetailManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTodoDetailManagerBinding)bind(component, view, R.layout.activity_todo_detail_manager);
  }
}
