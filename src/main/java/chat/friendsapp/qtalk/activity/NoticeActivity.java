/*
 * Shows a room's pinned message as a notice, with its time, its text with links, and a button that
 * hides it. The room comes from one of two Intent extras: a Rooms directly, or a NoticeRooms
 * wrapping one. The views are then filled from room.getPinnedMessage(), and the hide button writes
 * a hidden state through SharedPreferenceManager before closing.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.NoticeRooms;
import chat.friendsapp.qtalk.model.PinnedMessage;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MyURLSpan;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

public class NoticeActivity extends BaseActivity {
    private RelativeLayout back;
    private RelativeLayout hide;

    private TextView date;
    private TextView description;
    private TextView title;
    private TextView link;

    private Rooms room;

    public static Intent buildIntent(Context context, Rooms room) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("room", room);
        return intent;
    }

    public static Intent buildIntent(Context context, NoticeRooms noticeRooms) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("noticeRooms", noticeRooms);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        back = (RelativeLayout)findViewById(R.id.noticeBackButton);
        hide = (RelativeLayout)findViewById(R.id.noticeHideButton);

        date = (TextView) findViewById(R.id.noticeDate);
        description = (TextView)findViewById(R.id.noticeDescription);

        if(getIntent().getSerializableExtra("room") != null) {
            room = (Rooms) getIntent().getSerializableExtra("room");
        }else if(getIntent().getSerializableExtra("noticeRooms") != null) {
            NoticeRooms noticeRooms = (NoticeRooms) getIntent().getSerializableExtra("noticeRooms");
            room = noticeRooms.getRoom();
        }

        if(room == null) {
            // finish does not stop onCreate, so the rest still runs; with a null room the
            // listeners are set, but notice stays null and no text is filled.
            finish();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored state is split on ":notice:", and its second part is stored back with
                // false, so "x:notice:y" stores false with "y". A state without the separator does
                // nothing and the screen stays open.
                String status = SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(), room.getId());
                if(status.split(":notice:").length > 1) {
                    SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(), room.getId(), false, status.split(":notice:")[1]);
                    finish();
                }
            }
        });

        PinnedMessage notice = null;
        if(room != null && room.getPinnedMessage() != null) {
            notice = room.getPinnedMessage();
            // The created time is overwritten with the pin time, so the date line shows when the
            // message was pinned.
            notice.setCreatedAt(room.getPinnedMessagePinnedAt());
        }

        if(notice != null && notice.getCreatedAt() != null) {
            // Date, time and a posted label, joined by spaces.
            String getDate = CommonUtils.getInstance().getTZFormatToYYYYMMDD(notice.getCreatedAt()) + " " + CommonUtils.getInstance().convertTimeToViewFormat(notice.getCreatedAt())  + " 게시됨";
            date.setText(getDate);
        }

        if(notice != null && notice.getText() != null) {
            description.setText(notice.getText());

            CharSequence currentText = description.getText();
            // Only Spannable text has link spans to rewrite; plain text stays as set above.
            if (currentText instanceof Spannable) {
                int end = currentText.length();
                Spannable spannable = (Spannable)description.getText();
                URLSpan[] spans = spannable.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder ssb = new SpannableStringBuilder(currentText);
                // All spans are cleared from the copy, so only the links added back below survive.
                // Each keeps the start and end of its URLSpan and opens through MyURLSpan.
                ssb.clearSpans();
                for (URLSpan urlSpan : spans) {
                    // 원하는 URlSpan Class를 작성한다.
                    MyURLSpan myURLSpan = new MyURLSpan(getApplicationContext(), urlSpan.getURL());
                    ssb.setSpan(myURLSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                description.setText(ssb);
            }
        }
    }
}
