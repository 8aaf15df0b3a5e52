/*
 * Help screen that shows six numbered guide lines from string resources and closes from its
 * button.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chat.friendsapp.qtalk.R;

public class GuideActivity extends AppCompatActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        Resources resources = getResources();
        // The six strings are joined into one HTML text, each after a bold number and all but the
        // first after a line break; for example, the second line starts with a bold "2. ".
        // Html.fromHtml turns the markup into styled text for the TextView.
        String description =
                "<strong>1. </strong>" + resources.getString(R.string.GUIDE_FIRST_DESCRIPTION) +
                "<br><strong>2. </strong>" + resources.getString(R.string.GUIDE_SECOND_DESCRIPTION) +
                "<br><strong>3. </strong>" + resources.getString(R.string.GUIDE_THIRD_DESCRIPTION) +
                "<br><strong>4. </strong>" + resources.getString(R.string.GUIDE_FOURTH_DESCRIPTION) +
                "<br><strong>5. </strong>" + resources.getString(R.string.GUIDE_FIFTH_DESCRIPTION) +
                "<br><strong>6. </strong>" + resources.getString(R.string.GUIDE_SIXTH_DESCRIPTION);
        ((TextView)findViewById(R.id.guideDescription)).setText(Html.fromHtml(description));
        ((Button)findViewById(R.id.guideCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
