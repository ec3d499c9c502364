/*
 * ViewHolder that only keeps the inflated row view and caches no child views.
 */
package com.youcheng.publiclibrary.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行的ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
