/*
 * View model behind the chat screen. It owns a message-list adapter and an emoticon-grid adapter,
 * exposes data-binding properties for the header, notice bar, emoticon picker, attachment panel,
 * freeze state, ad and live badges, and forwards clicks to its ChatActivity host. The host pushes
 * messages in through setData, setDatas, addTopData, addData and update, and pushes room, member
 * and ad state through setRoom, setMemberMe and setRoomAd. Each of these setters calls
 * notifyPropertyChanged so bound views re-read the getters. Row view models receive this instance
 * so they can call back into it. Attachment picking passes a runtime permission check before the
 * bottom sheet or file chooser opens, and selectType records which path was taken.
 */
package chat.friendsapp.qtalk.vms;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.DetailAdActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.activity.NoticeActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.CustomLinearLayoutManager;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.item.DateLineItemVM;
import chat.friendsapp.qtalk.vms.item.DeleteItemVM;
import chat.friendsapp.qtalk.vms.item.EmoticonItemVM;
import chat.friendsapp.qtalk.vms.item.EmptyLayoutItemvM;
import chat.friendsapp.qtalk.vms.item.MessageExitItemVM;
import chat.friendsapp.qtalk.vms.item.MessageMineItemVM;
import chat.friendsapp.qtalk.vms.item.MessageOtherItemVM;
import chat.friendsapp.qtalk.vms.item.MyLangItemVM;
import chat.friendsapp.qtalk.vms.item.OtherDeleteItemVM;
import chat.friendsapp.qtalk.vms.item.OtherLangItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;
import chat.friendsapp.qtalk.vms.item.UnreadStartVM;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ChatActivityVM extends ActivityVM {
    private BindingRecyclerViewAdapter<BaseModel> adapter;
    private BindingRecyclerViewAdapter<BaseModel> emoticonAdapter;
    /**
     * The most recently bound plain message from another author. It is handed to the next
     * MessageOtherItemVM as its predecessor, so its value follows the order rows are bound in, not
     * their list positions.
     */
    private Message prevMessage;
    private boolean isTyping = false;
    private Rooms room;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog noticeBottomSheetDialog;
    private String uploadImage;
    private boolean isEmoticon = false;
    private boolean isOnKeyborad = false;
    private boolean isSelectedEmoticon = false;
    private boolean viewSelectType = false;
    /**
     * Set to "image" or "file" before the matching picker opens, and read back by the host through
     * getSelectType; it stays empty until one of those paths runs.
     */
    private String selectType = "";
    private String emoticonUrl = "";
    /**
     * Starts true, so a bound loading indicator shows until the host calls setLoading(false).
     */
    private boolean isLoading = true;
    private boolean isFreezing = false;
    /**
     * The five slot texts all start as "0" and change only through their setters, each of which
     * notifies its own binding field.
     */
    private String slot1Text = "0";
    private String slot2Text = "0";
    private String slot3Text = "0";
    private String slot4Text = "0";
    private String slot5Text = "0";
    /**
     * Kept apart from roomAd: setRoomAd does not change it, so the host must call setEmptyAd
     * itself to show or hide the ad area.
     */
    private boolean emptyAd = true;
    private boolean isLive = false;
    /**
     * Read once when the view model is built. Row ownership compares message author ids against
     * it, so a null user or null id sends every message down the other-author branches.
     */
    private User me = ApplicationInfoManager.getInstance().getUser();
    /**
     * The current user's membership in this room. isOwner and the upload-permission check in
     * showSelectType both read it, and a null value counts as not owner with no permissions.
     */
    private Member memberMe;

    /**
     * The emoticon picked in the grid; emoticonUrl mirrors its image so the preview binding can
     * show it.
     */
    private Emoticon originEmoticon;

    private String liveId;

    private RoomAd roomAd;

    /**
     * Inside the anonymous adapters below, `this` means the adapter, so this field is what lets
     * them hand the view model itself to row view models.
     */
    private ChatActivityVM vm = this;

    public ChatActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);


        // Picks a row layout per item. The unread marker wins first; then messages by the current
        // user; then SpaceItem and DateLine; then every other message; anything else falls to the
        // empty layout. For example, a message from another author with a non-empty tts list and
        // no deletedAt gets item_other_lang_layout.
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel obj) {
                // unread_check 1234 marks the start of unread messages
                if (obj instanceof Message && ((Message) obj).unread_check == 1234)
                    return R.layout.item_unread_start;
                else if (obj instanceof Message
                        && ((Message) obj).getAuthor() != null
                        && ((Message) obj).getAuthor().getId() != null
                        && me != null
                        && me.getId() != null
                        && ((Message) obj).getAuthor().getId().equals(me.getId())) {
                    // A non-empty deletedAt outranks tts and action, so a deleted message that
                    // also has translations still renders as deleted.
                    if (((Message) obj).getDeletedAt() != null && !((Message) obj).getDeletedAt().equals(""))
                        return R.layout.item_delete;
                    if (((Message) obj).getTts() != null && ((Message) obj).getTts().size() > 0)
                        return R.layout.item_my_lang_layout;
                    else if (((Message) obj).getAction() != null)
                        return R.layout.item_message_exit;
                    else
                        return R.layout.item_mine_message;
                } else if (obj instanceof SpaceItem)
                    return R.layout.item_space;
                else if (obj instanceof DateLine)
                    return R.layout.item_date_line;
                else if (obj instanceof Message) {
                    if (((Message) obj).getDeletedAt() != null && !((Message) obj).getDeletedAt().equals(""))
                        return R.layout.item_delete_other;
                    if (((Message) obj).getTts() != null && ((Message) obj).getTts().size() > 0)
                        return R.layout.item_other_lang_layout;
                    else if (((Message) obj).getAction() != null)
                        return R.layout.item_message_exit;
                    else
                        return R.layout.item_other_message;
                } else
                    return R.layout.item_empty_layout;

            }

            // Must test conditions in the same order as selectViewLayoutType, so each layout
            // receives the view model type it was written for; changing one branch without the
            // other binds the wrong view model to a layout.
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel data) {
                if (data instanceof Message && ((Message) data).unread_check == 1234)
                    binding.setVariable(BR.vm, new UnreadStartVM(getActivity(), savedInstanceState));
                else if (data instanceof Message
                        && ((Message) data).getAuthor() != null
                        && ((Message) data).getAuthor().getId() != null
                        && me != null
                        && me.getId() != null
                        && ((Message) data).getAuthor().getId().equals(me.getId())) {
                    if (((Message) data).getDeletedAt() != null && !((Message) data).getDeletedAt().equals(""))
                        binding.setVariable(BR.vm, new DeleteItemVM(getActivity(), savedInstanceState));
                    else if (((Message) data).getTts() != null && ((Message) data).getTts().size() > 0)
                        binding.setVariable(BR.vm, new MyLangItemVM(getActivity(), savedInstanceState, ((Message) data)));
                    else if (((Message) data).getAction() != null)
                        binding.setVariable(BR.vm, new MessageExitItemVM(getActivity(), savedInstanceState, ((Message) data)));
                    else
                        binding.setVariable(BR.vm, new MessageMineItemVM(getActivity(), savedInstanceState, ((Message) data), vm));
                } else if (data instanceof SpaceItem)
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
                else if (data instanceof DateLine)
                    binding.setVariable(BR.vm, new DateLineItemVM(getActivity(), savedInstanceState, (DateLine) data));
                else if (data instanceof Message) {
                    if (((Message) data).getDeletedAt() != null && !((Message) data).getDeletedAt().equals(""))
                        binding.setVariable(BR.vm, new OtherDeleteItemVM(getActivity(), savedInstanceState, ((Message) data)));
                    else if (((Message) data).getTts() != null && ((Message) data).getTts().size() > 0)
                        binding.setVariable(BR.vm, new OtherLangItemVM(getActivity(), savedInstanceState, ((Message) data)));
                    else if (((Message) data).getAction() != null)
                        binding.setVariable(BR.vm, new MessageExitItemVM(getActivity(), savedInstanceState, ((Message) data)));
                    else {
                        // Only plain other-author messages update prevMessage. Deleted, translated
                        // and action rows leave it pointing at the last plain one.
                        binding.setVariable(BR.vm, new MessageOtherItemVM(getActivity(), savedInstanceState, prevMessage, ((Message) data), vm));
                        prevMessage = (Message) data;
                    }
                } else
                    binding.setVariable(BR.vm, new EmptyLayoutItemvM(getActivity(), savedInstanceState));
            }
        };

        // Stable ids let RecyclerView keep a row tied to its item across data changes, which
        // depends on the adapter returning a consistent id per item.
        adapter.setHasStableIds(true);
        // Every item is cast to Emoticon when bound, so the list passed to setEmoticonData must
        // hold only Emoticon objects.
        emoticonAdapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel data) {
                binding.setVariable(BR.vm, new EmoticonItemVM(getActivity(), savedInstanceState, vm, (Emoticon) data));
            }

            @Override
            protected int selectViewLayoutType(BaseModel obj) {
                return R.layout.item_emoticon;
            }
        };


        // Building the sheets here means imageUpload and showNoticeDialog normally find them
        // ready; the null checks there rebuild them otherwise.
        initBottomSheet();
    }

    /**
     * Builds both bottom sheets. The attachment sheet's first item starts the host's image picker
     * and its second the file picker, each dismissing the sheet first. The notice sheet shows only
     * its first item, relabelled, which hides the pinned notice.
     */
    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((ChatActivity) getActivity()).pickImage();
            }
        });

        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((ChatActivity) getActivity()).pickFileForFileManager();
            }
        });

        // Reuses the same dialog class with the second row hidden, leaving one action.
        noticeBottomSheetDialog = new BottomSheetDialog(getActivity());
        noticeBottomSheetDialog.setFirstItemTitle("숨기기");
        noticeBottomSheetDialog.getSecondItem().setVisibility(View.GONE);
        noticeBottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeBottomSheetDialog.dismiss();

                // The stored state has the form "<flag>:notice:<text>", the same form getHasNotice
                // compares against. This handler needs room to be non-null.
                String noticeState = SharedPreferenceManager.getInstance().getNoticeState(getContext(), room.getId());

                // A state without the separator, or with nothing after it, splits into one part
                // and leaves the notice untouched.
                if (noticeState != null && noticeState.split(":notice:").length > 1) {
                    // Writes the flag as false while keeping the stored text, so the result reads
                    // "false:notice:<text>". getHasNotice treats that as hidden while the pinned
                    // text stays the same.
                    SharedPreferenceManager.getInstance().setNoticeState(getContext(), room.getId(), false, noticeState.split(":notice:")[1]);
                    // Re-running setRoom fires the hasNotice notification, so the notice bar
                    // re-reads the new state and disappears.
                    setRoom(room);
                }
            }
        });
    }

    /**
     * Requests both storage permissions and the camera. Only a grant opens the attachment sheet; a
     * denial does nothing beyond the library's denied message.
     */
    private void permissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Both branches set selectType first; the else branch rebuilds the sheets when the
                // dialog was never created.
                if (bottomSheetDialog != null) {
                    selectType = "image";
                    bottomSheetDialog.show();
                } else {
                    selectType = "image";
                    initBottomSheet();
                    bottomSheetDialog.show();
                }

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };
        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .check();
    }

    /**
     * File attachments need only the two storage permissions. On grant it closes the select panel
     * and opens the system content picker straight away, with no bottom sheet in between.
     */
    private void permissionCheckForFile() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                setViewSelectType(false);
                selectType = "file";
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                getActivity().startActivityForResult(intent,
                        1003);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };
        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }


    /**
     * Returns a new manager on each call. stackFromEnd fills the list from the bottom, so a short
     * conversation sits against the input area and the newest message shows first.
     */
    public LinearLayoutManager getLayoutManager() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        return layoutManager;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


    /**
     * Appends one item at the bottom; the null check guards against calls before the adapter
     * exists.
     */
    public void setData(BaseModel data) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.addToEnd(data);
        }
    }

    public void beforeMessageUpdate(BaseModel message) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.updateBeforeMessage(message);
        }
    }

    public void removeLastItem() {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            // Deletes the row at getItemCount() - 1, the bottom row. On an empty list this passes
            // -1 to deleteByIndex.
            baseAdapter.deleteByIndex(baseAdapter.getItemCount() - 1);
        }
    }

    /**
     * Replaces the whole message list in one call, unlike setData, which appends.
     */
    public void setDatas(List<BaseModel> data) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.setData(data);
        }
    }

    public void update(BaseModel message, int position) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.update(message, position);
        }
    }

    /**
     * Prepends a batch at the top of the list, where older history goes in a bottom-stacked list.
     */
    public void addTopData(List<BaseModel> data) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.addFirstChatData(data);
        }
    }


    /**
     * Returns a new three-column grid on each call, for the emoticon picker panel.
     */
    public RecyclerView.LayoutManager getEmoticonLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    public RecyclerView.Adapter getEmoticonAdapter() {
        return emoticonAdapter;
    }

    /**
     * Hands the list to setDataNotifyItemRangeChanged on the emoticon adapter rather than the
     * message adapter.
     */
    public void setEmoticonData(List<BaseModel> item) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = emoticonAdapter;
        if (baseAdapter != null) {
            baseAdapter.setDataNotifyItemRangeChanged(item);
        }
    }

    public void openDrawer(View view) {
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).showDrawer();
        }
    }

    public void back(View view) {
        getActivity().finish();
    }

    @Bindable
    public boolean isTyping() {
        return true;
    }

    /**
     * isFreezing returns false while this flag is set, so typing suppresses the frozen state.
     */
    public void setTyping(boolean typing) {
        isTyping = typing;
        notifyPropertyChanged(BR.typing);
    }

    @Bindable
    public String getTitle() {
        if (room != null) {
            return room.getName();
        }
        return "";
    }

    /**
     * Besides storing the room, it refreshes the drawer's notice through the ChatActivity host. It
     * then notifies every binding derived from room, so title, subtitle, notice bar and freeze
     * state all re-read. The cast requires a ChatActivity host whenever the room is non-null.
     */
    public void setRoom(Rooms room) {
        this.room = room;

        if (room != null) {
            ((ChatActivity)getActivity()).updateDrawerNotice(room);
        }
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.subTitle);
        notifyPropertyChanged(BR.hasNotice);
        notifyPropertyChanged(BR.noticeDescription);
        notifyPropertyChanged(BR.freezing);
    }

    public void imageUpload(View view) {
        setViewSelectType(false);
        // The sheet opens directly only when the camera
        // and both storage permissions are granted, otherwise it opens from the grant callback
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_DENIED) {
            // selectType is recorded before either branch, so the host sees "image" whether the
            // sheet opens now or after the grant.
            selectType = "image";
            if (bottomSheetDialog != null) {
                bottomSheetDialog.show();
            } else {
                initBottomSheet();
                bottomSheetDialog.show();
            }
        } else {
            selectType = "image";
            permissionCheck();
        }

    }

    /**
     * Finds the message by indexOf, which relies on Message equality, and rebinds that row in
     * place. A message no longer in the list is ignored.
     */
    public void changeLastMessage(Message message) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        // refreshes the row that holds the sent message, which later rows may have followed
        if (baseAdapter != null && baseAdapter.getData().indexOf(message) != -1) {
            baseAdapter.update(message, baseAdapter.getData().indexOf(message));
        }
    }

    public void sendEmoticon(View view) {
        setViewSelectType(false);

        setEmoticon(true);
    }

    @Bindable
    public boolean isEmoticon() {
        return isEmoticon;
    }

    /**
     * Opening the emoticon panel hides the soft keyboard; closing it leaves the keyboard alone.
     */
    public void setEmoticon(boolean isEmoticon) {
        this.isEmoticon = isEmoticon;
        if (isEmoticon) {
            CommonUtils.getInstance().hideKeyboardNonView(getActivity());
        }
        notifyPropertyChanged(BR.emoticon);
    }

    @Bindable
    public boolean isOnKeyborad() {
        return isOnKeyborad;
    }

    /**
     * A showing keyboard closes both the emoticon panel and the attachment panel before the flag
     * is stored, so at most one of the three is open at a time.
     */
    public void setOnKeyborad(boolean onKeyborad) {
        if (onKeyborad) {
            setEmoticon(false);
            setViewSelectType(false);
        }

        isOnKeyborad = onKeyborad;
        notifyPropertyChanged(BR.onKeyborad);
    }

    @Bindable
    public boolean isSelectedEmoticon() {
        return isSelectedEmoticon;
    }

    /**
     * The typing flag mirrors the selection: picking an emoticon sets it, clearing the selection
     * resets it.
     */
    public void setSelectedEmoticon(boolean selectedEmoticon) {
        isSelectedEmoticon = selectedEmoticon;
        if (isSelectedEmoticon) {
            setTyping(true);
        } else {
            setTyping(false);
        }

        notifyPropertyChanged(BR.selectedEmoticon);
    }

    /**
     * Clears the selection and typing state, then selectEmoticion(null) empties emoticonUrl so the
     * preview clears.
     */
    public void cancelSelect(View view) {
        setSelectedEmoticon(false);
        setTyping(false);
        selectEmoticion(null);
    }


    /**
     * Null memberMe counts as not owner.
     */
    public boolean isOwner() {
        return memberMe != null && memberMe.isOwner();
    }

    /**
     * Opens the attachment panel after closing the emoticon panel. Owners always pass. Rooms that
     * list no permissions let everyone pass. When the room lists "upload-file", the member must
     * list it too, or a toast is shown instead. For example, room ["upload-file"] with member
     * ["read"] shows the toast, while member ["read","upload-file"] opens the panel.
     */
    public void showSelectType(View view) {
        setEmoticon(false);

        if (isOwner()) {
            setViewSelectType(true);
            return;
        }

        // A null room also lands here and opens the panel.
        if (room == null
                || room.getPermissions() == null
                || room.getPermissions().size() == 0) {
            setViewSelectType(true);
            return;
        }

        int index1 = 0;

        // Only the first "upload-file" entry matters, because every path inside that branch
        // returns.
        for (String permission : room.getPermissions()) {
            if (permission.equals("upload-file")) {
                if (memberMe == null
                        || memberMe.getPermissions() == null
                        || memberMe.getPermissions().size() == 0) {
                    Toast.makeText(getContext(), "파일 게시 권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                int index2 = 0;

                for (String memberPermission : memberMe.getPermissions()) {
                    if (memberPermission.equals("upload-file")) {
                        setViewSelectType(true);
                        return;
                    } else {
                        index2++;
                    }
                }

                // When the loop over the member's permissions ends without a match, index2 equals
                // the list size, so this path shows the toast.
                if (index2 == memberMe.getPermissions().size()) {
                    Toast.makeText(getContext(), "파일 게시 권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    setViewSelectType(true);
                    return;
                }
            } else {
                index1++;
            }
        }

        // When no room permission matched, index1 equals the list size and the method falls
        // through to open the panel. A room that lists permissions but not "upload-file" therefore
        // lets the member upload.
        if (index1 != room.getPermissions().size()) {
            Toast.makeText(getContext(), "파일 게시 권한이 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        setViewSelectType(true);
    }

    @Bindable
    public boolean isViewSelectType() {
        return viewSelectType;
    }

    /**
     * Showing the panel hides the keyboard; hiding it leaves the keyboard as is.
     */
    public void setViewSelectType(boolean viewSelectType) {
        this.viewSelectType = viewSelectType;
        if (viewSelectType) {
            CommonUtils.getInstance().hideKeyboardNonView(getActivity());
        }
        notifyPropertyChanged(BR.viewSelectType);
    }


    public String getSelectType() {
        return selectType;
    }

    public void sendFile(View view) {
        permissionCheckForFile();
    }

    /**
     * Joins the room's seq and a privacy label with a bullet. For example, a private room with seq
     * 42 gives "42 • " followed by the private-room string. No room gives an empty string.
     */
    @Bindable
    public String getSubTitle() {
        if (room != null) {
            return room.isPrivate() ? room.getSeq() + " \u2022 " + getActivity().getResources().getString(R.string.CHAT_PRIVATE_ROOM) : room.getSeq() + " \u2022 " + getActivity().getResources().getString(R.string.CHAT_PUBLIC_ROOM);
        }
        return "";
    }

    /**
     * A null item clears both the stored emoticon and the URL to an empty string, and each branch
     * notifies emoticonUrl so the preview updates.
     */
    public void selectEmoticion(Emoticon item) {
        originEmoticon = item;
        if (originEmoticon != null) {
            emoticonUrl = originEmoticon.getImage();
            notifyPropertyChanged(BR.emoticonUrl);
        } else {
            emoticonUrl = "";
            notifyPropertyChanged(BR.emoticonUrl);
        }
    }

    @Bindable
    public String getEmoticonUrl() {
        return emoticonUrl;
    }

    public Emoticon getOriginEmoticon() {
        return originEmoticon;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    /**
     * Returns true, which marks the event as handled when the method is used as a long-click
     * handler.
     */
    public boolean showNoticeDialog(View view) {
        if (noticeBottomSheetDialog != null)
            noticeBottomSheetDialog.show();

        return true;
    }

    public void showNotice(View view) {
        if (room != null && room.getPinnedMessage() != null) {
            getActivity().startActivity(NoticeActivity.buildIntent(getContext(), room));
        }
    }

    /**
     * Shown only when the room has a pinned message and a non-empty stored state that does not
     * mark it hidden. With pinned text "Hi": the state "true:notice:Hi" shows the bar, and
     * "false:notice:Hi" hides it. "false:notice:Old" shows the bar, because a new pinned text does
     * not match the hidden one. A null or empty stored state hides the bar.
     */
    @Bindable
    public boolean getHasNotice() {
        if (room != null && room.getPinnedMessage() != null) {
            String noticeState = SharedPreferenceManager.getInstance().getNoticeState(getContext(), room.getId());

            // String.split never returns an empty array for a non-empty string, so the length
            // check below always passes and the comparisons decide the result.
            if (noticeState != null && !noticeState.equals("")) {
                if (noticeState.split(":notice:").length < 1)
                    return false;
                else {
                    // hidden when the current notice was dismissed or no notice text is stored
                    if (!noticeState.equals("false:notice:" + room.getPinnedMessage().getText())
                            && !noticeState.equals("true:notice:null") && !noticeState.equals("false:notice:null")
                    ) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }

        return false;
    }

    @Bindable
    public String getNoticeDescription() {
        if (room != null && room.getPinnedMessage() != null) {
            return room.getPinnedMessage().getText();
        }

        return "";
    }

    /**
     * True when the current hour falls in the room's freezing hours. It is false while typing,
     * without a room, or with a null or empty hour list. Each hour is converted with
     * convertSeoulTimeZone before the comparison.
     */
    @Bindable
    public boolean isFreezing() {
        if (isTyping)
            return false;

        if (room == null)
            return false;

        if (room.getFreezingHours() == null)
            return false;


        if (room.getFreezingHours().size() == 0)
            return false;


        List<Integer> arrayList = new ArrayList<Integer>();

        for (int i = 0; i < room.getFreezingHours().size(); i++) {
            int standard = CommonUtils.getInstance().convertSeoulTimeZone(room.getFreezingHours().get(i));
            arrayList.add(standard);
        }

        Integer array[] = arrayList.toArray(new Integer[arrayList.size()]);
        // Arrays.binarySearch needs a sorted array, so the converted hours are sorted first. For
        // example, converted [3, 1, 2] become [1, 2, 3]; current hour 2 is found at index 1, so
        // the result is true, while hour 5 gives a negative index, so the result is false.
        Arrays.sort(array);

        int searchedIndex = Arrays.binarySearch(array, CommonUtils.getInstance().getCurrentHour());

        if (searchedIndex >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setFreezing(boolean freezing) {
        isFreezing = freezing;
        notifyPropertyChanged(BR.freezing);
    }

    /**
     * Speech input starts only for a ChatActivity host and only outside freezing hours.
     */
    public void doGoogleSpeech(View view) {
        if (getActivity() instanceof ChatActivity) {
            if (!isFreezing()) {
                ((ChatActivity) getActivity()).doGoogleSpeech();
            }
        }
    }

    /**
     * The source and destination pickers open the same PopUpActivity. Only their request codes,
     * 300 and 301, let the result handler tell which one returned.
     */
    public void doSelectLang_src(View view) {
        Intent intent = new Intent(view.getContext(), PopUpActivity.class);
        ((ChatActivity) getActivity()).startActivityForResult(intent, 300);
    }

    public void doSelectLang_dst(View view) {
        Intent intent = new Intent(view.getContext(), PopUpActivity.class);
        ((ChatActivity) getActivity()).startActivityForResult(intent, 301);
    }

    /**
     * Notifies owner so bindings that depend on isOwner re-read it after the membership arrives.
     */
    public void setMemberMe(Member member) {
        memberMe = member;
        notifyPropertyChanged(BR.owner);
    }

    public void addData(BaseModel message, int i) {
        BindingRecyclerViewAdapter<BaseModel> baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.addData(message, i);
        }
    }

    /**
     * Opens the room's event page in a browser through a chooser. The room id comes from the
     * globally selected room, not from this view model's room.
     */
    public void showEvent(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        String room_id = ApplicationInfoManager.getInstance().getSelectRoom();
        String url = "https://events.chatservice.example/room/" + room_id + "/events";
        // Both the room id and the current user's id go into the query string, so getUser() must
        // be non-null here.
        url += "?zztalk_room=" + room_id + "&zztalk_user=" + ApplicationInfoManager.getInstance().getUser().getId();

        Uri uri = Uri.parse(url);
        browserIntent.setData(uri);

        Intent shareIntent = Intent.createChooser(browserIntent, "");
        // requireNonNull throws at once if the activity is gone, instead of failing later inside
        // startActivity.
        Objects.requireNonNull(getActivity()).startActivity(shareIntent);
    }

    @Bindable
    public String getSlot1Text() {
        return slot1Text;
    }

    public void setSlot1Text(String slot1Text) {
        this.slot1Text = slot1Text;
        notifyPropertyChanged(BR.slot1Text);
    }

    @Bindable
    public String getSlot2Text() {
        return slot2Text;
    }

    public void setSlot2Text(String slot2Text) {
        this.slot2Text = slot2Text;
        notifyPropertyChanged(BR.slot2Text);
    }

    @Bindable
    public String getSlot3Text() {
        return slot3Text;
    }

    public void setSlot3Text(String slot3Text) {
        this.slot3Text = slot3Text;
        notifyPropertyChanged(BR.slot3Text);
    }

    @Bindable
    public String getSlot4Text() {
        return slot4Text;
    }

    public void setSlot4Text(String slot4Text) {
        this.slot4Text = slot4Text;
        notifyPropertyChanged(BR.slot4Text);
    }

    @Bindable
    public String getSlot5Text() {
        return slot5Text;
    }

    public void setSlot5Text(String slot5Text) {
        this.slot5Text = slot5Text;
        notifyPropertyChanged(BR.slot5Text);
    }


    public void showAd(View view) {
        if (roomAd != null) {
            getActivity().startActivity(DetailAdActivity.buildIntent(getContext(), roomAd));
        }
    }

    /**
     * Notifies only the two ad bindings derived from roomAd; emptyAd stays as it was.
     */
    public void setRoomAd(RoomAd ad) {
        roomAd = ad;
        notifyPropertyChanged(BR.adDescription);
        notifyPropertyChanged(BR.adImage);
    }

    @Bindable
    public String getAdDescription() {
        if (roomAd != null && roomAd.getDescription() != null) {
            return roomAd.getDescription();
        }

        return "";
    }

    @Bindable
    public boolean isEmptyAd() {
        return emptyAd;
    }

    /**
     * Controls ad visibility independently of whether roomAd is set.
     */
    public void setEmptyAd(boolean emptyAd) {
        this.emptyAd = emptyAd;
        notifyPropertyChanged(BR.emptyAd);
    }

    @Bindable
    public String getAdImage() {
        if (roomAd != null && roomAd.getImage() != null) {
            return roomAd.getImage();
        }

        return "";
    }

    @Bindable
    public boolean isLive() {
        return isLive;
    }

    /**
     * Only the live flag changes here; showLive still needs a room to open anything.
     */
    public void setLive(boolean live) {
        isLive = live;
        notifyPropertyChanged(BR.live);
    }

    /**
     * Starts LiveActivity for the current room through the context; with no room the click does
     * nothing.
     */
    public void showLive(View view) {
        if (room != null) {
            getContext().startActivity(LiveActivity.buildIntent(getContext(), room));
        }
    }
}
