/*
 * Hashes a string with MD5 and returns the digest as hex text, optionally combining it with a key
 * through StringUtils.concatPair first.
 */
package app.core

import app.text.StringUtils
import app.util.AppUtils
import java.security.MessageDigest

/**
 * key: 秘钥
 */
fun String.md5(key: String? = null): String {
    // Empty input returns an empty string without hashing, even when a key is given.
    if (this.isEmpty()) return ""
    var bodyStr = this
    key?.let {
        val str = StringUtils.concatPair(bodyStr, key)
        // If concatPair returns null, the string is hashed without the key.
        str?.run {
            bodyStr = this
        }
    }
    val byteArray = bodyStr.toByteArray()
    val digest: ByteArray = try {
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(byteArray)
        val cloned = messageDigest.clone() as MessageDigest
        cloned.digest()
    } catch (e: CloneNotSupportedException) {
        e.printStackTrace()
        // On clone failure an empty digest goes to the hex conversion.
        ByteArray(0)
    }
    return AppUtils.byteArrayToHexStr(digest)
}
