// Stand-in for ExoPlayer 2.11 FileDataSourceFactory (plain: nothing is read).
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {
}
