/*
 * Gives a ViewPager2 three fixed pages, each an OtherUserInfoFragment built from its page index
 * and the stored user id.
 */
package com.evlalor.pettalk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evlalor.pettalk.fragment.otherUserInfo.OtherUserInfoFragment

class OtherUserInfoPagerAdapter(activity: FragmentActivity, otherId: Int) : FragmentStateAdapter(activity) {
    var id: Int = otherId
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return OtherUserInfoFragment.newInstance(position, id)
    }
}
