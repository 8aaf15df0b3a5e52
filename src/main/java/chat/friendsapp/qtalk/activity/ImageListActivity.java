/*
 * Shows a swipeable pager of remotely loaded images with buttons that add more pages at run time.
 * onCreate binds the layout to a new view model, attaches an empty DynamicViewPagerAdapter to the
 * ViewPager, and seeds it with one page. Each page is a fresh ImageView that Glide fills
 * asynchronously, so a page can appear blank until its download finishes. The prev button adds a
 * page at index 0 and refreshes the pager, and the next button adds one through the
 * single-argument addView.
 */
package chat.friendsapp.qtalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.DynamicViewPagerAdapter;
import chat.friendsapp.qtalk.databinding.ActivityImageListBinding;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ImageListActivityVM;

import com.bumptech.glide.Glide;

public class ImageListActivity extends BaseActivity {
    private ActivityImageListBinding binding_image;

    private DynamicViewPagerAdapter adapter;
    private ViewPager viewPager;
    private ImageListActivityVM vm;
    private Button prev;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates the layout, makes it the window content and returns the binding,
        // so every later binding_image field read depends on this running first.
        this.binding_image = DataBindingUtil.setContentView(this, R.layout.activity_image_list);
        vm = new ImageListActivityVM(this, savedInstanceState);
        binding_image.setVariable(BR.vm, vm);
        // Applies the vm variable now instead of at the next frame, so views bound to it are
        // populated before the rest of onCreate runs.
        binding_image.executePendingBindings();

        prev = binding_image.listPrevBtn;
        next = binding_image.listNextBtn;

        viewPager = binding_image.imageListViewPager;
        adapter = new DynamicViewPagerAdapter();

        // The adapter is attached while still empty; pages are pushed into it afterwards, so the
        // pager must be told of each change.
        viewPager.setAdapter(adapter);

        // The view is not attached anywhere yet; Glide keeps a target on it and sets the bitmap
        // when the load completes, using the shared normal options from CommonUtils.
        ImageView tempImg = new ImageView(this);
        String url = "http://1.bp.blogspot.com/-suPZ9GdewYU/WjL2nodqGpI/AAAAAAABlZY/MgopnrYkJyQHGPnjnhp2ynzoz11h0PTHgCK4BGAYYCw/s1600/960x0.jpg";
        Glide.with(this)
                .load(url)
                .apply(
                        new CommonUtils()
                                .getGlideNormalOptions()
                )
                .into(tempImg);

        adapter.addView(tempImg, 0);

        // Makes the ViewPager re-query the adapter's count and positions so the new page is shown.
        adapter.notifyDataSetChanged();

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A view can have only one parent, so every click builds its own ImageView rather
                // than reusing the one from onCreate.
                ImageView tempImg = new ImageView(ImageListActivity.this);
                String url = "http://1.bp.blogspot.com/-suPZ9GdewYU/WjL2nodqGpI/AAAAAAABlZY/MgopnrYkJyQHGPnjnhp2ynzoz11h0PTHgCK4BGAYYCw/s1600/960x0.jpg";
                Glide.with(ImageListActivity.this)
                        .load(url)
                        .apply(
                                new CommonUtils()
                                        .getGlideNormalOptions()
                        )
                        .into(tempImg);

                // Uses the same index 0 as the first page, then refreshes the pager.
                adapter.addView(tempImg, 0);

                adapter.notifyDataSetChanged();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView tempImg = new ImageView(ImageListActivity.this);
                String url = "http://www.coinreaders.com/imgdata/coinreaders_com/201806/2018062031496008.png";
                Glide.with(ImageListActivity.this)
                        .load(url)
                        .apply(
                                new CommonUtils()
                                        .getGlideNormalOptions()
                        )
                        .into(tempImg);

                // Uses the overload without an index, unlike the prev handler.
                adapter.addView(tempImg);
            }
        });
    }

}
