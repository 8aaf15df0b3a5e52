/*
 * Home tab that shows a list passed in through the fragment arguments and lets the user ask for
 * the verification email again. onCreateView reads the list stored under "listData" and creates
 * the view model. onViewCreated hands the list to the view model, and every onResume asks the view
 * model to refresh its data.
 */
package chat.friendsapp.qtalk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.MainHomeFragmentVM;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainHomeFragment extends Fragment {

    private ViewDataBinding binding;
    private MainHomeFragmentVM vm;
    /**
     * List read from the arguments; it stays null when no arguments were supplied.
     */
    private List<BaseModel> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            // The caller must store a serializable List under "listData". The cast does not check
            // the element types, so a wrong element type fails only when an element is used.
            list = (List<BaseModel>) getArguments().getSerializable("listData");
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_main_home, container, false);

        vm = new MainHomeFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an argument list, the view model is left to its own data.
        if (list != null) {
            vm.setData(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // vm is set in onCreateView, so the check only matters if no view was created.
        if (vm != null) {
            vm.refreshData();
        }
    }

    public void resendAuthMail() {
        String userToken = SharedPreferenceManager.getInstance().getUserToken(getActivity());
        // With no stored token, or an empty one, no request is made and nothing is shown.
        if (userToken != null && !userToken.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().sendEmail().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // 204 means the mail was sent; any other code is handled as an error whose
                    // body may carry a message.
                    if (response.code() == 204) {
                        Toast.makeText(getContext(), "인증메일이 재발송되었습니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                // The error body is parsed into ResponseError, and its message is
                                // shown when present; parse errors are only printed.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(jObjError.toString());
                                Gson gson = new Gson();
                                ResponseError error = gson.fromJson(mJson, ResponseError.class);
                                if (error != null && error.getMessage() != null) {
                                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is logged only, with no message to the user.
                    Log.e("MainHomeFragment : ", " resendAuthMail failure");
                }
            });
        }
    }
}
