/*
 * Runnable that starts the course video by joining a fixed host prefix with the content's
 * video_src and passing the resulting URL to the detail fragment.
 */
package com.elsatia.calligraphy.module.course.fragment

import com.elsatia.calligraphy.module.course.model.bean.CourseContentBean

/** Starts the course video from the storage host. */
internal class CourseDetailFragmentInvalidateClosure1x1(
    private val detailFragment: CourseDetailFragment,
    private val courseContent: CourseContentBean
) : Runnable {

    override fun run() {
        detailFragment.setVideo("http://oss.video-host.example/" + courseContent.video_src)
    }
}
