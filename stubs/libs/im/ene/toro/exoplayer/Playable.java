// Stand-in for Toro 3 Playable: its player event listener types.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;

public interface Playable {
    interface EventListener extends Player.EventListener {
    }

    class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
