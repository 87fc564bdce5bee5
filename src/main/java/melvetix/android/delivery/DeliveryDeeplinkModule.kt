/*
 * Declares an empty class with no members or behavior.
 */
package melvetix.android.delivery

class DeliveryDeeplinkModule
