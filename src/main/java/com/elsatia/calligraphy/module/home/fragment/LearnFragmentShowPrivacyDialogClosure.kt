/*
 * Runs when invoked: initializes the application SDK, then records that the privacy dialog was
 * shown.
 */
package com.elsatia.calligraphy.module.home.fragment

import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.util.Preference
import kotlin.reflect.KProperty

internal class LearnFragmentShowPrivacyDialogClosure(
    private val hasShowPrivacyDialog: Preference<Boolean>,
    private val hasShowPrivacyDialogMetadata: KProperty<*>
) : () -> Unit {

    override fun invoke() {
        CalligraphyApplication.instance.initSdk()
        // Writes true through the preference delegate's setValue, with no receiver and the given
        // property metadata.
        hasShowPrivacyDialog.setValue(null, hasShowPrivacyDialogMetadata, true)
    }

}
