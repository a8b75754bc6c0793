/*
 * Supplies a ViewPager2 with exactly four pages: page 0 is the follow feed, and pages 1 to 3 are
 * other-feed fragments each created with its own position.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlalor.pettalk.fragment.community.CommunityFollowFragment
import com.evlalor.pettalk.fragment.community.CommunityOtherFragment

class CommunityOtherPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CommunityFollowFragment() else CommunityOtherFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 4
    }
}
