package com.dn.vi.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A recycler adapter over a fixed list; subclasses create and bind the view holders. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, items: List<T>?) :
    RecyclerView.Adapter<VH>() {

    private val items: List<T> = items ?: emptyList()

    val inflater: LayoutInflater = LayoutInflater.from(context)

    val layoutInflater: LayoutInflater
        get() = inflater

    /** The item at [position], or null when there is none. */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}

/** Other name of [BaseAdapter]. */
typealias BaseRecyclerAdapter<VH, T> = BaseAdapter<VH, T>
