/*
 * Builds the six-tab main screen once three room lists have been fetched. The verified,
 * recommended and my-room requests run in parallel. Each callback, success or failure, stores its
 * list and sets its flag, then calls nextStep, which builds the tabs only when all three flags are
 * set. The build is put off until onPostResume when the fragment state is already saved. initTabs
 * makes the fragments, passes the home list and my rooms as arguments, and gives each fragment its
 * own pager page; each fragment is added when its page attaches. Tab clicks, the wallet and shop
 * buttons and page changes move the pager and show or hide fragments through showFragment.
 * StaticClass is shared with other code through its activity reference, starred rooms, ads and
 * external links.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.DynamicViewPagerAdapter;
import chat.friendsapp.qtalk.databinding.ActivityMainBinding;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.fragment.MainCryptohubFragment;
import chat.friendsapp.qtalk.fragment.MainFriendFragment;
import chat.friendsapp.qtalk.fragment.MainHomeFragment;
import chat.friendsapp.qtalk.fragment.MainLiveFragment;
import chat.friendsapp.qtalk.fragment.MainShopFragment;
import chat.friendsapp.qtalk.model.Ad;
import chat.friendsapp.qtalk.model.AdInfo;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.ExternalLink;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.MainActivityVM;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab host: home, chat, friends and live in the tab bar, wallet and shop as the two fixed tabs.
 * The room lists the home and chat tabs start with are fetched first, under the loading layer,
 * and handed to the fragments as arguments. Each fragment lives in its own page of the pager and
 * only the selected one is shown, so the others get onHiddenChanged.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity : ";
    /**
     * Pages after the four tab-bar tabs.
     */
    private static final int WALLET_POSITION = 4;
    /**
     * Page index of the shop fragment, right after the wallet page.
     */
    private static final int SHOP_POSITION = 5;
    /**
     * Rooms shown per home section; "show all" opens the full list.
     */
    private static final int HOME_ROOM_COUNT = 5;

    private ActivityMainBinding binding;
    private MainActivityVM vm;
    private DynamicViewPagerAdapter adapter;

    private MainHomeFragment mainHomeFragment;
    private MainChatFragment mainChatFragment;
    private MainFriendFragment mainFriendFragment;
    private MainLiveFragment mainLiveFragment;
    private MainCryptohubFragment mainCryptohubFragment;
    private MainShopFragment mainShopFragment;
    private List<Fragment> fragments;
    /**
     * Page whose fragment is visible. buildPage reads it when a page attaches to decide whether to
     * hide the fragment, and showFragment updates it.
     */
    private int currentPosition = 0;

    private List<Rooms> verifiedRooms;
    private List<Rooms> recommendedRooms;
    private List<Rooms> myRooms;
    /**
     * Each flag means its request has answered, with or without data; all three together let
     * nextStep go on.
     */
    private boolean isCalledVerified = false;
    private boolean isCalledRecommended = false;
    private boolean isCalledMyRooms = false;
    /**
     * Set when the lists came back after the state was saved; onPostResume then runs the put-off
     * nextStep.
     */
    private boolean isTabsPending = false;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are rebuilt on every start, so fragments kept by a previous instance are not
        // restored into containers that no longer exist.
        if (savedInstanceState != null) {
            // Removing the support library's fragment state key before super.onCreate stops it
            // from recreating old fragments; initTabs makes new ones.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        vm = new MainActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Lets other code reach this activity through StaticClass; onDestroy clears it only if it
        // still points here, so a newer instance's reference is kept.
        StaticClass.ma = this;
        CommonUtils.getInstance().setOnesignalUser(ApplicationInfoManager.getInstance().getUser());

        // The tabs are built once all three lists have answered; a failed call counts as answered.
        vm.setLoading(true);
        callVerifiedRooms();
        callRecommendedRooms();
        callMyRooms();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is cleared before the call, so nextStep can set it again if the state is
        // somehow still saved.
        if (isTabsPending) {
            isTabsPending = false;
            nextStep();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (StaticClass.ma == this) {
            StaticClass.ma = null;
        }
        if (binding != null) {
            // Releases the binding's hold on the views and the view model once the activity is
            // gone.
            binding.unbind();
        }
    }

    private void callVerifiedRooms() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForVerify(true, "verified").enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                // A non-2xx answer gives a null body, so the list stays null and its home section
                // is left out.
                verifiedRooms = response.body();
                isCalledVerified = true;
                nextStep();
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                Log.e(TAG, "callVerifiedRooms failure");
                // A failure still counts as answered, so the loading layer isn't stuck waiting on
                // this list.
                isCalledVerified = true;
                nextStep();
            }
        });
    }

    private void callRecommendedRooms() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForRecommended(true, "recommended").enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                recommendedRooms = response.body();
                isCalledRecommended = true;
                nextStep();
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                Log.e(TAG, "callRecommendedRooms failure");
                isCalledRecommended = true;
                nextStep();
            }
        });
    }

    private void callMyRooms() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMeRooms().enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                myRooms = response.body();
                isCalledMyRooms = true;
                nextStep();
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                Log.e(TAG, "callMyRooms failure");
                isCalledMyRooms = true;
                nextStep();
            }
        });
    }

    private void nextStep() {
        // The three answers can come in any order; only the call after the last one gets past this
        // check.
        if (!isCalledVerified || !isCalledRecommended || !isCalledMyRooms) {
            return;
        }
        // If the activity closed while the requests ran, no fragments are built.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Committing fragment transactions after the state is saved would throw
        // IllegalStateException, so the build waits for onPostResume.
        if (getSupportFragmentManager().isStateSaved()) {
            isTabsPending = true;
            return;
        }
        initTabs();
        hideProgress();
    }

    /**
     * Home list: external links, the tag strip from the app setting, hot-issue rooms, the ads,
     * then the advertisers' recommended rooms. Ad and link values are passed on as SplashActivity
     * stored them; their item view models strip the quotes.
     */
    private List<BaseModel> buildHomeList() {
        List<BaseModel> list = new ArrayList<>();

        if (StaticClass.external_links != null) {
            for (ExternalLink link : StaticClass.external_links) {
                list.add(new HomeViewData(link));
            }
        }

        AppSetting appSetting = ApplicationInfoManager.getInstance().getAppSetting();
        if (appSetting != null && appSetting.getValue() != null && appSetting.getValue().getTags() != null) {
            // Each tag string is wrapped in a Tag, and the whole strip goes in as one row under
            // its header.
            List<BaseModel> tags = new ArrayList<>();
            for (String tag : appSetting.getValue().getTags()) {
                tags.add(new Tag(tag));
            }
            list.add(new HomeViewData(getResources().getString(R.string.MAIN_HOME_FIND_ROOM), true, "tag"));
            list.add(new HomeViewData(tags));
        }

        if (verifiedRooms != null && verifiedRooms.size() > 0) {
            list.add(new HomeViewData(getResources().getString(R.string.MAIN_HOME_HOT_ISSUE), true, "verify"));
            // At most HOME_ROOM_COUNT rows: with 12 verified rooms, the header and rooms 0 to 4
            // are added.
            for (int i = 0; i < verifiedRooms.size() && i < HOME_ROOM_COUNT; i++) {
                list.add(new HomeViewData(verifiedRooms.get(i)));
            }
        }

        if (StaticClass.ad_list != null) {
            // Each ad becomes its own row, between the hot-issue and recommended sections.
            for (AdInfo adInfo : StaticClass.ad_list) {
                // The ad's url is the id of the room it leads to.
                list.add(new HomeViewData(new Ad(adInfo.getImage(), adInfo.getRoom())));
            }
        }

        if (recommendedRooms != null && recommendedRooms.size() > 0) {
            // Same rule as above: the header, then at most five recommended rooms.
            list.add(new HomeViewData("광고주 추천방", true, "recommend"));
            for (int i = 0; i < recommendedRooms.size() && i < HOME_ROOM_COUNT; i++) {
                list.add(new HomeViewData(recommendedRooms.get(i)));
            }
        }
        return list;
    }

    private void initTabs() {
        mainHomeFragment = new MainHomeFragment();
        Bundle homeArguments = new Bundle();
        // Copied into an ArrayList, which is Serializable; the bundle can only be written if its
        // elements are too.
        homeArguments.putSerializable("listData", new ArrayList<>(buildHomeList()));
        mainHomeFragment.setArguments(homeArguments);

        mainChatFragment = new MainChatFragment();
        // When my rooms failed or came back empty-bodied, the chat fragment gets no arguments at
        // all.
        if (myRooms != null) {
            // Runs before the list is handed over, so the starred rooms passed to the chat tab
            // already have star_check set.
            rebuildStarData(myRooms);
            Bundle chatArguments = new Bundle();
            chatArguments.putSerializable("roomList", new ArrayList<BaseModel>(myRooms));
            mainChatFragment.setArguments(chatArguments);
        }

        mainFriendFragment = new MainFriendFragment();
        mainLiveFragment = new MainLiveFragment();
        mainCryptohubFragment = new MainCryptohubFragment();
        mainShopFragment = new MainShopFragment();
        // The order here is the page index: 0 to 3 match the tab bar, and 4 and 5 are
        // WALLET_POSITION and SHOP_POSITION.
        fragments = Arrays.asList(mainHomeFragment, mainChatFragment, mainFriendFragment, mainLiveFragment, mainCryptohubFragment, mainShopFragment);

        adapter = new DynamicViewPagerAdapter();
        for (int i = 0; i < fragments.size(); i++) {
            adapter.addView(buildPage(i));
        }
        // Every page stays attached, so each fragment keeps its view while another tab is shown.
        binding.mainViewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.mainViewPager.setAdapter(adapter);

        binding.mainTab.addTab(binding.mainTab.newTab().setText("홈"));
        binding.mainTab.addTab(binding.mainTab.newTab().setText("채팅"));
        binding.mainTab.addTab(binding.mainTab.newTab().setText("친구"));
        binding.mainTab.addTab(binding.mainTab.newTab().setText("라이브"));
        binding.mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index equals page index for the first four pages; false switches without the
                // scroll animation.
                binding.mainViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.mainWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainViewPager.setCurrentItem(WALLET_POSITION, false);
            }
        });
        binding.mainShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mainViewPager.setCurrentItem(SHOP_POSITION, false);
            }
        });

        binding.mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < WALLET_POSITION) {
                    // Checked so that a page change made from the tab bar doesn't select that same
                    // tab again.
                    if (binding.mainTab.getSelectedTabPosition() != position) {
                        binding.mainTab.selectTab(binding.mainTab.getTabAt(position));
                    }
                } else {
                    // Passing null clears the tab bar, so no tab looks selected while the wallet
                    // or shop page shows.
                    binding.mainTab.selectTab(null);
                }
                binding.mainWallet.setSelected(position == WALLET_POSITION);
                binding.mainShop.setSelected(position == SHOP_POSITION);
                // Runs for every page change, whether it came from a tab, the wallet or shop
                // button, or a swipe.
                showFragment(position);
            }
        });
    }

    /**
     * One container per fragment. The fragment is added once its container is in the window,
     * hidden unless it is the selected page.
     */
    private View buildPage(final int position) {
        final FrameLayout container = new FrameLayout(this);
        // transaction.add finds its container by id, so each page needs a unique generated one.
        container.setId(View.generateViewId());
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removed first, so a later re-attach doesn't add the same fragment again.
                v.removeOnAttachStateChangeListener(this);
                Fragment fragment = fragments.get(position);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(container.getId(), fragment);
                // At first currentPosition is 0, so only the home fragment is shown and the rest
                // are added hidden.
                if (position != currentPosition) {
                    transaction.hide(fragment);
                }
                transaction.commit();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return container;
    }

    /**
     * Shows the fragment of the selected page and hides the rest. Showing the chat tab makes it
     * ask for updateRooms(); the friends and live tabs load their lists here.
     */
    private void showFragment(int position) {
        currentPosition = position;
        // Runs the adds queued by buildPage first, so isAdded and isHidden below are up to date.
        getSupportFragmentManager().executePendingTransactions();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Pages not yet attached are skipped; their own add hides them if they aren't current
            // by then.
            if (!fragment.isAdded()) {
                continue;
            }
            if (i == position && fragment.isHidden()) {
                transaction.show(fragment);
            } else if (i != position && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the show and hide before the refresh calls below look at the selected
        // view.
        transaction.commitNow();

        Fragment selected = fragments.get(position);
        // A fragment whose view isn't created yet is not refreshed; it loads once its view exists.
        if (selected.getView() == null) {
            return;
        }
        if (selected == mainFriendFragment) {
            mainFriendFragment.refresh();
        } else if (selected == mainLiveFragment) {
            mainLiveFragment.refreshList();
        }
    }

    /**
     * Reloads my rooms into the chat tab. Starred rooms are collected again first, since the chat
     * list puts them on top.
     */
    public void updateRooms() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMeRooms().enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                List<Rooms> rooms = response.body();
                // A null body or a chat fragment not yet built leaves the list as it is.
                if (rooms != null && mainChatFragment != null) {
                    rebuildStarData(rooms);
                    mainChatFragment.updateView(rooms);
                }
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                Log.e(TAG, "updateRooms failure");
            }
        });
    }

    private void rebuildStarData(List<Rooms> rooms) {
        // The shared list is emptied and rebuilt from this list only; rooms that aren't starred
        // keep whatever star_check they already had.
        StaticClass.star_data.clear();
        for (Rooms room : rooms) {
            if (room.getStarred()) {
                room.star_check = true;
                StaticClass.star_data.add(room);
            }
        }
    }

    public void hideProgress() {
        // Takes down the loading layer raised in onCreate once the tabs exist.
        vm.setLoading(false);
    }
}
