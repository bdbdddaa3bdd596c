/*
 * Holds references to the views of the item_view_all_note layout and a bindable Note. Its static
 * factories inflate that layout or bind an existing view, all through inflateInternal or bind with
 * R.layout.item_view_all_note. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The abstract setNote leaves storing and rebinding to a
 * subclass, while getNote just returns mNote.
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

public abstract class ItemViewAllNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final ExpandableTextView itemTodoDetailRootExpandable;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvTime;

  @NonNull
  public final AppCompatTextView itemTodoDetailTvUserName;

  /**
   * Stays null until a subclass setter assigns it, so getNote on a fresh binding returns null.
   */
  @Bindable
  protected Note mNote;

  /**
   * The views must arrive in parameter order. Three are AppCompatTextView, so swapping two of them
   * would compile but fill the wrong fields.
   */
  protected ItemViewAllNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView expandableText, ExpandableTextView itemTodoDetailRootExpandable,
      AppCompatTextView itemTodoDetailTvTime, AppCompatTextView itemTodoDetailTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableText = expandableText;
    this.itemTodoDetailRootExpandable = itemTodoDetailRootExpandable;
    this.itemTodoDetailTvTime = itemTodoDetailTvTime;
    this.itemTodoDetailTvUserName = itemTodoDetailTvUserName;
  }

  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static ItemViewAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout params.
    return ViewDataBinding.<ItemViewAllNoteBinding>inflateInternal(inflater, R.layout.item_view_all_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAllNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemViewAllNoteBinding>inflateInternal(inflater, R.layout.item_view_all_note, null, false, component);
  }

  public static ItemViewAllNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAllNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_view_all_note.
    return (ItemViewAllNoteBinding)bind(component, view, R.layout.item_view_all_note);
  }
}
