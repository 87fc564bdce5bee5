/*
 * Contract for turning a Dispensary into the ordered list of row models that a MappingAdapter
 * displays.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

public interface ListViewModels {
  List<MappingAdapter.MappingModel> createVMs(Dispensary dispensary);
}
