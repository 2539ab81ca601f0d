package com.mc.cpyr.module_photo.g

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_photo.fragment.PhotoGridFragment
import com.mc.cpyr.module_photo.fragment.SampleFragment

class PhotoPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    // Map to associate positions with Fragment creation functions
    private val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { PhotoGridFragment() },
        1 to { SampleFragment() }
    )

    override fun createFragment(position: Int): Fragment {
        // Use the map to find and create the fragment based on the position
        return fragmentFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        // Return the number of available fragments
        return fragmentFactories.size
    }
}
