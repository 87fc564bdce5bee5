/*
 * Declares an empty class with no members in the ordering package.
 */
package melvetix.android.ordering

class OrderingDeepLinkModule
