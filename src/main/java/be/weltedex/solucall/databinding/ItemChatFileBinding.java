/*
 * Gives typed access to the views of the item_chat_file layout: a header, the file icon and more
 * icon, the send-time text, the content container, and the file name and size texts. It also holds
 * one bindable Message. The static inflate and bind overloads without a component argument insert
 * DataBindingUtil's default component and delegate to the overloads that take one. Those resolve
 * R.layout.item_chat_file through ViewDataBinding. setMessage is left to a subclass; in
 * ItemChatFileBindingImpl it stores the message and schedules the views to refresh from it.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatFileBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final AppCompatImageView itemChatImgFileIcon;

  @NonNull
  public final AppCompatImageView itemChatImgFileMore;

  @NonNull
  public final AppCompatTextView itemChatImgSendTime;

  @NonNull
  public final RelativeLayout itemChatRootContent;

  @NonNull
  public final AppCompatTextView itemChatTvFileName;

  @NonNull
  public final AppCompatTextView itemChatTvFileSize;

  /**
   * The message shown by this row; getMessage returns it as stored, and it stays null until a
   * subclass sets it.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Each view arrives already resolved by the subclass from the inflated tree. The argument order
   * must match the subclass's casts, since swapping two views of the same type would still
   * compile.
   */
  protected ItemChatFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemChatHeader, AppCompatImageView itemChatImgFileIcon,
      AppCompatImageView itemChatImgFileMore, AppCompatTextView itemChatImgSendTime,
      RelativeLayout itemChatRootContent, AppCompatTextView itemChatTvFileName,
      AppCompatTextView itemChatTvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgFileIcon = itemChatImgFileIcon;
    this.itemChatImgFileMore = itemChatImgFileMore;
    this.itemChatImgSendTime = itemChatImgSendTime;
    this.itemChatRootContent = itemChatRootContent;
    this.itemChatTvFileName = itemChatTvFileName;
    this.itemChatTvFileSize = itemChatTvFileSize;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root at once or only takes its
    // layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatFileBinding>inflateInternal(inflater, R.layout.item_chat_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and carries
    // no parent layout parameters.
    return ViewDataBinding.<ItemChatFileBinding>inflateInternal(inflater, R.layout.item_chat_file, null, false, component);
  }

  @NonNull
  public static ItemChatFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_file; the layout id selects the
    // matching binding.
    return (ItemChatFileBinding)bind(component, view, R.layout.item_chat_file);
  }
}
