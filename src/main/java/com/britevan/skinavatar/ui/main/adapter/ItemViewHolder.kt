package com.britevan.skinavatar.ui.main.adapter

import android.support.v7.widget.RecyclerView
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.databinding.ItemBinding

/**
 * Binds an Item to a row: a card click reports the item, and a heart click first flips the item's
 * favorite flag and then reports the new state.
 */
class ItemViewHolder(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: Item, clickListener: (Item) -> Unit, favoriteListener: (Item, Boolean) -> Unit
    ) {
        binding.setAvatar(item)
        binding.cardView.setOnClickListener { clickListener(item) }
        binding.imageViewFavorite.setOnClickListener {
            // The Item object itself is changed here, so the caller's list already holds the new
            // value.
            item.setFavorite(!item.isFavorite())
            favoriteListener(item, item.isFavorite())
        }
        binding.executePendingBindings()
    }

}
