/*
 * Callback through which a list row reports its clicked view and position.
 */
package com.ixrera.downloadmovies2022;

import android.view.View;

public interface LatestFragClickInterface {
    void LatestFragItemClick(View v, int position);
}
