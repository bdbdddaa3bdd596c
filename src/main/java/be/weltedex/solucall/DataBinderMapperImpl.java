/*
 * Maps Android layout resource ids and view tag strings to typed data binding classes for 48
 * layouts, and maps binding-variable ids to their names. A request for a binding goes from the
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small internal number. A switch then
 * uses that number to check the root view's tag and build the matching binding class. getLayoutId
 * runs the other way, from a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static, filled once in static
 * initializers and only read afterwards, so instances hold no state; collectDependencies returns
 * two further mappers, one from the androidx base adapters library and one from com.chad.library.
 */
package be.weltedex.solucall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.databinding.ActivityChatBindingImpl;
import be.weltedex.solucall.databinding.ActivityContactSolutelBindingImpl;
import be.weltedex.solucall.databinding.ActivitySendTodoBindingImpl;
import be.weltedex.solucall.databinding.ActivityTodoDetailManagerBindingImpl;
import be.weltedex.solucall.databinding.AttachmentItemBindingImpl;
import be.weltedex.solucall.databinding.DialogConfirmationBottomBindingImpl;
import be.weltedex.solucall.databinding.DialogFilterBindingImpl;
import be.weltedex.solucall.databinding.DialogNewNoteBindingImpl;
import be.weltedex.solucall.databinding.DialogThumbupBottomBindingImpl;
import be.weltedex.solucall.databinding.FragmentAutoForwardBindingImpl;
import be.weltedex.solucall.databinding.FragmentAutoForwardEmployeesItemBindingImpl;
import be.weltedex.solucall.databinding.FragmentChangeLanguageBindingImpl;
import be.weltedex.solucall.databinding.FragmentChangeLanguageItemBindingImpl;
import be.weltedex.solucall.databinding.FragmentConversationBindingImpl;
import be.weltedex.solucall.databinding.FragmentConversationFindBindingImpl;
import be.weltedex.solucall.databinding.FragmentConversationFindEmployeeItemBindingImpl;
import be.weltedex.solucall.databinding.FragmentDashBoardBindingImpl;
import be.weltedex.solucall.databinding.FragmentEditProfileBindingImpl;
import be.weltedex.solucall.databinding.FragmentForgotPasswordBindingImpl;
import be.weltedex.solucall.databinding.FragmentLoginBindingImpl;
import be.weltedex.solucall.databinding.FragmentMoreBindingImpl;
import be.weltedex.solucall.databinding.FragmentProfileBindingImpl;
import be.weltedex.solucall.databinding.FragmentRegisterBindingImpl;
import be.weltedex.solucall.databinding.FragmentResetPasswordBindingImpl;
import be.weltedex.solucall.databinding.FragmentTodoDetailBindingImpl;
import be.weltedex.solucall.databinding.FragmentTodoFilterBindingImpl;
import be.weltedex.solucall.databinding.FragmentTodoHistoryBindingImpl;
import be.weltedex.solucall.databinding.FragmentTodoListBindingImpl;
import be.weltedex.solucall.databinding.ItemChatFileBindingImpl;
import be.weltedex.solucall.databinding.ItemChatFilePartnerBindingImpl;
import be.weltedex.solucall.databinding.ItemChatMessageBindingImpl;
import be.weltedex.solucall.databinding.ItemChatMessagePartnerBindingImpl;
import be.weltedex.solucall.databinding.ItemChatMultiPhotoBindingImpl;
import be.weltedex.solucall.databinding.ItemChatMultiPhotoPartnerBindingImpl;
import be.weltedex.solucall.databinding.ItemChatPhotoBindingImpl;
import be.weltedex.solucall.databinding.ItemChatPhotoPartnerBindingImpl;
import be.weltedex.solucall.databinding.ItemChatVideoBindingImpl;
import be.weltedex.solucall.databinding.ItemChatVideoPartnerBindingImpl;
import be.weltedex.solucall.databinding.ItemConversationListBindingImpl;
import be.weltedex.solucall.databinding.ItemProfileStatusBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoDetailHistoryBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoDetailNoteBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoIncomingChatBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoListBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoNawFormBindingImpl;
import be.weltedex.solucall.databinding.ItemTodoOutgoingActionsBindingImpl;
import be.weltedex.solucall.databinding.ItemViewAllNoteBindingImpl;
import be.weltedex.solucall.databinding.OutgoingActionDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the binder lookups, the tag and id lookups and collectDependencies of
 * DataBinderMapper. Every method works only over the static tables and its arguments, so any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 48 without gaps and must stay above zero. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout this mapper does not
   * handle. Adding a layout needs a new constant, an entry in both lookup tables and a switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCONTACTSOLUTEL = 2;

  private static final int LAYOUT_ACTIVITYSENDTODO = 3;

  private static final int LAYOUT_ACTIVITYTODODETAILMANAGER = 4;

  private static final int LAYOUT_ATTACHMENTITEM = 5;

  private static final int LAYOUT_DIALOGCONFIRMATIONBOTTOM = 6;

  private static final int LAYOUT_DIALOGFILTER = 7;

  private static final int LAYOUT_DIALOGNEWNOTE = 8;

  private static final int LAYOUT_DIALOGTHUMBUPBOTTOM = 9;

  /**
   * Screen layouts and their list-item layouts are separate entries: the item layout gets 11 of
   * its own rather than sharing 10, and it has its own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTAUTOFORWARD = 10;

  private static final int LAYOUT_FRAGMENTAUTOFORWARDEMPLOYEESITEM = 11;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 12;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGEITEM = 13;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 14;

  private static final int LAYOUT_FRAGMENTCONVERSATIONFIND = 15;

  private static final int LAYOUT_FRAGMENTCONVERSATIONFINDEMPLOYEEITEM = 16;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 17;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 18;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTLOGIN = 20;

  private static final int LAYOUT_FRAGMENTMORE = 21;

  private static final int LAYOUT_FRAGMENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTREGISTER = 23;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTTODODETAIL = 25;

  private static final int LAYOUT_FRAGMENTTODOFILTER = 26;

  private static final int LAYOUT_FRAGMENTTODOHISTORY = 27;

  private static final int LAYOUT_FRAGMENTTODOLIST = 28;

  /**
   * The chat item constants from 29 to 38 come in pairs, each plain layout followed by its partner
   * variant; every member of a pair is a full layout with its own number.
   */
  private static final int LAYOUT_ITEMCHATFILE = 29;

  private static final int LAYOUT_ITEMCHATFILEPARTNER = 30;

  private static final int LAYOUT_ITEMCHATMESSAGE = 31;

  private static final int LAYOUT_ITEMCHATMESSAGEPARTNER = 32;

  private static final int LAYOUT_ITEMCHATMULTIPHOTO = 33;

  private static final int LAYOUT_ITEMCHATMULTIPHOTOPARTNER = 34;

  private static final int LAYOUT_ITEMCHATPHOTO = 35;

  private static final int LAYOUT_ITEMCHATPHOTOPARTNER = 36;

  private static final int LAYOUT_ITEMCHATVIDEO = 37;

  private static final int LAYOUT_ITEMCHATVIDEOPARTNER = 38;

  private static final int LAYOUT_ITEMCONVERSATIONLIST = 39;

  private static final int LAYOUT_ITEMPROFILESTATUS = 40;

  private static final int LAYOUT_ITEMTODODETAILHISTORY = 41;

  private static final int LAYOUT_ITEMTODODETAILNOTE = 42;

  private static final int LAYOUT_ITEMTODOINCOMINGCHAT = 43;

  private static final int LAYOUT_ITEMTODOLIST = 44;

  private static final int LAYOUT_ITEMTODONAWFORM = 45;

  private static final int LAYOUT_ITEMTODOOUTGOINGACTIONS = 46;

  private static final int LAYOUT_ITEMVIEWALLNOTE = 47;

  /**
   * Highest internal number; it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup, so the tables start out sized for every layout listed here.
   */
  private static final int LAYOUT_OUTGOINGACTIONDETAILFRAGMENT = 48;

  /**
   * Keyed by R.layout resource id and valued by the internal number; SparseIntArray stores int
   * keys without boxing, and 48 is only an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is initialized; each put pairs a layout resource with the constant
    // whose switch case knows its tag and binding class. A layout left out here makes
    // getDataBinder return null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_solutel, LAYOUT_ACTIVITYCONTACTSOLUTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_todo, LAYOUT_ACTIVITYSENDTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_detail_manager, LAYOUT_ACTIVITYTODODETAILMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_item, LAYOUT_ATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_bottom, LAYOUT_DIALOGCONFIRMATIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_note, LAYOUT_DIALOGNEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thumbup_bottom, LAYOUT_DIALOGTHUMBUPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_forward, LAYOUT_FRAGMENTAUTOFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_forward_employees_item, LAYOUT_FRAGMENTAUTOFORWARDEMPLOYEESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language_item, LAYOUT_FRAGMENTCHANGELANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_find, LAYOUT_FRAGMENTCONVERSATIONFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_find_employee_item, LAYOUT_FRAGMENTCONVERSATIONFINDEMPLOYEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo_detail, LAYOUT_FRAGMENTTODODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo_filter, LAYOUT_FRAGMENTTODOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo_history, LAYOUT_FRAGMENTTODOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo_list, LAYOUT_FRAGMENTTODOLIST);
    // Chat message layouts start here; each partner variant is registered under its own resource
    // id and internal number, never under the plain layout's number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_file, LAYOUT_ITEMCHATFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_file_partner, LAYOUT_ITEMCHATFILEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_partner, LAYOUT_ITEMCHATMESSAGEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_multi_photo, LAYOUT_ITEMCHATMULTIPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_multi_photo_partner, LAYOUT_ITEMCHATMULTIPHOTOPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_photo, LAYOUT_ITEMCHATPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_photo_partner, LAYOUT_ITEMCHATPHOTOPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_video, LAYOUT_ITEMCHATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_video_partner, LAYOUT_ITEMCHATVIDEOPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_list, LAYOUT_ITEMCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_status, LAYOUT_ITEMPROFILESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_detail_history, LAYOUT_ITEMTODODETAILHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_detail_note, LAYOUT_ITEMTODODETAILNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_incoming_chat, LAYOUT_ITEMTODOINCOMINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_list, LAYOUT_ITEMTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_naw_form, LAYOUT_ITEMTODONAWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_outgoing_actions, LAYOUT_ITEMTODOOUTGOINGACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_note, LAYOUT_ITEMVIEWALLNOTE);
    // Last of the 48 puts. The order of the puts has no effect on lookups, since SparseIntArray
    // keeps its keys sorted for a binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outgoing_action_detail_fragment, LAYOUT_OUTGOINGACTIONDETAILFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_chat maps to 1,
   * the view's tag must equal "layout/activity_chat_0", and the result is a new
   * ActivityChatBindingImpl over component and view. A resource id not in the table returns null
   * without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is absent from the table, which is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the tag check; a miss skips straight to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read only after a known layout is found, so views of unknown layouts may be
      // untagged without error.
      final Object tag = view.getTag();
      // For a known layout a missing tag is a hard failure rather than a null result, so the
      // caller never gets a silent null for a layout this mapper owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the string for variant 0 of that
      // layout, build the binding on a match, otherwise throw with the received tag in the
      // message. No case falls through, since each one returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another suffix such as "layout/activity_chat_1", simply fails the match and reaches
          // the throw below; no ClassCastException can arise.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the actual tag, which helps tell a
          // mislabeled view from a wrong layoutId.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSOLUTEL: {
          if ("layout/activity_contact_solutel_0".equals(tag)) {
            return new ActivityContactSolutelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_solutel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDTODO: {
          if ("layout/activity_send_todo_0".equals(tag)) {
            return new ActivitySendTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODODETAILMANAGER: {
          if ("layout/activity_todo_detail_manager_0".equals(tag)) {
            return new ActivityTodoDetailManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_detail_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTACHMENTITEM: {
          if ("layout/attachment_item_0".equals(tag)) {
            return new AttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATIONBOTTOM: {
          if ("layout/dialog_confirmation_bottom_0".equals(tag)) {
            return new DialogConfirmationBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new DialogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWNOTE: {
          if ("layout/dialog_new_note_0".equals(tag)) {
            return new DialogNewNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHUMBUPBOTTOM: {
          if ("layout/dialog_thumbup_bottom_0".equals(tag)) {
            return new DialogThumbupBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_thumbup_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOFORWARD: {
          if ("layout/fragment_auto_forward_0".equals(tag)) {
            return new FragmentAutoForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOFORWARDEMPLOYEESITEM: {
          if ("layout/fragment_auto_forward_employees_item_0".equals(tag)) {
            return new FragmentAutoForwardEmployeesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_forward_employees_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new FragmentChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELANGUAGEITEM: {
          if ("layout/fragment_change_language_item_0".equals(tag)) {
            return new FragmentChangeLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONFIND: {
          if ("layout/fragment_conversation_find_0".equals(tag)) {
            return new FragmentConversationFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONFINDEMPLOYEEITEM: {
          if ("layout/fragment_conversation_find_employee_item_0".equals(tag)) {
            return new FragmentConversationFindEmployeeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_find_employee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dash_board_0".equals(tag)) {
            return new FragmentDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Traced example: a view tagged "layout/fragment_login_0" with layoutId
        // R.layout.fragment_login returns a FragmentLoginBindingImpl. The same view passed with
        // R.layout.fragment_more reaches case 21 and throws, because its tag does not equal
        // "layout/fragment_more_0".
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODODETAIL: {
          if ("layout/fragment_todo_detail_0".equals(tag)) {
            return new FragmentTodoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODOFILTER: {
          if ("layout/fragment_todo_filter_0".equals(tag)) {
            return new FragmentTodoFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODOHISTORY: {
          if ("layout/fragment_todo_history_0".equals(tag)) {
            return new FragmentTodoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODOLIST: {
          if ("layout/fragment_todo_list_0".equals(tag)) {
            return new FragmentTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_list is invalid. Received: " + tag);
        }
        // A plain chat layout and its partner variant have different tag strings. A partner view
        // passed under the plain layout's id therefore throws here instead of being bound as the
        // wrong class.
        case  LAYOUT_ITEMCHATFILE: {
          if ("layout/item_chat_file_0".equals(tag)) {
            return new ItemChatFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATFILEPARTNER: {
          if ("layout/item_chat_file_partner_0".equals(tag)) {
            return new ItemChatFilePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_file_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGE: {
          if ("layout/item_chat_message_0".equals(tag)) {
            return new ItemChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGEPARTNER: {
          if ("layout/item_chat_message_partner_0".equals(tag)) {
            return new ItemChatMessagePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMULTIPHOTO: {
          if ("layout/item_chat_multi_photo_0".equals(tag)) {
            return new ItemChatMultiPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_multi_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMULTIPHOTOPARTNER: {
          if ("layout/item_chat_multi_photo_partner_0".equals(tag)) {
            return new ItemChatMultiPhotoPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_multi_photo_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPHOTO: {
          if ("layout/item_chat_photo_0".equals(tag)) {
            return new ItemChatPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPHOTOPARTNER: {
          if ("layout/item_chat_photo_partner_0".equals(tag)) {
            return new ItemChatPhotoPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_photo_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVIDEO: {
          if ("layout/item_chat_video_0".equals(tag)) {
            return new ItemChatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVIDEOPARTNER: {
          if ("layout/item_chat_video_partner_0".equals(tag)) {
            return new ItemChatVideoPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_video_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONLIST: {
          if ("layout/item_conversation_list_0".equals(tag)) {
            return new ItemConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILESTATUS: {
          if ("layout/item_profile_status_0".equals(tag)) {
            return new ItemProfileStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODODETAILHISTORY: {
          if ("layout/item_todo_detail_history_0".equals(tag)) {
            return new ItemTodoDetailHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODODETAILNOTE: {
          if ("layout/item_todo_detail_note_0".equals(tag)) {
            return new ItemTodoDetailNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_detail_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOINCOMINGCHAT: {
          if ("layout/item_todo_incoming_chat_0".equals(tag)) {
            return new ItemTodoIncomingChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_incoming_chat is invalid. Received: " + tag);
        }
        // item_todo_list (44) and fragment_todo_list (28) are distinct layouts with distinct tags;
        // the words the names share play no part in matching.
        case  LAYOUT_ITEMTODOLIST: {
          if ("layout/item_todo_list_0".equals(tag)) {
            return new ItemTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODONAWFORM: {
          if ("layout/item_todo_naw_form_0".equals(tag)) {
            return new ItemTodoNawFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_naw_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOOUTGOINGACTIONS: {
          if ("layout/item_todo_outgoing_actions_0".equals(tag)) {
            return new ItemTodoOutgoingActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_outgoing_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLNOTE: {
          if ("layout/item_view_all_note_0".equals(tag)) {
            return new ItemViewAllNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_note is invalid. Received: " + tag);
        }
        // Last case, number 48. It must stay in step with its entry in INTERNAL_LAYOUT_ID_LOOKUP
        // and with its tag key in InnerLayoutIdLookup.
        case  LAYOUT_OUTGOINGACTIONDETAILFRAGMENT: {
          if ("layout/outgoing_action_detail_fragment_0".equals(tag)) {
            return new OutgoingActionDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outgoing_action_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, the layout is not one of the 48 in the
    // table; each known layout has already returned or thrown above.
    return null;
  }

  /**
   * Overload for several root views. With null or empty views it returns null before any lookup,
   * and for a known layout it requires the first view to be tagged and throws otherwise. Every
   * other path ends in null, so no layout here is ever built from an array of roots. Example: two
   * views for R.layout.fragment_login, with a tag on views[0], return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same rule that 0 means absent as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts end in the same null, so a caller cannot tell them apart from the
    // result alone.
    return null;
  }

  /**
   * Maps a tag string such as "layout/fragment_login_0" back to R.layout.fragment_login, the
   * reverse of the check in getDataBinder. A null or unknown tag gives 0, the same value
   * SparseIntArray uses for a missing key, so 0 means "not from this mapper" in both directions.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its HashMap is filled on the first
    // tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No default is applied here, unlike getLayoutId, which turns a miss into 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with fresh mapper instances on each call, so a caller may keep or change
   * the list without affecting later calls. The capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class, so the table is built only when
   * convertBrIdToString first reads it. Ids are dense from 0 to 31, and 32 is an initial capacity
   * equal to the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is "_all". The other 31 names take ids 1 to 31 in alphabetical order, from
      // "allTypeCalls" to "userId".
      sKeys.put(0, "_all");
      sKeys.put(1, "allTypeCalls");
      sKeys.put(2, "canViewTodo");
      sKeys.put(3, "channels");
      sKeys.put(4, "companyId");
      sKeys.put(5, "conversation");
      sKeys.put(6, "conversationItem");
      sKeys.put(7, "data");
      sKeys.put(8, "employeesData");
      sKeys.put(9, "file");
      sKeys.put(10, "filesAdapter");
      sKeys.put(11, "forceHideSendTo");
      sKeys.put(12, "history");
      sKeys.put(13, "language");
      sKeys.put(14, "loadOldMessage");
      sKeys.put(15, "message");
      sKeys.put(16, "myTypeCalls");
      sKeys.put(17, "nawItem");
      sKeys.put(18, "note");
      sKeys.put(19, "notification");
      sKeys.put(20, "onClick");
      sKeys.put(21, "options");
      sKeys.put(22, "outgoing");
      sKeys.put(23, "outgoingEmail");
      sKeys.put(24, "screenType");
      sKeys.put(25, "sendMessage");
      sKeys.put(26, "status");
      sKeys.put(27, "todo");
      sKeys.put(28, "todoDetail");
      sKeys.put(29, "uploadProcess");
      sKeys.put(30, "user");
      // Highest id; convertBrIdToString(32) and any larger id yield null.
      sKeys.put(31, "userId");
    }
  }

  /**
   * Reverse table from tag string to layout resource id, read only by getLayoutId. Its keys are
   * the same strings the switch cases in getDataBinder compare against, so a changed tag must
   * change in both places or the two methods will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 48 up to a table of 64, whose threshold at the default load
     * factor of 0.75 is 48, so all 48 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Every key ends in _0, the only variant suffix this mapper knows; a tag with any other
      // suffix is unknown to getLayoutId and rejected by getDataBinder.
      sKeys.put("layout/activity_chat_0", be.weltedex.solucall.R.layout.activity_chat);
      sKeys.put("layout/activity_contact_solutel_0", be.weltedex.solucall.R.layout.activity_contact_solutel);
      sKeys.put("layout/activity_send_todo_0", be.weltedex.solucall.R.layout.activity_send_todo);
      sKeys.put("layout/activity_todo_detail_manager_0", be.weltedex.solucall.R.layout.activity_todo_detail_manager);
      sKeys.put("layout/attachment_item_0", be.weltedex.solucall.R.layout.attachment_item);
      sKeys.put("layout/dialog_confirmation_bottom_0", be.weltedex.solucall.R.layout.dialog_confirmation_bottom);
      sKeys.put("layout/dialog_filter_0", be.weltedex.solucall.R.layout.dialog_filter);
      sKeys.put("layout/dialog_new_note_0", be.weltedex.solucall.R.layout.dialog_new_note);
      sKeys.put("layout/dialog_thumbup_bottom_0", be.weltedex.solucall.R.layout.dialog_thumbup_bottom);
      sKeys.put("layout/fragment_auto_forward_0", be.weltedex.solucall.R.layout.fragment_auto_forward);
      sKeys.put("layout/fragment_auto_forward_employees_item_0", be.weltedex.solucall.R.layout.fragment_auto_forward_employees_item);
      sKeys.put("layout/fragment_change_language_0", be.weltedex.solucall.R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_language_item_0", be.weltedex.solucall.R.layout.fragment_change_language_item);
      sKeys.put("layout/fragment_conversation_0", be.weltedex.solucall.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_conversation_find_0", be.weltedex.solucall.R.layout.fragment_conversation_find);
      sKeys.put("layout/fragment_conversation_find_employee_item_0", be.weltedex.solucall.R.layout.fragment_conversation_find_employee_item);
      sKeys.put("layout/fragment_dash_board_0", be.weltedex.solucall.R.layout.fragment_dash_board);
      sKeys.put("layout/fragment_edit_profile_0", be.weltedex.solucall.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_forgot_password_0", be.weltedex.solucall.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_login_0", be.weltedex.solucall.R.layout.fragment_login);
      sKeys.put("layout/fragment_more_0", be.weltedex.solucall.R.layout.fragment_more);
      sKeys.put("layout/fragment_profile_0", be.weltedex.solucall.R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_0", be.weltedex.solucall.R.layout.fragment_register);
      sKeys.put("layout/fragment_reset_password_0", be.weltedex.solucall.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_todo_detail_0", be.weltedex.solucall.R.layout.fragment_todo_detail);
      sKeys.put("layout/fragment_todo_filter_0", be.weltedex.solucall.R.layout.fragment_todo_filter);
      sKeys.put("layout/fragment_todo_history_0", be.weltedex.solucall.R.layout.fragment_todo_history);
      sKeys.put("layout/fragment_todo_list_0", be.weltedex.solucall.R.layout.fragment_todo_list);
      sKeys.put("layout/item_chat_file_0", be.weltedex.solucall.R.layout.item_chat_file);
      sKeys.put("layout/item_chat_file_partner_0", be.weltedex.solucall.R.layout.item_chat_file_partner);
      sKeys.put("layout/item_chat_message_0", be.weltedex.solucall.R.layout.item_chat_message);
      sKeys.put("layout/item_chat_message_partner_0", be.weltedex.solucall.R.layout.item_chat_message_partner);
      sKeys.put("layout/item_chat_multi_photo_0", be.weltedex.solucall.R.layout.item_chat_multi_photo);
      sKeys.put("layout/item_chat_multi_photo_partner_0", be.weltedex.solucall.R.layout.item_chat_multi_photo_partner);
      sKeys.put("layout/item_chat_photo_0", be.weltedex.solucall.R.layout.item_chat_photo);
      sKeys.put("layout/item_chat_photo_partner_0", be.weltedex.solucall.R.layout.item_chat_photo_partner);
      sKeys.put("layout/item_chat_video_0", be.weltedex.solucall.R.layout.item_chat_video);
      sKeys.put("layout/item_chat_video_partner_0", be.weltedex.solucall.R.layout.item_chat_video_partner);
      sKeys.put("layout/item_conversation_list_0", be.weltedex.solucall.R.layout.item_conversation_list);
      sKeys.put("layout/item_profile_status_0", be.weltedex.solucall.R.layout.item_profile_status);
      sKeys.put("layout/item_todo_detail_history_0", be.weltedex.solucall.R.layout.item_todo_detail_history);
      sKeys.put("layout/item_todo_detail_note_0", be.weltedex.solucall.R.layout.item_todo_detail_note);
      sKeys.put("layout/item_todo_incoming_chat_0", be.weltedex.solucall.R.layout.item_todo_incoming_chat);
      sKeys.put("layout/item_todo_list_0", be.weltedex.solucall.R.layout.item_todo_list);
      sKeys.put("layout/item_todo_naw_form_0", be.weltedex.solucall.R.layout.item_todo_naw_form);
      sKeys.put("layout/item_todo_outgoing_actions_0", be.weltedex.solucall.R.layout.item_todo_outgoing_actions);
      sKeys.put("layout/item_view_all_note_0", be.weltedex.solucall.R.layout.item_view_all_note);
      // Last of the 48 entries, matching the final constant and the final switch case.
      sKeys.put("layout/outgoing_action_detail_fragment_0", be.weltedex.solucall.R.layout.outgoing_action_detail_fragment);
    }
  }
}
