/*
 * Drives a dialog that lists language entries in a vertical RecyclerView through data binding. The
 * constructor builds one adapter that gives every row the same item layout and its own
 * LangSelectionItemVM. Each row's view model also receives this dialog, so a row can act on it.
 * setData later hands a new list to that adapter, and the title is a bindable property refreshed
 * through notifyPropertyChanged.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.vms.DialogVM;
import chat.friendsapp.qtalk.vms.item.LangSelectionItemVM;

import java.util.List;

public class LangSelectionVM extends DialogVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;
    public Context context;
    private String title = "";
    public LangSelectionVM(final Context context, final Dialog dialog){
        super(context, dialog);

        setTitle("언어 선택");

        this.context = context;

        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel data) {
                return R.layout.item_lang;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel data) {
                // LangSelectionVM.this is needed because inside the anonymous adapter a plain this
                // is the adapter, not the view model.
                binding.setVariable(BR.vm, new LangSelectionItemVM(LangSelectionVM.this.context, LangSelectionVM.this.savedInstanceState, data, dialog));
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        // Each call builds a fresh vertical, non-reversed LinearLayoutManager rather than
        // returning a shared one.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    public  RecyclerView.Adapter getAdapter(){
        return adapter;
    }

    public void setData(List<BaseModel> datas){
        if(adapter != null)
            adapter.setDataNotifyItemRangeChanged(datas);
    }

    @Bindable
    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
        // Notifying BR.title is what makes a bound title view pick up the change, including the
        // title set in the constructor.
        notifyPropertyChanged(BR.title);
    }

    public void back(View view){
        getDialog().dismiss();
    }
}
