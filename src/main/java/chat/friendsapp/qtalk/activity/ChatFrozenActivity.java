/*
 * Shows a room's freezing hours as a 24-slot grid split into two 12-hour lists, and saves the
 * edited set when the user leaves. onCreate converts the room's stored hours with
 * CommonUtils.convertSeoulTimeZone, marks the matching slots, and hands both halves to the view
 * model. changeListItem replaces one slot in list. onBackPressed converts each flagged slot back
 * with convertUTC and PUTs the room.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityChatFrozenBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.TimeObject;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ChatFrozenActivityVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFrozenActivity extends BaseActivity {
    private ActivityChatFrozenBinding binding;
    private ChatFrozenActivityVM vm;
    private Rooms room;
    /**
     * Holds one TimeObject per hour, and each index equals its hour number from 0 to 23;
     * onBackPressed reads only this list.
     */
    private List<BaseModel> list;
    private List<BaseModel> morningList;
    private List<BaseModel> afternoonList;
    public static Intent buildIntent(Context context, Rooms rooms) {
        Intent intent = new Intent(context, ChatFrozenActivity.class);
        intent.putExtra("room", rooms);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_frozen);
        vm = new ChatFrozenActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        room = (Rooms) getIntent().getSerializableExtra("room");

        ArrayList<Integer> numtest = new ArrayList<>();
        for(int i = 0; i < room.getFreezingHours().size(); i++){
            numtest.add(CommonUtils.getInstance().convertSeoulTimeZone(room.getFreezingHours().get(i)));
        }

        // The converted hours are sorted because Arrays.binarySearch below gives defined results
        // only on a sorted array.
        Integer[] arr = numtest.toArray(new Integer[numtest.size()]);

        Integer[] intArray = arr;
        Arrays.sort(intArray);

        list = new ArrayList<>();
        morningList = new ArrayList<>();
        afternoonList = new ArrayList<>();

        // For converted hours [9, 21], slots 9 and 21 are flagged and the other 22 are not; a
        // duplicated source hour still yields one flagged slot.
        for(int i = 0; i < 24; i++){
            if (Arrays.binarySearch(intArray, i) >= 0){
                list.add(new TimeObject(i, true));
            }else{
                list.add(new TimeObject(i, false));
            }
            // Slots 0 to 11 go to morningList and 12 to 23 go to afternoonList; at this point both
            // hold the same objects as list.
            if(i < 12){
                morningList.add(list.get(i));
            }else{
                afternoonList.add(list.get(i));
            }

        }

        vm.setMorningData(morningList);
        vm.setAfternoonData(afternoonList);


    }

    /**
     * position is the hour index 0 to 23; a value outside that range makes List.set throw
     * IndexOutOfBoundsException.
     */
    public void changeListItem(int position, boolean bFlag){
        list.set(position, new TimeObject(position,bFlag));
    }

    @Override
    public void onBackPressed() {
        // The back press is consumed here without calling super, so the screen closes only inside
        // the callback, after the request succeeds or fails.
        vm.setLoading(true);

        ArrayList<Integer> freezingList = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
           if(list.get(i) instanceof TimeObject){
               if(((TimeObject)list.get(i)).isFlag()){
                   freezingList.add(CommonUtils.getInstance().convertUTC(((TimeObject)list.get(i)).getNumber()));
               }

           }

        }

        room.setFreezingHours(freezingList);
        RestfulAdapter.getInstance().getNeedTokenApiService().putRooms(room.getId(), room).enqueue(new Callback<Rooms>() {
            @Override
            public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                vm.setLoading(false);
                finish();
            }

            @Override
            public void onFailure(Call<Rooms> call, Throwable t) {
                vm.setLoading(false);
                finish();
            }
        });


    }
}
