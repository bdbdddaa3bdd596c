/*
 * Gives typed access to the views of the item_chat_file_partner layout. It has the same file-row
 * views as the sender's layout, plus a round partner avatar and a partner send-time text. It also
 * holds two bindable variables, a ConversationResponse and a Message, which are set independently.
 * The getters return the stored fields; the setters are left to a subclass, which in
 * ItemChatFilePartnerBindingImpl stores each value and schedules a rebind. The static overloads
 * without a component argument insert DataBindingUtil's default component and delegate, and every
 * inflate or bind path resolves R.layout.item_chat_file_partner.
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
import be.weltedex.solucall.service.model.conversation.ConversationResponse;
import be.weltedex.solucall.service.model.message.Message;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChatFilePartnerBinding extends ViewDataBinding {
  @NonNull
  public final View itemChatHeader;

  @NonNull
  public final AppCompatImageView itemChatImgFileIcon;

  @NonNull
  public final AppCompatImageView itemChatImgFileMore;

  /**
   * The subclass loads the conversation's avatar into this round image view.
   */
  @NonNull
  public final CircleImageView itemChatImgPartnerAvatar;

  /**
   * The subclass writes the message's formatted date into this view.
   */
  @NonNull
  public final AppCompatTextView itemChatImgPartnerSendTime;

  @NonNull
  public final RelativeLayout itemChatRootContent;

  @NonNull
  public final AppCompatTextView itemChatTvFileName;

  @NonNull
  public final AppCompatTextView itemChatTvFileSize;

  /**
   * The conversation whose avatar the row shows; it is kept apart from mMessage, so changing one
   * does not require the other.
   */
  @Bindable
  protected ConversationResponse mConversationItem;

  /**
   * The message whose files and send time the row shows; getMessage returns it as stored, null
   * until set.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The argument order must match the casts in the subclass constructor. Two AppCompatImageView
   * and three AppCompatTextView parameters mean a swap would still compile but attach fields to
   * the wrong views.
   */
  protected ItemChatFilePartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemChatHeader, AppCompatImageView itemChatImgFileIcon,
      AppCompatImageView itemChatImgFileMore, CircleImageView itemChatImgPartnerAvatar,
      AppCompatTextView itemChatImgPartnerSendTime, RelativeLayout itemChatRootContent,
      AppCompatTextView itemChatTvFileName, AppCompatTextView itemChatTvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatHeader = itemChatHeader;
    this.itemChatImgFileIcon = itemChatImgFileIcon;
    this.itemChatImgFileMore = itemChatImgFileMore;
    this.itemChatImgPartnerAvatar = itemChatImgPartnerAvatar;
    this.itemChatImgPartnerSendTime = itemChatImgPartnerSendTime;
    this.itemChatRootContent = itemChatRootContent;
    this.itemChatTvFileName = itemChatTvFileName;
    this.itemChatTvFileSize = itemChatTvFileSize;
  }

  /**
   * In ItemChatFilePartnerBindingImpl this setter marks only the avatar work as dirty, leaving the
   * message-driven views alone.
   */
  public abstract void setConversationItem(@Nullable ConversationResponse conversationItem);

  @Nullable
  public ConversationResponse getConversationItem() {
    return mConversationItem;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatFilePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root immediately or only takes root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFilePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatFilePartnerBinding>inflateInternal(inflater, R.layout.item_chat_file_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatFilePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFilePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned view to
    // a hierarchy.
    return ViewDataBinding.<ItemChatFilePartnerBinding>inflateInternal(inflater, R.layout.item_chat_file_partner, null, false, component);
  }

  @NonNull
  public static ItemChatFilePartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemChatFilePartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_file_partner; the layout id picks the
    // matching binding.
    return (ItemChatFilePartnerBinding)bind(component, view, R.layout.item_chat_file_partner);
  }
}
