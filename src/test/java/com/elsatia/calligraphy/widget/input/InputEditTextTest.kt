/*
 * Drives the three input widgets by appending keys one at a time and records what their listeners
 * report. PhoneEditText is expected to group digits as 3-4-4, keep at most 11 digits and flag as
 * mobile only 11 digits starting with 1. PswEditText is expected to accept 6 to 20 characters
 * without spaces. VerificationCodeEditText is expected to keep only digits, at most 4.
 */
package com.elsatia.calligraphy.widget.input

import android.text.Editable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The checks the sign-in screens rest on: phone number, password, and the 4-digit SMS code. */
@RunWith(RobolectricTestRunner::class)
class InputEditTextTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Appending each character separately fires the text watchers once per key, so filters and
     * formatting run as they do while typing, not on one whole string.
     */
    private fun typeKeys(et: android.widget.EditText, keys: String) = keys.forEach { et.text.append(it) }

    @Test
    fun phoneIsShownAsThreeFourFourAndIsMobileOnlyAtElevenDigitsStartingWithOne() {
        val et = PhoneEditText(context)
        val seen = mutableListOf<Pair<String, Boolean>>()
        et.setOnPhoneEditTextChangeListener(object : PhoneEditText.OnPhoneEditTextChangeListener {
            override fun onTextChange(s: String, isMobile: Boolean) {
                seen += s to isMobile
            }
        })
        // Ten digits are shown with the grouping spaces, "138 0000 000". The listener gets the
        // bare digits and false, since ten digits are too few.
        typeKeys(et, "1380000000")
        assertEquals("138 0000 000", et.text.toString())
        assertEquals("1380000000" to false, seen.last())
        typeKeys(et, "12")                          // the 12th digit is dropped
        assertEquals("138 0000 0001", et.text.toString())
        // getPhoneText gives the digits without the spaces shown in "138 0000 0001".
        assertEquals("13800000001", et.getPhoneText())
        assertEquals("13800000001" to true, seen.last())
        et.text.delete(et.length() - 1, et.length()) // back to 10 digits
        assertEquals("1380000000" to false, seen.last())
        // setText is expected to go through the same grouping and check as typed keys.
        et.setText("23800000001")                   // 11 digits, not a mobile number
        assertEquals("238 0000 0001", et.text.toString())
        assertEquals("23800000001" to false, seen.last())
    }

    @Test
    fun passwordIsValidAtSixToTwentyCharactersWithoutSpaces() {
        val et = PswEditText(context)
        var last: Pair<String, Boolean>? = null
        et.setOnPswEditTextChangeListener(object : PswEditText.OnPswEditTextChangeListener {
            override fun onTextChange(s: String, isPsw: Boolean) {
                last = s to isPsw
            }
        })
        typeKeys(et, "12345")
        assertEquals("12345" to false, last)
        typeKeys(et, "6")
        assertEquals("123456" to true, last)
        // The space is kept in the text, but it makes the password invalid even at 7 characters.
        et.setText("123 456")
        assertEquals("123 456" to false, last)
        et.setText("")
        // 23 characters are typed, but the last report holds only the first 20, so keys past 20
        // are refused rather than trimmed away at the end.
        typeKeys(et, "abcdefghij0123456789xyz")     // past 20 characters nothing more is taken
        assertEquals("abcdefghij0123456789" to true, last)
    }

    @Test
    fun verificationCodeTakesOnlyDigitsAndIsCompleteOnceAtFourDigits() {
        val et = VerificationCodeEditText(context)
        val completed = mutableListOf<String>()
        // as VerifyCodeFragment does: submit when the code reaches 4 characters
        et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.trim().length == 4) completed += s.toString()
            }
        })
        // The letter and the space are dropped, leaving "123". Three digits are too few, so the
        // watcher records nothing yet.
        typeKeys(et, "1a2 3")
        assertEquals("123", et.text.toString())
        assertEquals(emptyList<String>(), completed)
        typeKeys(et, "45")                          // the 5th digit is refused
        assertEquals("1234", et.text.toString())
        assertEquals(listOf("1234"), completed)
        // Text set in one go is filtered the same way: the dash is removed, and the four digits
        // complete a second time.
        et.setText("98-76")
        assertEquals("9876", et.text.toString())
        assertEquals(listOf("1234", "9876"), completed)
    }
}
