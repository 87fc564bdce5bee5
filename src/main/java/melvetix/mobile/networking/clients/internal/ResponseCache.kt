/*
 * Keeps HTTP responses in memory under string keys until each entry's expiry time. One mutex
 * guards every read and write, so concurrent coroutines see a consistent map. Eviction follows the
 * LinkedHashMap's insertion order: a full cache drops its earliest-inserted key.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.statement.HttpResponse
import io.ktor.util.date.getTimeMillis
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ResponseCache(
    private val maxEntries: Int = 50,
    private val timeProvider: () -> Long = { getTimeMillis() },
) {

    private val mutex = Mutex()
    private val entries = LinkedHashMap<String, Entry>()

    suspend operator fun get(key: String): HttpResponse? = mutex.withLock {
        val entry = entries[key] ?: return@withLock null
        // Expiry is inclusive. With expiresAt 1000, a read at time 1000 already misses and also
        // removes the stale entry.
        if (timeProvider() >= entry.expiresAt) {
            entries.remove(key)
            null
        } else {
            entry.response
        }
    }

    suspend fun put(key: String, response: HttpResponse, ttlMillis: Long) = mutex.withLock {
        // Remove oldest if at capacity (only when key is new)
        if (entries.size >= maxEntries && !entries.containsKey(key)) {
            val oldest = entries.keys.firstOrNull()
            if (oldest != null) entries.remove(oldest)
        }
        // Re-putting an existing key keeps its original insertion position, so the key is evicted
        // no sooner or later than before.
        entries[key] = Entry(
            response = response,
            expiresAt = timeProvider() + ttlMillis,
        )
    }

    private data class Entry(
        val response: HttpResponse,
        val expiresAt: Long,
    )
}
