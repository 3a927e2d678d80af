package app.home.baseinfo.coroutine;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // every third item spans two columns
    @Override
    public int getSpanSize(int i) {
        // Positions 2, 5 and 8 span 2 columns; positions 0, 1, 3 and 4 span 1.
        return i % 3 != 2 ? 1 : 2;
    }
}
