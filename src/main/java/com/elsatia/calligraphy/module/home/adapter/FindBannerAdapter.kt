/*
 * Fills find_banner_item cards with images loaded from a list of URLs and sends each tap, with the
 * card's list index, to the BannerLayout listener if one has been set. A null list counts as zero
 * items, and binding resets the card width to 91% of DensityUtil.screenW every time.
 */
package com.elsatia.calligraphy.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.DensityUtil
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.banner.BannerLayout

class FindBannerAdapter(private val context: Context,private val urlList: List<String>?) :
        RecyclerView.Adapter<FindBannerAdapter.BannerViewHolder>() {

    override fun getItemCount(): Int {
        return if (urlList != null) {
            urlList.size
        } else 0

    }

    private var onBannerItemClickListener: BannerLayout.OnBannerItemClickListener? = null

    fun setOnBannerItemClickListener(onBannerItemClickListener: BannerLayout.OnBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_banner_item, viewGroup, false)
        return BannerViewHolder(view)
    }

    /**
     * No binding happens when the list is null or empty, so the modulo never runs with a zero
     * divisor. The modulo folds the position into the list's range: with two URLs, position 3
     * would map to 1.
     */
    override fun onBindViewHolder(bannerViewHolder: BannerViewHolder, position: Int) {
        if (urlList != null && urlList.isNotEmpty()) {
            val postion = position % urlList.size
            val url = urlList[postion]
            val imageView = bannerViewHolder.imageView
            ImageLoadUtil.load(context, bannerViewHolder.imageView, url)
            // The listener is looked up at click time, so it can be set or replaced after the
            // cards are bound.
            imageView.setOnClickListener {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener!!.onItemClick(imageView, postion)
                }
            }
            // With a screenW of 720, 0.91 × 720 = 655.2, which truncates to 655.
            bannerViewHolder.cardView.layoutParams.width = (0.91f * DensityUtil.screenW).toInt()
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image)
        var cardView: CardView  = itemView.findViewById(R.id.cover_layout)

    }
}
