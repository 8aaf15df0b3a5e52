/*
 * Backs a file row that is built either from a NormalFile in a file list or from a chat Message
 * carrying a file. Each constructor sets only one of the two sources and fixes the text-colour
 * flag. The name getter and fileDownload then check both sources in turn.
 */
package chat.friendsapp.qtalk.vms.item;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.NormalFile;
import chat.friendsapp.qtalk.vms.ActivityVM;

import java.util.Objects;

public class FileListItemVM extends ActivityVM {

    /**
     * True for NormalFile rows and false for message rows; it is set once in the constructor and
     * never changed.
     */
    private boolean blackTextColor;

    private NormalFile file;

    private Message message;

    public FileListItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, NormalFile file) {
        super(activity, savedInstanceState);
        blackTextColor = true;
        this.file = file;
    }


    public FileListItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message) {
        super(activity, savedInstanceState);
        blackTextColor = false;
        this.message = message;
    }

    @Bindable
    public String getFileName() {
        // Checks the NormalFile first and then the message's file; it returns an empty string when
        // neither has a name.
        if (file != null && file.getName() != null) {
            return file.getName();
        } else if (message != null && message.getFile() != null && message.getFile().getName() != null) {
            return message.getFile().getName();
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isBlackTextColor() {
        return blackTextColor;
    }


    /**
     * Downloads by handing the file's url (the message's, or the drawer row's) to any ACTION_VIEW
     * handler.
     */
    public void fileDownload(View view) {
        // The message's file takes precedence when present. When neither source yields a url, no
        // activity is started.
        String url = message != null && message.getFile() != null ? message.getFile().getUrl() : file != null ? file.getUrl() : null;
        if (url != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            // requireNonNull turns a missing activity into a NullPointerException here rather than
            // a silent no-op.
            Objects.requireNonNull(getActivity()).startActivity(browserIntent);
        }
    }
}
