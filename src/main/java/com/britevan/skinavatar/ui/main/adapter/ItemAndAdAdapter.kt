/*
 * Feeds one RecyclerView from a mixed list of Item and UnifiedNativeAd objects. Each element's
 * runtime type picks its view type, and the view type picks the holder that is created and bound.
 * Favorite clicks go to the caller's listener, and updateItems swaps in a whole new list.
 */
package com.britevan.skinavatar.ui.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.databinding.AdItemBinding
import com.britevan.skinavatar.databinding.ItemBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd

class ItemAndAdAdapter(
    private var items: ArrayList<Any>,
    private val clickListener: (Item) -> Unit,
    private val favoriteListener: (Item, Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType != 1) {
            ItemViewHolder(ItemBinding.inflate(inflater, parent, false))
        } else {
            AdViewHolder(AdItemBinding.inflate(inflater, parent, false))
        }

    }

    /**
     * Type 1 means an ad; anything else gets type 0 and is cast to Item when bound, so the list
     * may hold only these two kinds.
     */
    override fun getItemViewType(position: Int) = if (items[position] is UnifiedNativeAd) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType != 1) {
            val itemHolder = (holder as ItemViewHolder)
            val item = items[position] as Item
            return itemHolder.bind(item, clickListener) { _, _ ->
                favoriteListener(item, item.isFavorite())
                notifyItemChanged(position)
            }
        } else {
            val adHolder = (holder as AdViewHolder)
            val nativeAd = items[position] as UnifiedNativeAd
            adHolder.bind(nativeAd)
        }
    }

    fun updateItems(items: ArrayList<Any>) {
        // The caller's list is kept by reference, and everything is rebound.
        this.items = items
        notifyDataSetChanged()
    }
}
