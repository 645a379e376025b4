// Stand-in for ExoPlayer 2.11 ProgressiveMediaSource (plain: nothing is loaded).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Ignores the factories and the uri, which the library would load from.
 */
public final class ProgressiveMediaSource implements MediaSource {
    private ProgressiveMediaSource() {}

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource();
        }
    }
}
