/*
 * Supplies six ViewPager2 pages. Each page is an OrderListFragment built from its position, 0 to
 * 5, so the page index is what each list receives.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evlalor.pettalk.fragment.mine.OrderListFragment

class OrderPagerAdapter(
                        activity: FragmentActivity
                        ) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
       return 6
    }

    override fun createFragment(position: Int): Fragment {
        return OrderListFragment.newInstance(position)
    }
}
