// Stand-in for Toro 3 Container: a RecyclerView that, when its layout settles or a scroll stops,
// initializes and plays the first attached ToroPlayer that wants to play (lowest player order),
// pauses the others, and releases players whose views leave it.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import im.ene.toro.ToroPlayer;

public class Container extends RecyclerView {
    private final Set<ToroPlayer> initialized = new HashSet<>();
    private final Runnable dispatch = this::dispatchPlayback;

    public Container(@NonNull Context context) {
        super(context);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        removeCallbacks(dispatch);
        post(dispatch);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) dispatchPlayback();
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ToroPlayer player = playerOf(child);
        if (player != null && initialized.remove(player)) {
            if (player.isPlaying()) player.pause();
            player.release();
        }
    }

    @Nullable
    private ToroPlayer playerOf(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder instanceof ToroPlayer ? (ToroPlayer) holder : null;
    }

    private void dispatchPlayback() {
        if (getScrollState() != SCROLL_STATE_IDLE) return;
        ToroPlayer chosen = null;
        for (int i = 0; i < getChildCount(); i++) {
            ToroPlayer player = playerOf(getChildAt(i));
            if (player != null && player.wantsToPlay() && (chosen == null || player.getPlayerOrder() < chosen.getPlayerOrder())) chosen = player;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ToroPlayer player = playerOf(getChildAt(i));
            if (player != null && player != chosen && player.isPlaying()) player.pause();
        }
        if (chosen == null || chosen.isPlaying()) return;
        if (initialized.add(chosen)) chosen.initialize(this, chosen.getCurrentPlaybackInfo());
        chosen.play();
    }
}
