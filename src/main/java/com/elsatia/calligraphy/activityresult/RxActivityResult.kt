/*
 * Turns startActivityForResult into an Observable. The Builder finds the FragmentActivity behind a
 * Context, adds a headless ResultFragment that carries the Intent and a PublishSubject, and
 * returns that subject. The fragment launches the Intent in onCreate. On the matching result it
 * emits one Result, completes and removes itself, while a launch exception goes to onError
 * instead. Subscribe right after startIntent, because a PublishSubject does not replay events sent
 * before subscription.
 */
package com.elsatia.calligraphy.activityresult

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

// 通过一个无界面的 Fragment 启动 Intent，并把返回结果交给订阅者
object RxActivityResult {

    fun on(context: Context?): Builder = Builder(context)

    class Builder(private val context: Context?) {

        fun startIntent(intent: Intent): Observable<Result> {
            // A null context, or one with no FragmentActivity behind it, yields an error
            // Observable, and nothing is launched.
            val activity = findActivity(context)
                ?: return Observable.error(IllegalStateException("RxActivityResult needs a FragmentActivity context"))
            val subject = PublishSubject.create<Result>()
            val fragment = ResultFragment()
            fragment.intent = intent
            fragment.subject = subject
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, ResultFragment.TAG)
                .commitAllowingStateLoss()
            return subject
        }

        private fun findActivity(context: Context?): FragmentActivity? {
            var ctx = context
            // Unwraps baseContext layer by layer; a Context that is not a ContextWrapper ends the
            // loop and returns null.
            while (ctx is ContextWrapper) {
                if (ctx is FragmentActivity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }

    class ResultFragment : Fragment() {
        var intent: Intent? = null
        var subject: PublishSubject<Result>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Keeps this instance across configuration changes, so intent and subject, which are
            // not saved in the Bundle, survive; a fragment rebuilt without an intent removes
            // itself.
            retainInstance = true
            val intent = intent
            if (intent == null) {
                remove()
                return
            }
            try {
                startActivityForResult(intent, REQUEST_CODE)
            } catch (e: Exception) {
                subject?.onError(e)
                remove()
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Results carrying any other request code are ignored, so only the launch made in
            // onCreate is delivered.
            if (requestCode != REQUEST_CODE) return
            subject?.onNext(Result(resultCode, data))
            subject?.onComplete()
            remove()
        }

        private fun remove() {
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        companion object {
            const val TAG = "RxActivityResult"
            const val REQUEST_CODE = 0x52
        }
    }
}
