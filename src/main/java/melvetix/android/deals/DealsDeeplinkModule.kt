/*
 * Declares DealsDeeplinkModule as an empty class with no members.
 */
package melvetix.android.deals

class DealsDeeplinkModule
