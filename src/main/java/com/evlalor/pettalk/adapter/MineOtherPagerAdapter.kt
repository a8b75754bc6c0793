/*
 * Supplies a fixed three-page ViewPager2 where page n is MineOtherFragment.newInstance(n), with
 * FragmentStateAdapter creating each fragment when it is needed.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlalor.pettalk.fragment.mine.MineOtherFragment

class MineOtherPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return MineOtherFragment.newInstance(position)
    }
}
