/*
 * Arguments for the list fragment: the inherited preorder fields, such as slug and storeId, plus
 * the pager page this list shows.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoPagerAdapter;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;

public class DispensaryInfoListInstanceState extends PreorderInstanceState
{
    /**
     * The field is package-private so the injector in this package can assign it.
     */
    DispensaryInfoPagerAdapter.Page selectedPage;
}
