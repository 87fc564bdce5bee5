package melvetix.android.core.ui.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import com.melvetix.android.trashwheel.util.UnknownErrorHandler

import melvetix.android.core.model.search.AutoCompleteItem
import melvetix.android.core.ui.R
import melvetix.android.core.ui.SearchWidget
import melvetix.android.core.ui.ext.arguments
import melvetix.android.core.ui.ext.bind

/**
 * Modal dialog to handle editing of a search term.
 *
 * The key here is that they widget is positioned symmetricly in the x-axis
 * as the source widget. This gives the "expanding" look and feel.
 */
class SearchDialog : DialogFragment() {
    private val text by arguments<String>("text")
    private val x by arguments<Int>("x")
    private val y by arguments<Int>("y")
    private val width by arguments<Int>("width")

    private val searchWidget by bind<SearchWidget>(R.id.search_widget)
    private val recyclerView by bind<RecyclerView>(R.id.search_widget_recyclerview)

    private var disposables = CompositeDisposable()
    private val adapter = SearchAdapter()
    private val dismissSubject = PublishSubject.create<String>()

    /**
     * The default emits nothing, so suggestions appear only after a caller assigns a filter.
     */
    var filter: SearchFilter = SearchFilter.EMPTY

    companion object {
        /** Creates a new dialog fragment for the specified query and caller view.
         *
         * This will set the arguments for the dialog.
         *
         */
        fun newInstance(initialText: String, anchor: View): SearchDialog {
            return SearchDialog().apply {
                arguments = Bundle().apply {
                    // If the fragment is recreated by the system, these arguments
                    // will be used to rebuild the object automatically.
                    // At the same time, the user-created observable contract is not changed
                    // (as arguments of the constructor would bring)

                    putString("text", initialText)
                    putInt("x", anchor.left)
                    putInt("y", anchor.top)
                    // This is 0 if the anchor has not been measured yet, and the dialog would then
                    // be laid out with zero width.
                    putInt("width", anchor.measuredWidth)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Melvetix_Dialog_Search)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.search_widget_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        performSearchOnInputTextChange()
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window exists and the views are inflated only once the dialog is shown, so placement
        // and text setup wait for this listener.
        dialog.setOnShowListener { configureDialog() }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Subscribers get whatever the widget holds at dismissal: the typed text, a clicked item's
        // text, or "" after cancel.
        dismissSubject.onNext(searchWidget.text)
    }

    /**
     * Copies the clicked item's text into the widget, so a later dismissal reports it.
     */
    fun observeAutoCompleteItemClicked() = adapter
        .observeOnItemClickedEvent()
        .doOnNext { searchWidget.text = it.text }

    fun observeOnDismissed(): Observable<String> = dismissSubject

    private fun configureDialog() {
        // transfer text
        searchWidget.text = text
        searchWidget.setReadOnly(false)
        // transform dialog into "searchbox" representation
        searchWidget.setMenuIcon(
            resources.getDrawable(R.drawable.ic_arrow_back_black_24dp, context?.theme)
        )

        disposables += searchWidget
            .observeOnMenuClicked()
            .subscribe { cancel() }

        // With TOP|START gravity, x and y are offsets from the top-left, which places the box at
        // the anchor's left and top.
        dialog.window!!.attributes.gravity = Gravity.TOP or Gravity.START
        dialog.window!!.attributes.x = x
        dialog.window!!.attributes.y = y
        dialog.window!!.setLayout(
            width, // exactly same size as in activity view
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    private fun performSearchOnInputTextChange() {
        // Waits 300 ms after the last keystroke. Blank text clears the list without querying.
        // switchMap drops a pending filter result when newer text arrives. The second observeOn
        // brings results back from the io thread the filter subscribes on.
        disposables += searchWidget
            .observeSearchTextChanged()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it.isBlank()) adapter.removeAllItems() }
            .switchMap { query -> if (query.isBlank()) Observable.empty()
                                  else filter.filter(query).toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = UnknownErrorHandler::throwUnknown,
                onNext  = adapter::replaceItems
            )
    }

    private fun cancel() {
        // Cleared before dismiss so that the dismissal emits an empty string.
        searchWidget.text = ""
        dismiss()
    }
}
