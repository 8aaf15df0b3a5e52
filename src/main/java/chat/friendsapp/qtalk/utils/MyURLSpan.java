package chat.friendsapp.qtalk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in message or notice text; a tap opens the url with whatever app handles it. The context
 * may be the application context, so the activity starts in a new task.
 */
public class MyURLSpan extends ClickableSpan {
    private Context context;
    private String url;

    public MyURLSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
