/*
 * String and number helpers for phone checks, Chinese numerals, digit values and letters;
 * arabicNumberToChinese reads each character through decimalDigitValue, so any non-digit throws.
 */
package com.elsatia.calligraphy.extension

fun String.isPhone(): Boolean {
    return this.length == 11 && startsWith("1")
}

fun String.arabicNumberToChinese(): String {
    val CNums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    var ten = "十"
    val CUnits = arrayOf("十", "百", "千", "万")
    val len = this.length
    val buf = StringBuffer()
    var i = 0
    while (i < len) {
        val number = this[i].decimalDigitValue()
        if (i != len - 1 && number != 0) { // 不在个位数，并且数字不是0才添加单位
            // The unit index counts down from the left: in "105", digit 1 at i=0 takes CUnits[1]
            // "百"; numbers longer than five digits reach past CUnits.
            buf.append(CNums[number] + CUnits[len - 2 - i])
        } else if (number != 0 || len == 1 || (i != len - 1 && this[i + 1] != '0')) {
            // A zero is written only when a nonzero digit follows it, so "105" gives "一百零五", "100"
            // gives "一百", and a lone "0" gives "零".
            buf.append(CNums[number])
        }
        i++
    }
    // Two-digit tens such as "10" build "一十" and are returned as "十".
    if (buf.toString() != "一十") {
        ten = buf.toString()
    }
    return ten

}

fun Char.decimalDigitValue(): Int {
    if (this !in '0'..'9')
        throw IllegalArgumentException("Out of range")
    return this.toInt() - '0'.toInt()
}

fun Int.numberToLetter(): String {
    val CNums = arrayOf(
        "A", "B", "C", "D", "E", "F", "G",
        "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U",
        "V", "W", "X", "Y", "Z"
    )
    // Wraps every 26, so 27 gives "B"; a negative receiver gives a negative index.
    return CNums[this % 26]
}
