/*
 * Shows a searched word as character images laid out in a row, a column, a two-column block or a
 * grid, on a chosen background, and lets the user save or share that layout as a bitmap. Three
 * TabLayouts pick the script, the background and the placement style. Each choice is written into
 * the activity-scoped view model and restored from it when the view is rebuilt. Only the script
 * tab triggers a fetch. The MvRx invalidate callback copies the fetched list into the charset
 * field and calls setCharPlaceView, which rebuilds word_ll from scratch, sizing cells from the
 * measured size of word_fl. Download and share both capture word_ll, so they reflect whichever
 * layout was built last.
 */
package com.elsatia.calligraphy.module.charset.fragment

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.base.BaseFragment
import com.elsatia.calligraphy.module.charset.model.bean.PlaceStyle
import com.elsatia.calligraphy.module.charset.model.bean.SimpleCharBean
import com.elsatia.calligraphy.module.charset.util.CharSetUtil
import com.elsatia.calligraphy.module.charset.viewmodel.CharSetViewModel
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.permission.PermissionsHelper
import com.elsatia.calligraphy.util.permission.RuntimeRationale
import com.elsatia.calligraphy.util.share.ShareUtil
import com.elsatia.calligraphy.widget.input.SimpleTextWatcher
import com.google.android.material.tabs.TabLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

/**
 * Relies on BaseFragment for showLoading, hideLoading and the invalidate hook. Every setup method
 * looks up views through view!!, so they may only run after onCreateView has returned a view.
 */
class CharsetFragment : BaseFragment() {

    /**
     * activityViewModel scopes this to the hosting activity. Its fields, such as inputWords, the
     * tab indexes and the current style, therefore survive this fragment's view and are shared
     * with the activity's other fragments.
     */
    val viewModel: CharSetViewModel by activityViewModel()

    /**
     * When true, the next script-tab selection updates the view model but skips the fetch.
     * onTabSelected clears it again after that one selection.
     */
    var isToSinglePage = false

    /**
     * Tab position i selects index i here, in charTabSelectedImgs and in charTypes, so the three
     * arrays must keep the same length and order.
     */
    private val charTabImgs = arrayOf(R.mipmap.type_li, R.mipmap.type_kai, R.mipmap.type_xing, R.mipmap.type_cao)

    /**
     * Shown on a script tab while it is selected; onTabUnselected swaps back to the matching entry
     * of charTabImgs.
     */
    private val charTabSelectedImgs = arrayOf(
            R.mipmap.type_li_selected,
            R.mipmap.type_kai_selected,
            R.mipmap.type_xing_selected,
            R.mipmap.type_cao_selected
    )

    /**
     * The selected tab's resource id is stored as currentBgResId and painted behind the characters
     * by setCharPlaceView.
     */
    private val charBgImgs = arrayOf(
            R.mipmap.char_bg_blue,
            R.mipmap.char_bg_yellow,
            R.mipmap.char_bg_green,
            R.mipmap.char_bg_pink,
            R.mipmap.char_bg_grain,
            R.mipmap.char_bg_gray
    )

    /**
     * Order must match the position mapping in setPlaceStyle and getPlaceStylePosition (0
     * horizontal through 4 three-vertical) and the labels in charStyles.
     */
    private val charStyleImgs = arrayOf(
            R.mipmap.play_horizontal,
            R.mipmap.play_vertical,
            R.mipmap.play_square,
            R.mipmap.play_double_vertical,
            R.mipmap.play_three_vertical
    )

    /**
     * Passed to getCharSet as the script argument and used as each script tab's content
     * description; tab position is the index.
     */
    val charTypes = arrayOf("隶", "楷", "行", "草")

    /**
     * Content descriptions for the style tabs, indexed like charStyleImgs.
     */
    private val charStyles = arrayOf("横幅", "竖幅", "斗方", "对联", "条屏")

    /**
     * Copy of the last list received in invalidate. The background and style listeners redraw from
     * it without refetching, and download and share refuse to run while it is empty.
     */
    private var charset: List<SimpleCharBean> = listOf()


    /**
     * Returns the layout unattached; attachToRoot is false because the fragment manager adds it to
     * the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_charset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because every init step needs the inflated view.
        initView()
    }

    private fun initView() {

        // The back arrow closes the whole activity, not just this fragment.
        view!!.findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            activity?.finish()
        }


        // Restores the last typed words before initSearch attaches its watcher. This setText
        // therefore neither rewrites inputWords nor clears word_ll.
        if (!TextUtils.isEmpty(viewModel.inputWords)) {
            view!!.findViewById<EditText>(R.id.search_et).setText(viewModel.inputWords)
            // Places the cursor after the restored text.
            view!!.findViewById<EditText>(R.id.search_et).setSelection(view!!.findViewById<EditText>(R.id.search_et).text.length)
        }

        // Runs after the text restore so that restoring a script tab other than the first
        // refetches for the restored words.
        initCharTab()

        initBgTab()

        // Restoring the style tab sets currentPlaceStyle before any result arrives, so the first
        // invalidate draws in the remembered style.
        initStyleTab()

        // Attached only after all restores, so programmatic setText calls above do not reach the
        // watcher.
        initSearch()

        initDownload()

        initShare()

    }

    private fun initSearch() {
        view!!.findViewById<EditText>(R.id.search_et).addTextChangedListener(object : SimpleTextWatcher() {
            // Fires on every edit. It enables the search button only for non-empty text and
            // mirrors the text into inputWords.
            override fun afterTextChanged(s: Editable) {
                view!!.findViewById<TextView>(R.id.search_tv).isEnabled = !TextUtils.isEmpty(s)
                viewModel.inputWords = s.toString()
                // Clearing the field empties the display and removes its background. Download and
                // share stay blocked because they also check search_et.
                if (TextUtils.isEmpty(viewModel.inputWords)) {
                    view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                    view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(0)
                }
            }
        })

        // The search button's click handler is a separate listener object constructed with this
        // fragment.
        view!!.findViewById<TextView>(R.id.search_tv).setOnClickListener(CharsetFragmentInitSearchClosure2(this))

    }

    /**
     * 初始化字体类别选择tab
     */
    private fun initCharTab() {
        // indexOf recovers the tab position from the resource id, which requires each id in
        // charTabImgs to be distinct. For example, the third id gives index 2, and that tab is
        // labelled 行.
        charTabImgs.forEach {

            // Each tab uses the char_tab_view custom view, whose type_iv shows the icon.
            val tab = view!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setCustomView(R.layout.char_tab_view)

            tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(it)
            tab.customView!!.findViewById<ImageView>(R.id.type_iv).contentDescription = charTypes[charTabImgs.indexOf(it)]

            view!!.findViewById<TabLayout>(R.id.tab_layout).addTab(tab)

        }

        view!!.findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Swaps in the selected icon, then records the script name and the index so a
                // rebuilt view can restore this tab.
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charTabSelectedImgs[tab.position])
                viewModel.currentCharStyle = charTypes[tab.position]
                viewModel.defaultCharTabIndex = tab.position
                // A fetch happens only when the flag is off and search_et holds text. For example,
                // switching from 楷 to 草 with text present calls getCharSet(text, "草").
                if (!isToSinglePage) {
                    if (!TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.search_et).text.toString())) {
                        viewModel.getCharSet(view!!.findViewById<EditText>(R.id.search_et).text.toString(), charTypes[tab.position])
                    }
                }
                // Cleared on every selection, so the skip applies to a single selection only.
                isToSinglePage = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Puts back the unselected icon for the tab being left.
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charTabImgs[tab.position])
            }

            // TabLayout selects the first tab when it is added to an empty layout, before this
            // listener exists. Restoring index 0 therefore lands here rather than in
            // onTabSelected: the icon and style are updated, but no fetch is made.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charTabSelectedImgs[tab.position])
                viewModel.currentCharStyle = charTypes[tab.position]

            }
        })

        //恢复上次选中的tab
        view!!.findViewById<TabLayout>(R.id.tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(viewModel.defaultCharTabIndex))
    }

    /**
     * Background tabs show the same image in every state; the custom view's selected flag carries
     * the selection.
     */
    private fun initBgTab() {
        charBgImgs.forEach {

            val tab = view!!.findViewById<TabLayout>(R.id.bg_tab_layout).newTab().setCustomView(R.layout.char_bg_tab_view)

            tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(it)

            view!!.findViewById<TabLayout>(R.id.bg_tab_layout).addTab(tab)

        }

        view!!.findViewById<TabLayout>(R.id.bg_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charBgImgs[tab.position])
                tab.customView!!.isSelected = true
                // Stores the resource id itself, not the position. The redraw below applies the
                // new background immediately when a result is on screen.
                viewModel.currentBgResId = charBgImgs[tab.position]
                viewModel.defaultBgTabIndex = tab.position
                if (charset.isNotEmpty()) {
                    setCharPlaceView(charset)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charBgImgs[tab.position])
                tab.customView!!.isSelected = false

            }

            // Also reached when the restored background index is 0. It stores the id but neither
            // records the index nor redraws.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<ImageView>(R.id.type_iv).setImageResource(charBgImgs[tab.position])
                tab.customView!!.isSelected = true
                viewModel.currentBgResId = charBgImgs[tab.position]

            }
        })
        //恢复上次选中的tab
        view!!.findViewById<TabLayout>(R.id.bg_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.bg_tab_layout).getTabAt(viewModel.defaultBgTabIndex))
    }


    /**
     * Style tabs share the background tab layout, but each icon gets its own frame drawable and a
     * content description.
     */
    private fun initStyleTab() {
        charStyleImgs.forEach {

            val tab = view!!.findViewById<TabLayout>(R.id.style_tab_layout).newTab().setCustomView(R.layout.char_bg_tab_view)

            tab.customView!!.findViewById<ImageView>(R.id.type_iv).apply {
                setImageResource(it)
                // Frames each style icon with the char_style_bg drawable.
                setBackgroundResource(R.drawable.char_style_bg)
                contentDescription = charStyles[charStyleImgs.indexOf(it)]
            }

            view!!.findViewById<TabLayout>(R.id.style_tab_layout).addTab(tab)

        }

        view!!.findViewById<TabLayout>(R.id.style_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Validates the character count before accepting the style. A rejected tap returns
            // before setPlaceStyle, so currentPlaceStyle and the stored index keep their previous
            // values.
            override fun onTabSelected(tab: TabLayout.Tab) {



                if (charset.isNotEmpty()) {

                    // Only positions 2 (square) and 3 (couplet) restrict the count; the other
                    // styles accept any number of characters.
                    when (tab.position) {
                        //斗方
                        2 -> {
                            // The square style needs exactly four characters.
                            if (charset.size != 4) {
                                ToastUtil.showShortToast(context!!, "斗方只支持四个字！")
                                // Reselects the tab of the current style, which fires
                                // onTabUnselected for the rejected tab and onTabSelected for the
                                // old one, redrawing it. For example, three characters with
                                // horizontal current snap back to tab 0.
                                view!!.findViewById<TabLayout>(R.id.style_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(getPlaceStylePosition(viewModel.currentPlaceStyle)))
                                return
                            }
                        }
                        //对联
                        3 -> {
                            // The couplet style needs an even count above four: 6 and 8 pass,
                            // while 4 and 7 are rejected.
                            if (charset.size <= 4 || charset.size % 2 != 0) {
                                ToastUtil.showShortToast(context!!, "对联只支持偶数个字且字数大于四个！")
                                view!!.findViewById<TabLayout>(R.id.style_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(getPlaceStylePosition(viewModel.currentPlaceStyle)))
                                return
                            }
                        }
                    }
                }


                // Only an accepted tab reaches this point, so a rejected tab never shows as
                // selected.
                tab.customView!!.findViewById<ImageView>(R.id.type_iv)
                        .apply {
                            isSelected = true
                            setImageResource(charStyleImgs[tab.position])
                        }
                // Sets the style before the redraw below, because setCharPlaceView branches on
                // currentPlaceStyle.
                setPlaceStyle(tab.position)
                viewModel.defaultStyleTabIndex = tab.position
                // With no result yet, the style is only recorded and used when the next result
                // arrives.
                if (charset.isNotEmpty()) {
                    setCharPlaceView(charset)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clears the selected flag and resets the icon of the tab being left.
                tab.customView!!.findViewById<ImageView>(R.id.type_iv)
                        .apply {
                            isSelected = false
                            setImageResource(charStyleImgs[tab.position])
                        }
            }

            // Reached when restoring index 0, which is already selected. It sets the style but
            // does not redraw.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<ImageView>(R.id.type_iv)
                        .apply {
                            isSelected = true
                            setImageResource(charStyleImgs[tab.position])
                        }
                setPlaceStyle(tab.position)
            }
        })
        //恢复上次选中的tab
        view!!.findViewById<TabLayout>(R.id.style_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(viewModel.defaultStyleTabIndex))
    }

    /**
     * Maps a tab position to a PlaceStyle. Positions outside 0..4 fall back to HORIZONTAL.
     */
    private fun setPlaceStyle(position: Int) {
        when (position) {
            0 -> viewModel.currentPlaceStyle = PlaceStyle.HORIZONTAL
            1 -> viewModel.currentPlaceStyle = PlaceStyle.VERTICAL
            2 -> viewModel.currentPlaceStyle = PlaceStyle.SQUARE
            3 -> viewModel.currentPlaceStyle = PlaceStyle.DOUBLE_VERTICAL
            4 -> viewModel.currentPlaceStyle = PlaceStyle.THREE_VERTICAL
            else -> viewModel.currentPlaceStyle = PlaceStyle.HORIZONTAL
        }
    }

    /**
     * The inverse of setPlaceStyle. The when has no else branch, so adding a PlaceStyle constant
     * stops this from compiling until it gets a position.
     */
    private fun getPlaceStylePosition(style: PlaceStyle): Int {
        return when (style) {
            PlaceStyle.HORIZONTAL -> 0
            PlaceStyle.VERTICAL -> 1
            PlaceStyle.SQUARE -> 2
            PlaceStyle.DOUBLE_VERTICAL -> 3
            PlaceStyle.THREE_VERTICAL -> 4
        }
    }


    /**
     * MvRx calls this for every state emission, so each emission with a non-empty list rebuilds
     * the layout, including repeats of the same list.
     */
    override fun invalidate() {
        withState(viewModel) {
            //loading
            if (it.charsetReq is Loading) {
                // The loading UI tracks only whether the request is still in flight.
                showLoading()
            } else {
                hideLoading()
            }
            //加载失败处理
            if (it.charsetReq is Success && it.charset.isEmpty()) {
                // invoke() yields the response body of the successful request. Its msg is shown
                // when the list came back empty, and the old layout is cleared.
                ToastUtil.showShortToast(context!!, it.charsetReq.invoke().msg)
                view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(0)
            }
            //正常的回调
            charset = it.charset
            // The field is assigned just above, before drawing, so later background and style
            // changes redraw this same list.
            if (it.charset.isNotEmpty()) {

                setCharPlaceView(it.charset)
            }


        }
    }

    /**
     * Rebuilds word_ll for currentPlaceStyle. Callers pass only non-empty lists, so the divisions
     * by count and rows below never divide by zero.
     */
    private fun setCharPlaceView(charset: List<SimpleCharBean>) {


        // A new search can produce a count the current square style forbids. Selecting tab 0 then
        // runs onTabSelected, which sets HORIZONTAL and calls this method again, so that nested
        // call builds the layout.
        if (viewModel.currentPlaceStyle == PlaceStyle.SQUARE &&
                charset.size != 4) {
            ToastUtil.showShortToast(context!!, "斗方只支持四个字！")
            // Always falls back to horizontal (tab 0), not to the previous style.
            view!!.findViewById<TabLayout>(R.id.style_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(0))
            return
        }

        // Same fallback for a couplet whose new count is odd or at most four.
        if (viewModel.currentPlaceStyle == PlaceStyle.DOUBLE_VERTICAL &&
                (charset.size <= 4 || charset.size % 2 != 0)) {
            ToastUtil.showShortToast(context!!, "对联只支持偶数个字且字数大于四个！")
            view!!.findViewById<TabLayout>(R.id.style_tab_layout).selectTab(view!!.findViewById<TabLayout>(R.id.style_tab_layout).getTabAt(0))
            return
        }

        // Collects one inflated cell per character, in list order; each branch below only arranges
        // these views.
        val places = ArrayList<View>()

        charset.forEachIndexed { i, item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.word_layout, null)
            val wordIv = itemView.findViewById<ImageView>(R.id.word_iv)

            // Loads the SVG at item.path into the cell's image view.
            ImageLoadUtil.loadNetSvg(context!!, wordIv, item.path)

            places.add(itemView)
            // Each cell's click listener is built from its index, its bean, this fragment and the
            // whole places list.
            itemView.setOnClickListener(CharsetFragmentSetCharPlaceViewInlinedForEachIndexedLambda1(i, item, this, places))
        }

        // Must run after word_fl has been laid out, because its current pixel size drives every
        // cell size.
        val wordFlWidth = view!!.findViewById<FrameLayout>(R.id.word_fl).width
        val wordFlHeight = view!!.findViewById<FrameLayout>(R.id.word_fl).height
        when (viewModel.currentPlaceStyle) {
            // Splits the width evenly into square cells. For example, a width of 1080 and 5
            // characters give 216 per cell and a 1080-wide row.
            PlaceStyle.HORIZONTAL -> {
                val count = charset.size
                var wh = wordFlWidth / count

                // Caps cells at 150dp for one or two characters. For example, 2 characters at
                // width 1080 give 540, which drops to dip2px(150f).
                if (count <= 2 && wh >= DensityUtil.dip2px(150f)) {
                    wh = DensityUtil.dip2px(150f)
                }

                val lp = LinearLayout.LayoutParams(wh, wh)
                lp.gravity = Gravity.CENTER_VERTICAL
                view!!.findViewById<LinearLayout>(R.id.word_ll).orientation = LinearLayout.HORIZONTAL
                view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(viewModel.currentBgResId)
                (view!!.findViewById<LinearLayout>(R.id.word_ll).layoutParams as FrameLayout.LayoutParams).apply {
                    // Sizes the container to exactly count cells, so its background covers only
                    // the characters.
                    height = wh
                    width = wh * count
                }

                places.forEach { itemView ->
                    itemView.layoutParams = lp
                    view!!.findViewById<LinearLayout>(R.id.word_ll).addView(itemView)
                }
            }
            // Mirrors the horizontal case, splitting the height among the characters instead of
            // the width.
            PlaceStyle.VERTICAL -> {
                val count = charset.size
                var wh = wordFlHeight / count
                if (count <= 2 && wh >= DensityUtil.dip2px(150f)) {
                    wh = DensityUtil.dip2px(150f)
                }

                val lp = LinearLayout.LayoutParams(wh, wh)
                lp.gravity = Gravity.CENTER_HORIZONTAL

                view!!.findViewById<LinearLayout>(R.id.word_ll).orientation = LinearLayout.VERTICAL
                view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(viewModel.currentBgResId)
                (view!!.findViewById<LinearLayout>(R.id.word_ll).layoutParams as FrameLayout.LayoutParams).apply {
                    height = wh * count
                    width = wh
                }
                places.forEach { itemView ->
                    itemView.layoutParams = lp
                    view!!.findViewById<LinearLayout>(R.id.word_ll).addView(itemView)
                }
            }

            // Two columns of rows = ceil(count / 2) cells. The cell size is height / rows, capped
            // at half of (width - 80dp). For example, 6 characters with height 1200 give 3 rows of
            // 400; at width 1080 with dip2px(80f) = 240, the cap is 420, so 400 stands.
            PlaceStyle.SQUARE,
            PlaceStyle.DOUBLE_VERTICAL -> {
                val count = charset.size
                val columns = if (count > 1) 2 else 1
                val rows = if (count % 2 == 0) count / 2 else count / 2 + 1
                var wh = wordFlHeight / rows

                val n = (wordFlWidth - DensityUtil.dip2px(80f)) / 2   //容器宽减80dp后分为2列
                if (wh > n)
                    wh = n

                //拼接每一列（每一列高度=所有行的高度总和）
                val columnLL = LinearLayout(context!!)
                columnLL.orientation = LinearLayout.VERTICAL

                val llHeight = wh * rows
                columnLL.layoutParams = LinearLayout.LayoutParams(wh, llHeight).apply {
                    // The 10dp margins here and on the second column create a 20dp gap for the
                    // couplet, matching the extra 20dp added to the container width below.
                    if (viewModel.currentPlaceStyle == PlaceStyle.DOUBLE_VERTICAL) {
                        marginEnd = DensityUtil.dip2px(10f)
                    }
                }
                // The background goes on each column rather than on word_ll (cleared below), so
                // the couplet gap stays bare.
                columnLL.setBackgroundResource(viewModel.currentBgResId)

                val columnLL2 = LinearLayout(context!!)
                columnLL2.orientation = LinearLayout.VERTICAL
                columnLL2.layoutParams = LinearLayout.LayoutParams(wh, llHeight).apply {
                    if (viewModel.currentPlaceStyle == PlaceStyle.DOUBLE_VERTICAL) {
                        marginStart = DensityUtil.dip2px(10f)
                    }

                }
                columnLL2.setBackgroundResource(viewModel.currentBgResId)

                val lp = LinearLayout.LayoutParams(wh, wh).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }

                places.forEachIndexed { index, view ->
                    view.layoutParams = lp
                    // The first rows cells fill the left column top to bottom and the rest fill
                    // the right. For example, cells 0–2 go left and 3–5 go right for six
                    // characters.
                    if (index < rows) {
                        columnLL.addView(view)
                    } else {
                        columnLL2.addView(view)
                    }
                }

                view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                (view!!.findViewById<LinearLayout>(R.id.word_ll).layoutParams as FrameLayout.LayoutParams).apply {

                    if (columns == 2) {
                        if (viewModel.currentPlaceStyle == PlaceStyle.DOUBLE_VERTICAL) {
                            height = llHeight
                            width = wh * 2 + DensityUtil.dip2px(20f)
                        } else {
                            height = llHeight
                            width = wh * 2
                        }
                    } else {
                        height = wh
                        width = wh
                    }

                }
                // Removes any background left by a row or column layout, since the columns now
                // carry it.
                view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(0)

                view!!.findViewById<LinearLayout>(R.id.word_ll).orientation = LinearLayout.HORIZONTAL  //横着排列每一列
                view!!.findViewById<LinearLayout>(R.id.word_ll).addView(columnLL)
                if (columns == 2) {
                    view!!.findViewById<LinearLayout>(R.id.word_ll).addView(columnLL2)
                }

            }

            // getRowColumn's result is used with index 0 as the cells per column and index 1 as
            // the column count. The cell size is the smaller fit of width minus 30dp over the
            // columns and height over the rows.
            PlaceStyle.THREE_VERTICAL -> {

                val total = charset.size
                val rowsColumns = CharSetUtil.getRowColumn(total)
                val wh = Math.min((wordFlWidth - DensityUtil.dip2px(30f)) / rowsColumns[1], wordFlHeight / rowsColumns[0])

                (view!!.findViewById<LinearLayout>(R.id.word_ll).layoutParams as FrameLayout.LayoutParams).apply {
                    // Sizes the container to the full grid, even when the last column is short.
                    height = wh * rowsColumns[0]
                    width = wh * rowsColumns[1]
                }
                view!!.findViewById<LinearLayout>(R.id.word_ll).removeAllViews()
                view!!.findViewById<LinearLayout>(R.id.word_ll).orientation = LinearLayout.HORIZONTAL  //横着排列每一列
                view!!.findViewById<LinearLayout>(R.id.word_ll).setBackgroundResource(viewModel.currentBgResId)
                //按行数循环切割成列
                val lp = LinearLayout.LayoutParams(wh, wh).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }

                // One-based inclusive bounds for each column's slice; subList(start - 1, end)
                // converts them to a zero-based, half-open range.
                var startIndex = 1
                var endIndex = 1 + rowsColumns[0] - 1

                while (startIndex <= total) {

                    val columnLL = LinearLayout(context!!)
                    columnLL.orientation = LinearLayout.VERTICAL
                    // WRAP_CONTENT lets a short last column be only as tall as its cells.
                    columnLL.layoutParams = LinearLayout.LayoutParams(wh, ViewGroup.LayoutParams.WRAP_CONTENT)

                    // Clamps the last slice. For example, with 7 characters and 3 per column the
                    // slices are 1–3, 4–6 and 7–9, which is cut to 7–7.
                    if (endIndex > total) {
                        endIndex = total
                    }

                    // The slices never overlap, so each cell view is added to exactly one column.
                    val columnBeans = places.subList(startIndex - 1, endIndex)

                    columnBeans.forEach { view ->
                        view.layoutParams = lp
                        columnLL.addView(view)
                    }
                    //加入word_ll
                    view!!.findViewById<LinearLayout>(R.id.word_ll).addView(columnLL)
                    // 指针重新定义
                    startIndex += rowsColumns[0]
                    // Both bounds advance by one column height.
                    endIndex += rowsColumns[0]

                }
            }
            else -> {

            }


        }
    }

    /**
     * Saving needs both search text and a non-empty result. With the storage permission it saves
     * straight away; otherwise it asks for the permission first.
     */
    private fun initDownload() {
        view!!.findViewById<Button>(R.id.download_btn).setOnClickListener {
            //未搜索时提示
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.search_et).text.toString()) ||
                    charset.isEmpty()) {
                ToastUtil.showShortToast(context!!, "请先搜索")
                return@setOnClickListener
            }
            //下载
            if (AndPermission.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //功能代码
                saveToAlbum()
            } else {
                //请求权限
                requestPermission()
            }


        }
    }

    /**
     * The share button only toggles the target panel; the actual share happens when one of the
     * four targets is tapped.
     */
    private fun initShare() {
        view!!.findViewById<Button>(R.id.share_btn).setOnClickListener {
            //未搜索时提示
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.search_et).text.toString()) ||
                    charset.isEmpty()) {
                ToastUtil.showShortToast(context!!, "请先搜索")
                return@setOnClickListener
            }

            // A second tap on share hides the panel again.
            if (view!!.findViewById<LinearLayout>(R.id.share_ll).visibility == View.GONE) {
                view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.VISIBLE
            } else {
                view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.GONE
            }
        }

        // Each target hides the panel first, then shares to its platform.
        view!!.findViewById<TextView>(R.id.share_qq_tv).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.GONE
            share(SHARE_MEDIA.QQ)
        }

        view!!.findViewById<TextView>(R.id.share_wx_tv).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.GONE
            share(SHARE_MEDIA.WEIXIN)
        }

        view!!.findViewById<TextView>(R.id.share_pyq_tv).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.GONE
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        view!!.findViewById<TextView>(R.id.share_qzong_tv).setOnClickListener {
            view!!.findViewById<LinearLayout>(R.id.share_ll).visibility = View.GONE
            share(SHARE_MEDIA.QZONE)
        }
    }

    /**
     * Captures word_ll exactly as last laid out and wraps the bitmap as a UMImage for the chosen
     * platform.
     */
    private fun share(shareMedia: SHARE_MEDIA) {
        val bitmap = CharSetUtil.getBitmapFromView(view!!.findViewById<LinearLayout>(R.id.word_ll))
        val image = UMImage(activity, bitmap)
        ShareUtil.shareUMImage(activity!!, shareMedia, image)
    }

    /**
     * 检查权限
     */
    private fun requestPermission() {
        //判断是否已有指定权限
        if (!AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Runtime request with a rationale. If the user grants it, the image is saved without
            // another tap.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(RuntimeRationale())
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            //功能代码
                            saveToAlbum()

                        }
                    })
                    .onDenied(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            // A permission the user has permanently denied can only be turned on
                            // from system settings, so that case opens the settings dialog instead
                            // of showing a toast.
                            if (AndPermission.hasAlwaysDeniedPermission(this@CharsetFragment, permissions)) {
                                //如果权限被永久拒绝就去提示用户开启
                                PermissionsHelper.showSettingDialog(context, permissions)
                            } else {
                                //提示用户未获得权限
                                ToastUtil.showShortToast(context!!, "未获得存储权限，无法保存")
                            }

                        }
                    })
                    .start()
        }
    }

    /**
     * Saves the same bitmap capture of word_ll that share uses.
     */
    private fun saveToAlbum() {

        val bitmap = CharSetUtil.getBitmapFromView(view!!.findViewById<LinearLayout>(R.id.word_ll))

        CharSetUtil.doSaveImg(context, bitmap)
    }


}
