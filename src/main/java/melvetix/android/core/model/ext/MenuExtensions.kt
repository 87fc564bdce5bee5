/*
 * Builds page URLs under a fixed site by appending a slug; strain links put the lowercased strain
 * type name before it.
 */
package melvetix.android.core.model.ext

import melvetix.android.core.model.dispensary.Dispensary
import melvetix.android.core.model.menu.StrainInfo

fun StrainInfo.contentLink(): String {
    return "https://strain-directory.example/" + strainType.name.toLowerCase() + "/" + slug
}

fun Dispensary.contentLink(): String {
    return "https://strain-directory.example/dispensary-info/" + slug
}
