/*
 * Callback that receives a tapped grid row's view and adapter position.
 */
package com.ixrera.downloadmovies2022;

import android.view.View;

public interface MixFragClickInterface {

    public  void MixFragItemClick(View view, int position);
}
