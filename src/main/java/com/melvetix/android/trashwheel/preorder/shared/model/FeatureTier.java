/*
 * Listing tiers; Dispensary hides most sections for INFO and shows taglines only for PRO.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

public enum FeatureTier {

  PREMIUM,
  PRO,
  STANDARD,
  BASIC,
  INFO,
  UNKNOWN;

}
