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

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.TodoFilterOptions;
import be.weltedex.solucall.service.model.todo.Todo;

public abstract class ItemTodoListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text19;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text20;

  @NonNull
  public final AppCompatTextView text21;

  @NonNull
  public final AppCompatTextView text22;

  @NonNull
  public final AppCompatTextView text29;

  @NonNull
  public final AppCompatTextView textCaller;

  /**
   * Holds the value last passed to setOptions; it is null until a value is set.
   */
  @Bindable
  protected TodoFilterOptions mOptions;

  /**
   * Boxed, so it can be null; getForceHideSendTo returns it unchanged rather than unboxed.
   */
  @Bindable
  protected Boolean mForceHideSendTo;

  @Bindable
  protected Todo mTodo;

  /**
   * Each view lands in the field of the same name, so callers must pass the nine views in exactly
   * this parameter order.
   */
  protected ItemTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text, AppCompatTextView text1, AppCompatTextView text19,
      AppCompatTextView text2, AppCompatTextView text20, AppCompatTextView text21,
      AppCompatTextView text22, AppCompatTextView text29, AppCompatTextView textCaller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.text1 = text1;
    this.text19 = text19;
    this.text2 = text2;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text29 = text29;
    this.textCaller = textCaller;
  }

  public abstract void setOptions(@Nullable TodoFilterOptions options);

  @Nullable
  public TodoFilterOptions getOptions() {
    return mOptions;
  }

  public abstract void setForceHideSendTo(@Nullable Boolean forceHideSendTo);

  @Nullable
  public Boolean getForceHideSendTo() {
    return mForceHideSendTo;
  }

  public abstract void setTodo(@Nullable Todo todo);

  @Nullable
  public Todo getTodo() {
    return mTodo;
  }

  @NonNull
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<ItemTodoListBinding>inflateInternal(inflater, R.layout.item_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemTodoListBinding>inflateInternal(inflater, R.layout.item_todo_list, null, false, component);
  }

  @NonNull
  public static ItemTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_todo_list.
    return (ItemTodoListBinding)bind(component, view, R.layout.item_todo_list);
  }
}
