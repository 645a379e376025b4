// Stand-in for ExoPlayer 2.11 AnalyticsListener (plain: no analytics events are sent).
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
