/*
 * Lists the members of the selected room: the view model is bound first, and then one Retrofit
 * request fills it with the members plus a trailing SpaceItem.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityMemberListBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.MemberListActivityVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberListActivity extends BaseActivity {
    private ActivityMemberListBinding binding;
    private MemberListActivityVM vm;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, MemberListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_list);
        vm = new MemberListActivityVM(this, savedInstanceState);

        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // No Intent extras are read; the room comes from ApplicationInfoManager, so a room must be
        // selected before this screen opens.
        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();

        RestfulAdapter.getInstance().getNeedTokenApiService().getMemebers(roomId).enqueue(new Callback<List<Member>>() {
            @Override
            public void onResponse(Call<List<Member>> call, Response<List<Member>> response) {
                List<Member> memberList = response.body();

                // An empty or null list leaves the view model's data unset; both callbacks clear
                // the loading state.
                if(memberList != null && memberList.size() != 0) {
                    List<BaseModel> list = new ArrayList<>();
                    list.addAll(memberList);
                    // The SpaceItem is appended after the last member, so three members give four
                    // items.
                    list.add(new SpaceItem());
                    vm.setData(list);
                }
                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<List<Member>> call, Throwable t) {
                Toast.makeText(MemberListActivity.this, "멤버목록을 받아오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
                vm.setLoading(false);
            }
        });
    }
}
