/*
 * Shows a swipeable full-screen gallery of a room's images, starting from the image message it was
 * opened with. The opened message is the first page. onCreate then requests up to 50 images on the
 * "lt" side of that message's id, and once they arrive setPage places them and requests up to 50
 * on the "gt" side, so the second fetch waits on the first. The messages list and the pager
 * adapter's views are edited at matching ends, and downloadFile relies on that to map the visible
 * page back to its message. With isAll set, an extra button opens all image messages of the
 * selected room in ImageActivity.
 */
package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.DynamicViewPagerAdapter;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.FileDownloader;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewActivity extends BaseActivity {

    /**
     * Messages in pager order. downloadFile indexes this list with the adapter position of the
     * current page, so inserts here must mirror inserts into the adapter.
     */
    private List<Message> messages;
    private Message message;
    private ViewPager imageViewPager;
    private String imageUrl = "";
    private RelativeLayout close, showAll, download;
    private RelativeLayout loadingLayout;
    private PhotoView imageView;
    /**
     * isAll copies the intent flag. It shows the show-all button and also flips which end setPage
     * uses for fetched pages.
     */
    private boolean isPrev = false, isNext = false, isAll = false;
    /**
     * Last position reported by onPageSelected; it is only logged.
     */
    private int selectPosition = 0;
    private DynamicViewPagerAdapter adapter;

    /**
     * onCreate reads these two extras back under the same keys, "message" and "isAll", with isAll
     * defaulting to false.
     */
    public static Intent buildIntent(Context context, Message imgMessage,boolean isAll) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("message", imgMessage);
        intent.putExtra("isAll", isAll);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        message = (Message) getIntent().getSerializableExtra("message");
        // messages starts with just the opened message, matching the single page inserted at
        // adapter index 0 below.
        messages = new ArrayList<>();

        if (message.getImage() == null) {
            Toast.makeText(this, getResources().getString(R.string.AOS_NOT_FOUND_RESOURCE), Toast.LENGTH_SHORT).show();
            finish();
        }

        messages.add(message);
        imageUrl = message.getImage();

        loadingLayout = (RelativeLayout) findViewById(R.id.previewLoading);
        close = (RelativeLayout) findViewById(R.id.previewClose);
        showAll = (RelativeLayout) findViewById(R.id.previewAllView);
        download = (RelativeLayout) findViewById(R.id.previewDownload);

        imageViewPager = (ViewPager) findViewById(R.id.imageViewPager);
        adapter = new DynamicViewPagerAdapter();
        imageViewPager.setAdapter(adapter);

        // The page is inflated without a parent because the adapter attaches it to the pager.
        // Glide fills the image asynchronously.
        RelativeLayout relativeView = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_preview_child_image, null);
        Glide.with(this)
                .load(imageUrl)
                .apply(new CommonUtils().getGlideNormalOptions())
                .into((ImageView) relativeView.findViewById(R.id.previewChildImage));

        addView(relativeView);

        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the selected position is logged once
                // a swipe settles.
                if (state == 0) {
                    Log.e("stateChanged : ", selectPosition + "");
                }
            }
        });

        // The button is shown and wired only when the caller passed isAll as true.
        if (getIntent().getBooleanExtra("isAll", false)) {
            isAll = getIntent().getBooleanExtra("isAll", false);
            showAll.setVisibility(View.VISIBLE);
            showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String selectRoom = ApplicationInfoManager.getInstance().getSelectRoom();

                    // Without a selected room no query is made and the tap does nothing.
                    if (selectRoom == null || selectRoom.equals("")) {
                        return;
                    }

                    RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesForQuery(selectRoom, "image").enqueue(new Callback<List<Message>>() {
                        @Override
                        public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                            // A null body, which Retrofit gives for error responses, opens
                            // nothing. Transport failures are only logged.
                            List<Message> list = response.body();
                            if (list != null) {
                                startActivity(ImageActivity.buildIntent(getApplicationContext(), list));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Message>> call, Throwable t) {
                            Log.e("PreviewActivity :: ", "imageData failure");
                        }
                    });
                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionCheck();
            }
        });

        // This starts the fetch chain: older-side images first, then the other side from inside
        // setPage.
        getPrevImages();
    }

    private void getNextImages() {
        String selectRoom = ApplicationInfoManager.getInstance().getSelectRoom();
        String messageId = message.getId();

        // This requests up to 50 image messages of the selected room on the "gt" side of the
        // opened message's id.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomImages(selectRoom, "image", messageId, 50, "gt").enqueue(new Callback<List<Message>>() {
            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {

                List<Message> list = response.body();

                // The loading overlay is hidden on every outcome. A null or empty list adds no
                // pages.
                if (list != null && list.size() != 0) {
                    setPage(list, false);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);

                Log.e("PreviewActivity :: ", "getNextImages failure");

            }
        });
    }

    /**
     * 이전과 이후 페이지 데이터를 추가합니다.
     *
     * @param list 추가할 메시지 목록
     * @param isPrev 이전 이미지 목록인지 여부
     */
    private void setPage(List<Message> list, boolean isPrev) {

        List<View> viewList = new ArrayList<>();

        for (Message message1 : list) {
            if (message1 != null) {
                // Only non-null messages that have an image get a page view.
                if (message1.getImage() != null) {
                    RelativeLayout relativeView = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_preview_child_image, null);
                    Glide.with(this)
                            .load(message1.getImage())
                            .apply(new CommonUtils().getGlideNormalOptions())
                            .into((ImageView) relativeView.findViewById(R.id.previewChildImage));

                    viewList.add(relativeView);
                }
            }
        }

        // Worked example with opened message M. With isAll, a previous result [A,B,C] is reversed
        // to [C,B,A] and inserted at index 0, giving [C,B,A,M]. Without isAll, the same result is
        // appended, giving [M,A,B,C], and a later next result [X,Y] is put in front, giving
        // [X,Y,M,A,B,C].
        if (isAll) {
            // Both lists are reversed in place, including the response list itself, so views and
            // messages keep the same relative order.
            Collections.reverse(viewList);
            Collections.reverse(list);

            if (isPrev) {
                messages.addAll(0, list);
                adapter.addAllView(viewList, 0);
                // The second fetch is started only from here, after the first side's pages are
                // placed.
                getNextImages();
            } else {
                messages.addAll(messages.size(), list);
                adapter.addAllView(viewList, adapter.getCount());
            }
        } else {
            if (isPrev) {
                messages.addAll(messages.size(), list);
                adapter.addAllView(viewList, adapter.getCount());
                getNextImages();
            } else {
                messages.addAll(0, list);
                adapter.addAllView(viewList, 0);
            }
        }
    }

    private void getPrevImages() {
        String selectRoom = ApplicationInfoManager.getInstance().getSelectRoom();
        String messageId = message.getId();

        // This requests up to 50 image messages on the "lt" side of the opened message's id.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomImages(selectRoom, "image", messageId, 50, "lt").enqueue(new Callback<List<Message>>() {
            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                List<Message> list = response.body();
                // An empty list still goes through setPage, which triggers the second fetch. A
                // null body hides the overlay and ends the chain without it.
                if (list != null) {
                    setPage(list, true);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {

                Log.e("PreviewActivity :: ", "getPrevImages failure");
                // On failure the second fetch is never started, and the user sees a short toast.
                Toast.makeText(PreviewActivity.this, "이전 이미지를 불러오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page is inserted at position 0 and the pager is refreshed. onCreate uses this for the
     * opened message, which is also index 0 of messages.
     */
    public void addView(View newPage) {
        adapter.addView(newPage, 0);
        adapter.notifyDataSetChanged();
    }


    public void permissionCheck() {

        // If the user denies, nothing is downloaded; TedPermission shows
        // the denied message.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    downloadFile();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                }
            };

            TedPermission.with(this)
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } else {
            downloadFile();
        }
    }

    public View getCurrentPage() {
        // Returns the adapter's view for the pager's current item. downloadFile turns it back into
        // a position to pick the message.
        return adapter.getView(imageViewPager.getCurrentItem());
    }


    private void downloadFile() {

        // The overlay is looked up again if it was never bound, since it is handed to
        // FileDownloader.
        if (loadingLayout == null) {
            loadingLayout = (RelativeLayout) findViewById(R.id.previewLoading);
        }

        if (messages != null && messages.size() != 0) {
            // The current page's adapter position indexes messages, which depends on both lists
            // sharing one order. Nothing is downloaded when that message or its image is null.
            if (messages.get(adapter.getItemPosition(getCurrentPage())) != null) {
                if (messages.get(adapter.getItemPosition(getCurrentPage())).getImage() != null) {
                    new FileDownloader(this, loadingLayout).execute(messages.get(adapter.getItemPosition(getCurrentPage())).getImage());
                }
            }
        }
    }
}
