package com.lorvinix.library.view.recyclerviewmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list or grid: space between neighbouring items, and the padding set by
 * setPadding around the outside of the whole list (before the first row, after the last row and
 * beside the outer columns). Grid columns stay equally wide.
 */
public class LayoutMarginDecoration extends RecyclerView.ItemDecoration {

    private final int span;
    private final int space;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public LayoutMarginDecoration(int space) {
        this(1, space);
    }

    /**
     * @param span column count; must match the GridLayoutManager's span count
     */
    public LayoutMarginDecoration(int span, int space) {
        this.span = Math.max(span, 1);
        this.space = space;
    }

    /**
     * Sets the outer padding in px, in View.setPadding order.
     */
    public void setPadding(RecyclerView rv, int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        rv.invalidateItemDecorations();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int column = position % span;
        int row = position / span;
        int lastRow = (count - 1) / span;

        // each column gets the same share of the horizontal gaps, so the columns stay equally wide
        int share = (left + right + space * (span - 1)) / span;
        outRect.left = left + column * (space - share);
        outRect.right = share - outRect.left;
        outRect.top = row == 0 ? top : space;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
