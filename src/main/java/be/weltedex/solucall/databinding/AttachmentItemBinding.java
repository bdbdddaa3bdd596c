/*
 * Binds the attachment_item layout to a FileResponse. It exposes four view fields (file icon, root
 * content, name text and size text) and a bindable file value that is set only through the
 * abstract setFile. Static inflate and bind factories pass R.layout.attachment_item to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import be.weltedex.solucall.service.model.entity.FileResponse;

public abstract class AttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemAttachmentImgFileIcon;

  @NonNull
  public final RelativeLayout itemAttachmentRootContent;

  @NonNull
  public final AppCompatTextView itemAttachmentTvFileName;

  @NonNull
  public final AppCompatTextView itemAttachmentTvFileSize;

  /**
   * The item's file; it is null until setFile runs, and getFile returns whatever was last stored.
   */
  @Bindable
  protected FileResponse mFile;

  /**
   * Keeps each view as given. The name and size text views share a type, so the subclass must pass
   * them in the right order or the file name would show in the size view.
   */
  protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemAttachmentImgFileIcon, RelativeLayout itemAttachmentRootContent,
      AppCompatTextView itemAttachmentTvFileName, AppCompatTextView itemAttachmentTvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAttachmentImgFileIcon = itemAttachmentImgFileIcon;
    this.itemAttachmentRootContent = itemAttachmentRootContent;
    this.itemAttachmentTvFileName = itemAttachmentTvFileName;
    this.itemAttachmentTvFileSize = itemAttachmentTvFileSize;
  }

  /**
   * Implementations store the file and request a rebind; the text views change only during the
   * next binding pass.
   */
  public abstract void setFile(@Nullable FileResponse file);

  @Nullable
  public FileResponse getFile() {
    return mFile;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttachmentItemBinding>inflateInternal(inflater, R.layout.attachment_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttachmentItemBinding>inflateInternal(inflater, R.layout.attachment_item, null, false, component);
  }

  public static AttachmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout and casts the result.
   */
  @Deprecated
  public static AttachmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttachmentItemBinding)bind(component, view, R.layout.attachment_item);
  }
}
