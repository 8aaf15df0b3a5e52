/*
 * Shows a read-only list of models in a RecyclerView. The adapter picks a layout and an item view
 * model for each model by its type, and callers feed it either a whole list or one item at a time.
 * Each Message row is given the Message bound just before it along with its own.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.vms.item.DateLineItemVM;
import chat.friendsapp.qtalk.vms.item.MessageOtherItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class ArchiveActivityVM extends ActivityVM{


    private BindingRecyclerViewAdapter<BaseModel> adapter;
    /**
     * Holds the Message bound most recently, which is passed to the next MessageOtherItemVM; it
     * follows the order in which rows are bound, not their list position.
     */
    private Message prevMessage;


    public ArchiveActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {

            @Override
            protected int selectViewLayoutType(BaseModel object) {
                if(object instanceof SpaceItem)
                    return R.layout.item_space;
                else if (object instanceof DateLine)
                    return R.layout.item_date_line;
                return R.layout.item_other_message;
            }

            @Override
            protected void bindVariables(ViewDataBinding viewDataBinding, BaseModel object) {
                if(object instanceof SpaceItem )
                    viewDataBinding.setVariable(BR.vm, new SpaceItemVM(getActivity(),savedInstanceState));
                else if(object instanceof DateLine)
                    viewDataBinding.setVariable(BR.vm, new DateLineItemVM(getActivity(),savedInstanceState,(DateLine)object));
                else if(object instanceof Message ){
                    viewDataBinding.setVariable(BR.vm, new MessageOtherItemVM(getActivity(), savedInstanceState, prevMessage, (Message) object));
                    prevMessage = (Message) object;
                }
            }
        };
    }

    /**
     * Each call builds a new manager. With stackFromEnd the items are anchored to the bottom, so a
     * short list sits against the bottom edge and a long one opens on its last item.
     */
    public LinearLayoutManager getLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setReverseLayout(false);

        return linearLayoutManager;
    }

    public RecyclerView.Adapter getAdapter(){
        return adapter;
    }

    /**
     * Appends one model to the end of the list, while setDatas replaces the whole list.
     */
    public void setData(BaseModel object){
        if(adapter != null){
            adapter.addToEnd(object);
        }
    }

    public void setDatas(List<BaseModel> objects){
        if(adapter != null){
            adapter.setData(objects);
        }
    }


}
