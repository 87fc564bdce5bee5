/*
 * Empty class that declares no fields or methods and has no behavior of its own.
 */
package com.melvetix.android.context;

public class LegacyDeepLinkModule {}
