package com.melvetix.android.trashwheel.preorder.shared.model;

/**
 * Shared by dispensary, filtered-menu and search loads. isSuccess() there checks for SUCCESS only.
 */
public enum LoadState {
  INIT,  // Load hasn't started
  IN_PROGRESS,
  SUCCESS,
  ERROR
}
