/*
 * Click listener for a tab's view that sets the view model's current tab to that tab's position.
 */
package com.elsatia.calligraphy.module.mall.fragment

import android.view.View
import com.google.android.material.tabs.TabLayout

internal class AddressSelectDialogFragmentInitSubscribeClosure5x1(
    private val fragment: AddressSelectDialogFragment,
    private val tab: TabLayout.Tab
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.setCurrentTab(tab.position)
    }
}
