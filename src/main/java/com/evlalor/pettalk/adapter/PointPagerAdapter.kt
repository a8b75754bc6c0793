/*
 * Supplies a ViewPager2 with exactly three pages, each an OperatePointsFragment created with its
 * own page index from 0 to 2.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlalor.pettalk.fragment.points.OperatePointsFragment

class PointPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return OperatePointsFragment.newInstance(position)
    }

    override fun getItemCount(): Int = 3

}
