// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (FrescoImageViewer; not served): shows the
// images (their toString() as URL, loaded by Fresco) in a full-screen dialog, one page each, with the
// overlay view on top; reports page changes (the start page included) and the dialog's dismissal.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;
import java.util.List;

public class ImageViewer {

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Builder<?> builder;
    private Dialog dialog;

    private ImageViewer(Builder<?> builder) {
        this.builder = builder;
    }

    private void show() {
        final Context context = builder.context;
        final GestureDetector swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // A vertical fling over a quarter of the screen closes the viewer.
                if (down != null && dialog != null && Math.abs(velocityY) > Math.abs(velocityX)
                        && Math.abs(up.getRawY() - down.getRawY()) > context.getResources().getDisplayMetrics().heightPixels / 4f) {
                    // A quick vertical flick dismisses the viewer straight away. FrescoImageViewer
                    // instead moves the image with the finger and animates it off the screen.
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        FrameLayout root = new FrameLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (builder.swipeToDismiss) {
                    swipeDetector.onTouchEvent(event);
                }
                return super.dispatchTouchEvent(event);
            }
        };
        // The background is always black here, while FrescoImageViewer's builder lets the caller
        // choose the background color.
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setPadding(builder.paddingStart, builder.paddingTop, builder.paddingEnd, builder.paddingBottom);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain SimpleDraweeView with no pinch zoom, while
                // FrescoImageViewer's pages can be zoomed.
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                Object item = builder.images.get(position);
                if (item != null) {
                    image.setImageURI(Uri.parse(item.toString()));
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.startPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.imageChangeListener != null) {
                    builder.imageChangeListener.onImageChange(position);
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (builder.dismissListener != null) {
                    builder.dismissListener.onDismiss();
                }
            }
        });
        dialog.show();
        if (builder.imageChangeListener != null && !builder.images.isEmpty()) {
            builder.imageChangeListener.onImageChange(pager.getCurrentItem());
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private View overlayView;
        private OnImageChangeListener imageChangeListener;
        private OnDismissListener dismissListener;
        private int paddingStart, paddingTop, paddingEnd, paddingBottom;
        private boolean swipeToDismiss = true;

        public Builder(Context context, T[] images) {
            this.context = context;
            this.images = Arrays.asList(images);
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder<T> setOnDismissListener(OnDismissListener onDismissListener) {
            this.dismissListener = onDismissListener;
            return this;
        }

        /** Paddings of the image area, each a dimension resource id. */
        public Builder<T> setContainerPadding(Context context, int start, int top, int end, int bottom) {
            this.paddingStart = context.getResources().getDimensionPixelSize(start);
            this.paddingTop = context.getResources().getDimensionPixelSize(top);
            this.paddingEnd = context.getResources().getDimensionPixelSize(end);
            this.paddingBottom = context.getResources().getDimensionPixelSize(bottom);
            return this;
        }

        /** Whether a vertical swipe closes the viewer (Back always does). */
        public Builder<T> allowSwipeToDismiss(boolean value) {
            this.swipeToDismiss = value;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.show();
            return viewer;
        }
    }
}
