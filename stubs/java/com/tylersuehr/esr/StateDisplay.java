// Stand-in for EmptyStateRecyclerView's StateDisplay (com.tylersuehr.esr): something that draws a list state.
package com.tylersuehr.esr;

import android.graphics.Canvas;

public interface StateDisplay {
    void onDrawState(EmptyStateRecyclerView rv, Canvas canvas);
}
