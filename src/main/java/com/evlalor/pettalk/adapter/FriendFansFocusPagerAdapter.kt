/*
 * Supplies a ViewPager2 with three pages, each a FriendFansFousFragment created from its page
 * position, 0 to 2.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlalor.pettalk.fragment.message.FriendFansFousFragment

class FriendFansFocusPagerAdapter(activity: FragmentActivity) :FragmentStateAdapter(activity){
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return FriendFansFousFragment.newInstance(position)
    }
}
