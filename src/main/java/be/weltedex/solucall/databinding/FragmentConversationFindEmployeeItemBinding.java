/*
 * Gives typed fields for a single employee row in the find-conversation list, either inflated from
 * R.layout.fragment_conversation_find_employee_item or bound to an existing root. The inflate and
 * bind overloads without a component fall through to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those end in ViewDataBinding.inflateInternal or bind with
 * that layout id.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the views of R.layout.fragment_conversation_find_employee_item, one colleague in
 * the find-conversation list. It declares no variables; ConversationFindEmployeesAdapter fills the
 * row itself.
 */
public abstract class FragmentConversationFindEmployeeItemBinding extends ViewDataBinding {
  /**
   * Avatar image, filled from mapped slot 1 by id.
   */
  @NonNull
  public final CircleImageView findConversationImgAvatar;

  /**
   * Name text, filled from mapped slot 2 by id.
   */
  @NonNull
  public final AppCompatTextView findConversationTvName;

  /**
   * Filled from mapped slot 3 by id.
   */
  @NonNull
  public final AppCompatImageView forwardToImgSelected;

  /**
   * The row's root view. FragmentConversationFindEmployeeItemBindingImpl fills it from slot 0 of
   * the mapped views.
   */
  @NonNull
  public final LinearLayout forwardToRoot;

  /**
   * The views arrive already looked up and cast by the subclass, and this constructor only stores
   * them. That subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentConversationFindEmployeeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView findConversationImgAvatar,
      AppCompatTextView findConversationTvName, AppCompatImageView forwardToImgSelected,
      LinearLayout forwardToRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findConversationImgAvatar = findConversationImgAvatar;
    this.findConversationTvName = findConversationTvName;
    this.forwardToImgSelected = forwardToImgSelected;
    this.forwardToRoot = forwardToRoot;
  }

  @NonNull
  public static FragmentConversationFindEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate overload shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationFindEmployeeItemBinding>inflateInternal(inflater, R.layout.fragment_conversation_find_employee_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationFindEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentConversationFindEmployeeItemBinding>inflateInternal(inflater, R.layout.fragment_conversation_find_employee_item, null, false, component);
  }

  @NonNull
  public static FragmentConversationFindEmployeeItemBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindEmployeeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_conversation_find_employee_item layout.
    return (FragmentConversationFindEmployeeItemBinding)bind(component, view, R.layout.fragment_conversation_find_employee_item);
  }
}
