package com.britevan.skinavatar.ui.main.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.britevan.skinavatar.ui.main.FavoritesFragment
import com.britevan.skinavatar.ui.main.ItemsFragment

/**
 * Supplies two pages: position 0 creates a new ItemsFragment and any other position a new
 * FavoritesFragment, while getCount limits positions to 0 and 1.
 */
class ItemsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ItemsFragment.newInstance()
        } else {
            FavoritesFragment.newInstance()
        }
    }

    override fun getCount() = 2

}
