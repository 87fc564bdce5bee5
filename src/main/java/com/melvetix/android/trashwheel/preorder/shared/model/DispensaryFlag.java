/*
 * Flags a Dispensary lists in getFlags(), added one at a time with addFlag.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

public enum DispensaryFlag {
  DELIVERY, MEDICAL, STOREFRONT;

}
