/*
 * Extensions that build a header string from an AuthToken and test it against NONE.
 */
@file:JvmName("AuthTokenKt")

package melvetix.android.core.model.auth

/**
 * Trimming drops the joining space when a part is empty, so type "" and token "abc" give "abc".
 */
fun AuthToken.toAuthHeader(): String = "$type $token".trim()

val AuthToken.isNone get() = this == AuthToken.NONE
