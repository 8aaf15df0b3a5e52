/*
 * Grid adapter for picking local images: each row loads a file path into an ImageView with
 * Universal Image Loader and shows a placeholder while loading or on failure. In multi-pick mode
 * each row shows a selection marker and, for chosen items, the number of the selection. Selection
 * state lives on the CustomGallery items themselves (isSeleted, selected_order), and the s_order
 * counter supplies the next number. Row clicks are only forwarded to the EventListener with the
 * position and holder; changeSelection is the method that toggles an item and updates its holder.
 */
package chat.friendsapp.qtalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.CustomGallery;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ImageListRecyclerAdapter extends RecyclerView.Adapter<ImageListRecyclerAdapter.VerticalItemHolder> {
    private final Context mContext;
    /**
     * Public and read directly by getItem and getSelected; changes made to it from outside need a
     * notification.
     */
    public ArrayList<CustomGallery> mItems;
    /**
     * Next number handed to a newly selected item; it starts at 1 and increases with each
     * selection.
     */
    public int s_order;
    public EventListener mEventListener;
    private final DisplayImageOptions imageOptions;
    private final ImageLoader imageLoader;
    private boolean isActionMultiplePick;

    public ImageListRecyclerAdapter(Context context) {
        mItems = new ArrayList<>();
        s_order = 1;
        mContext = context;
        imageLoader = ImageLoader.getInstance();
        // Initializes the shared ImageLoader singleton with a default configuration built from
        // this context.
        imageLoader.init(new ImageLoaderConfiguration.Builder(mContext).build());
        // Images are cached in memory, and the no_media drawable covers loading, an empty path and
        // failure.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(R.drawable.no_media)
                .showImageForEmptyUri(R.drawable.no_media)
                .showImageOnFail(R.drawable.no_media).build();
    }

    public boolean isMultiSelected() {
        return isActionMultiplePick;
    }

    /**
     * Returns selected items in list order, not in the order they were picked; each item's
     * selected_order holds the pick order.
     */
    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> dataT = new ArrayList<>();

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isSeleted) {
                dataT.add(mItems.get(i));
            }
        }
        return dataT;
    }

    public void addAll(ArrayList<CustomGallery> files) {
        try {
            // If files is null, addAll throws after the clear; the exception is printed and the
            // list stays empty, and the refresh still runs.
            this.mItems.clear();
            this.mItems.addAll(files);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public void changeSelection(VerticalItemHolder holder, int position) {

        // Deselecting hides the number but leaves the item's selected_order and s_order unchanged.
        // Example: select A (1), then B (2), deselect A, then select C: C gets 3.
        if (mItems.get(position).isSeleted) {
            mItems.get(position).isSeleted = false;
            holder.setTextHide();
        } else {
            mItems.get(position).isSeleted = true;
            mItems.get(position).selected_order = s_order;
            holder.setTextOrder(s_order);
            s_order++;
        }
        // The marker's selected state follows the item's new flag.
        holder.imgQueueMultiSelected.setSelected(mItems.get(position).isSeleted);
    }

    /**
     * Empties the list but does not reset s_order.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and sends no notification, so rows already on screen change on their
     * next bind.
     */
    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    @Override
    public ImageListRecyclerAdapter.VerticalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.gallery_item, parent, false);
        return new ImageListRecyclerAdapter.VerticalItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final ImageListRecyclerAdapter.VerticalItemHolder holder, final int position) {
        final CustomGallery Item = mItems.get(position);
        // The image is requested again on every bind, since holders are recycled between rows.
        holder.setImage(Item.sdcardPath);
        if (isActionMultiplePick) {
            holder.imgQueueMultiSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imgQueueMultiSelected.setVisibility(View.GONE);
        }

        // The number is shown or hidden only in multi-pick mode; otherwise ss_order keeps whatever
        // visibility the holder had.
        if (isActionMultiplePick) {
            holder.imgQueueMultiSelected.setSelected(Item.isSeleted);
            if (Item.isSeleted) {
                holder.setTextOrder(Item.selected_order);
            } else {
                holder.setTextHide();
            }
        }

        // A new listener is set on each bind; it reports the position passed to this bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, clicks do nothing.
                if (mEventListener != null) {
                    mEventListener.onItemClickListener(position, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public CustomGallery getItem(int position) {
        return mItems.get(position);
    }

    public void setEventListner(EventListener eventListner) {
        mEventListener = eventListner;
    }

    public interface EventListener {
        void onItemClickListener(int position, ImageListRecyclerAdapter.VerticalItemHolder holder);
    }

    /**
     * An inner class, so setImage can use the adapter's imageLoader. ButterKnife.bind fills the
     * four annotated fields through the generated binding class.
     */
    public class VerticalItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgQueue)
        ImageView imgQueue;
        @BindView(R.id.imgQueueMultiSelected)
        ImageView imgQueueMultiSelected;
        @BindView(R.id.container)
        View container;
        @BindView(R.id.ss_order)
        TextView ss_order;

        public VerticalItemHolder(View itemView, ImageListRecyclerAdapter mAdapter
        ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setImage(String image) {
            imageLoader.displayImage("file://" + image, imgQueue,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // Shows the placeholder as soon as loading starts, so a recycled view
                            // does not keep the previous row's image.
                            imgQueue.setImageResource(R.drawable.no_media);
                            super.onLoadingStarted(imageUri, view);
                        }
                    });
        }

        public void setTextOrder(int sOrder) {
            // Concatenating with "" turns the int into text, so setText gets a string rather than
            // a resource id.
            ss_order.setText(sOrder + "");
            ss_order.setVisibility(View.VISIBLE);
        }

        public void setTextHide() {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            ss_order.setVisibility(View.INVISIBLE);


        }
    }
}
