// Stand-in for ExoPlayer 2.11 DefaultExtractorsFactory (plain: the flags are accepted, nothing is
// extracted).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory setMp3ExtractorFlags(int flags) {
        return this;
    }

    public DefaultExtractorsFactory setMp4ExtractorFlags(int flags) {
        return this;
    }
}
