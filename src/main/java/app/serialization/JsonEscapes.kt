/*
 * Writes a string as a quoted JSON literal, using tables indexed by character code that mark
 * control characters, the quote and the backslash.
 */
package app.serialization

object JsonEscapes {
    /**
     * Size 93 reaches backslash (92), the highest escaped code, so any larger code is copied
     * unchanged.
     */
    val escapeStrings = Array<String?>(93) { null }.also { arr ->
        for (c in 0..31) {
            arr[c] = "\\u${hexDigit(c shr 12)}${hexDigit(c shr 8)}${hexDigit(c shr 4)}${hexDigit(c)}"
        }
        arr['"'.code]  = "\\\""
        arr['\\'.code] = "\\\\"
        arr['\t'.code] = "\\t"
        arr[0x08]      = "\\b"
        arr['\n'.code] = "\\n"
        arr['\r'.code] = "\\r"
        arr[0x0c]      = "\\f"
    }

    // Escape letter per code point; 1 marks control characters written as \u escapes.
    val escapeFlags = ByteArray(93).also { f ->
        for (c in 0..31) f[c] = 1
        f['"'.code]  = '"'.code.toByte()
        f['\\'.code] = '\\'.code.toByte()
        f['\t'.code] = 't'.code.toByte()
        f[0x08]      = 'b'.code.toByte()
        f['\n'.code] = 'n'.code.toByte()
        f['\r'.code] = 'r'.code.toByte()
        f[0x0c]      = 'f'.code.toByte()
    }

    fun hexDigit(v: Int): Char {
        val n = v and 0xf
        return (if (n < 10) n + '0'.code else n - 10 + 'a'.code).toChar()
    }

    fun StringBuilder.appendEscaped(s: String) {
        append('"')
        var start = 0
        for (i in s.indices) {
            val c = s[i]
            if (c.code < escapeStrings.size && escapeStrings[c.code] != null) {
                // Unescaped text since the last escape is appended as one range rather than
                // character by character.
                append(s, start, i)
                append(escapeStrings[c.code])
                start = i + 1
            }
        }
        // When nothing was escaped, start is still 0 and the whole string is appended in one call.
        if (start != 0) append(s, start, s.length) else append(s)
        append('"')
    }
}
