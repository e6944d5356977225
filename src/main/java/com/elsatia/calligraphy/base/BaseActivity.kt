/*
 * AppCompatActivity subclass with no added behavior, used as a shared parent type.
 */
package com.elsatia.calligraphy.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
