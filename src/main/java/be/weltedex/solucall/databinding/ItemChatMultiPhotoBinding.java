/*
 * Declares the views of a chat row that shows several photos: a header, the send-time text, the
 * recycler list of photos and a load-status text. It also holds one bindable message variable,
 * whose setter is left abstract so the concrete binding can schedule a rebind. The static
 * factories either inflate the row's layout, with or without a parent, or wrap an existing view.
 * The non-deprecated factories pass the default binding component on to the overloads that take it
 * explicitly.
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

import be.weltedex.solucall.service.model.message.Message;

public abstract class ItemChatMultiPhotoBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime;

  /**
   * No bound value touches this list or the status text below; callers set their content directly.
   */
  @NonNull
  public final RecyclerView itemChatRvPhotos;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus;

  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount counts the observed fields; the concrete subclass passes 0.
   */
  protected ItemChatMultiPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemChatHeader,
      androidx.appcompat.widget.AppCompatTextView itemChatImgSendTime,
      RecyclerView itemChatRvPhotos,
      androidx.appcompat.widget.AppCompatTextView itemChatTvLoadPhotoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgSendTime = itemChatImgSendTime;
    this.itemChatRvPhotos = itemChatRvPhotos;
    this.itemChatTvLoadPhotoStatus = itemChatTvLoadPhotoStatus;
  }

  /**
   * Implementations must mark the message dirty and request a rebind; setting the field alone
   * would leave the send time stale.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMultiPhotoBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_multi_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMultiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row stays detached and takes no parent layout parameters.
    return ViewDataBinding.<ItemChatMultiPhotoBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_chat_multi_photo, null, false, component);
  }

  @NonNull
  public static ItemChatMultiPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMultiPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from the multi-photo layout and casts it to this
    // type.
    return (ItemChatMultiPhotoBinding)bind(component, view, be.weltedex.solucall.R.layout.item_chat_multi_photo);
  }
}
