/*
 * Pairs integer id, user_id and type with a nullable CourseBean, so video may be absent.
 */
package com.elsatia.calligraphy.module.home.model.bean

import com.elsatia.calligraphy.module.course.model.bean.CourseBean

data class CollectCourseBean(val id:Int,val user_id:Int,val type:Int,val video:CourseBean?)
