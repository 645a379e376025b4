// Stand-in for Firebase Dynamic Links' link and its builder: the long link is the domain prefix with the deep link and the app parameters as query parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) { this.uri = uri; }
    public Uri getUri() { return uri; }

    public static class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link, longLink;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder(FirebaseDynamicLinks links) { this.links = links; }
        public Builder setLink(Uri link) { this.link = link; return this; }
        public Builder setDomainUriPrefix(String prefix) { this.domainUriPrefix = prefix; return this; }
        public Builder setAndroidParameters(AndroidParameters p) { this.android = p; return this; }
        public Builder setIosParameters(IosParameters p) { this.ios = p; return this; }
        /** Social tags the app sets none of: they add nothing to the link. */
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) { return this; }
        public Builder setLongLink(Uri longLink) { this.longLink = longLink; return this; }

        /** prefix/?link=deep link&apn=Android package&ibi=iOS bundle id */
        public DynamicLink buildDynamicLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix + "/").buildUpon().appendQueryParameter("link", link.toString());
            if (android != null) b.appendQueryParameter("apn", android.packageName);
            if (ios != null) b.appendQueryParameter("ibi", ios.bundleId);
            return new DynamicLink(b.build());
        }

        /** A short link to the long link set, or else to the one these parameters build. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return links.shorten(longLink != null ? longLink : buildDynamicLink().getUri());
        }
    }

    public static class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) { this.packageName = packageName; }
        public static class Builder {
            /** For this app's own package. */
            public AndroidParameters build() {
                return new AndroidParameters(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }
        }
    }

    public static class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) { this.bundleId = bundleId; }
        public static class Builder {
            private final String bundleId;

            public Builder(String bundleId) { this.bundleId = bundleId; }
            public IosParameters build() { return new IosParameters(bundleId); }
        }
    }

    public static class SocialMetaTagParameters {
        public static class Builder {
            public SocialMetaTagParameters build() { return new SocialMetaTagParameters(); }
        }
    }
}
