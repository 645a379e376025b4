// Stand-in for ExoPlayer 2.11 SimpleExoPlayer: plain player state (no decoding or output); a prepared
// source reports STATE_READY, and state changes reach the listeners on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps player settings in fields and posts each state change to the listeners on the main looper,
 * using a copy of the list.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int state = STATE_IDLE;
    private float volume = 1f;
    private long positionMs;

    SimpleExoPlayer() {}

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) positionMs = 0;
        // Unlike the library, which passes through STATE_BUFFERING, prepare goes straight to
        // STATE_READY.
        setState(STATE_READY);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        // No onRepeatModeChanged is sent here, unlike the library.
        this.repeatMode = repeatMode;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    public void stop() {
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        analyticsListeners.clear();
        videoListeners.clear();
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
    }

    private void setState(int state) {
        this.state = state;
        notifyState();
    }

    private void notifyState() {
        final boolean play = playWhenReady;
        final int s = state;
        handler.post(() -> {
            for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(play, s);
        });
    }
}
