// Stand-in for ExoPlayer 2.11 ExtractorsFactory (plain: nothing is extracted).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
