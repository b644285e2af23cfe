package com.ixrera.downloadmovies2022;

import android.view.View;

/**
 * Callback for a tap on an advance search result, with its adapter position.
 */
public interface AdvanceSearchClickInterface {
    void AdvanceSearchItemClick(View view, int position);
}
