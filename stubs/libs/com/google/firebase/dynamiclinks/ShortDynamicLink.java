// Stand-in for Firebase Dynamic Links' short link: what the shortener answered.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
