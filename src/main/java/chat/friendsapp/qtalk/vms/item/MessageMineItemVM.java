/*
 * Backs a chat row for a message sent by the current user. The bindable getters decide which part
 * of the row is visible: text, image, file, emoticon, link preview or remittance. A remittance
 * overrides the rest by hiding the image, file, emoticon and preview. Long clicks open the bottom
 * sheets built in initBottomSheet for copying, translating, pinning as a room notice and
 * forwarding. The handlers share state with those sheets: selectTextView and isImage are set
 * before a sheet opens and read when an item is tapped, and disableTouch reads isLongClick so that
 * the finger lift ending a long click is swallowed.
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
import chat.friendsapp.qtalk.activity.PreviewActivity;
import chat.friendsapp.qtalk.activity.SelectRoomActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.dialog.DeleteItemDialog;
import chat.friendsapp.qtalk.dialog.TranslateDialog;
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

public class MessageMineItemVM extends ActivityVM {

	private Message message;
	/**
	 * Chat screen view model that receives the refreshed room after a message is pinned; when it
	 * is null that update is skipped.
	 */
	private ChatActivityVM vm;

	private BottomSheetDialog shareBottomSheetDialog;
	private BottomSheetDialog bottomSheetDialog;

	private DeleteItemDialog deleteItemDialog;
    private TranslateDialog translateDialog;

	private Activity activity;
	private User me;

	/**
	 * Text view that got the last text long click; the copy item copies its text.
	 */
	private TextView selectTextView;

	/**
	 * Set by the share long-click handlers and cleared after forwarding; only isImage changes
	 * which content is forwarded.
	 */
	private boolean isFile = false;
	private boolean isImage = false;

	/**
	 * True from a long click until the next touch down or up; read by disableTouch.
	 */
	private boolean isLongClick = false;

	public MessageMineItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message, ChatActivityVM vm) {
		super(activity, savedInstanceState);
		this.activity = activity;
		this.message = message;
		this.vm = vm;
		this.me = ApplicationInfoManager.getInstance().getUser();

		// Builds both bottom sheets before the translate dialog exists; the translate item creates
		// the dialog itself if it is still null when tapped.
		initBottomSheet();
        translateDialog = new TranslateDialog(getContext());

	}

	/**
	 * Builds the action sheet for text long clicks and the share sheet for image and file long
	 * clicks. The long-click handlers call it again when the sheet they need is null, and that
	 * call rebuilds both sheets.
	 */
	private void initBottomSheet() {
		bottomSheetDialog = new BottomSheetDialog(getActivity());
		bottomSheetDialog.setFirstItemTitle(getActivity().getResources().getString(R.string.MENU_COPY_TEXT));
		bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomSheetDialog.dismiss();

				// Only copyText sets selectTextView, so copying needs an earlier text long click.
				if (selectTextView != null) {
					ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("text", selectTextView.getText());
					Objects.requireNonNull(clipboard).setPrimaryClip(clip);
					Toast.makeText(context, getActivity().getResources().getString(R.string.MENU_COPY_CLIPBOARD), Toast.LENGTH_SHORT).show();
				}
			}
		});
        bottomSheetDialog.setSecondItemTitle("번역 및 재생");
        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                if (translateDialog != null) {
                    translateDialog.setText(getText());
                    // Translation is requested with two empty strings before the dialog shows; the
                    // dialog gets the message text through getText, which is empty when the
                    // message has no text.
                    translateDialog.callTranslation("", "");
                    translateDialog.show();
                } else {
                    translateDialog = new TranslateDialog(getContext());
                    translateDialog.setText(getText());
                    translateDialog.callTranslation("", "");
                    translateDialog.show();
                }
            }
        });
        // The delete item is always hidden in this sheet.
        bottomSheetDialog.getDeleteItem().setVisibility(View.GONE);

		/* 해당 유저가 방 멤버이고, 방장일 때만 공지로 등록 */
		if (ApplicationInfoManager.getInstance().getMemberMe() != null && ApplicationInfoManager.getInstance().getMemberMe().isOwner()) {
			// Ownership is checked once, when the sheet is built, and the third item's listener is
			// set only if the user was an owner then.
			bottomSheetDialog.setThirdItemTitle("공지로 등록");
			bottomSheetDialog.getThirdItem().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The room id is read when the item is tapped, not when the sheet is built.
					final String roomId = ApplicationInfoManager.getInstance().getSelectRoom();

					// The PUT body is a new room whose only field set here is the pinned message
					// id.
					Rooms room = new Rooms();
					PinnedMessage pinnedMessage = new PinnedMessage();
					pinnedMessage.set_id(message.getId());
					room.setPinnedMessage(pinnedMessage);

					Call<Rooms> call = RestfulAdapter.getInstance().getNeedTokenApiService().putRoomsNotice(roomId, room);
					call.enqueue(new Callback<Rooms>() {
						@Override
						public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                            // Retrofit calls onResponse for any HTTP reply, error status included,
                            // so the room is fetched again after every answered PUT.
                            Call<Rooms> roomCall = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId);
                            roomCall.enqueue(new Callback<Rooms>() {
                                @Override
                                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                                    Rooms rooms = response.body();
                                    if (rooms != null && vm != null) {
                                        // The refreshed room goes to the chat screen, and its
                                        // pinned message, when present, is saved with its text as
                                        // that room's notice state.
                                        vm.setRoom(rooms);

                                        if(rooms.getPinnedMessage() != null) {
                                            SharedPreferenceManager.getInstance().setNoticeState(getContext(), rooms.getId(), true, rooms.getPinnedMessage().getText());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Rooms> call, Throwable t) {

                                }
                            });

							// The sheet closes once the refetch is queued, without waiting for its
							// result; a failed PUT also closes it.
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

		/* 공유 bottom */
		shareBottomSheetDialog = new BottomSheetDialog(getActivity());
		shareBottomSheetDialog.setFirstItemTitle(getActivity().getResources().getString(R.string.MENU_DELIVERY));
		shareBottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareBottomSheetDialog.dismiss();
				// When isImage was set by longClickShareImage, the image URL is forwarded;
				// otherwise the message file is forwarded if there is one. Both flags are cleared
				// after either path.
				if (isImage) {
					getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), getImage()));
				} else {
					if (message != null && message.getFile() != null) {
						getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), message.getFile()));
					}
				}
				isFile = false;
				isImage = false;
			}
		});
		shareBottomSheetDialog.getSecondItem().setVisibility(View.GONE);
	}

	@Bindable
	public String getText() {
		if (this.message != null && this.message.getText() != null && !this.message.getText().equals("")) {
			return this.message.getText();
		} else {
			return "";
		}
	}

	@Bindable
	public boolean isEmptyImage() {
		// A remittance message never shows an image, whatever the image field holds.
		if (isRemittance()) {
			return true;
		} else {
			if (this.message == null || this.message.getImage() == null || this.message.getImage().equals("")) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Bindable
	public String getImage() {
		if (this.message != null && this.message.getImage() != null && !this.message.getImage().equals("")) {
			return this.message.getImage();
		} else {
			return "";
		}
	}

	public void showImage(View v) {
		if (this.message != null && this.message.getImage() != null) {
			getActivity().startActivity(PreviewActivity.buildIntent(getContext(), this.message, true));
		}
	}

	@Bindable
	public String getCurrentTime() {
		if (this.message != null && this.message.getCreatedAt() != null) {
			return CommonUtils.getInstance().convertTimeToViewFormat(this.message.getCreatedAt());
		} else {
			return "";
		}
	}

	@Bindable
	public boolean isLast() {
		// A row counts as last when it is a remittance, or when the message is flagged last and
		// has no link preview; e.g. a last message with an og block gives false.
		if (isRemittance()) {
			return true;
		} else {
			if (this.message != null) {
				if (this.message.isLast() && this.message.getOg() == null) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	@Bindable
	public boolean isMessageInFile() {
		if (isRemittance()) {
			return false;
		} else {
			// A file shows only when it has a name and a non-empty URL.
			if (this.message != null && this.message.getFile() != null && this.message.getFile().getName() != null && this.message.getFile().getUrl() != null && !this.message.getFile().getUrl().equals("")) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Bindable
	public boolean isShowText() {
		if (isRemittance()) {
			return false;
		} else {
			// Text shows only when there is no image, no file and no remittance and the text is
			// non-empty; e.g. an image with a caption shows the image alone.
			if (!isEmptyImage() || isMessageInFile()) {
				return false;
			} else {
				if (this.message == null || this.message.getText() == null || this.message.getText().equals("")) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	@Bindable
	public String getFileName() {
		if (this.message != null && this.message.getFile() != null && this.message.getFile().getName() != null) {
			return this.message.getFile().getName();
		} else {
			return "";
		}
	}

	public void downloadFile(View v) {
		if (this.message != null && this.message.getFile() != null && this.message.getFile().getUrl() != null) {
			String url = this.message.getFile().getUrl();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The file URL is opened with ACTION_VIEW, leaving the download to whichever app
			// handles it; a null activity makes requireNonNull throw.
			intent.setData(Uri.parse(url));
			Objects.requireNonNull(getActivity()).startActivity(intent);
		}
	}

	@Bindable
	public boolean isEmptyEmoticon() {
		if (isRemittance()) {
			return true;
		} else {
			if (this.message == null || this.message.getEmoticon() == null || this.message.getEmoticon().getImage() == null) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Bindable
	public String getMessageEmoticon() {
		if (this.message != null && this.message.getEmoticon() != null && this.message.getEmoticon().getImage() != null) {
			return this.message.getEmoticon().getImage();
		} else {
			return "";
		}
	}

	/**
	 * Long-click handler for text: it records the view for the copy item and sets isLongClick for
	 * disableTouch, and returning true consumes the long click.
	 */
	public boolean copyText(View v) {
		selectTextView = (TextView) v;
		isLongClick = true;

		if (bottomSheetDialog != null) {
			bottomSheetDialog.show();
		} else {
			initBottomSheet();
			bottomSheetDialog.show();
		}

		return true;
	}

	@Bindable
	public int getPadding() {
		return 0;
	}

	public void shareImage(View v) {
		getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), getImage()));
	}

	public void shareFile(View v) {
		if (message != null && message.getFile() != null) {
			getActivity().startActivity(SelectRoomActivity.buildIntent(getContext(), message.getFile()));
		}
	}

	/**
	 * Sets isImage so that the share sheet's forward item sends the image; returning true consumes
	 * the long click.
	 */
	public boolean longClickShareImage(View v) {
		isImage = true;

		if (shareBottomSheetDialog != null) {
			shareBottomSheetDialog.show();
		} else {
			initBottomSheet();
			shareBottomSheetDialog.show();
		}

		return true;
	}

	public boolean longClickShareFile(View v) {
		// isFile is set here, but the forward item reads only isImage, so a file long click
		// forwards the message file.
		isFile = true;

		if (shareBottomSheetDialog != null) {
			shareBottomSheetDialog.show();
		} else {
			initBottomSheet();
			shareBottomSheetDialog.show();
		}

		return true;
	}

	/* og 관련 로직 */
	@Bindable
	public boolean isOG() {
		// A remittance message never shows a link preview.
		if (isRemittance()) {
			return false;
		} else {
			return this.message != null && this.message.getOg() != null;
		}
	}

	@Bindable
	public String getOgTitle() {
		if (this.message != null && this.message.getOg() != null && this.message.getOg().getTitle() != null && !this.message.getOg().getTitle().equals("")) {
			return this.message.getOg().getTitle();
		} else {
			return "";
		}
	}

	@Bindable
	public String getOgDescription() {
		if (this.message != null && this.message.getOg() != null && this.message.getOg().getDescription() != null && !this.message.getOg().getDescription().equals("")) {
			return this.message.getOg().getDescription();
		} else {
			return "";
		}
	}

	@Bindable
	public String getOgUrl() {
		if (this.message != null && this.message.getOg() != null && this.message.getOg().getUrl() != null && !this.message.getOg().getUrl().equals("")) {
			return this.message.getOg().getUrl();
		} else {
			return "";
		}
	}

	@Bindable
	public String getOgImage() {
		if (this.message != null && this.message.getOg() != null && this.message.getOg().getImage() != null && !this.message.getOg().getImage().equals("")) {
			return this.message.getOg().getImage();
		} else {
			return "";
		}
	}

	public void goToOg(View v) {
		if (this.message != null && this.message.getOg() != null && this.message.getOg().getUrl() != null && !this.message.getOg().getUrl().equals("")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);

			// Adds zztalk_room and zztalk_user as query parameters, joined with "&" when the url
			// already has a "?". E.g. "/p?x=1" becomes "/p?x=1&zztalk_room=R&zztalk_user=U", and
			// "/p" becomes "/p?zztalk_room=R&zztalk_user=U".
			// A fragment after "#" is kept at the end, after the added parameters.
			String url = this.message.getOg().getUrl();
			String fragment = "";
			int hashIndex = url.indexOf('#');
			if (hashIndex >= 0) {
				fragment = url.substring(hashIndex);
				url = url.substring(0, hashIndex);
			}
			String questionMark = "?";
			if (url.contains("?")) {
				questionMark = "&";
			}
			intent.setData(Uri.parse(url + questionMark + "zztalk_room=" + this.message.getRoom()
					+ "&zztalk_user=" + ApplicationInfoManager.getInstance().getUser().getId() + fragment));
			// The link goes through a chooser with an empty title, so the user picks the app that
			// opens it.
			Intent chooser = Intent.createChooser(intent, "");
			getActivity().startActivity(chooser);
		}
	}

	@Bindable
	public boolean isRemittance() {
		if (this.message != null && this.message.getBithaoRemittance() != null && !this.message.getBithaoRemittance().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	@Bindable
	public String getRemittanceMessage() {
		// isRemittance already rules out a null message, so message cannot be null here.
		if (isRemittance() && message.getText() != null) {
			return message.getText();
		} else {
			return "";
		}
	}

	@Bindable
	public String getBithaoRemittance() {
		if (this.message != null && this.message.getBithaoRemittance() != null && !this.message.getBithaoRemittance().equals("")) {
			return this.message.getBithaoRemittance();
		} else {
			return "";
		}
	}

	@Bindable
	public String getRemittanceMessage2() {
		// Returns the same value as getBithaoRemittance in every case, since isRemittance tests
		// the same condition.
		if (isRemittance()) {
			if (this.message != null && this.message.getBithaoRemittance() != null && !this.message.getBithaoRemittance().equals("")) {
				return this.message.getBithaoRemittance();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Touch listener paired with the long-click handlers. The ACTION_UP that ends a long click is
	 * consumed and clears isLongClick, so the view never handles that lift itself. A new
	 * ACTION_DOWN clears any stale flag, and every other event goes to the view's own
	 * onTouchEvent.
	 */
	public boolean disableTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isLongClick) {
			isLongClick = false;
			return true;
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				isLongClick = false;
			}
			return view.onTouchEvent(event);
		}
	}

}
