/*
 * Splits spacing across a grid's columns so every cell loses the same total width, and adds
 * topSpacing above every row except the first.
 */
package copy.writer.friends.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距修饰
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 3 and spacing 30, columns get left/right offsets of 0/20, 10/10 and 20/0,
        // so the outer edges stay flush and each gap between cells is 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions 0 to spanCount-1 form the first row and get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
