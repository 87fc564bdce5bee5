/*
 * Logging severities; declaration order puts INFO before DEBUG, which affects ordinal comparisons.
 */
package melvetix.mobile.logging

enum class LogLevel {
  VERBOSE,
  INFO,
  DEBUG,
  WARNING,
  ERROR
}
