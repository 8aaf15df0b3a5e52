/*
 * Shows one image full-screen in a zoomable PhotoView, loaded by Glide from the URL in the
 * intent's "imageUrl" extra, with a close control that finishes the activity. Use buildIntent so
 * the extra is present.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class SinglePreviewActivity extends BaseActivity {
    private PhotoView imageView;
    private RelativeLayout loadingLayout;
    private RelativeLayout close;
    /**
     * onCreate overwrites this with the intent extra, which is null if the extra was not set.
     */
    private String imageUrl = "";

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, SinglePreviewActivity.class);
        intent.putExtra("imageUrl", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_preview);

        imageUrl=getIntent().getStringExtra("imageUrl");

        imageView=findViewById(R.id.singlePreviewImageView);
        loadingLayout=findViewById(R.id.singlePreviewLoading);
        close=findViewById(R.id.singlePreviewClose);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Glide loads the image asynchronously with the shared options from CommonUtils and ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).apply(new CommonUtils().getGlideNormalOptions()).into(imageView);
    }

}
