/*
 * Declares the views of the note row layout and its one bindable note, and offers static factories
 * that inflate or bind R.layout.item_todo_detail_note. A subclass constructor passes in the four
 * views once; its setNote keeps the value in mNote, which getNote reads back. The factories that
 * take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call inflateInternal or bind with the layout id.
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
import be.weltedex.solucall.service.model.todoDetail.Note;
import be.weltedex.solucall.widget.textView.ExpandableTextView;

/**
 * Holds the views of layout item_todo_detail_note and the bindable note. View fields are final and
 * are set once in the constructor.
 */
public abstract class ItemTodoDetailNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final ExpandableTextView itemTodoDetailRootExpandable;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvTime;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvUserName;

  /**
   * Written only through setNote. It may be null.
   */
  @Bindable
  protected Note mNote;

  /**
   * Three of the four view parameters are AppCompatTextView, so passing them in a different order
   * still compiles but fills the wrong fields with the wrong views.
   */
  protected ItemTodoDetailNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView expandableText, ExpandableTextView itemTodoDetailRootExpandable,
      AppCompatTextView itemTodoDetailTvTime, AppCompatTextView itemTodoDetailTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableText = expandableText;
    this.itemTodoDetailRootExpandable = itemTodoDetailRootExpandable;
    this.itemTodoDetailTvTime = itemTodoDetailTvTime;
    this.itemTodoDetailTvUserName = itemTodoDetailTvUserName;
  }

  /**
   * An implementation must store the value in mNote, because getNote returns that field.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    // Returns the last value stored, not anything read from the views.
    return mNote;
  }

  @NonNull
  public static ItemTodoDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the note layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ItemTodoDetailNoteBinding>inflateInternal(inflater, R.layout.item_todo_detail_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodoDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemTodoDetailNoteBinding>inflateInternal(inflater, R.layout.item_todo_detail_note, null, false, component);
  }

  @NonNull
  public static ItemTodoDetailNoteBinding bind(@NonNull View view) {
    // Reuses the views already inflated in view rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTodoDetailNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_todo_detail_note layout.
    return (ItemTodoDetailNoteBinding)bind(component, view, R.layout.item_todo_detail_note);
  }
}
