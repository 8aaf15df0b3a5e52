/*
 * Overlay layer drawn over an image viewer that supplies share, exit, lock and delete controls.
 * The constructor inflates view_image_overlay into itself and wires its buttons: share opens a
 * BottomDialog built with this overlay, and exit finishes the host. setPosition2 stores the index
 * of the shown image, which del_image, lock2 and unlock2 forward to the host. Those calls cast the
 * context to StyledViewActivity, so the overlay must be created with that activity.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.dialog.BottomDialog;

public class ImageOverlayView extends RelativeLayout {

    private String sharingText;
    Context context;
    ImageView lock;
    int pos;
    BottomDialog bottomSheetDialog;


    private TextView position_text;
    private TextView tvDescription;

    /**
     * type is read with equals in init, so it must not be null.
     */
    public ImageOverlayView(Context context, String type) {
        super(context);
        this.context = context;
        init(type);
    }

    public void setDescription(String desc) {
        tvDescription.setText(desc);
    }

    public void setPosition(String p) {
        position_text.setText(p);
    }
    /**
     * Kept apart from the text set by setPosition; this index is what the lock and delete calls
     * pass on.
     */
    public void setPosition2(int p) {
        pos=p;
    }
    public void setShareText(String text) {
        this.sharingText = text;

    }

    /**
     * Shows the dialog created in init, so init must already have run.
     */
    private void sendShareIntent() {
        bottomSheetDialog.show();

    }

    private void init(String type) {
        View view = inflate(getContext(), R.layout.view_image_overlay, this);
        position_text = (TextView) view.findViewById(R.id.position);
        lock = (ImageView)view.findViewById(R.id.lock);
        lock.setVisibility(INVISIBLE);

        view.findViewById(R.id.btnShare).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendShareIntent();
            }
        });
        view.findViewById(R.id.exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StyledViewActivity)context).finish();
            }
        });
        // One dialog per overlay, created once and handed this overlay.
        bottomSheetDialog = new BottomDialog(context,this);
        // Only the exact, case-sensitive value "owner" shows share; any other type uses GONE, so
        // the button takes no layout space.
        if (type.equals("owner")) {
            view.findViewById(R.id.btnShare).setVisibility(VISIBLE);
        }
        else {
            view.findViewById(R.id.btnShare).setVisibility(GONE);
        }
    }

    public void del_image() {
        ((StyledViewActivity)context).del_image(pos);
    }

    public void lock() {
        // Position 0 never shows the lock icon; any other position does.
        if (pos == 0) {
            return;
        }
        lock.setVisibility(VISIBLE);
    }

    public void lock2() {
        ((StyledViewActivity)context).lock(pos);
    }

    public void unlock() {
        lock.setVisibility(INVISIBLE);
    }

    public void unlock2() {
        ((StyledViewActivity)context).unlock(pos);
    }

}
