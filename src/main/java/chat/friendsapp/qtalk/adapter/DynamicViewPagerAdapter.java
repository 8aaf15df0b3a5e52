/*
 * ViewPager adapter whose pages are ready-made Views held in a list; each page's key object is the
 * View itself. instantiateItem attaches the view to the pager and destroyItem detaches it.
 * getItemPosition returns the view's current index, or POSITION_NONE once it is gone, so that
 * after notifyDataSetChanged the pager moves shifted pages and drops removed ones. Removal instead
 * resets the pager's adapter to force a full rebuild.
 */
package chat.friendsapp.qtalk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class DynamicViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<>();

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Because instantiateItem returns the view itself, a page matches only its own view.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    public void addView(View v) {
        // Appends by inserting at the current size.
        addView(v, views.size());
    }

    public int addView(View v, int position) {
        // position must be 0..size; later views shift right by one.
        views.add(position, v);
        notifyDataSetChanged();
        return position;
    }

    public void addAllView(List<View> v, int position) {
        views.addAll(position, v);
        notifyDataSetChanged();
    }

    public int removeView(ViewPager pager, View v) {
        return removeView(pager, views.indexOf(v));
    }

    public int removeView(ViewPager pager, int position) {
        // Clearing and then resetting the adapter makes the pager discard its pages and
        // instantiate them again from the shortened list, in place of notifyDataSetChanged.
        pager.setAdapter(null);
        views.remove(position);
        pager.setAdapter(this);
        return position;
    }

    public View getView(int position) {
        return views.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // An index that changed moves the page, and a missing view returns POSITION_NONE so the
        // pager destroys that page.
        int index = views.indexOf(object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }
}
