/*
 * Glide listener for PictureDrawable loads that reaches the ImageView through an ImageViewTarget
 * cast and sets its layer type in both outcomes; returning false each time leaves Glide to put the
 * drawable or error image on the target itself.
 */
package com.elsatia.calligraphy.util.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

// SVG 只能软件绘制：加载成功时切到软件层，失败时还原
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        imageView(target)?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView(target)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    /**
     * Targets that are not ImageViewTargets give null, so their layer type is never touched.
     */
    private fun imageView(target: Target<PictureDrawable>): ImageView? = (target as? ImageViewTarget<*>)?.view
}
