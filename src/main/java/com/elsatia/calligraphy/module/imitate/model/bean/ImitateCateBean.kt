/*
 * Groups one titled category with its list of video courses.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

data class ImitateCateBean(val id: String, val title: String, val course: List<ImitateVideoBean>)
