/*
 * Declares an empty class in the shop package, with no members.
 */
package melvetix.android.shop

class ShopDeeplinkModule
