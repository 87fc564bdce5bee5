/*
 * Pairs a previously known subscription with one of the backend's by trying id, then token, then
 * type; the elvis chain stops at the first non-null result, so looser rules run only when stricter
 * ones fail.
 */
package com.onesignal.user.internal.operations.impl.executors

import com.onesignal.common.PIIHasher
import com.onesignal.user.internal.backend.SubscriptionObject
import com.onesignal.user.internal.backend.SubscriptionObjectType

internal fun matchByToken(
    subs: Set<SubscriptionObject>,
    s: SubscriptionObject,
): SubscriptionObject? {
    // A null or blank token can match nothing, so no hash is computed.
    if (s.token.isNullOrBlank()) return null
    // A stored token may be either the raw value or its hash, so match against both.
    // Email tokens are compared case-insensitively.
    val isEmail = s.type == SubscriptionObjectType.EMAIL
    val hashedToken = PIIHasher.hash(s.token)
    return subs.find {
        !it.token.isNullOrBlank() &&
            (
                it.token.equals(s.token, isEmail) ||
                    it.token == hashedToken
            )
    }
}

internal fun matchByType(
    subs: Set<SubscriptionObject>,
    s: SubscriptionObject,
): SubscriptionObject? {
    val matches = subs.filter { it.type == s.type }
    return when (s.type) {
        SubscriptionObjectType.EMAIL,
        SubscriptionObjectType.SMS,
          -> {
            // Zero matches or several of this type yield null; two EMAIL entries, for example, are
            // ambiguous.
            val unique = matches.singleOrNull() ?: return null
            // A sole match that carries its own token is rejected, and only a tokenless one is
            // returned.
            return if (unique.token.isNullOrBlank()) unique else null
        }
        else -> matches.firstOrNull()
    }
}

internal fun matchingBackendSubscription(
    subs: Set<SubscriptionObject>,
    jwt: String,
    prevSubscription: SubscriptionObject,
): SubscriptionObject? = subs.find { it.id == prevSubscription.id }
    ?: matchByToken(subs, prevSubscription)
    ?: matchByType(subs, prevSubscription)
