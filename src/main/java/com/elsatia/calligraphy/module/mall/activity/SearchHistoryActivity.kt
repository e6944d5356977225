/*
 * Runs a search screen where typing in a text field switches a navigation host between a history
 * fragment and a recommendation fragment, and submitting the text opens the results screen. Every
 * edit is pushed into the shared SearchProductViewModel. Its currentFragment value (0 for history,
 * 1 for recommendations) records which fragment is showing, so a navigation call happens only when
 * the text moves between empty and non-empty.
 */
package com.elsatia.calligraphy.module.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import androidx.navigation.findNavController

import com.airbnb.mvrx.viewModel
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.mall.viewmodel.SearchProductViewModel
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher

import kotlinx.android.synthetic.main.activity_search_history.*

class SearchHistoryActivity : BaseActivity() {

    private val viewModel: SearchProductViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_history)
        StatusBarCompat.setStatusBar(this, 0, 0f, true)

        initView()
    }

    private fun initView() {
        // Pushes the content down by the measured status bar height, so it sits below the status
        // bar.
        status_bar_place_holder_fl.setPadding(0, StatusBarCompat.getStatusBarHeight(this), 0, 0)
        back_iv.setOnClickListener {
            finish()
        }
        search_tv.setOnClickListener {
            // Text made only of spaces does not open results, and the keyword is passed on
            // untrimmed.
            if (search_et.text.toString().isNotBlank()) {
                SearchResultActivity.toSearchResultActivity(
                    this,
                    search_et.text.toString()
                )
            }
        }
        search_et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Runs on every edit, including a deletion down to empty, so the view model always
                // holds the field's current text before resetCurrentKeyWord receives it.
                viewModel.currentKeyWord = editable.toString()
                viewModel.resetCurrentKeyWord(viewModel.currentKeyWord)
                if (TextUtils.isEmpty(editable)) {
                    //进入历史记录
                    if (viewModel.currentFragment != 0) {
                        findNavController(R.id.nav_host_fragment).navigateUp()
                        viewModel.currentFragment = 0
                    }
                } else {
                    //进入搜索推荐
                    if (viewModel.currentFragment != 1) {
                        findNavController(R.id.nav_host_fragment).navigate(R.id.action_searchHistoryFragment_to_searchRecommendFragment)
                        viewModel.currentFragment = 1
                    }
                }

            }

        })

        search_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(search_et.text)) {
                    SearchResultActivity.toSearchResultActivity(
                        this,
                        search_et.text.toString()
                    )
                }
            }

            // Hides the keyboard after every editor action, not only search, and returning false
            // leaves the event unconsumed.
            KeyboardUtil.hideSoftInput(view = search_et)
            false
        }

    }

    companion object {

        /**
         * Starts the screen with no extras, so it opens with an empty field.
         */
        fun toSearch(context: Context) {
            val intent = Intent(context, SearchHistoryActivity::class.java)
            context.startActivity(intent)
        }

    }
}
