/*
 * Backs a drawer row that shows a room's pinned message text and opens the notice screen for that
 * room on click, given the NoticeRooms handed in at construction.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.NoticeActivity;
import chat.friendsapp.qtalk.model.NoticeRooms;
import chat.friendsapp.qtalk.vms.FragmentVM;

public class DrawerNoticeItemVM extends FragmentVM {
    private NoticeRooms noticeRooms;

    public DrawerNoticeItemVM(Fragment context, @Nullable Bundle savedInstanceState, NoticeRooms noticeRooms) {
        super(context, savedInstanceState);
        this.noticeRooms = noticeRooms;
    }

    /**
     * A null model makes the click do nothing.
     */
    public void showNotice(View view) {
        if (noticeRooms != null) {
            getContext().startActivity(NoticeActivity.buildIntent(getContext(), noticeRooms));
        }
    }


    @Bindable
    public String getText() {
        // Returns "" when the model, its room or the pinned message is missing; the text itself is
        // returned as is and may be null.
        if (noticeRooms != null && noticeRooms.getRoom() != null && noticeRooms.getRoom().getPinnedMessage() != null) {
            return noticeRooms.getRoom().getPinnedMessage().getText();
        }
        return "";
    }
}
