/*
 * Base activity that reports soft-keyboard open and close events to a listener. A subclass calls
 * setKeyboardVisibilityListener after setting its content view, because it reads the first child
 * of the content frame. A global layout listener then compares the root view's height with the
 * visible window frame on each layout pass and calls back only when the state changes. onDestroy
 * unregisters the stored listener.
 */
package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;

@SuppressLint("Registered")
public class KeyboardEventActivity extends BaseActivity {
    private View parentView;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    public void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener keyboardVisibilityListener) {
        this.parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        this.listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 148 dp on API 21 and above, and 100 dp below that.
            private final int EstimatedKeyboardDP = this.defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
            private final Rect rect = new Rect();
            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                float estimatedKeyboardHeight = (float) this.EstimatedKeyboardDP;
                DisplayMetrics displayMetrics = KeyboardEventActivity.this.parentView.getResources().getDisplayMetrics();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp threshold becomes pixels; at
                // density 3.0, 148 dp gives 444 px.
                int heightDiff = (int) TypedValue.applyDimension(1, estimatedKeyboardHeight, displayMetrics);

                KeyboardEventActivity.this.parentView.getWindowVisibleDisplayFrame(this.rect);

                int rootHeight = KeyboardEventActivity.this.parentView.getRootView().getHeight();
                // Open when the root height minus the visible frame height reaches the threshold:
                // root 2000 px and visible 1400 px give 600, which is at least 444, so open.
                boolean isOpen = rootHeight - (this.rect.bottom - this.rect.top) >= heightDiff;

                // alreadyOpen starts false, so a first layout with the keyboard closed reports
                // nothing; only transitions reach the listener.
                if (isOpen == this.alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                } else {
                    this.alreadyOpen = isOpen;
                    keyboardVisibilityListener.onVisibilityChanged(isOpen);
                }
            }
        };

        // Kept in a field so onDestroy can remove this exact listener from the same view's
        // observer.
        this.parentView.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);

    }

    protected void onDestroy() {
        super.onDestroy();
        // Both fields stay null if the setter was never called, so the removal is skipped then.
        if (this.parentView != null && this.listener != null) {
            this.parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
        }

    }
}
