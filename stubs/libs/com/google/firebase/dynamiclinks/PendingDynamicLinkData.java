// Stand-in for Firebase Dynamic Links' data of the link the app was opened with: the deep link its long link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri longLink;

    PendingDynamicLinkData(Uri longLink) { this.longLink = longLink; }

    /** The deep link (the long link's "link" parameter), or null if it has none. */
    public Uri getLink() {
        String link = longLink.getQueryParameter("link");
        return link == null ? null : Uri.parse(link);
    }
}
