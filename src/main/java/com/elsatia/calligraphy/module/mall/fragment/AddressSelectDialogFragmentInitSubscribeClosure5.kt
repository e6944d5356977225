/*
 * Rebuilds the address tabs from the current selection each time the subscribed state changes. It
 * clears every tab and then adds up to three, one each for province, city and county. Each tab
 * shows the chosen name, or a placeholder when nothing is chosen at that level yet. A placeholder
 * for a lower level appears only once the level above has a value.
 */
package com.elsatia.calligraphy.module.mall.fragment

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean
import com.google.android.material.tabs.TabLayout

//更新地址选择器
internal class AddressSelectDialogFragmentInitSubscribeClosure5(
    private val fragment: AddressSelectDialogFragment
): (ProvinceCityCountyBean?,ProvinceCityCountyBean?,ProvinceCityCountyBean?,Int)->Unit{

    /**
     * For example, with a province set, no city or county, and selected 1, the result is two tabs,
     * the province name and a placeholder, with tab 1 selected. The county branch adds nothing
     * because city is null.
     */
    override fun invoke(province: ProvinceCityCountyBean?, city: ProvinceCityCountyBean?, county: ProvinceCityCountyBean?, selected: Int) {
        // 移除所有tabs
        fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()

        // 添加provinceTab
        province?.let {
            // Each tab is added at a fixed position, and the third argument selects it only when
            // its index matches selected.
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(it.name.toString()), 0, selected == 0)
        } ?: fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
            .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText("请选择"), 0, selected == 0)

        // 添加cityTab
        city?.let {
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(it.name.toString()), 1, selected == 1)
        } ?: province?.run {
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText("请选择"), 1, selected == 1)
        }

        // 添加countyTab
        county?.let {
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(it.name.toString()), 2, selected == 2)
        } ?: city?.run {
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addTab(fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText("请选择"), 2, selected == 2)
        }
        // 设置tab点击事件
        for (i in 0 until fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).tabCount) {
            val tab = fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
            if (tab != null) {
                // The tab's index is stored on its view, and the listener receives the fragment
                // and the tab, so the click can act on that level.
                tab.view.tag = i
                tab.view.setOnClickListener(AddressSelectDialogFragmentInitSubscribeClosure5x1(fragment, tab))
            }
        }

    }
}
