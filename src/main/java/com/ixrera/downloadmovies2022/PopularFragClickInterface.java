package com.ixrera.downloadmovies2022;

import android.view.View;

/**
 * Callback receiving a tapped list item's view and adapter position.
 */
public interface PopularFragClickInterface {
    void PopularFragItemClick(View view, int position);
}
