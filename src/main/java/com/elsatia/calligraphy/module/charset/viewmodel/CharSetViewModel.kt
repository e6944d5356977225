/*
 * MvRx view-model for the character-set screen. getCharSet and getSingleCharSet load from
 * CharSetRepository on the io scheduler and store each Async and its data list in CharSetState.
 * setClickCharIndex records an index, and updateCharSetState then replaces that entry's path. The
 * plain var fields hold selections outside MvRx state, so changing them triggers no invalidate.
 */
package com.elsatia.calligraphy.module.charset.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.MvRxViewModel
import com.elsatia.calligraphy.module.charset.model.bean.CharSetState
import com.elsatia.calligraphy.module.charset.model.bean.PlaceStyle
import com.elsatia.calligraphy.module.charset.model.repository.CharSetRepository
import io.reactivex.schedulers.Schedulers

class CharSetViewModel(state: CharSetState, private val repository: CharSetRepository) : MvRxViewModel<CharSetState>(state) {

    companion object : MvRxViewModelFactory<CharSetViewModel, CharSetState> {
        /**
         * MvRx creates the view-model through this factory, passing the hosting activity to the
         * repository.
         */
        override fun create(viewModelContext: ViewModelContext, state: CharSetState): CharSetViewModel {
            return CharSetViewModel(state, CharSetRepository(viewModelContext.activity))
        }
    }

    //输入的文字
    var inputWords: String = ""

    //字体：隶 楷 行 草
    var currentCharStyle: String = "隶"

    //摆放样式
    var currentPlaceStyle: PlaceStyle = PlaceStyle.HORIZONTAL

    //背景图
    var currentBgResId: Int = R.mipmap.char_bg_blue

    //各tab上次选中的位置
    var defaultCharTabIndex: Int = 0
    var defaultBgTabIndex: Int = 0
    var defaultStyleTabIndex: Int = 0

    //被点击替换的字的位置
    private var clickCharIndex: Int = -1

    fun getCharSet(text: String, type: String) = withState {
        // While a request is loading, further calls return without starting another.
        if (it.charsetReq is Loading) return@withState
        execute(repository.getCharSet(text, type).subscribeOn(Schedulers.io())) {
            // it() gives data only on Success, so while Loading and after Fail the list is empty.
            // A reload therefore clears the previous list until it succeeds.
            copy(charsetReq = it, charset = it()?.data ?: emptyList())
        }
    }

    fun getSingleCharSet(text: String, type: String) = withState {
        // Same guard and empty-list rule as getCharSet, applied to the single-character request
        // and list.
        if (it.singleCharsetReq is Loading) return@withState
        execute(repository.getSingleCharSet(text, type).subscribeOn(Schedulers.io())) {
            copy(singleCharsetReq = it, singleCharset = it()?.data ?: emptyList())
        }
    }

    /**
     * Stores the index used by updateCharSetState; the initial -1 or any out-of-range value leaves
     * charset untouched.
     */
    fun setClickCharIndex(index: Int) {
        clickCharIndex = index
    }

    /**
     * 用选中的单字替换被点击的字
     */
    fun updateCharSetState(path: String) = setState {
        // Example: index 2 with three entries copies only the third bean with the new path, and
        // the other beans are reused as they are.
        if (clickCharIndex !in charset.indices) {
            this
        } else {
            copy(charset = charset.mapIndexed { index, bean ->
                if (index == clickCharIndex) bean.copy(path = path) else bean
            })
        }
    }
}
