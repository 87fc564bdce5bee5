/*
 * Turns strains, dispensaries, articles and brands into analytics maps that share the keys
 * item_type, slug and title, with item_type naming the kind of result.
 */
package melvetix.android.core.model.search

import melvetix.mobile.models.Article
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain

fun Strain.toData(): Map<String, Any> = mutableMapOf<String, Any>().also {
  it["item_type"] = "strain"
  it["slug"] = slug
  it["title"] = name
}

fun Dispensary.toSearchAnalyticsData(): Map<String, Any> = mutableMapOf<String, Any>().also {
  it["item_type"] = "dispensary"
  it["slug"] = slug
  it["title"] = name
}

fun Article.toData(): Map<String, Any> = mutableMapOf<String, Any>().also {
  it["item_type"] = "article"
  // Article's slug and title may be null, but the map allows no null values, so missing ones
  // become empty strings.
  it["slug"] = urlSlug ?: ""
  it["title"] = title ?: ""
}

fun Brand.toData(): Map<String, Any> = mutableMapOf<String, Any>().also {
  it["item_type"] = "brand"
  it["slug"] = slug
  it["title"] = name
}
