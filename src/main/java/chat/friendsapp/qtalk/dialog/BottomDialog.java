/*
 * Shows a bottom sheet of four rows that act on the ImageOverlayView passed in. The first row
 * calls del_image, the second lock then lock2, the third unlock then unlock2, and the fourth only
 * closes the sheet. Each row dismisses the sheet after its action, so one tap runs at most one
 * action.
 */
package chat.friendsapp.qtalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.ImageOverlayView;

public class BottomDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    RelativeLayout one;
    RelativeLayout two;
    RelativeLayout three;
    RelativeLayout four;
    ImageOverlayView overlayView;

    public BottomDialog(@NonNull Context context,ImageOverlayView overlayView) {
        super(context);
        this.overlayView = overlayView;
        init();
    }

    void init(){

        // The content must be set before the lookups, since findViewById searches the layout
        // inflated here.
        setContentView(R.layout.bottom_dialog_layout);
        one = (RelativeLayout)findViewById(R.id.OneItem);
        two = (RelativeLayout)findViewById(R.id.TwoItem);
        three = (RelativeLayout)findViewById(R.id.ThreeItem);
        four = (RelativeLayout)findViewById(R.id.FourItem);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayView.del_image();
                dismiss();
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              overlayView.lock();
              overlayView.lock2();
              dismiss();
            }
        });


        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayView.unlock();
                overlayView.unlock2();
                dismiss();
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
