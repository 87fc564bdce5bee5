/*
 * Converts a search article DTO into the app's Article model.
 */
package melvetix.mobile.networking.models.search

import melvetix.mobile.models.Article

/**
 * A null id stays null, and a present id such as 42 becomes "42".
 */
fun GlobalSearchResultsArticleDTO.toArticle() =
    Article(
        id?.toString(),
        title,
        null,
        author,
        date,
        excerpt,
        image,
        link,
        slug,
        null,
    )
