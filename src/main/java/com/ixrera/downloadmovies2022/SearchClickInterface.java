/*
 * Callback for a click on an item, with its view and position.
 */
package com.ixrera.downloadmovies2022;

import android.view.View;

public interface SearchClickInterface {
    public void SearchItemClick(View view, int position);
}
