/*
 * Backs a ViewPager2 with a list of fragments that are built up front, one page per entry, and
 * hands back the same fragment instance for a position whenever that page is created.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPager2Adapter(context: FragmentActivity, private val list:List<Fragment>) :
    FragmentStateAdapter(context) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
