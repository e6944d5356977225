/*
 * Groups three non-null lists, of banners, videos and actives, into one record.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class FindBean(val banner:List<BannerBean>,val videos: List<VideoBean>,val actives:List<ActivityBean>)
