package melvetix.mobile.networking

/**
 * Environments which API we use.
 */
enum class NetworkEnv {
  /**
   * Declaration order sets each ordinal, so reordering changes ordinal and compareTo results.
   */
  SANDBOX,
  INTEGRATION,
  PRODUCTION,
}
