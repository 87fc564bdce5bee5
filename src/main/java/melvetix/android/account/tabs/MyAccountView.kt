/*
 * Declares an empty interface with no members, so implementers gain no methods.
 */
package melvetix.android.account.tabs

interface MyAccountView
