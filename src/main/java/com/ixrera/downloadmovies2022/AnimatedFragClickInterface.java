/*
 * Callback for a click on a grid item, given its view and position.
 */
package com.ixrera.downloadmovies2022;

import android.view.View;

public interface AnimatedFragClickInterface {
    void AnimatedFragItemClick(View view, int position);
}
