/*
 * Maps a search-result article DTO to Article. A null id becomes "-1" and null strings become "".
 * date, modifiedGmt, siteRestrict, tags and titlePlain are dropped.
 */
package melvetix.android.core.network.model.search

import melvetix.mobile.models.Article

fun GlobalSearchResultsArticleDTO.toArticle(): Article = Article(
    id = id?.toString() ?: "-1",
    title = title ?: "",
    authorName = author ?: "",
    featuredImageUrl = image ?: "",
    canonicalUrl = link ?: "",
    slug = slug ?: "",
    excerptText = excerpt ?: ""
)
