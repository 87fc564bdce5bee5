/*
 * Release builds add no extra logging frameworks: the list is always empty.
 */
package com.melvetix.android

import melvetix.android.core.reporting.analytics.LoggingFramework

fun TheseusApplication.getExtraLoggingFrameworks(): List<LoggingFramework> = emptyList()
