// Stand-in for TurnLayoutManager (cdflynn): a LinearLayoutManager in the given orientation; plain:
// items are not laid out along the arc.
package cdflynn.android.library.turn;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class TurnLayoutManager extends LinearLayoutManager {
    public TurnLayoutManager(Context context, int gravity, int orientation, int radius, int peekDistance, boolean rotate) {
        super(context, orientation, false);
    }
}
