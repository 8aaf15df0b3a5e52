/*
 * Creates Android data binding objects for this app's layouts, and answers the reverse lookups
 * that go with them: from a root view tag to a layout resource id, and from a numeric
 * binding-variable id to its name. A request to getDataBinder first passes the layout resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local number from 1 to 94. That
 * number picks a switch case, and the case builds the matching binding class only if the root
 * view's tag equals that layout's exact "layout/<name>_0" string. The tag table and the name table
 * live in two nested holder classes, and each is filled the first time its own lookup method reads
 * it. To add a layout, four places must change together: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch that covers its number, and an
 * InnerLayoutIdLookup entry.
 */
package chat.friendsapp.qtalk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.databinding.ActivityAddRoomBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityAnonymousBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityArchiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityAuthBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityAuthPhoneNumberBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityChatBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityChatFrozenBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityCreateAdBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityDetailAdBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityEditNameBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityEditPasswordBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityEditRoomBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityFindPasswordBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityFirstProfileBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityFriendBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityImageBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityImageListBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityLandingBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityListViewBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityLoginBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityMainBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityMemberBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityMemberListBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityPrevLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityProfileBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityRemittanceWebviewBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityReplayLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityRoomListBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivitySearchDetailBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivitySelectRoomBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivitySignupBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivitySplashBindingImpl;
import chat.friendsapp.qtalk.databinding.ActivityVideoViewBindingImpl;
import chat.friendsapp.qtalk.databinding.BottomSheetLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.DeleteItemLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.DialogSttBindingImpl;
import chat.friendsapp.qtalk.databinding.DialogTranslateBindingImpl;
import chat.friendsapp.qtalk.databinding.DialogTranslateResultBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentChatDrawerBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainChatBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainCryptohubBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainFriendBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainHomeBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.FragmentMainShopBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemAllSearchBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemChatListBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDateLineBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDeleteBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDeleteOtherBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDisabledChatBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerImageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerNoticeBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerPinkLineBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerProfileBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerTitleBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemDrawerUserBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemEmoticonBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemEmptyLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemExternalLinksLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemFileListBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemFriendBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemFrozenTimeBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemHorizontalSpaceBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemImageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemLangBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemLiveBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemLiveMineMessageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemLiveOtherMessageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMainAdBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMainTitleBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMemberListBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMessageExitBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMineMessageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemMyLangLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemOtherLangLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemOtherMessageBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemParentRoomBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemPopupBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemRoomListBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemSearchResultBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemSpaceBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemTagChipBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemTagListBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemTagsLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemTitleBindingImpl;
import chat.friendsapp.qtalk.databinding.ItemUnreadStartBindingImpl;
import chat.friendsapp.qtalk.databinding.LangSelectionBindingImpl;
import chat.friendsapp.qtalk.databinding.NewDialogSttBindingImpl;
import chat.friendsapp.qtalk.databinding.PopupLayoutBindingImpl;
import chat.friendsapp.qtalk.databinding.ResultLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that the data binding runtime asks for bindings, layout ids and variable names. All of
 * its state is static, final and filled once during class initialization, and instances have no
 * fields of their own. Every instance therefore gives the same answers, and creating more than one
 * changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run without gaps from 1 to 94 and follow the layout names in alphabetical order.
   * They start at 1 because SparseIntArray.get returns 0 for a key it doesn't hold, so 0 has to
   * stay free to mean "not one of these layouts". A constant set to 0 would make its layout look
   * unknown, and getDataBinder would return null for it instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYADDROOM = 1;

  private static final int LAYOUT_ACTIVITYANONYMOUS = 2;

  private static final int LAYOUT_ACTIVITYARCHIVE = 3;

  private static final int LAYOUT_ACTIVITYAUTH = 4;

  private static final int LAYOUT_ACTIVITYAUTHPHONENUMBER = 5;

  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYCHATFROZEN = 7;

  private static final int LAYOUT_ACTIVITYCREATEAD = 8;

  private static final int LAYOUT_ACTIVITYDETAILAD = 9;

  private static final int LAYOUT_ACTIVITYEDITNAME = 10;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYEDITROOM = 12;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYFIRSTPROFILE = 14;

  private static final int LAYOUT_ACTIVITYFRIEND = 15;

  private static final int LAYOUT_ACTIVITYIMAGE = 16;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 17;

  private static final int LAYOUT_ACTIVITYLANDING = 18;

  private static final int LAYOUT_ACTIVITYLISTVIEW = 19;

  private static final int LAYOUT_ACTIVITYLIVE = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMEMBER = 23;

  private static final int LAYOUT_ACTIVITYMEMBERLIST = 24;

  private static final int LAYOUT_ACTIVITYPREVLIVE = 25;

  private static final int LAYOUT_ACTIVITYPROFILE = 26;

  private static final int LAYOUT_ACTIVITYREMITTANCEWEBVIEW = 27;

  private static final int LAYOUT_ACTIVITYREPLAYLIVE = 28;

  private static final int LAYOUT_ACTIVITYROOMLIST = 29;

  private static final int LAYOUT_ACTIVITYSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSEARCHDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSELECTROOM = 32;

  private static final int LAYOUT_ACTIVITYSIGNUP = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYVIDEOVIEW = 35;

  /**
   * The constants for sheets, dialogs, fragments and list items begin here. They are numbered
   * exactly like the activity layouts, since the switches dispatch on the number alone and not on
   * the kind of screen.
   */
  private static final int LAYOUT_BOTTOMSHEETLAYOUT = 36;

  private static final int LAYOUT_DELETEITEMLAYOUT = 37;

  private static final int LAYOUT_DIALOGSTT = 38;

  private static final int LAYOUT_DIALOGTRANSLATE = 39;

  private static final int LAYOUT_DIALOGTRANSLATERESULT = 40;

  private static final int LAYOUT_FRAGMENTCHATDRAWER = 41;

  private static final int LAYOUT_FRAGMENTMAINCHAT = 42;

  private static final int LAYOUT_FRAGMENTMAINCRYPTOHUB = 43;

  private static final int LAYOUT_FRAGMENTMAINFRIEND = 44;

  private static final int LAYOUT_FRAGMENTMAINHOME = 45;

  private static final int LAYOUT_FRAGMENTMAINLIVE = 46;

  private static final int LAYOUT_FRAGMENTMAINSHOP = 47;

  /**
   * Item layouts start at 48 and run to 90, so the split between the two switches in getDataBinder
   * falls inside this group.
   */
  private static final int LAYOUT_ITEMALLSEARCH = 48;

  private static final int LAYOUT_ITEMCHATLIST = 49;

  /**
   * At 50, this is the last number the first switch in getDataBinder handles. Any number above 50
   * is matched only in the second switch. If numbering shifts across this boundary, the case must
   * move to the other switch, or the layout falls through both blocks and gets null.
   */
  private static final int LAYOUT_ITEMDATELINE = 50;

  /**
   * At 51, this is the first number handled by the second switch in getDataBinder, which runs only
   * when localizedLayoutId > 50.
   */
  private static final int LAYOUT_ITEMDELETE = 51;

  private static final int LAYOUT_ITEMDELETEOTHER = 52;

  private static final int LAYOUT_ITEMDISABLEDCHAT = 53;

  private static final int LAYOUT_ITEMDRAWERIMAGE = 54;

  private static final int LAYOUT_ITEMDRAWERLIVE = 55;

  private static final int LAYOUT_ITEMDRAWERNOTICE = 56;

  private static final int LAYOUT_ITEMDRAWERPINKLINE = 57;

  private static final int LAYOUT_ITEMDRAWERPROFILE = 58;

  private static final int LAYOUT_ITEMDRAWERTITLE = 59;

  private static final int LAYOUT_ITEMDRAWERUSER = 60;

  private static final int LAYOUT_ITEMEMOTICON = 61;

  private static final int LAYOUT_ITEMEMPTYLAYOUT = 62;

  private static final int LAYOUT_ITEMEXTERNALLINKSLAYOUT = 63;

  private static final int LAYOUT_ITEMFILELIST = 64;

  private static final int LAYOUT_ITEMFRIEND = 65;

  private static final int LAYOUT_ITEMFROZENTIME = 66;

  private static final int LAYOUT_ITEMHORIZONTALSPACE = 67;

  private static final int LAYOUT_ITEMIMAGE = 68;

  private static final int LAYOUT_ITEMLANG = 69;

  private static final int LAYOUT_ITEMLIVE = 70;

  private static final int LAYOUT_ITEMLIVEMINEMESSAGE = 71;

  private static final int LAYOUT_ITEMLIVEOTHERMESSAGE = 72;

  private static final int LAYOUT_ITEMMAINAD = 73;

  private static final int LAYOUT_ITEMMAINTITLE = 74;

  private static final int LAYOUT_ITEMMEMBERLIST = 75;

  private static final int LAYOUT_ITEMMESSAGEEXIT = 76;

  private static final int LAYOUT_ITEMMINEMESSAGE = 77;

  private static final int LAYOUT_ITEMMYLANGLAYOUT = 78;

  private static final int LAYOUT_ITEMOTHERLANGLAYOUT = 79;

  private static final int LAYOUT_ITEMOTHERMESSAGE = 80;

  private static final int LAYOUT_ITEMPARENTROOM = 81;

  private static final int LAYOUT_ITEMPOPUP = 82;

  private static final int LAYOUT_ITEMROOMLIST = 83;

  private static final int LAYOUT_ITEMSEARCHRESULT = 84;

  private static final int LAYOUT_ITEMSPACE = 85;

  private static final int LAYOUT_ITEMTAGCHIP = 86;

  private static final int LAYOUT_ITEMTAGLIST = 87;

  private static final int LAYOUT_ITEMTAGSLAYOUT = 88;

  private static final int LAYOUT_ITEMTITLE = 89;

  private static final int LAYOUT_ITEMUNREADSTART = 90;

  private static final int LAYOUT_LANGSELECTION = 91;

  private static final int LAYOUT_NEWDIALOGSTT = 92;

  private static final int LAYOUT_POPUPLAYOUT = 93;

  /**
   * 94 is the highest local number and equals the number of layouts. It also matches the initial
   * capacity of 94 given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Both are only
   * starting sizes, so a 95th layout would just make them grow.
   */
  private static final int LAYOUT_RESULTLAYOUT = 94;

  /**
   * Maps an R.layout resource id to its local number. SparseIntArray keeps its keys sorted and
   * finds them by binary search, which avoids boxing the int keys. A lookup of any id that was
   * never put returns 0, and getDataBinder reads 0 as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with the constant of the same name. If a line here is
    // missing, that layout's switch case can never be reached, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_room, LAYOUT_ACTIVITYADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anonymous, LAYOUT_ACTIVITYANONYMOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive, LAYOUT_ACTIVITYARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_phone_number, LAYOUT_ACTIVITYAUTHPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_frozen, LAYOUT_ACTIVITYCHATFROZEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_ad, LAYOUT_ACTIVITYCREATEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_ad, LAYOUT_ACTIVITYDETAILAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_room, LAYOUT_ACTIVITYEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_profile, LAYOUT_ACTIVITYFIRSTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend, LAYOUT_ACTIVITYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_view, LAYOUT_ACTIVITYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prev_live, LAYOUT_ACTIVITYPREVLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_webview, LAYOUT_ACTIVITYREMITTANCEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay_live, LAYOUT_ACTIVITYREPLAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_list, LAYOUT_ACTIVITYROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_detail, LAYOUT_ACTIVITYSEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_room, LAYOUT_ACTIVITYSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_view, LAYOUT_ACTIVITYVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_layout, LAYOUT_BOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_item_layout, LAYOUT_DELETEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stt, LAYOUT_DIALOGSTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate, LAYOUT_DIALOGTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate_result, LAYOUT_DIALOGTRANSLATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_drawer, LAYOUT_FRAGMENTCHATDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_chat, LAYOUT_FRAGMENTMAINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_cryptohub, LAYOUT_FRAGMENTMAINCRYPTOHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_friend, LAYOUT_FRAGMENTMAINFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_live, LAYOUT_FRAGMENTMAINLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop, LAYOUT_FRAGMENTMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search, LAYOUT_ITEMALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_line, LAYOUT_ITEMDATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete, LAYOUT_ITEMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_other, LAYOUT_ITEMDELETEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disabled_chat, LAYOUT_ITEMDISABLEDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_image, LAYOUT_ITEMDRAWERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_live, LAYOUT_ITEMDRAWERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_notice, LAYOUT_ITEMDRAWERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_pink_line, LAYOUT_ITEMDRAWERPINKLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_profile, LAYOUT_ITEMDRAWERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_title, LAYOUT_ITEMDRAWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_user, LAYOUT_ITEMDRAWERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon, LAYOUT_ITEMEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_layout, LAYOUT_ITEMEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_external_links_layout, LAYOUT_ITEMEXTERNALLINKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frozen_time, LAYOUT_ITEMFROZENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_space, LAYOUT_ITEMHORIZONTALSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lang, LAYOUT_ITEMLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_mine_message, LAYOUT_ITEMLIVEMINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_other_message, LAYOUT_ITEMLIVEOTHERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_ad, LAYOUT_ITEMMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_title, LAYOUT_ITEMMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_list, LAYOUT_ITEMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_exit, LAYOUT_ITEMMESSAGEEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_message, LAYOUT_ITEMMINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_lang_layout, LAYOUT_ITEMMYLANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_lang_layout, LAYOUT_ITEMOTHERLANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_message, LAYOUT_ITEMOTHERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_room, LAYOUT_ITEMPARENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup, LAYOUT_ITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_list, LAYOUT_ITEMROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, LAYOUT_ITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_chip, LAYOUT_ITEMTAGCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_list, LAYOUT_ITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tags_layout, LAYOUT_ITEMTAGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unread_start, LAYOUT_ITEMUNREADSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lang_selection, LAYOUT_LANGSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_stt, LAYOUT_NEWDIALOGSTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout, LAYOUT_POPUPLAYOUT);
    // After this line the table holds 94 entries, one per constant. Putting a second value for the
    // same R.layout key would replace the first mapping, not add another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_layout, LAYOUT_RESULTLAYOUT);
  }

  /**
   * Builds the binding object for a layout that has one root view. The local number selects a
   * case, and the case checks that the root's tag is exactly the string for that layout. On a
   * match it returns a new binding built from component and view; otherwise it throws
   * IllegalArgumentException with the tag it received. Numbers 1 to 50 are settled in the first
   * switch and 51 to 94 in the second. An id missing from the table returns null without reading
   * the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id missing from the table comes back as 0, so the checks below that need a value above 0
    // are skipped entirely. Example: R.layout.activity_login looks up to 21, while an id that was
    // never put gives 0 and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag produces the same error for
      // every layout. The view has to be non-null at this point, since calling getTag on a null
      // reference throws NullPointerException.
      final Object tag = view.getTag();
      // This check applies to every known number, 51 to 94 included: those numbers also enter this
      // block before reaching the second one, so a null tag on any known layout is reported here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases only for 1 to 50. For 51 to 94 no case matches, so control leaves
      // the switch without a return and continues to the second block below.
      switch(localizedLayoutId) {

        // Every case has the same shape: compare the tag with one literal, construct the matching
        // binding class on success, and throw otherwise. The literal is the receiver of equals, so
        // a tag that isn't a String, such as an Integer, just fails the comparison and reaches the
        // throw rather than causing a ClassCastException.
        case  LAYOUT_ACTIVITYADDROOM: {
          // The match is exact and case-sensitive. "layout/activity_add_room_0" passes, but
          // "layout/activity_add_room_1" or "Layout/activity_add_room_0" fails and is rejected on
          // the next line.
          if("layout/activity_add_room_0".equals(tag)) {
            return new ActivityAddRoomBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, ensures a root view carrying another
          // layout's tag is never wrapped in the wrong binding class. The message includes the tag
          // that was received so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_add_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANONYMOUS: {
          if("layout/activity_anonymous_0".equals(tag)) {
            return new ActivityAnonymousBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anonymous is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHIVE: {
          if("layout/activity_archive_0".equals(tag)) {
            return new ActivityArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHPHONENUMBER: {
          if("layout/activity_auth_phone_number_0".equals(tag)) {
            return new ActivityAuthPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATFROZEN: {
          if("layout/activity_chat_frozen_0".equals(tag)) {
            return new ActivityChatFrozenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_frozen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEAD: {
          if("layout/activity_create_ad_0".equals(tag)) {
            return new ActivityCreateAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILAD: {
          if("layout/activity_detail_ad_0".equals(tag)) {
            return new ActivityDetailAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITROOM: {
          if("layout/activity_edit_room_0".equals(tag)) {
            return new ActivityEditRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTPROFILE: {
          if("layout/activity_first_profile_0".equals(tag)) {
            return new ActivityFirstProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIEND: {
          if("layout/activity_friend_0".equals(tag)) {
            return new ActivityFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIEW: {
          if("layout/activity_list_view_0".equals(tag)) {
            return new ActivityListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_main looks up to 22, the tag "layout/activity_main_0" matches,
        // and an ActivityMainBindingImpl is returned from this first switch. The second block is
        // never reached.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERLIST: {
          if("layout/activity_member_list_0".equals(tag)) {
            return new ActivityMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVLIVE: {
          if("layout/activity_prev_live_0".equals(tag)) {
            return new ActivityPrevLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prev_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCEWEBVIEW: {
          if("layout/activity_remittance_webview_0".equals(tag)) {
            return new ActivityRemittanceWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLAYLIVE: {
          if("layout/activity_replay_live_0".equals(tag)) {
            return new ActivityReplayLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replay_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMLIST: {
          if("layout/activity_room_list_0".equals(tag)) {
            return new ActivityRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDETAIL: {
          if("layout/activity_search_detail_0".equals(tag)) {
            return new ActivitySearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROOM: {
          if("layout/activity_select_room_0".equals(tag)) {
            return new ActivitySelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOVIEW: {
          if("layout/activity_video_view_0".equals(tag)) {
            return new ActivityVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
        }
        // Layouts whose names don't start with activity_ follow the same rule. In both switches
        // the expected tag is "layout/", then the resource name, then "_0".
        case  LAYOUT_BOTTOMSHEETLAYOUT: {
          if("layout/bottom_sheet_layout_0".equals(tag)) {
            return new BottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEITEMLAYOUT: {
          if("layout/delete_item_layout_0".equals(tag)) {
            return new DeleteItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTT: {
          if("layout/dialog_stt_0".equals(tag)) {
            return new DialogSttBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATE: {
          if("layout/dialog_translate_0".equals(tag)) {
            return new DialogTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATERESULT: {
          if("layout/dialog_translate_result_0".equals(tag)) {
            return new DialogTranslateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATDRAWER: {
          if("layout/fragment_chat_drawer_0".equals(tag)) {
            return new FragmentChatDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_drawer is invalid. Received: " + tag);
        }
        // Trace: for R.layout.fragment_main_chat the number is 42, which is within the first
        // switch. A tag of "layout/fragment_main_home_0" here would throw, even though that string
        // is valid for case 45.
        case  LAYOUT_FRAGMENTMAINCHAT: {
          if("layout/fragment_main_chat_0".equals(tag)) {
            return new FragmentMainChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCRYPTOHUB: {
          if("layout/fragment_main_cryptohub_0".equals(tag)) {
            return new FragmentMainCryptohubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_cryptohub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFRIEND: {
          if("layout/fragment_main_friend_0".equals(tag)) {
            return new FragmentMainFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINLIVE: {
          if("layout/fragment_main_live_0".equals(tag)) {
            return new FragmentMainLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSHOP: {
          if("layout/fragment_main_shop_0".equals(tag)) {
            return new FragmentMainShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCH: {
          if("layout/item_all_search_0".equals(tag)) {
            return new ItemAllSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLIST: {
          if("layout/item_chat_list_0".equals(tag)) {
            return new ItemChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        // Last case of the first switch. Every case from 1 to 50 either returns or throws, so
        // control leaves this switch only for numbers 51 to 94.
        case  LAYOUT_ITEMDATELINE: {
          if("layout/item_date_line_0".equals(tag)) {
            return new ItemDateLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_line is invalid. Received: " + tag);
        }
      }
    }
    // Control arrives here with localizedLayoutId equal to 0 or between 51 and 94. The > 50 test
    // sends 0 straight to the final return null. Example: item_mine_message is 77. The first block
    // read and checked its tag, found no case, and passed it on, and 77 > 50 admits it here.
    if(localizedLayoutId > 50) {
      // This repeats the tag read and null check from the first block. For any number above 50,
      // the first block has already run the same check on the same view before control reaches
      // this point.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for 51 to 94. Every known number above 50 is matched here, so none
      // of them can fall through to the final return.
      switch(localizedLayoutId) {

        // Example: R.layout.item_delete gives 51, the first number handled here. The tag must be
        // "layout/item_delete_0" to get an ItemDeleteBindingImpl; any other tag throws.
        case  LAYOUT_ITEMDELETE: {
          if("layout/item_delete_0".equals(tag)) {
            return new ItemDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEOTHER: {
          if("layout/item_delete_other_0".equals(tag)) {
            return new ItemDeleteOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISABLEDCHAT: {
          if("layout/item_disabled_chat_0".equals(tag)) {
            return new ItemDisabledChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disabled_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERIMAGE: {
          if("layout/item_drawer_image_0".equals(tag)) {
            return new ItemDrawerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERLIVE: {
          if("layout/item_drawer_live_0".equals(tag)) {
            return new ItemDrawerLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERNOTICE: {
          if("layout/item_drawer_notice_0".equals(tag)) {
            return new ItemDrawerNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERPINKLINE: {
          if("layout/item_drawer_pink_line_0".equals(tag)) {
            return new ItemDrawerPinkLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_pink_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERPROFILE: {
          if("layout/item_drawer_profile_0".equals(tag)) {
            return new ItemDrawerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERTITLE: {
          if("layout/item_drawer_title_0".equals(tag)) {
            return new ItemDrawerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERUSER: {
          if("layout/item_drawer_user_0".equals(tag)) {
            return new ItemDrawerUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICON: {
          if("layout/item_emoticon_0".equals(tag)) {
            return new ItemEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYLAYOUT: {
          if("layout/item_empty_layout_0".equals(tag)) {
            return new ItemEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTERNALLINKSLAYOUT: {
          if("layout/item_external_links_layout_0".equals(tag)) {
            return new ItemExternalLinksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_external_links_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILELIST: {
          if("layout/item_file_list_0".equals(tag)) {
            return new ItemFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIEND: {
          if("layout/item_friend_0".equals(tag)) {
            return new ItemFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFROZENTIME: {
          if("layout/item_frozen_time_0".equals(tag)) {
            return new ItemFrozenTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frozen_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSPACE: {
          if("layout/item_horizontal_space_0".equals(tag)) {
            return new ItemHorizontalSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANG: {
          if("layout/item_lang_0".equals(tag)) {
            return new ItemLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lang is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_live maps to 70. Note that the tag "layout/item_live_0" is a
        // different string from "layout/item_live_mine_message_0" (71) and
        // "layout/item_live_other_message_0" (72). Sharing a prefix doesn't let one layout's tag
        // pass for another's.
        case  LAYOUT_ITEMLIVE: {
          if("layout/item_live_0".equals(tag)) {
            return new ItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEMINEMESSAGE: {
          if("layout/item_live_mine_message_0".equals(tag)) {
            return new ItemLiveMineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_mine_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEOTHERMESSAGE: {
          if("layout/item_live_other_message_0".equals(tag)) {
            return new ItemLiveOtherMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_other_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINAD: {
          if("layout/item_main_ad_0".equals(tag)) {
            return new ItemMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTITLE: {
          if("layout/item_main_title_0".equals(tag)) {
            return new ItemMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLIST: {
          if("layout/item_member_list_0".equals(tag)) {
            return new ItemMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEEXIT: {
          if("layout/item_message_exit_0".equals(tag)) {
            return new ItemMessageExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_exit is invalid. Received: " + tag);
        }
        // Trace for number 77: the tag "layout/item_mine_message_0" yields an
        // ItemMineMessageBindingImpl. A tag from case 80, "layout/item_other_message_0", throws
        // IllegalArgumentException here.
        case  LAYOUT_ITEMMINEMESSAGE: {
          if("layout/item_mine_message_0".equals(tag)) {
            return new ItemMineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLANGLAYOUT: {
          if("layout/item_my_lang_layout_0".equals(tag)) {
            return new ItemMyLangLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_lang_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERLANGLAYOUT: {
          if("layout/item_other_lang_layout_0".equals(tag)) {
            return new ItemOtherLangLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_lang_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERMESSAGE: {
          if("layout/item_other_message_0".equals(tag)) {
            return new ItemOtherMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTROOM: {
          if("layout/item_parent_room_0".equals(tag)) {
            return new ItemParentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUP: {
          if("layout/item_popup_0".equals(tag)) {
            return new ItemPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLIST: {
          if("layout/item_room_list_0".equals(tag)) {
            return new ItemRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACE: {
          if("layout/item_space_0".equals(tag)) {
            return new ItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGCHIP: {
          if("layout/item_tag_chip_0".equals(tag)) {
            return new ItemTagChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGLIST: {
          if("layout/item_tag_list_0".equals(tag)) {
            return new ItemTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSLAYOUT: {
          if("layout/item_tags_layout_0".equals(tag)) {
            return new ItemTagsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tags_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNREADSTART: {
          if("layout/item_unread_start_0".equals(tag)) {
            return new ItemUnreadStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unread_start is invalid. Received: " + tag);
        }
        // The remaining four cases, 91 to 94, are layouts whose names don't start with item_. They
        // sit in this second switch only because their numbers are above 50.
        case  LAYOUT_LANGSELECTION: {
          if("layout/lang_selection_0".equals(tag)) {
            return new LangSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lang_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWDIALOGSTT: {
          if("layout/new_dialog_stt_0".equals(tag)) {
            return new NewDialogSttBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_stt is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLAYOUT: {
          if("layout/popup_layout_0".equals(tag)) {
            return new PopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
        }
        // Last case, for the highest number, 94. Every number from 1 to 94 now has exactly one
        // case across the two switches.
        case  LAYOUT_RESULTLAYOUT: {
          if("layout/result_layout_0".equals(tag)) {
            return new ResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning a layout id that isn't in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every known number either returns a binding or throws before this
    // line.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array returns null at
   * once. For a known layout, the first view's tag must be non-null or a RuntimeException is
   * thrown. Since there are no per-layout cases, every call that gets past that check returns
   * null, whether or not the layout is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read below, so an empty array returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unknown id gives 0, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. If views[0] is null, the getTag call throws
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that doesn't throw, for known and unknown ids alike.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag such as "layout/item_title_0" into
   * R.layout.item_title. A null tag and an unmatched tag both return 0, the same "not found" value
   * INTERNAL_LAYOUT_ID_LOOKUP gives. Callers therefore have only one value to test for.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and the lookup below would also return null for it, which
    // becomes 0. This early return only skips that lookup; the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The map is
    // built during that call and reused by every later call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it isn't null. Without the conditional, an unknown tag
    // would unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, for example 0 into "_all" and 94 into "vm".
   * SparseArray.get returns null for an id that isn't present, so any id outside 0 to 154, such as
   * 155 or -1, gives null. The method returns that null as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer. Until then the name table doesn't
    // exist, so a mapper that is never asked for names never builds it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers this one depends on. The list holds a single instance of the
   * base-adapters mapper from the androidx data binding library, returned so the caller can
   * consult it alongside this class, which answers only for the 94 layouts above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, and the list is not cached. Two calls return two
    // separate lists with separate mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table from binding-variable id to name. Because it is a nested static class,
   * its initializer runs when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 154 are filled, 155 entries in all. The capacity of 156 is only a starting size,
     * and SparseArray grows if more entries are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(156);

    static {
      // Id 0 is "_all", the name data binding uses for a change notification that covers every
      // property of an observable object, not one specific field.
      sKeys.put(0, "_all");
      // From id 1 upward, each entry names one variable or bindable property. The numbers have to
      // agree with the ids that callers pass in. Swapping two lines would make convertBrIdToString
      // return the other entry's name without any error.
      sKeys.put(1, "fileName");
      sKeys.put(2, "select");
      sKeys.put(3, "noticeDescription");
      sKeys.put(4, "showText");
      sKeys.put(5, "ogTitle");
      sKeys.put(6, "firstFocus");
      sKeys.put(7, "number");
      sKeys.put(8, "canRemittance");
      sKeys.put(9, "text");
      sKeys.put(10, "remittance");
      sKeys.put(11, "state");
      sKeys.put(12, "buttonText");
      sKeys.put(13, "writePermissionLink");
      sKeys.put(14, "dstText");
      sKeys.put(15, "messageTopMargin");
      sKeys.put(16, "currentPosition");
      sKeys.put(17, "playingText");
      sKeys.put(18, "imageresource");
      sKeys.put(19, "parentRoomImage");
      sKeys.put(20, "slot2Text");
      sKeys.put(21, "loading");
      sKeys.put(22, "messageEmoticon");
      sKeys.put(23, "tags");
      sKeys.put(24, "currentTime");
      sKeys.put(25, "imageresource2");
      sKeys.put(26, "imageresource1");
      sKeys.put(27, "showKeyboard");
      sKeys.put(28, "ogUrl");
      sKeys.put(29, "startDate");
      sKeys.put(30, "writePermission");
      sKeys.put(31, "minus");
      sKeys.put(32, "allView");
      sKeys.put(33, "parentRoomTags");
      sKeys.put(34, "ownerAvatar");
      sKeys.put(35, "unread");
      sKeys.put(36, "emptyEmoticon");
      sKeys.put(37, "result");
      sKeys.put(38, "slot5Text");
      sKeys.put(39, "selectedEmoticon");
      sKeys.put(40, "verify");
      sKeys.put(41, "blackTextColor");
      sKeys.put(42, "equalsRoot");
      sKeys.put(43, "emailVerify");
      sKeys.put(44, "permissionTextLink");
      sKeys.put(45, "emoticon");
      sKeys.put(46, "email");
      sKeys.put(47, "firstImageUrl");
      sKeys.put(48, "star");
      sKeys.put(49, "emptyAd");
      sKeys.put(50, "memberCount");
      sKeys.put(51, "toggle");
      sKeys.put(52, "avatar");
      sKeys.put(53, "url");
      sKeys.put(54, "adDescription");
      sKeys.put(55, "privateRoom");
      sKeys.put(56, "noticeText");
      sKeys.put(57, "srcLang");
      sKeys.put(58, "rootImage");
      sKeys.put(59, "added");
      sKeys.put(60, "rootName");
      sKeys.put(61, "onKeyborad");
      sKeys.put(62, "userEmpty");
      sKeys.put(63, "unreadCount");
      sKeys.put(64, "selectDate");
      sKeys.put(65, "empty");
      sKeys.put(66, "influence");
      sKeys.put(67, "visibleUI");
      sKeys.put(68, "remittanceMessage");
      sKeys.put(69, "emptyRoot");
      sKeys.put(70, "subTitle");
      sKeys.put(71, "ownerImage");
      sKeys.put(72, "coverImage");
      sKeys.put(73, "reputaionValue");
      sKeys.put(74, "keyword");
      sKeys.put(75, "slot1Text");
      sKeys.put(76, "rootLastMessage");
      sKeys.put(77, "messageInFile");
      sKeys.put(78, "add");
      sKeys.put(79, "image");
      sKeys.put(80, "last");
      sKeys.put(81, "author");
      sKeys.put(82, "fourthImageUrl");
      sKeys.put(83, "viewSelectType");
      sKeys.put(84, "count");
      sKeys.put(85, "lastMessage");
      sKeys.put(86, "rootRoomName");
      sKeys.put(87, "emptyImage");
      sKeys.put(88, "secondFocus");
      sKeys.put(89, "ogImage");
      sKeys.put(90, "roomName");
      sKeys.put(91, "activeChat");
      sKeys.put(92, "phoneNumber");
      sKeys.put(93, "background");
      // Like every other entry, id 94 maps to a fixed string that convertBrIdToString returns
      // unchanged. Names here are stored exactly as written, with no normalization of case or
      // spelling.
      sKeys.put(94, "vm");
      sKeys.put(95, "name");
      sKeys.put(96, "typing");
      sKeys.put(97, "bithaoRemittance");
      sKeys.put(98, "oG");
      sKeys.put(99, "resultinfo");
      sKeys.put(100, "header");
      sKeys.put(101, "playing");
      sKeys.put(102, "firstImage");
      sKeys.put(103, "slot3Text");
      sKeys.put(104, "alreadyAuth");
      sKeys.put(105, "srcText");
      sKeys.put(106, "secondImageUrl");
      sKeys.put(107, "liveInfo");
      sKeys.put(108, "emailNotice");
      sKeys.put(109, "slot4Text");
      sKeys.put(110, "imageresourcestar");
      sKeys.put(111, "parentRoomName");
      sKeys.put(112, "translateText");
      sKeys.put(113, "description");
      sKeys.put(114, "title");
      sKeys.put(115, "bithaoVerify");
      sKeys.put(116, "tTSLoading");
      sKeys.put(117, "duration");
      sKeys.put(118, "emptyMessage");
      sKeys.put(119, "emptyList");
      sKeys.put(120, "ownerName");
      sKeys.put(121, "createdPermission");
      sKeys.put(122, "imageUrl");
      sKeys.put(123, "authPhoneNumber");
      sKeys.put(124, "permissionText");
      sKeys.put(125, "lang");
      sKeys.put(126, "roomEmpty");
      sKeys.put(127, "live");
      sKeys.put(128, "secondImage");
      sKeys.put(129, "owner");
      sKeys.put(130, "roomInfluence");
      sKeys.put(131, "userInfluence");
      sKeys.put(132, "dstLang");
      sKeys.put(133, "adImage");
      sKeys.put(134, "padding");
      sKeys.put(135, "emptyUser");
      sKeys.put(136, "thirdImage");
      sKeys.put(137, "fourthImage");
      sKeys.put(138, "emoticonUrl");
      sKeys.put(139, "typeIsUser");
      sKeys.put(140, "dateString");
      sKeys.put(141, "sttText");
      sKeys.put(142, "permission");
      sKeys.put(143, "showNotice");
      sKeys.put(144, "hasNotice");
      sKeys.put(145, "ogDescription");
      sKeys.put(146, "tagName");
      sKeys.put(147, "callReputation");
      sKeys.put(148, "showDetail");
      sKeys.put(149, "freezing");
      sKeys.put(150, "remittanceMessage2");
      sKeys.put(151, "time");
      sKeys.put(152, "roomTitle");
      sKeys.put(153, "username");
      // 154 is the highest id in the table, so convertBrIdToString(154) returns "thirdImageUrl"
      // and convertBrIdToString(155) returns null.
      sKeys.put(154, "thirdImageUrl");
    }
  }

  /**
   * Holder for the table from root tag to layout resource id, used by getLayoutId. Its keys are
   * the same literals that getDataBinder compares tags against. A tag accepted by a switch case
   * but missing here would build a binding and still make getLayoutId return 0 for that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap rounds a requested capacity of 94 up to 128
     * buckets with a resize threshold of 96. All 94 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Each put here mirrors one INTERNAL_LAYOUT_ID_LOOKUP entry in the other direction: from tag
      // string to R.layout value, rather than from R.layout value to local number. Example:
      // "layout/activity_add_room_0" gives R.layout.activity_add_room, which that table maps to 1.
      sKeys.put("layout/activity_add_room_0", R.layout.activity_add_room);
      sKeys.put("layout/activity_anonymous_0", R.layout.activity_anonymous);
      sKeys.put("layout/activity_archive_0", R.layout.activity_archive);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_phone_number_0", R.layout.activity_auth_phone_number);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_frozen_0", R.layout.activity_chat_frozen);
      sKeys.put("layout/activity_create_ad_0", R.layout.activity_create_ad);
      sKeys.put("layout/activity_detail_ad_0", R.layout.activity_detail_ad);
      sKeys.put("layout/activity_edit_name_0", R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_edit_room_0", R.layout.activity_edit_room);
      sKeys.put("layout/activity_find_password_0", R.layout.activity_find_password);
      sKeys.put("layout/activity_first_profile_0", R.layout.activity_first_profile);
      sKeys.put("layout/activity_friend_0", R.layout.activity_friend);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_list_view_0", R.layout.activity_list_view);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_member_list_0", R.layout.activity_member_list);
      sKeys.put("layout/activity_prev_live_0", R.layout.activity_prev_live);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_remittance_webview_0", R.layout.activity_remittance_webview);
      sKeys.put("layout/activity_replay_live_0", R.layout.activity_replay_live);
      sKeys.put("layout/activity_room_list_0", R.layout.activity_room_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_detail_0", R.layout.activity_search_detail);
      sKeys.put("layout/activity_select_room_0", R.layout.activity_select_room);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_view_0", R.layout.activity_video_view);
      sKeys.put("layout/bottom_sheet_layout_0", R.layout.bottom_sheet_layout);
      sKeys.put("layout/delete_item_layout_0", R.layout.delete_item_layout);
      sKeys.put("layout/dialog_stt_0", R.layout.dialog_stt);
      sKeys.put("layout/dialog_translate_0", R.layout.dialog_translate);
      sKeys.put("layout/dialog_translate_result_0", R.layout.dialog_translate_result);
      sKeys.put("layout/fragment_chat_drawer_0", R.layout.fragment_chat_drawer);
      sKeys.put("layout/fragment_main_chat_0", R.layout.fragment_main_chat);
      sKeys.put("layout/fragment_main_cryptohub_0", R.layout.fragment_main_cryptohub);
      sKeys.put("layout/fragment_main_friend_0", R.layout.fragment_main_friend);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_live_0", R.layout.fragment_main_live);
      sKeys.put("layout/fragment_main_shop_0", R.layout.fragment_main_shop);
      sKeys.put("layout/item_all_search_0", R.layout.item_all_search);
      sKeys.put("layout/item_chat_list_0", R.layout.item_chat_list);
      // These two entries straddle the split in getDataBinder, where item_date_line is number 50
      // and item_delete is 51. This table is a flat map, though, so the split has no effect on
      // getLayoutId.
      sKeys.put("layout/item_date_line_0", R.layout.item_date_line);
      sKeys.put("layout/item_delete_0", R.layout.item_delete);
      sKeys.put("layout/item_delete_other_0", R.layout.item_delete_other);
      sKeys.put("layout/item_disabled_chat_0", R.layout.item_disabled_chat);
      sKeys.put("layout/item_drawer_image_0", R.layout.item_drawer_image);
      sKeys.put("layout/item_drawer_live_0", R.layout.item_drawer_live);
      sKeys.put("layout/item_drawer_notice_0", R.layout.item_drawer_notice);
      sKeys.put("layout/item_drawer_pink_line_0", R.layout.item_drawer_pink_line);
      sKeys.put("layout/item_drawer_profile_0", R.layout.item_drawer_profile);
      sKeys.put("layout/item_drawer_title_0", R.layout.item_drawer_title);
      sKeys.put("layout/item_drawer_user_0", R.layout.item_drawer_user);
      sKeys.put("layout/item_emoticon_0", R.layout.item_emoticon);
      sKeys.put("layout/item_empty_layout_0", R.layout.item_empty_layout);
      sKeys.put("layout/item_external_links_layout_0", R.layout.item_external_links_layout);
      sKeys.put("layout/item_file_list_0", R.layout.item_file_list);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_frozen_time_0", R.layout.item_frozen_time);
      sKeys.put("layout/item_horizontal_space_0", R.layout.item_horizontal_space);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_lang_0", R.layout.item_lang);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_live_mine_message_0", R.layout.item_live_mine_message);
      sKeys.put("layout/item_live_other_message_0", R.layout.item_live_other_message);
      sKeys.put("layout/item_main_ad_0", R.layout.item_main_ad);
      sKeys.put("layout/item_main_title_0", R.layout.item_main_title);
      sKeys.put("layout/item_member_list_0", R.layout.item_member_list);
      sKeys.put("layout/item_message_exit_0", R.layout.item_message_exit);
      sKeys.put("layout/item_mine_message_0", R.layout.item_mine_message);
      sKeys.put("layout/item_my_lang_layout_0", R.layout.item_my_lang_layout);
      sKeys.put("layout/item_other_lang_layout_0", R.layout.item_other_lang_layout);
      sKeys.put("layout/item_other_message_0", R.layout.item_other_message);
      sKeys.put("layout/item_parent_room_0", R.layout.item_parent_room);
      sKeys.put("layout/item_popup_0", R.layout.item_popup);
      sKeys.put("layout/item_room_list_0", R.layout.item_room_list);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_space_0", R.layout.item_space);
      sKeys.put("layout/item_tag_chip_0", R.layout.item_tag_chip);
      sKeys.put("layout/item_tag_list_0", R.layout.item_tag_list);
      sKeys.put("layout/item_tags_layout_0", R.layout.item_tags_layout);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_unread_start_0", R.layout.item_unread_start);
      sKeys.put("layout/lang_selection_0", R.layout.lang_selection);
      sKeys.put("layout/new_dialog_stt_0", R.layout.new_dialog_stt);
      sKeys.put("layout/popup_layout_0", R.layout.popup_layout);
      // Last of 94 entries, one per layout, with the same count and order as the constants. A
      // duplicate key would replace the earlier value, leaving fewer distinct entries than
      // layouts.
      sKeys.put("layout/result_layout_0", R.layout.result_layout);
    }
  }
}
