/*
 * View model for one chat bubble sent by another member, built from a single Message plus the
 * previous one. Its data-binding getters turn the message's text, image, file, emoticon, link
 * preview and remittance fields into display values, falling back to "" or a fixed flag when a
 * field is missing. A non-empty remittance value overrides the other flags so only remittance
 * content is reported. Long-click handlers store which view or kind was pressed, then show one of
 * two bottom sheets built in initBottomSheet, whose listeners read those fields back. Pinning a
 * notice and opening the author's profile go through RestfulAdapter callbacks.
 */
package chat.friendsapp.qtalk.vms.item;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.PreviewActivity;
import chat.friendsapp.qtalk.activity.SelectRoomActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.dialog.DeleteItemDialog;
import chat.friendsapp.qtalk.dialog.TranslateDialog;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.PinnedMessage;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ActivityVM;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds per-bubble state for the long-click menus as well as the message, so one instance must
 * stay tied to one list item.
 */
public class MessageOtherItemVM extends ActivityVM {
    private Activity baseActivity;
    private Message message;
    private Message prevMessage;
    /**
     * isImage decides the share sheet's action, with the file as the fallback; the share item's
     * listener clears both flags after it runs.
     */
    private boolean isFile = false;
    private boolean isImage = false;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog shareBottomSheetDialog;
    private TranslateDialog translateDialog;
    private User me;
    /**
     * The TextView passed to the last copyText call; the copy item copies this view's current
     * text, not the message text.
     */
    private TextView selectTextView;
    /**
     * Set only by the second constructor; while null, a pinned notice is still sent to the server
     * but the room is not pushed back to the chat screen.
     */
    private ChatActivityVM vm;
    private DeleteItemDialog deleteItemDialog;
    /**
     * Raised by copyText and cleared by disableTouch on the next ACTION_UP or ACTION_DOWN.
     */
    private boolean isLongClick = false;

    /**
     * Without a ChatActivityVM, the pin action cannot refresh the room shown in the chat screen.
     */
    public MessageOtherItemVM(BaseActivity baseActivity, @Nullable Bundle state, Message prevMessage, Message message) {
        super(baseActivity, state);
        this.baseActivity = baseActivity;
        this.message = message;
        this.prevMessage = prevMessage;
        me = ApplicationInfoManager.getInstance().getUser();

        // The owner check inside initBottomSheet runs now, so whether the pin item exists depends
        // on the member known at construction, not at click time.
        initBottomSheet();
        translateDialog = new TranslateDialog(getContext());
    }

    public MessageOtherItemVM(BaseActivity baseActivity, @Nullable Bundle state, Message prevMessage, Message message, ChatActivityVM vm) {
        super(baseActivity, state);
        this.baseActivity = baseActivity;
        this.message = message;
        this.prevMessage = prevMessage;
        this.vm = vm;
        me = ApplicationInfoManager.getInstance().getUser();

        initBottomSheet();
        translateDialog = new TranslateDialog(getContext());
    }

    /**
     * Builds both sheets and wires every listener once; the listeners read message, vm and
     * selectTextView when clicked. Calling it again replaces both sheets.
     */
    private void initBottomSheet(){
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setFirstItemTitle(getActivity().getResources().getString(R.string.MENU_COPY_TEXT));
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                // Nothing is copied while no text view has been long-pressed.
                if(selectTextView != null) {
                    ClipboardManager clipboard = Objects.requireNonNull((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE));
                    ClipData clip = ClipData.newPlainText("text", selectTextView.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, getActivity().getResources().getString(R.string.MENU_COPY_CLIPBOARD), Toast.LENGTH_SHORT).show();
                }
            }
        });

        bottomSheetDialog.setSecondItemTitle("번역 및 재생");
        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                // The dialog is recreated if it was cleared, and always gets the current
                // getText(), which is "" when the message has no text.
                if(translateDialog != null) {
                    translateDialog.setText(getText());
                    translateDialog.callTranslation("","");
                    translateDialog.show();
                } else {
                    translateDialog = new TranslateDialog(getContext());
                    translateDialog.setText(getText());
                    translateDialog.callTranslation("","");
                    translateDialog.show();
                }
            }
        });

        // Only the room owner may pin a message as the room notice
        if(ApplicationInfoManager.getInstance().getMemberMe() != null && ApplicationInfoManager.getInstance().getMemberMe().isOwner()) {
            // For owners the delete item is hidden and the third item becomes the pin action; for
            // other members both items keep whatever BottomSheetDialog gives them.
            bottomSheetDialog.getDeleteItem().setVisibility(View.GONE);
            bottomSheetDialog.setThirdItemTitle("공지로 등록");
            bottomSheetDialog.getThirdItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The room id comes from the globally selected room at click time, not from
                    // message.getRoom().
                    String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
                    // The request body is a Rooms object carrying only a PinnedMessage with this
                    // message's id.
                    Rooms rooms = new Rooms();
                    PinnedMessage pinnedMessage = new PinnedMessage();
                    pinnedMessage.set_id(message.getId());
                    rooms.setPinnedMessage(pinnedMessage);
                    RestfulAdapter.getInstance().getNeedTokenApiService().putRoomsNotice(roomId, rooms).enqueue(new Callback<Rooms>() {
                        @Override
                        public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                            // Retrofit calls onResponse for any HTTP reply, including error
                            // statuses, so the room is re-fetched after every completed PUT to
                            // pick up the server's current pinned message.
                            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).enqueue(new Callback<Rooms>() {
                                @Override
                                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                                    Rooms selectRoom = response.body();

                                    if(selectRoom != null && vm != null) {
                                        vm.setRoom(selectRoom);
                                        if(selectRoom.getPinnedMessage() != null) {
                                            // Notice state is saved under the refreshed room's id
                                            // with the pinned text, only when the server reports a
                                            // pinned message.
                                            SharedPreferenceManager.getInstance().setNoticeState(getContext(), selectRoom.getId(), true, selectRoom.getPinnedMessage().getText());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Rooms> call, Throwable t) {

                                }
                            });
                            // The sheet closes as soon as the re-fetch is queued, without waiting
                            // for its result.
                            bottomSheetDialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<Rooms> call, Throwable t) {
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            });
        }

        // The share sheet offers a single action: its second item is hidden below and no third
        // item is set up.
        shareBottomSheetDialog = new BottomSheetDialog(getActivity());
        shareBottomSheetDialog.setFirstItemTitle(getActivity().getResources().getString(R.string.MENU_DELIVERY));
        shareBottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBottomSheetDialog.dismiss();
                // An image takes precedence, so a message with both an image and a file shares the
                // image here.
                if(isImage) {
                    getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), getImage()));
                } else if (message != null && message.getFile() != null){
                    getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), message.getFile()));
                }

                // Closing the sheet without tapping this item leaves the flag raised until the
                // next share.
                isFile = false;
                isImage = false;
            }
        });
        shareBottomSheetDialog.getSecondItem().setVisibility(View.GONE);
    }

    @Bindable
    public String getCurrentTime() {
        if(message != null && message.getCreatedAt() != null) {
            return CommonUtils.getInstance().convertTimeToViewFormat(message.getCreatedAt());
        } else {
            return "";
        }
    }

    /**
     * Null and empty text both become ""; the translate item also reads its text from here.
     */
    @Bindable
    public String getText() {
        if(message != null && message.getText() != null && !message.getText().equals("")) {
            return message.getText();
        } else {
            return "";
        }
    }

    @Bindable
    public String getAuthor() {
        if(message != null && message.getAuthor() != null && message.getAuthor().getName() != null) {
            return message.getAuthor().getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getAvatar() {
        if(message != null && message.getAuthor() != null && message.getAuthor().getImage() != null) {
            return message.getAuthor().getImage();
        } else {
            return "";
        }
    }

    /**
     * A remittance message always reports header and last as true, whatever the message's own
     * flags say.
     */
    @Bindable
    public boolean isHeader() {
        if(isRemittance()) {
            return true;
        }

        if(message != null) {
            return message.isHeader();
        } else {
            return false;
        }
    }

    /**
     * A message with a link preview is never last. Example: isLast true with a non-null og gives
     * false; isLast true without og gives true.
     */
    @Bindable
    public boolean isLast() {
        if(isRemittance()) {
            return true;
        }

        if(message != null) {
            if(!message.isLast() || message.getOg() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns 8dp converted to pixels for a header or missing message, else 0. Unlike isHeader, a
     * remittance does not force the margin.
     */
    @Bindable
    public int getMessageTopMargin() {
        if(message == null || message.isHeader()) {
            return CommonUtils.getInstance().dpToPx(8.0);
        } else {
            return 0;
        }
    }

    /**
     * A remittance counts as having no image, as does a null or empty image string.
     */
    @Bindable
    public boolean isEmptyImage() {
        if(isRemittance()) {
            return true;
        }

        if(message == null || message.getImage() == null || message.getImage().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Bindable
    public String getImage() {
        if(message != null && message.getImage() != null && !message.getImage().equals("")) {
            return message.getImage();
        } else {
            return "";
        }
    }

    /**
     * Only a null image stops the preview; the whole message is handed to PreviewActivity.
     */
    public void showImage(View view) {
        if(message == null || message.getImage() == null) {
            return;
        }

        getActivity().startActivity(PreviewActivity.buildIntent(getContext(), message,true));
    }

    /**
     * Looks up the author's membership in the globally selected room. A missing author or room id
     * shows the not-found toast without any request.
     */
    public void showUser(View view) {
        final String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        if(message == null || message.getAuthor() == null || roomId == null || roomId.equals("")) {
            Toast.makeText(context, getActivity().getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
        } else {
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomMember(roomId, message.getAuthor().getId()).enqueue(new Callback<Member>() {
                @Override
                public void onResponse(Call<Member> call, Response<Member> response) {
                    Member member = response.body();
                    if(member != null) {
                        // On a member body, the profile opens with a slide-up transition.
                        Objects.requireNonNull(getActivity()).startActivity(MemberActivity.buildIntent(getContext(), member));
                        getActivity().overridePendingTransition(R.anim.sliding_up,R.anim.stay);
                    } else {
                        // A null body, such as a non-2xx reply, shows not-found. A network failure
                        // below shows the same toast.
                        Toast.makeText(context, getActivity().getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Member> call, Throwable t) {
                    Toast.makeText(context, getActivity().getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A file counts only with a name and a non-empty URL; a remittance never counts.
     */
    @Bindable
    public boolean isMessageInFile() {
        if(isRemittance()) {
            return false;
        }

        if(message != null && message.getFile() != null && message.getFile().getName() != null && message.getFile().getUrl() != null && !message.getFile().getUrl().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Text shows only when no other content type applies. Example: a message with an image and a
     * caption returns false because isEmptyImage is false; a text-only message returns true.
     */
    @Bindable
    public boolean isShowText() {
        if(isRemittance()) {
            return false;
        }

        if(!isEmptyImage() || isMessageInFile()) {
            return false;
        }

        if(message == null || message.getText() == null || message.getText().equals("")) {
            return false;
        }

        return true;
    }

    @Bindable
    public String getFileName() {
        if(message != null && message.getFile() != null && message.getFile().getName() != null) {
            return message.getFile().getName();
        } else {
            return "";
        }
    }

    /**
     * A remittance counts as having no emoticon, as does a missing emoticon image.
     */
    @Bindable
    public boolean isEmptyEmoticon() {
        if(isRemittance()) {
            return true;
        }

        if(message == null || message.getEmoticon() == null || message.getEmoticon().getImage() == null) {
            return true;
        } else {
            return false;
        }
    }

    @Bindable
    public String getMessageEmoticon() {
        if(message != null && message.getEmoticon() != null && message.getEmoticon().getImage() != null) {
            return message.getEmoticon().getImage();
        } else {
            return "";
        }
    }

    /**
     * The file URL goes to whichever app handles ACTION_VIEW; a missing file or URL does nothing.
     */
    public void downloadFile(View view) {
        if(message == null || message.getFile() == null || message.getFile().getUrl() == null) {
        } else {
            String url = message.getFile().getUrl();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            Objects.requireNonNull(getActivity()).startActivity(intent);
        }
    }

    /**
     * Long-click handler: returns true to consume the event and raises isLongClick so disableTouch
     * swallows the release that follows.
     */
    public boolean copyText(View view) {
        selectTextView = (TextView) view;
        isLongClick = true;
        if(bottomSheetDialog != null) {
            bottomSheetDialog.show();
        } else {
            // Rebuilding recreates both sheets, not only the text sheet.
            initBottomSheet();
            bottomSheetDialog.show();
        }
        return true;
    }

    /**
     * Shares directly without the sheet, passing getImage(), which is "" when there is no image.
     */
    public void shareImage(View view) {
        getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), getImage()));
    }

    public void shareFile(View view) {
        if(message != null && message.getFile() != null) {
            getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), message.getFile()));
        }
    }

    /**
     * Marks an image share before showing the sheet; the sheet's listener reads the flag.
     */
    public boolean longClickShareImage(View view) {
        isImage = true;
        if(shareBottomSheetDialog != null) {
            shareBottomSheetDialog.show();
        } else {
            initBottomSheet();
            shareBottomSheetDialog.show();
        }
        return true;
    }

    /**
     * Only isImage is read by the share listener, so this share falls through to
     * message.getFile().
     */
    public boolean longClickShareFile(View view) {
        isFile = true;
        if(shareBottomSheetDialog != null) {
            shareBottomSheetDialog.show();
        } else {
            initBottomSheet();
            shareBottomSheetDialog.show();
        }
        return true;
    }

    /**
     * A remittance never reports a link preview, even when og is present.
     */
    @Bindable
    public boolean isOG() {
        if(isRemittance()) {
            return false;
        }

        if(message != null && message.getOg() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * These og getters return "" for null or empty fields, independent of isOG.
     */
    @Bindable
    public String getOgTitle() {
        if(message != null && message.getOg() != null && message.getOg().getTitle() != null && !message.getOg().getTitle().equals("")) {
            return message.getOg().getTitle();
        } else {
            return "";
        }
    }

    @Bindable
    public String getOgDescription() {
        if(message != null && message.getOg() != null && message.getOg().getDescription() != null && !message.getOg().getDescription().equals("")) {
            return message.getOg().getDescription();
        } else {
            return "";
        }
    }

    @Bindable
    public String getOgUrl() {
        if(message != null && message.getOg() != null && message.getOg().getUrl() != null && !message.getOg().getUrl().equals("")) {
            return message.getOg().getUrl();
        } else {
            return "";
        }
    }

    @Bindable
    public String getOgImage() {
        if(message != null && message.getOg() != null && message.getOg().getImage() != null && !message.getOg().getImage().equals("")) {
            return message.getOg().getImage();
        } else {
            return "";
        }
    }

    public void goToOg(View view) {
        if(message == null || message.getOg() == null || message.getOg().getUrl() == null || message.getOg().getUrl().equals("")) {

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // A fragment after "#" is kept at the end, after the added parameters.
            String url = message.getOg().getUrl();
            String fragment = "";
            // Splits at the first '#', so any later '#' stays inside the fragment.
            if(url.indexOf('#') >= 0) {
                fragment = url.substring(url.indexOf('#'));
                url = url.substring(0, url.indexOf('#'));
            }

            // Uses "&" when the base URL already has a query, else starts one with "?".
            String og = "?";
            if(url.contains("?")) {
                og = "&";
            }

            // The user id is read from ApplicationInfoManager at click time, not from the me field
            // set at construction.
            intent.setData(Uri.parse(url + og + "zztalk_room=" + message.getRoom() + "&zztalk_user=" + ApplicationInfoManager.getInstance().getUser().getId() + fragment));
            Intent intent2 = Intent.createChooser(intent, "");
            getActivity().startActivity(intent2);
        }
    }

    /**
     * Drives the overrides in isHeader, isLast, isEmptyImage, isEmptyEmoticon, isMessageInFile,
     * isShowText and isOG.
     */
    @Bindable
    public boolean isRemittance() {
        return message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("");
    }

    /**
     * While isRemittance is true this returns the same value as getBithaoRemittance; otherwise "".
     */
    @Bindable
    public String getRemittanceMessage2() {
        if(isRemittance()) {
            if (message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")) {
                return message.getBithaoRemittance();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the message text only for a remittance, with null text giving "".
     */
    @Bindable
    public String getRemittanceMessage() {
        if(isRemittance()) {
            if (message != null && message.getText() != null) {
                return message.getText();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    // Swallows the ACTION_UP that ends a long click so no regular click follows it
    public boolean disableTouch(View view, MotionEvent event) {
        // The release is consumed only once per long click; the flag drops at once so later taps
        // behave normally.
        if(event.getAction() == MotionEvent.ACTION_UP && isLongClick) {
            isLongClick = false;
            return true;
        } else if(event.getAction() == MotionEvent.ACTION_DOWN){
            isLongClick = false;
            return view.onTouchEvent(event);
        } else {
            return view.onTouchEvent(event);
        }
    }

    @Bindable
    public String getBithaoRemittance() {
        if(message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")) {
            return message.getBithaoRemittance();
        } else {
            return "";
        }
    }

    /**
     * Always 0 for this item type.
     */
    @Bindable
    public int getPadding() {
        return 0;
    }
}
