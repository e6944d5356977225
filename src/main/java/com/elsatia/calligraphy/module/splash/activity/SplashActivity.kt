/*
 * Shows the splash layout under a transparent status bar, then opens MainActivity after a 400 ms
 * delay and finishes. initWelcome can instead show a three-image welcome pager, where a tap on the
 * last page continues to MainActivity and records the has_show_welcome preference.
 */
package com.elsatia.calligraphy.module.splash.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.home.activity.MainActivity
import com.elsatia.calligraphy.util.Preference
import com.elsatia.calligraphy.util.StatusBarCompat
import com.zhpan.bannerview.BannerViewPager

class SplashActivity : AppCompatActivity() {

    private lateinit var welcomeViewPager: BannerViewPager<Int, WelcomeViewHolder>

    /**
     * Backed by Preference under key "has_show_welcome" with default false; assigning true writes
     * it through.
     */
    private var hasShowWelcome by Preference(this, "has_show_welcome", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        StatusBarCompat.setStatusBar(this,Color.TRANSPARENT,0.0f,true)
        // Hidden so that only the splash background shows during the delay.
        findViewById<BannerViewPager<Int, WelcomeViewHolder>>(R.id.welcome_view_pager).visibility = View.GONE

        //          直接进入到主界面
        Handler().postDelayed({ toMain() }, 400)
    }

    private fun initWelcome() {

        val imgs: ArrayList<Int> = arrayListOf(R.mipmap.splash1, R.mipmap.splash2, R.mipmap.splash3)

        welcomeViewPager = findViewById(R.id.welcome_view_pager)

        welcomeViewPager.visibility = View.VISIBLE

        welcomeViewPager.setHolderCreator({ WelcomeViewHolder() })
                .setIndicatorMargin(0, 0, 0, 50)
                .setOnPageClickListener {
                    // With three images only index 2 matches, so taps on earlier pages do nothing.
                    if (it == imgs.size - 1) {
                        toMain()
                        hasShowWelcome = true
                    }
                }
                .create(imgs)
    }

    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
