// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links). The link is
// built locally in the service's long form, <domain prefix>/?link=..&ibi=..&isi=..&efr=..,
// and, with no shortening server, that long link is also the short link of the completed Task.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private NavigationInfoParameters navigationInfoParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigationInfoParameters) {
            this.navigationInfoParameters = navigationInfoParameters;
            return this;
        }

        // The long link carries no apn (see AndroidParameters), so nothing is kept.
        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        private Uri buildLongLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/");
            if (link != null) {
                uri.appendQueryParameter("link", link.toString());
            }
            if (iosParameters != null) {
                uri.appendQueryParameter("ibi", iosParameters.bundleId);
                if (iosParameters.appStoreId != null) {
                    uri.appendQueryParameter("isi", iosParameters.appStoreId);
                }
            }
            if (navigationInfoParameters != null) {
                uri.appendQueryParameter("efr", navigationInfoParameters.forcedRedirectEnabled ? "1" : "0");
            }
            return uri.build();
        }

        /**
         * Unlike the library, whose Task finishes only after the link service answers over the
         * network, this stub returns a Task that is already finished, so its listeners never wait
         * on a network reply.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri longLink;
            try {
                longLink = buildLongLink();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return longLink;
                }
            });
        }
    }

    // The no-argument builder stands for the app's own package ("apn"), which this stand-in has no
    // context to name, so the long link carries no apn.
    public static class AndroidParameters {

        public static class Builder {
            public Builder() {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static class NavigationInfoParameters {
        final boolean forcedRedirectEnabled;

        NavigationInfoParameters(boolean forcedRedirectEnabled) {
            this.forcedRedirectEnabled = forcedRedirectEnabled;
        }

        public static class Builder {
            private boolean forcedRedirectEnabled;

            public Builder() {
            }

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                this.forcedRedirectEnabled = forcedRedirectEnabled;
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(forcedRedirectEnabled);
            }
        }
    }
}
