/*
 * Declares the typed binding for the item_todo_naw_form layout. It holds a name text view, a value
 * text view and one bindable NawCaller with a getter and an abstract setter that a subclass
 * implements. The inflate and bind factory methods all end in the library's inflateInternal or
 * bind with R.layout.item_todo_naw_form. Each takes the default binding component when none is
 * passed and returns the result as this type.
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

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.todoDetail.NawCaller;

public abstract class ItemTodoNawFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView todoDetailTvName;

  @NonNull
  public final AppCompatTextView todoDetailTvValue;

  /**
   * Holds the item last passed to setNawItem; it is null until one is set.
   */
  @Bindable
  protected NawCaller mNawItem;

  /**
   * Each view is stored in the field of the same name, so callers must pass the name view first
   * and the value view second.
   */
  protected ItemTodoNawFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView todoDetailTvName, AppCompatTextView todoDetailTvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoDetailTvName = todoDetailTvName;
    this.todoDetailTvValue = todoDetailTvValue;
  }

  public abstract void setNawItem(@Nullable NawCaller nawItem);

  @Nullable
  public NawCaller getNawItem() {
    return mNawItem;
  }

  @NonNull
  public static ItemTodoNawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoNawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<ItemTodoNawFormBinding>inflateInternal(inflater, R.layout.item_todo_naw_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoNawFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoNawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemTodoNawFormBinding>inflateInternal(inflater, R.layout.item_todo_naw_form, null, false, component);
  }

  @NonNull
  public static ItemTodoNawFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodoNawFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_todo_naw_form.
    return (ItemTodoNawFormBinding)bind(component, view, R.layout.item_todo_naw_form);
  }
}
