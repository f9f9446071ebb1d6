package com.bravelia.makhdomen.listners;

import android.view.View;

/**
 * A tap on a list row, or on a view in it, with the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
