// Stand-in for Toro 3 ExoPlayerViewHelper: drives one plain SimpleExoPlayer for a ToroPlayer and its
// PlayerView, and turns player states into ToroPlayer.EventListener calls.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final ToroPlayer toroPlayer;
    private final Uri uri;
    private final List<Playable.EventListener> eventListeners = new ArrayList<>();
    private final List<ToroPlayer.EventListener> playerListeners = new ArrayList<>();
    private final PlaybackInfo playbackInfo = new PlaybackInfo();
    private VolumeInfo volumeInfo = new VolumeInfo(false, 1f);
    private SimpleExoPlayer player;

    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (Playable.EventListener l : new ArrayList<>(eventListeners)) l.onPlayerStateChanged(playWhenReady, playbackState);
            // Only buffering, ready and ended states become listener calls; onFirstFrameRendered
            // is never called in this stub, unlike Toro, which calls it when the player renders
            // its first frame.
            for (ToroPlayer.EventListener l : new ArrayList<>(playerListeners)) {
                if (playbackState == Player.STATE_BUFFERING) l.onBuffering();
                else if (playbackState == Player.STATE_READY) {
                    if (playWhenReady) l.onPlaying();
                    else l.onPaused();
                } else if (playbackState == Player.STATE_ENDED) l.onCompleted();
            }
        }
    };

    public ExoPlayerViewHelper(ToroPlayer toroPlayer, Uri uri) {
        this.toroPlayer = toroPlayer;
        this.uri = uri;
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        this.playbackInfo.setResumePosition(playbackInfo.getResumePosition());
        if (player != null) return;
        View view = toroPlayer.getPlayerView();
        Context context = view.getContext();
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        player.addListener(stateListener);
        player.setVolume(volumeInfo.isMute() ? 0f : volumeInfo.getVolume());
        if (view instanceof PlayerView) ((PlayerView) view).setPlayer(player);
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Toro")))
                .createMediaSource(uri), false, false);
        player.seekTo(playbackInfo.getResumePosition());
    }

    public void play() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    public void release() {
        if (player == null) return;
        View view = toroPlayer.getPlayerView();
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() == player) ((PlayerView) view).setPlayer(null);
        player.release();
        player = null;
    }

    /**
     * The info holds only the resume position passed to initialize and is never updated from the
     * player, unlike Toro, which reads the player's current position.
     */
    public PlaybackInfo getLatestPlaybackInfo() {
        return playbackInfo;
    }

    public VolumeInfo getVolumeInfo() {
        return volumeInfo;
    }

    public void setVolumeInfo(VolumeInfo volumeInfo) {
        this.volumeInfo = volumeInfo;
        if (player != null) player.setVolume(volumeInfo.isMute() ? 0f : volumeInfo.getVolume());
    }

    public float getVolume() {
        return volumeInfo.isMute() ? 0f : volumeInfo.getVolume();
    }

    public void setVolume(float volume) {
        setVolumeInfo(new VolumeInfo(volume == 0f, volume));
    }

    public void addEventListener(Playable.EventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(Playable.EventListener listener) {
        eventListeners.remove(listener);
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        playerListeners.add(listener);
    }
}
