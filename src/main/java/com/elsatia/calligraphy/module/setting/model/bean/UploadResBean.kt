/*
 * Wraps the single file string returned by the uploadFile call in ISettingService.
 */
package com.elsatia.calligraphy.module.setting.model.bean

data class UploadResBean(val file: String)
