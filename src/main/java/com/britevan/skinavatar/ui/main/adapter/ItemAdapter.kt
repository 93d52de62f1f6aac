package com.britevan.skinavatar.ui.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.databinding.ItemBinding

/**
 * Adapter for plain items; the second callback receives the item and the position it was bound at.
 */
class ItemAdapter(
    private var items: ArrayList<Item>,
    private val clickListener: (Item) -> Unit,
    private val removeListener: (Item, Int) -> Unit
) :
    RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The position is captured at bind time and goes stale if rows move without a rebind.
        return holder.bind(item, clickListener) { _, _ ->
            removeListener(
                item,
                position
            )
        }
    }

    /**
     * -1 replaces the whole list; any other value reports the removal of the row at that index and
     * rebinds everything after it.
     */
    fun updateItems(items: ArrayList<Item>, updatePosition: Int) {

        if (updatePosition == -1) {
            // replace all the items
            this.items = items
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(updatePosition)
            // notify all items from the updated position onward
            notifyItemRangeChanged(updatePosition, items.size - updatePosition)
        }
    }
}
