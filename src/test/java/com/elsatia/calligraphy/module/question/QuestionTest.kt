/*
 * Drives the question bank summary, practice, answer card, report, wrong-answer review and
 * collection screens against the stub backend under Robolectric. Each test starts the backend and
 * signs in, then open() launches QuestionSummaryActivity from a bare host activity and waits for
 * the totals. The later screens appear inside that same activity, so every lookup goes through its
 * window. Options are chosen by their text against the right set, and results are checked again
 * through QuestionRepository calls to the backend.
 */
package com.elsatia.calligraphy.module.question

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.TestApp
import com.elsatia.calligraphy.module.home.model.api.IHomeService
import com.elsatia.calligraphy.module.login.model.repository.UserInfo
import com.elsatia.calligraphy.module.question.activity.QuestionSummaryActivity
import com.elsatia.calligraphy.module.question.adapter.item.AnswerCardReadItem
import com.elsatia.calligraphy.module.question.adapter.item.AnswerResultItem
import com.elsatia.calligraphy.module.question.adapter.item.WrongQuestionItem
import com.elsatia.calligraphy.module.question.model.repository.QuestionRepository
import com.elsatia.calligraphy.net.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mock exam bank through its real screens, against the stub backend (grade 2: questions 9-12). */
@RunWith(RobolectricTestRunner::class)
class QuestionTest {

    /**
     * Texts of the correct options across the choice questions; any option not in this set is
     * treated as a wrong answer.
     */
    private val right = setOf("动物毛", "基本笔画", "楷书", "草书")

    /** Signs in and loads the user as MineFragment does before any of these screens can be reached. */
    private fun signIn(phone: String) {
        TestApp.signIn(phone)
        // The user info is fetched with a blocking call, so UserInfo is set before open() checks
        // isLogin.
        UserInfo.setUserBean(RetrofitManager.getRetrofit().create(IHomeService::class.java).getUserInfo().blockingFirst().data)
    }

    private fun open(grade: String): Activity {
        // A plain Activity is the caller that toActivity starts from; TestApp.next then picks up
        // the QuestionSummaryActivity it started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        QuestionSummaryActivity.toActivity(host, grade)
        val a = TestApp.next(host, QuestionSummaryActivity::class.java)
        // When signed out the totals are not waited for.
        if (UserInfo.isLogin()) TestApp.waitFor("my totals") { a.text(R.id.total_answer_tv).isNotEmpty() }
        return a
    }

    /**
     * Returns "" when the view is absent from the current content, so waits can poll views that
     * are not inflated yet.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView?>(id)?.text?.toString() ?: ""

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Depth-first over the tree: a view is listed when it matches and is shown, and the children
     * of every group are searched whether or not the group itself matched.
     */
    private fun <T : View> views(v: View, match: (View) -> Boolean): List<View> =
        (if (match(v) && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views<T>(v.getChildAt(it), match) } else emptyList())

    /** The answer options on screen: text -> selected. */
    private fun options(a: Activity) = views<View>(a.window.decorView) { it.id == R.id.question_option_root_ll }
        .associate { it.findViewById<TextView>(R.id.option_content_tv).text.toString() to it.isSelected }

    private fun choose(a: Activity, option: String) {
        views<View>(a.window.decorView) { it.id == R.id.question_option_root_ll }
            .first { it.findViewById<TextView>(R.id.option_content_tv).text == option }.performClick()
        // Selection is waited for because it changes through the click's listeners.
        TestApp.waitFor("$option selected") { options(a)[option] == true }
    }

    /** Answers the three choice questions of grade 2 (rightly or wrongly) with "下一题", and hands in with "交卷". */
    private fun practise(a: Activity, correctly: (Int) -> Boolean) {
        a.click(R.id.single_choice_tv)
        // The choice set holds three questions, shown as "/3".
        TestApp.waitFor("the practice set") { a.text(R.id.question_count_tv) == "/3" }
        for (n in 1..3) {
            TestApp.waitFor("question $n") { a.text(R.id.question_num_tv) == "$n" && options(a).isNotEmpty() }
            val opts = options(a).keys
            val type = a.text(R.id.question_type_tv)
            if (correctly(n)) {
                // On a single-choice question a wrong option is picked first and the right one
                // after it; the check below for exactly one selection shows the first pick was
                // cleared.
                if (type == "单选题") choose(a, opts.first { it !in right }) // a first mind, changed below
                opts.filter { it in right }.forEach { choose(a, it) }
            } else {
                // A wrong answer picks one wrong option; on a multi-choice question this leaves
                // one selection, which the check below counts as wrong.
                choose(a, opts.first { it !in right })
            }
            val chosen = options(a).filterValues { it }.keys
            // A multi-choice answer is right exactly when both right options are chosen: 2
            // selections when correctly, otherwise 1.
            if (type == "单选题") assertEquals(1, chosen.size) else assertEquals(correctly(n), chosen.size == 2)
            // Only the last question's button reads 交卷 instead of 下一题.
            assertEquals(if (n == 3) "交卷" else "下一题", a.text(R.id.next_tv))
            a.click(R.id.next_tv)
        }
    }

    @Test
    fun bankSummaryShowsMyTotalsOrAsksToSignIn() {
        TestApp.backend()
        TestApp.signOut()
        var a = open("2")
        // Signed out, opening the bank only toasts a sign-in request, and the page title still
        // shows.
        TestApp.waitFor("the sign-in toast") { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals("中考模拟题库", a.text(R.id.page_title_tv))

        signIn("13800000002")
        a = open("1")
        // A fresh account shows 0 answers, a 0% rate and a four-week trend.
        TestApp.waitFor("the totals") { a.text(R.id.total_answer_tv) == "0" }
        assertEquals("高考模拟题库", a.text(R.id.page_title_tv))
        assertEquals("0%", a.text(R.id.correct_rate_tv))
        assertEquals("近4周数据", a.text(R.id.trend_count_tv))
    }

    @Test
    fun choicePracticeSubmitsEachAnswerAndReportsTheScore() {
        TestApp.backend()
        signIn("13800000002")
        val a = open("2")
        // Question 1 is answered wrongly and 2 and 3 rightly: 2 of 3, shown as 66%, the fraction
        // 66.7 being cut off.
        practise(a) { it != 1 }
        TestApp.waitFor("the report") { a.text(R.id.try_again_tv).isNotEmpty() && a.text(R.id.correct_rate_tv) == "66%" }
        assertEquals("3", a.text(R.id.total_answer_tv))
        assertTrue(TestApp.texts(a).containsAll(listOf("单选题", "多选题")))
        // the report marks the one wrong answer unlike the two right ones
        val marks = views<View>(a.window.decorView) { it is AnswerResultItem }.map { TestApp.look(it.findViewById(R.id.root_view)) }
        assertEquals(2, marks.toSet().size)
        val summary = QuestionRepository(a).getAnswerSummary("2").blockingFirst().data
        // The backend's summary holds the same 3 answers and 66%.
        assertEquals("3" to "66%", summary.total to summary.correct)
    }

    @Test
    fun readingPracticeTakesMyOwnAnswerAndHandsInOnTheAnswerCard() {
        TestApp.backend()
        signIn("13800000002")
        val a = open("2")
        a.click(R.id.read_comprehension_tv)
        TestApp.waitFor("the reading question") { a.text(R.id.question_title_tv) == "阅读短文《笔墨纸砚》并回答" }
        assertEquals("阅读理解题", a.text(R.id.question_type_tv))
        // The analysis cannot be previewed until something is typed.
        assertFalse("no preview before an answer", a.findViewById<View>(R.id.look_analyze_btn).isEnabled)
        assertEquals(View.GONE, a.findViewById<View>(R.id.analyze_ll).visibility)
        a.findViewById<EditText>(R.id.answer_et).setText("笔、墨、纸、砚")
        TestApp.waitFor("the preview button") { a.findViewById<View>(R.id.look_analyze_btn).isEnabled }
        a.click(R.id.look_analyze_btn)
        TestApp.waitFor("the analysis") { a.findViewById<View>(R.id.analyze_ll).visibility == View.VISIBLE }
        a.click(R.id.collect_iv)
        TestApp.waitFor("the collection") {
            // The wait ends once the reading collection count at the backend reads "1".
            QuestionRepository(a).getCollectQuestionCount("2").blockingFirst().data.read == "1"
        }
        assertEquals("交卷", a.text(R.id.next_tv))
        a.click(R.id.next_tv)
        TestApp.waitFor("the answer card") { a.text(R.id.submit_tv) == "提交" }
        assertTrue(TestApp.texts(a).contains("阅读理解题"))
        // the card marks the answered question: unmarked, it would draw otherwise
        val card = views<View>(a.window.decorView) { it is AnswerCardReadItem }.single().findViewById<View>(R.id.root_view)
        val answered = TestApp.look(card)
        // Clearing selected and seeing the look change shows that the answered mark comes from the
        // selected state.
        card.isSelected = false
        assertNotEquals(answered, TestApp.look(card))
        a.click(R.id.submit_tv)
        TestApp.waitFor("the bank again") { a.text(R.id.page_title_tv) == "中考模拟题库" }
    }

    @Test
    fun wrongAnswersAreReviewedUnderstoodDeletedAndCollected() {
        TestApp.backend()
        signIn("13800000002")
        val a = open("2")
        // Every answer is wrong, giving 0% and three wrong questions.
        practise(a) { false }
        TestApp.waitFor("the report") { a.text(R.id.correct_rate_tv) == "0%" }
        a.click(R.id.analyze_tv)
        TestApp.waitFor("the wrong counts") {
            // The click listener is waited for as well, because it is attached separately from the
            // count text.
            a.text(R.id.all_wrong_count_tv) == "3" && a.findViewById<View>(R.id.resolve_rl).hasOnClickListeners()
        }
        assertEquals("0", a.text(R.id.resolve_count_tv))
        // With 0 questions solved, the solved entry only shows a toast.
        a.click(R.id.resolve_rl)
        assertEquals("问题已全部解决", ShadowToast.getTextOfLatestToast())
        a.click(R.id.all_wrong_rl)
        TestApp.waitFor("the wrong list") { views<View>(a.window.decorView) { it is WrongQuestionItem }.size == 3 }
        assertEquals("全部错题", a.text(R.id.title_tv))
        views<View>(a.window.decorView) { it is WrongQuestionItem }.first().performClick()
        TestApp.waitFor("the first wrong question") {
            a.text(R.id.check_next_tv) == "查看解析" && a.text(R.id.question_title_tv).isNotEmpty()
        }
        val first = a.text(R.id.question_title_tv)
        // 查看解析 reveals the analysis, and the button then reads 理解了.
        a.click(R.id.check_next_tv)
        TestApp.waitFor("the analysis") { a.text(R.id.check_next_tv) == "理解了" }
        // 理解了 marks the question as understood and moves on to question 2.
        a.click(R.id.check_next_tv)
        TestApp.waitFor("the second one") { a.text(R.id.question_num_tv) == "2" }
        a.click(R.id.collect_iv)
        val collect = a.findViewById<ImageView>(R.id.collect_iv)
        // Collection is confirmed by the icon's drawable having been created from the collected_on
        // resource.
        TestApp.waitFor("collected") { shadowOf(collect.drawable).createdFromResId == R.mipmap.collected_on }
        a.click(R.id.delete_iv)
        // Deleting the second of three questions leaves "/2".
        TestApp.waitFor("the deletion") { a.text(R.id.question_count_tv) == "/2" }

        val repo = QuestionRepository(a)
        // solved is "1" from the 理解了 step, all drops to "2" after the deletion, and the choice
        // collection holds one question.
        TestApp.waitFor("the backend") { repo.getWrongQuestionCount("2").blockingFirst().data.solved == "1" }
        assertEquals("2", repo.getWrongQuestionCount("2").blockingFirst().data.all)
        assertEquals("1", repo.getCollectQuestionCount("2").blockingFirst().data.choice)

        // the last of two, then the only one left
        a.click(R.id.delete_iv)
        TestApp.waitFor("the previous one") { a.text(R.id.question_count_tv) == "/1" && a.text(R.id.question_title_tv) == first }
        assertEquals("1", a.text(R.id.question_num_tv))
        a.click(R.id.delete_iv)
        // Deleting the only question left returns to the list, where delete_iv no longer exists.
        TestApp.waitFor("the list again") { a.text(R.id.title_tv) == "全部错题" && a.findViewById<View>(R.id.delete_iv) == null }
        assertTrue(views<View>(a.window.decorView) { it is WrongQuestionItem }.isEmpty())
        assertEquals("0", repo.getWrongQuestionCount("2").blockingFirst().data.all)
    }

    @Test
    fun collectedQuestionsAreListedOnceThereAreAny() {
        TestApp.backend()
        signIn("13800000002")
        val a = open("2")
        a.click(R.id.question_collect_tv)
        TestApp.waitFor("the collection counts") {
            a.text(R.id.choice_question_count_tv) == "0" && a.findViewById<View>(R.id.choice_question_rl).hasOnClickListeners()
        }
        a.click(R.id.choice_question_rl)
        // With nothing collected, the tap only shows a toast.
        assertEquals("还没有收藏题目", ShadowToast.getTextOfLatestToast())
        a.click(R.id.back_iv)

        a.click(R.id.single_choice_tv)
        TestApp.waitFor("a question") { a.text(R.id.question_title_tv).isNotEmpty() }
        val title = a.text(R.id.question_title_tv)
        a.click(R.id.collect_iv)
        TestApp.waitFor("the collection") {
            QuestionRepository(a).getCollectQuestionCount("2").blockingFirst().data.choice == "1"
        }
        a.click(R.id.back_iv)
        a.click(R.id.question_collect_tv)
        // After one question is collected, the choice count reads 1 on a fresh visit.
        TestApp.waitFor("the new counts") { a.text(R.id.choice_question_count_tv) == "1" }
        repeat(10) { Thread.sleep(20); TestApp.idle() } // the click listener follows the count from another subscription
        a.click(R.id.choice_question_rl)
        TestApp.waitFor("the collected list") { TestApp.texts(a).contains(title) }
    }

    @Test
    fun reviewIsForVipsOnlyAndSaysWhenThereAreNoWrongAnswers() {
        TestApp.backend()
        signIn("13800000001")
        var a = open("2")
        a.click(R.id.un_correct_collection_tv)
        // For 13800000001 the review tap opens a member dialog instead of the wrong-answer screen,
        // so all_wrong_rl is never inflated.
        assertTrue("member dialog", ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(a.findViewById<View>(R.id.all_wrong_rl))

        signIn("13800000002")
        a = open("2")
        a.click(R.id.un_correct_collection_tv)
        TestApp.waitFor("the wrong counts") {
            a.text(R.id.all_wrong_count_tv) == "0" && a.findViewById<View>(R.id.all_wrong_rl).hasOnClickListeners()
        }
        a.click(R.id.all_wrong_rl)
        // With no wrong answers, the list entry only shows a toast.
        assertEquals("还没有错题", ShadowToast.getTextOfLatestToast())
        a.click(R.id.resolve_rl)
        assertEquals("问题已全部解决", ShadowToast.getTextOfLatestToast())
    }
}
