/*
 * Handles a click on one character placeholder in CharsetFragment: it stores the clicked index in
 * the view model, navigates to the single character page with the character's title as selectChar,
 * then sets isToSinglePage.
 */
package com.elsatia.calligraphy.module.charset.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.charset.model.bean.SimpleCharBean

internal class CharsetFragmentSetCharPlaceViewInlinedForEachIndexedLambda1(private val index: Int, private val charBean: SimpleCharBean,
                                 private val fragment: CharsetFragment,
                                 private val wordViews: ArrayList<View>): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.setClickCharIndex(index)
        val args = bundleOf(
            "selectChar" to charBean.title
        )
        fragment.findNavController().navigate(R.id.action_charsetFragment_to_singleCharFragment, args)
        // If navigate throws, this flag stays unchanged.
        fragment.isToSinglePage = true
    }
}
