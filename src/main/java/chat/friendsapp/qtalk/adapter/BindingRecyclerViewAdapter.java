/*
 * Generic RecyclerView adapter over a list of items of type T. Subclasses give each item a layout
 * resource id through selectViewLayoutType, which is used as the view type, and fill the inflated
 * binding through bindVariables. Each mutator changes the list at once and sends the matching
 * RecyclerView notification. Most of them route that notification through dispatch, which uses the
 * RecyclerView saved in onAttachedToRecyclerView to decide between running now and posting to the
 * main looper. On bind, chat Message items also record their adapter position.
 */
package chat.friendsapp.qtalk.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Backing list for every row. getData returns this same reference and setData stores the
     * caller's list, so any change made from outside must be followed by a notification.
     */
    protected List<T> data;

    public BindingRecyclerViewAdapter() {
        data = new ArrayList<>();
    }

    /**
     * A fresh list is assigned rather than clearing the old one, so a list handed out by getData
     * or passed to setData keeps its items.
     */
    public void clear() {
        data = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    /**
     * Saves the view so dispatch can ask isComputingLayout; until this runs the field is null and
     * dispatch treats it as not in a layout pass.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private RecyclerView recyclerView;

    /**
     * Delivers a change's notification. On the main thread outside a layout or scroll pass it runs
     * at once, so no layout can see the changed data before its notification; otherwise it is
     * posted to the main looper, in call order.
     */
    private void dispatch(final Handler handler) {
        // Example: a call on the main thread while the RecyclerView is idle runs the handler
        // inline; the same call from a worker thread, or during a layout pass, goes to the queue.
        if (Looper.myLooper() == Looper.getMainLooper() && (recyclerView == null || !recyclerView.isComputingLayout())) {
            // The message is only obtained to satisfy handleMessage's signature; it is never sent,
            // so the handler body runs synchronously here.
            handler.handleMessage(handler.obtainMessage());
            return;
        }
        // Queued on the main looper, so posted notifications run in the order their calls were
        // made.
        handler.sendMessage(handler.obtainMessage());
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Stores the given list itself, not a copy. A non-empty list is announced as a change to the
     * rows both lists have, plus the rows it adds or drops; an empty or null list gets a full refresh.
     */
    public void setData(final List<T> data) {
        // The old size must be read before the field is replaced, because the notifications
        // compare it with the new size.
        int oldSize = this.data.size();
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }
        try {
            if ((data != null) && (data.size()) > 0) {
                // Example: old 5, new 3 gives changed rows 0..2 and then removed 2 rows from index
                // 3. Old 2, new 5 gives changed rows 0..1 and inserted 3 rows from index 2. Equal
                // sizes report a removal of 0 rows.
                notifyItemRangeChanged(0, Math.min(oldSize, data.size()));
                if (data.size() > oldSize) notifyItemRangeInserted(oldSize, data.size() - oldSize);
                else notifyItemRangeRemoved(data.size(), oldSize - data.size());
            } else {
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception thrown by the range notifications falls back to a full refresh. Unlike
            // most mutators here, setData notifies synchronously and does not use dispatch.
            notifyDataSetChanged();
        }
    }

    /**
     * Same storage rule as setData, but it always sends a full refresh.
     */
    public void setDataNormal(List<T> data) {
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }


    public void setDataNotifyItemRangeChanged(List<T> data) {
        // Both sizes are captured in finals, so a posted handler reports the sizes as they were at
        // call time, not when it runs.
        final int oldSize = this.data.size();
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }
        final int newSize = this.data.size();
        // The notification goes through dispatch: at once on the main thread, else posted to it.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Rows both lists have are changed; extra rows are announced as inserted or removed.
                notifyItemRangeChanged(0, Math.min(oldSize, newSize));
                // Example: old 4, new 6 gives changed rows 0..3 and inserted rows 4..5. With equal
                // sizes only the change is sent.
                if (newSize > oldSize) notifyItemRangeInserted(oldSize, newSize - oldSize);
                else if (oldSize > newSize) notifyItemRangeRemoved(newSize, oldSize - newSize);
            }
        };
        dispatch(handler);
    }

    /**
     * Inserts the whole block at position, which must be 0..size or addAll throws. The third
     * argument is not read, and a full refresh is sent synchronously.
     */
    public void addData(List<T> data, int position, int unused) {

        if (data != null) {
            this.data.addAll(position, data);
        } else {
            this.data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Single-item form of the overload above: position must be 0..size, the third argument is not
     * read, and a full refresh follows.
     */
    public void addData(T data, int position, int unused) {

        if (data != null) {
            this.data.add(position, data);
        } else {
            this.data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the block at the end and sends a full refresh synchronously.
     */
    public void addData(List<T> data) {

        if (data != null) {
            this.data.addAll(data);
        } else {
            this.data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * The list changes at once; notifyItemInserted follows through dispatch.
     * position must be within 0..size.
     */
    public void addData(final T data, final int position) {

        if (data != null) {
            this.data.add(position, data);
        } else {
            this.data = new ArrayList<>();
        }

        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (data != null) notifyItemInserted(position);
                else notifyDataSetChanged();
            }
        };
        dispatch(handler);
    }

    /**
     * Inserts after index 0, keeping the current first item first, so the list needs at least one
     * item or addAll(1, …) throws. Example: with 4 items and 3 new ones, the new items take 1..3,
     * the old 1..3 move to 4..6, and rows 1..3 are announced as inserted.
     */
    public void addFirstChatData(final List<T> data) {
        if (data != null) {
            this.data.addAll(1, data);
        } else {
            this.data = new ArrayList<>();
        }
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (data != null) notifyItemRangeInserted(1, data.size());
                else notifyDataSetChanged();
            }
        };
        dispatch(handler);
    }

    public void addFirstData(T data, final int position, int oldPosition) {
        // When the positions match, the item replaces index 0 whatever position is, and row 0 is
        // refreshed right away.
        if (position == oldPosition) {
            this.data.set(0, data);
            notifyItemChanged(0);
        } else {
            if (data != null) {
                // Removing first shifts later rows down by one before the insert; deleteByIndex
                // also sends its own notifyItemRemoved.
                deleteByIndex(oldPosition);
                // position indexes the list after the removal, so it must be 0..size of the
                // shortened list.
                this.data.add(position, data);
            } else {
                this.data = new ArrayList<>();
            }
            final Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (data != null) notifyItemInserted(position);
                    notifyItemRangeChanged(position, BindingRecyclerViewAdapter.this.data.size() - 1);
                }
            };
            dispatch(handler);
        }


    }


    /**
     * Removes the first element equal to data by equals(), but the notification uses the caller's
     * position, so position must be the index the item held.
     */
    public void removeData(T data, final int position) {

        if (data != null) {
            this.data.remove(data);
        } else {
            this.data = new ArrayList<>();
        }
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                notifyItemRemoved(position);
            }
        };
        dispatch(handler);
    }

    public void removeData(T data) {
        // The index is looked up before removal, so the notification names the row the item
        // occupied. A null or absent item returns with no change and no notification.
        int indexOf = -1;
        if (data != null) {
            indexOf = this.data.indexOf(data);
        }
        if (indexOf == -1) {
            return;
        }
        if (data != null) {
            this.data.remove(data);
        } else {
            this.data = new ArrayList<>();
        }
        // Copied into a final so the handler class can read it.
        final int finalIndex = indexOf;
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                notifyItemRemoved(finalIndex);
            }
        };
        dispatch(handler);
    }


    /**
     * A negative index is ignored, and an index at or past size throws from remove. The
     * notification is sent through dispatch after the element is already gone.
     */
    public void deleteByIndex(final int index) {

        if (index >= 0) {
            if (data != null) {
                this.data.remove(index);
            } else {
                this.data = new ArrayList<>();
            }
            final Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    notifyItemRemoved(index);
                }
            };
            dispatch(handler);
        }
    }

    public void addData(T data) {
        if (this.data != null) {
            this.data.add(data);
        } else {
            this.data = new ArrayList<>();
        }
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The index is read when the handler runs, as the last position of the list at
                // that moment.
                notifyItemInserted(BindingRecyclerViewAdapter.this.data.size() - 1);
            }
        };
        dispatch(handler);
    }


    /**
     * Appends like addData(T) and sends the same insert notification. The locals named size are
     * not read.
     */
    public void addToEnd(T data) {
        if (this.data != null) {
            int size = this.data.size();
            this.data.add(data);
        } else {
            this.data = new ArrayList<>();
            int size = this.data.size();
            this.data.add(data);
        }
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                notifyItemInserted(BindingRecyclerViewAdapter.this.data.size() - 1);
            }
        };
        dispatch(handler);
    }

    /**
     * Replaces the last item: deleteByIndex removes it and sends a removal, then the new item is
     * appended. On an empty list the index is -1, which deleteByIndex ignores, so the item is
     * simply added.
     */
    public void updateBeforeMessage(T data) {
        if (data != null) {
            deleteByIndex(this.data.size() - 1);
            this.data.add(data);
        } else {
            this.data = new ArrayList<>();
        }
        try {
            final Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // After the append, size - 1 is the new item's index.
                    notifyItemInserted(BindingRecyclerViewAdapter.this.data.size() - 1);
                }
            };
            dispatch(handler);
        } catch (Exception e) {
            Log.e("updateBeforeMessage ", "exception : " + e.toString());
        }
    }

    /**
     * Both the write to row 0 and the notification run in the handler, through dispatch. The list
     * needs at least one item then.
     */
    public void updateReplyHeader(T data) {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BindingRecyclerViewAdapter.this.data.set(0, data);
                notifyItemChanged(0);
            }
        };
        dispatch(handler);
    }

    public void lastItemUpdate(T data) {
        // Replaces the last item at once; on an empty list the index is -1 and set throws.
        this.data.set(this.data.size() - 1, data);
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A range of one row starting at the last index, which is the same as
                // notifyItemChanged on that row.
                notifyItemRangeChanged(BindingRecyclerViewAdapter.this.data.size() - 1, 1);
            }
        };
        dispatch(handler);
    }


    /**
     * position must be an existing index. The slot is replaced now, and the row is refreshed through
     * dispatch.
     */
    public void update(T dto, final int position) {
        this.data.set(position, dto);
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                notifyItemChanged(position);
            }
        };
        dispatch(handler);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by selectViewLayoutType through
        // getItemViewType. It is inflated with parent for layout params but not attached to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BindingViewHolder bindingViewHolder = new BindingViewHolder(view);
        return bindingViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The subclass binds the item first; afterwards, chat Message items with non-empty text or
        // a non-null tts get the bound position written into their position field.
        bindVariables(holder.getBinding(), data.get(position));
        T t = data.get(position);
        // Fully qualified because android.os.Message is imported for the handlers.
        if (t instanceof chat.friendsapp.qtalk.model.Message) {
            chat.friendsapp.qtalk.model.Message message = ((chat.friendsapp.qtalk.model.Message) t);
            if (message.getText() != null && !message.getText().equals("")) {
                ((chat.friendsapp.qtalk.model.Message) t).position = position;
            }
            if (message.getTts() != null) {
                Log.d("ehyuk", "item pos > " + position);
                ((chat.friendsapp.qtalk.model.Message) t).position = position;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Subclasses copy fields of the item into the binding inflated for its layout.
     */
    protected abstract void bindVariables(ViewDataBinding binding, T data);

    @Override
    public int getItemViewType(int position) {
        return selectViewLayoutType(data.get(position));
    }

    /**
     * Must return a layout resource id, since onCreateViewHolder inflates the view type directly.
     */
    protected abstract int selectViewLayoutType(T data);

    @Override
    public long getItemId(int position) {
        // Uses the item's hashCode as its id, so items with equal hashes share an id. RecyclerView
        // only relies on these ids when stable ids are enabled.
        return data.get(position).hashCode();
    }
}
