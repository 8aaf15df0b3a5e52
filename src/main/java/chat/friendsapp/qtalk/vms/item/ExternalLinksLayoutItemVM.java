/*
 * Backs the external-link card on a home screen. The constructor pulls the ExternalLink out of
 * HomeViewData, and a tap opens its url either in a Custom Tab or through an outside app. The
 * stored image and url each carry one wrapping character on each side, which is stripped before
 * use.
 */
package chat.friendsapp.qtalk.vms.item;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.ExternalLink;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.List;

public class ExternalLinksLayoutItemVM extends FragmentVM {

    private ExternalLink data;

    /**
     * The model must be a HomeViewData; any other BaseModel makes this cast throw
     * ClassCastException.
     */
    public ExternalLinksLayoutItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, BaseModel model) {
        super(fragment, savedInstanceState);
        HomeViewData homeViewData = (HomeViewData) model;
        data = homeViewData.getExternalLinks();
    }

    @Bindable
    public String getImage() {
        // Drops the first and last characters, so a stored value of length 10 yields the 8
        // characters at indexes 1 to 8. A value shorter than 2 characters makes substring throw.
        return data.getImage().substring(1, data.getImage().length() - 1);
    }

    public void goToLink(View view) {
        if (data != null && data.getUrl() != null) {
            // the stored url is wrapped in one extra character on each side
            Uri urlName = Uri.parse(data.getUrl().substring(1, data.getUrl().length() - 1));
            if (data.isInAppBrowser()){

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                // NEW_TASK is needed because the tab is started from a context that may not be an
                // activity.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getContext(), urlName);

            } else {
                // A non-empty value that does not begin with http, such as another app's scheme,
                // is launched only when the package manager finds a handler; otherwise nothing
                // happens. Values starting with http, and empty values, go to the Chrome branch.
                if (!urlName.toString().equals("") && !urlName.toString().startsWith("http") && !urlName.toString().startsWith("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, urlName);
                    List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(i, 0);
                    if (list.size() > 0) {
                        getContext().startActivity(i);
                    }
                } else {
                    Intent intent = new Intent();
                    // Pins the view intent to the Chrome package instead of letting the system
                    // pick a browser.
                    intent.setPackage("com.android.chrome");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(urlName);
                    getContext().startActivity(intent);
                }
            }
        }
    }
}
