/*
 * Runs the search screen. A text box switches a navigation host between its first page, tracked as
 * 0, and the page reached by the result action, tracked as 1. The shared view model holds the
 * current keyword and which page is shown. Each text change updates the keyword but navigates only
 * when the page has to change, and each switch empties the previous results. The keyboard's search
 * action runs the search. Keywords posted on the event bus are written into the box and take the
 * same text-change path. The activity registers with the bus in onCreate and unregisters in
 * onDestroy.
 */
package com.elsatia.calligraphy.module.search.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.findNavController
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseActivity
import com.elsatia.calligraphy.module.search.event.OnHasNewSearchKeyWord
import com.elsatia.calligraphy.module.search.model.bean.SearchState
import com.elsatia.calligraphy.module.search.viewmodel.SearchViewModel
import com.elsatia.calligraphy.util.EventBusUtil
import com.elsatia.calligraphy.util.KeyboardUtil
import com.elsatia.calligraphy.util.StatusBarCompat
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_search.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity() {
    /**
     * Built lazily with an activity-scoped context and keyed by the class name. Any MvRx argument
     * comes from the intent's argument extra.
     */
    private val viewModel: SearchViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            SearchViewModel::class.java,
            SearchState::class.java,
            ActivityViewModelContext(this, intent.extras?.get(MvRx.KEY_ARG)),
            SearchViewModel::class.java.name
        )
    }

    companion object {
        /**
         * The intent carries no extras, so the view model gets a null argument.
         */
        fun toSearch(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        StatusBarCompat.setStatusBar(this, Color.WHITE, 0f, true, true)
        initView()
        EventBusUtil.register(this)
    }

    private fun initView() {
        // The keyboard opens at once, so the user can type on arrival.
        KeyboardUtil.showSoftInput(search_et)
        cancel_search_tv.setOnClickListener {
            finish()
        }
        search_et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                viewModel.currentKeyWord = editable.toString()
                // The page index stops repeat navigation. Typing "a" then "ab" navigates once, on
                // "a". Clearing the box back to empty returns to page 0 once and empties the
                // results.
                if (TextUtils.isEmpty(editable)) {
                    if (viewModel.currentFragment != 0) {
                        // navigateUp pops the result page that the else branch pushed.
                        findNavController(R.id.nav_host_fragment).navigateUp()
                        viewModel.currentFragment =
                            0
                        viewModel.setSearchResultEmpty()
                    }
                } else {
                    if (viewModel.currentFragment != 1) {
                        findNavController(R.id.nav_host_fragment).navigate(R.id.action_searchFragment_to_searchResultFragment)
                        viewModel.currentFragment =
                            1
                        viewModel.setSearchResultEmpty()
                    }
                }
            }
        })
        search_et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                // The search runs only for the IME search action with non-empty text. The keyboard
                // hides for any editor action, and returning false leaves the event unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(view.text.toString())) {
                        viewModel.doSearch()
                    }
                }
                KeyboardUtil.hideSoftInput(search_et)
                return false
            }
        })
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnHasNewSearchKeyWord) {
        try {
            // setText fires the text watcher above, so a non-empty keyword moves to the result
            // page. The cursor is then placed at the end, and any exception is dropped.
            search_et.setText(event.keyWord)
            search_et.setSelection(search_et.length())
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs whatever the default back handling did.
        finish()
    }

    override fun finish() {
        super.finish()
        // Every way of leaving the screen, such as cancel or back, passes through here, so the
        // keyboard is always hidden on exit.
        KeyboardUtil.hideSoftInput(search_et)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so a destroyed activity gets no more events.
        EventBusUtil.unRegister(this@SearchActivity)
    }
}
