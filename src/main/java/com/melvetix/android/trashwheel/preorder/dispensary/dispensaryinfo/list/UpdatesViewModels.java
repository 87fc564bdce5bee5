/*
 * Builds the rows of a dispensary's updates list: one card per update when the dispensary allows
 * updates to be shown, and otherwise a single placeholder row.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card.CardVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty.EmptyVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Update;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdatesViewModels implements ListViewModels {

  public List<MappingAdapter.MappingModel> createVMs(Dispensary dispensary) {
    List<MappingAdapter.MappingModel> vms = new ArrayList<>();
    if (dispensary.shouldShowUpdates()) {
      for (Update update: dispensary.getUpdates()) {
        vms.add(new CardVM(update));
      }
    }
    // This check covers both a hidden updates section and an empty update list, so the returned
    // list always holds at least one row.
    if (vms.isEmpty()) {
      vms.add(new EmptyVM(R.string.sorry_no_updates));
    }

    return vms;
  }

}
