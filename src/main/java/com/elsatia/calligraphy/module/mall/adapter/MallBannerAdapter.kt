/*
 * Binds a list of image URLs into banner pages for a RecyclerView, loading each into the page's
 * ImageView and forwarding taps to a listener supplied from outside. A null or empty list gives
 * zero items, and binding then does nothing.
 */
package com.elsatia.calligraphy.module.mall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.util.ImageLoadUtil
import com.elsatia.calligraphy.widget.banner.BannerLayout

class MallBannerAdapter(private val context: Context, private val urlList: List<String>?) : RecyclerView.Adapter<MallBannerAdapter.BannerViewHolder>() {
    private var onBannerItemClickListener: BannerLayout.OnBannerItemClickListener? = null

    override fun getItemCount(): Int {
        return urlList?.size ?: 0
    }

    fun setOnBannerItemClickListener(onBannerItemClickListener: BannerLayout.OnBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mall_banner, parent, false))
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (!urlList.isNullOrEmpty()) {
            // Maps the adapter position onto a list index. For example, with 3 URLs, position 4
            // gives index 1, and with the count equal to the list size, positions already fall in
            // range.
            val urlPos = position % urlList.size
            val url = urlList[urlPos]
            val img = holder.imageView
            Glide.with(context)
                    .load(url)
                    .into(img)
            ImageLoadUtil.load(context, img, url)
            // Reads the listener at tap time, so a listener set after binding still receives
            // clicks, along with the list index.
            img.setOnClickListener {
                onBannerItemClickListener?.onItemClick(img, urlPos)
            }
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image)
    }
}
