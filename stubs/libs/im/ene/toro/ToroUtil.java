// Stand-in for Toro 3 ToroUtil: the visible share of a player's view.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {
    private ToroUtil() {}

    /** Visible area of the player's view divided by its full area, 0 when detached or hidden. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        float area = (float) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (parent == null || area <= 0 || !view.getGlobalVisibleRect(visible)) return 0f;
        return visible.width() * visible.height() / area;
    }
}
