/*
 * Renders one news article search result row. It copies the view model's title, snippet, author
 * and thumbnail URL into the row's views. On a row tap it pushes a news tap event, carrying the
 * article and its analytics payload, onto the shared events subject. The view model supplies
 * non-null, precomputed values, so this holder only copies them.
 */
package melvetix.android.search.results.detail.adapter.news

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import android.widget.TextView

class SearchNewsResultVH(parent: ViewGroup) :
    MappingViewHolder<SearchNewsResultVM>(parent, R.layout.search_news_result_item) {

    private val thumbnailImage: RemoteImageView by bind(R.id.search_news_result_image)
    private val titleText: TextView by bind(R.id.search_news_result_name)
    private val authorText: TextView by bind(R.id.search_news_result_author_text)
    private val snippetText: TextView by bind(R.id.search_news_result_description_text)

    override fun bind(viewModel: SearchNewsResultVM, events: PublishSubject<Any>) {
        // The listener is set again on each bind and replaces the previous one, so a recycled row
        // reports the article it now shows.
        itemView.setOnClickListener {
            val tapEvent = GlobalSearchEvents.NewsResultTapEvent(
                searchResult = viewModel.searchResult,
                analyticsPayload = viewModel.analyticsPayload
            )
            events.onNext(tapEvent)
        }
        RemoteImageLoader.load(
            imageView = thumbnailImage,
            url = viewModel.imageUrl
        )
        titleText.text = viewModel.title
        snippetText.text = viewModel.snippet
        // The raw author may be null or empty here. The next line hides the view in that case,
        // using the flag the view model computed.
        authorText.text = viewModel.searchResult.author
        authorText.setVisible(viewModel.authorVisibility)
    }
}
