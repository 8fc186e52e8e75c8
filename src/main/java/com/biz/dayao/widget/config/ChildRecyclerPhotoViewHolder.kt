/*
 * Inflates a row whose layout holds a list view and appends it to the given parent. No binding or
 * data methods are defined here, so callers reach the row's views through itemView.
 */
package com.biz.dayao.widget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.dayao.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChildRecyclerPhotoViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    companion object {
        /**
         * The row is inflated without attaching, then added to the parent, so each call adds one
         * more row.
         */
        fun create(viewGroup: ViewGroup): ChildRecyclerPhotoViewHolder {
            val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.child_recylcer_view, viewGroup, false)
            val viewHolder = ChildRecyclerPhotoViewHolder(inflate)
            viewGroup.addView(viewHolder.itemView)
            return viewHolder
        }
    }


}
