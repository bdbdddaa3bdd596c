/*
 * Declares the typed binding for the activity_chat layout: final references to its views, bindable
 * fields for two LiveData variables and a click listener, and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_chat. Each bind overload
 * casts the binding that ViewDataBinding builds for an already inflated root. The setters are
 * abstract and left to a subclass, while the getters just return the protected fields as last
 * stored. A subclass must hand the views to the constructor in its parameter order, since every
 * view field is final and set only there.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.message.ConversationMessageResponse;
import be.weltedex.solucall.service.model.message.Message;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of layout activity_chat and its three variables: the send state, the state of
 * loading older messages and one click listener.
 * <p>
 * The Impl looks up slots 10 to 13 and 16 by ids (chat_toolbar, chatToolbarTitle,
 * chatToolbarSubTitle, chat_toolbar_back, chat_message_input) that no view of activity_chat
 * carries: those views have the ids ChatActivity reads (chat_toolBar, chat_img_avatar,
 * chat_tv_toolbarTitle, chat_rv_messages, chat_edt_messageContent). The five @Nullable fields
 * therefore stay null.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final View chatBottomView;

  @Nullable
  public final AppCompatEditText chatEdtMessageContent;

  @NonNull
  public final AppCompatImageView chatImgAttach;

  @NonNull
  public final AppCompatImageView chatImgAttachFile;

  @NonNull
  public final AppCompatImageView chatImgAttachPhoto;

  @NonNull
  public final AppCompatImageView chatImgAttachVideo;

  @Nullable
  public final CircleImageView chatImgAvatar;

  @NonNull
  public final AppCompatImageView chatImgSend;

  @NonNull
  public final LinearLayout chatRootInput;

  @NonNull
  public final LinearLayout chatRootInputAttach;

  @Nullable
  public final RecyclerView chatRvMessages;

  @Nullable
  public final Toolbar chatToolBar;

  @Nullable
  public final AppCompatTextView chatTvToolbarTitle;

  @NonNull
  public final View itemChatHeader;

  /**
   * Set only through the abstract setSendMessage. The getter returns this reference and neither
   * observes nor unwraps the LiveData.
   */
  @Bindable
  protected LiveData<Resource<Message>> mSendMessage;

  @Bindable
  protected LiveData<Resource<ConversationMessageResponse>> mLoadOldMessage;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. ActivityChatBindingImpl passes 2, one
   * for each LiveData.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatBottomView, AppCompatEditText chatEdtMessageContent,
      AppCompatImageView chatImgAttach, AppCompatImageView chatImgAttachFile,
      AppCompatImageView chatImgAttachPhoto, AppCompatImageView chatImgAttachVideo,
      CircleImageView chatImgAvatar, AppCompatImageView chatImgSend, LinearLayout chatRootInput,
      LinearLayout chatRootInputAttach, RecyclerView chatRvMessages, Toolbar chatToolBar,
      AppCompatTextView chatTvToolbarTitle, View itemChatHeader) {
    // Hands the observed-field count to ViewDataBinding before the views are stored. The
    // assignments below only copy references and inflate nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottomView = chatBottomView;
    this.chatEdtMessageContent = chatEdtMessageContent;
    this.chatImgAttach = chatImgAttach;
    this.chatImgAttachFile = chatImgAttachFile;
    this.chatImgAttachPhoto = chatImgAttachPhoto;
    this.chatImgAttachVideo = chatImgAttachVideo;
    this.chatImgAvatar = chatImgAvatar;
    this.chatImgSend = chatImgSend;
    this.chatRootInput = chatRootInput;
    this.chatRootInputAttach = chatRootInputAttach;
    this.chatRvMessages = chatRvMessages;
    this.chatToolBar = chatToolBar;
    this.chatTvToolbarTitle = chatTvToolbarTitle;
    this.itemChatHeader = itemChatHeader;
  }

  public abstract void setSendMessage(@Nullable LiveData<Resource<Message>> sendMessage);

  @Nullable
  public LiveData<Resource<Message>> getSendMessage() {
    // Returns null until a setter has stored a value.
    return mSendMessage;
  }

  public abstract void setLoadOldMessage(
      @Nullable LiveData<Resource<ConversationMessageResponse>> loadOldMessage);

  @Nullable
  public LiveData<Resource<ConversationMessageResponse>> getLoadOldMessage() {
    return mLoadOldMessage;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot true the new layout
   * is added to root; with a root given but not attached, root only supplies layout params.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated root. The type argument is unchecked, so it
    // must match the layout id.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and uses the default component.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Uses the default component; the layout check and the cast happen in the overload below.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_chat layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
