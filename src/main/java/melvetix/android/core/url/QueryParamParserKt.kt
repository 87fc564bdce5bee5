/*
 * Returns group 1 when the whole input matches the regex, otherwise null.
 */
package melvetix.android.core.url

internal fun firstCaptureGroup(
  regex: Regex,
  input: String,
): String? = regex.matchEntire(input)?.groupValues?.getOrNull(1)
