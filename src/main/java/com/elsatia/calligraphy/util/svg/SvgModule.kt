/*
 * Registers SVG loading with Glide. Streams decode to SVG through SvgDecoder, and
 * SvgDrawableTranscoder turns each SVG into a PictureDrawable.
 */
package com.elsatia.calligraphy.util.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

// 让 Glide 能加载 SVG（ImageLoadUtil.loadNetSvg）；没有注解处理器，由清单的 meta-data（值 GlideModule）登记
@Suppress("DEPRECATION")
class SvgModule : GlideModule {

    /**
     * No builder options are changed.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places the decoder after the InputStream decoders already registered, and
        // register adds the SVG-to-PictureDrawable transcoder.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
