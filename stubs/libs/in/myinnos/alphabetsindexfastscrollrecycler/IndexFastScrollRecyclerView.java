// Stand-in for the alphabet index fast-scroll RecyclerView (a drawing widget): a plain RecyclerView; the index bar settings are kept, no bar is drawn.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private int indexBarColor;
    private int indexBarTextColor;
    private int indexTextSize;
    private float indexBarWidth;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexBarColor(int color) {
        indexBarColor = color;
    }

    public void setIndexBarTextColor(int color) {
        indexBarTextColor = color;
    }

    public void setIndexTextSize(int size) {
        indexTextSize = size;
    }

    public void setIndexbarWidth(float width) {
        indexBarWidth = width;
    }
}
