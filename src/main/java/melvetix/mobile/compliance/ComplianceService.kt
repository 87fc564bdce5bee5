package melvetix.mobile.compliance

import kotlinx.coroutines.sync.Mutex

import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.networking.clients.MelvetixApiClient

class ComplianceService(private val apiClient: MelvetixApiClient) {
  private val cachedRules: MutableMap<String, ComplianceRules?> = mutableMapOf()
  private val locks: MutableMap<String, Mutex> = mutableMapOf()

  /**
   * Returns the compliance rules for a region, fetching and caching them if they aren't cached yet.
   * @param regionCode -- The region code to look up.
   * @param subregionCode -- The subregion code to look up.
   */
  suspend fun getRules(regionCode: String, subregionCode: String): ComplianceRules {
    // Region "A" with subregion "B" gives the key "A_B".
    val cacheKey = getCacheKey(regionCode, subregionCode)
    // Calls for the same key run one at a time, so a waiting caller finds the rules cached by the
    // first one.
    return withLock(cacheKey) {
      (cachedRules[cacheKey] ?: fetchComplianceRules(regionCode, subregionCode)).also { cachedRules[cacheKey] = it }
    }
  }

  private fun getCacheKey(regionCode: String, subregionCode: String): String {
    return "${regionCode}_${subregionCode}"
  }

  /**
   * The unlock and lock removal sit in finally, so they run even when the fetch throws.
   */
  private suspend fun <T> withLock(key: String, function: suspend () -> T): T {
    val mutex = getOrCreateLock(key)

    mutex.lock()
    val result = try {
      function()
    } finally {
      mutex.unlock()
      // The key's entry is dropped once no caller holds its Mutex; the next call then creates a new Mutex.
      if (!mutex.isLocked) locks.remove(key)
    }

    return result
  }

  private suspend fun fetchComplianceRules(
      regionCode: String,
      subregionCode: String,
  ): ComplianceRules {
    return apiClient.getComplianceRules(regionCode, subregionCode)
  }

  private fun getOrCreateLock(key: String): Mutex {
    return locks[key] ?: createLock(key)
  }

  private fun createLock(key: String): Mutex {
    return Mutex().also { locks[key] = it }
  }
}
