/*
 * Shows a reading-comprehension question. It inflates its layout, fills the title and a web page
 * from a ReadQuestionBean, and reports every edit of the answer field through onAnswerChanged.
 * setData uses a WebView already in the layout if there is one, and otherwise builds one inside a
 * container. setAnswer writes text back only when it differs and enables the analysis button only
 * for a non-empty answer.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean

class ReadQuestionItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the full answer text on each change; while it is null, edits are not reported.
     */
    var onAnswerChanged: ((String) -> Unit)? = null

    private val answerWatcher = SimpleTextWatcher {
        onAnswerChanged?.invoke(it)
    }

    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.question_read_item, this, true)

        // Registered once here, so it fires for programmatic setText as well as for typing.
        findViewById<EditText>(R.id.answer_et).addTextChangedListener(answerWatcher)
    }

    fun setData(questionBean: ReadQuestionBean) {
        findViewById<TextView>(R.id.question_title_tv).text = questionBean.title
        // The button and the analysis panel are exclusive: once the analysis has been looked at,
        // the button hides and the panel shows.
        findViewById<Button>(R.id.look_analyze_btn).visibility = if (questionBean.hasLookAnalyze) GONE else VISIBLE
        findViewById<LinearLayout>(R.id.analyze_ll).visibility = if (questionBean.hasLookAnalyze) VISIBLE else GONE
        // When the layout holds a WebView, it loads the URL and opens the analysis panel whatever
        // hasLookAnalyze says.
        findViewById<WebView?>(R.id.web_view)?.run {
            loadUrl(questionBean.url!!)
            this@ReadQuestionItem.findViewById<Button>(R.id.look_analyze_btn).visibility = GONE
            this@ReadQuestionItem.findViewById<LinearLayout>(R.id.analyze_ll).visibility = VISIBLE
        } ?: run {
            // No WebView in the layout: create one inside the container
            val webViewFl = findViewById<FrameLayout?>(R.id.web_view_fl)
            if (webViewFl != null) {
                // Clearing first keeps a repeated setData from stacking WebViews in the container.
                webViewFl.removeAllViews()
                val webView = WebView(context)
                val layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                webView.layoutParams = layoutParams
                webView.loadUrl(questionBean.url!!)
                webViewFl.addView(webView)
            }
        }
    }

    fun setAnswer(answer: CharSequence?) {
        findViewById<EditText>(R.id.answer_et).setTextIfDifferent(answer)
        // A null or empty answer disables the button: "" gives disabled, "B" gives enabled.
        findViewById<Button>(R.id.look_analyze_btn).isEnabled = !answer.isNullOrEmpty()
    }

    fun setClickListener(clickListener: OnClickListener?) {
        findViewById<Button>(R.id.look_analyze_btn).setOnClickListener(clickListener)
    }
}
