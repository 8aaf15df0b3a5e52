/*
 * Presents one room ad to data binding and opens its link in an external viewer. The ad comes from
 * the constructor or from setRoomAd. The setter notifies title, description and image so bound
 * views refresh, and each getter turns a missing ad or field into an empty string.
 */
package chat.friendsapp.qtalk.vms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.utils.CommonUtils;

public class DetailAdActivityVM extends ActivityVM {

    private RoomAd roomAd;

    public DetailAdActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState, RoomAd roomAd) {
        super(activity, savedInstanceState);
        this.roomAd = roomAd;
    }

    public void back(View view) {
        getActivity().finish();
    }

    public void showDetail(View view) {
        // Nothing happens when there is no ad or no link; otherwise the link is checked with
        // CommonUtils.isValidUrl before any intent is sent.
        if (roomAd != null && roomAd.getUrl() != null) {
            String url = roomAd.getUrl();
            if (CommonUtils.getInstance().isValidUrl(url)) {
                // An ACTION_VIEW intent carrying the URL as data lets the system pick the app that
                // opens it; an invalid link only shows a short toast.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getActivity().startActivity(intent);
            } else {
                Toast.makeText(context, "링크가 올바르지 않습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setRoomAd(RoomAd roomAd) {
        this.roomAd = roomAd;
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.description);
        notifyPropertyChanged(BR.image);
    }

    @Bindable
    public String getTitle() {
        if (roomAd != null && roomAd.getTitle() != null) {
            return roomAd.getTitle();
        }
        return "";
    }

    @Bindable
    public String getDescription() {
        if (roomAd != null && roomAd.getDescription() != null) {
            return roomAd.getDescription();
        }
        return "";
    }

    @Bindable
    public String getImage() {
        if (roomAd != null && roomAd.getImage() != null) {
            return roomAd.getImage();
        }
        return "";
    }
}
