/*
 * Shows a search box whose text drives a word search and lists the matches. Each non-empty change
 * or submit goes through performSearch, which records the query, shows the refresh spinner and
 * asks WordViewModel to search. The observer on its words LiveData then hands the query and
 * results to WordAdapter and hides the spinner. The initial flag keeps the list empty until the
 * first real query, and closing the box asks for an empty search and hides the favorite button.
 */
package com.dalnelor.aksharam

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnelor.aksharam.adapter.WordAdapter
import com.dalnelor.aksharam.db.AppDatabase
import com.dalnelor.aksharam.db.MalDisplayWord
import com.dalnelor.aksharam.repository.WordsRepository
import com.dalnelor.aksharam.viewmodel.ViewModelFactory
import com.dalnelor.aksharam.viewmodel.WordViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SearchFragment : Fragment() {
    /**
     * Built on first access, which is the observe call in onViewCreated; the factory wraps a
     * WordsRepository over the AppDatabase for this fragment's context.
     */
    private val wordViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory {
            val database = AppDatabase.getInstance(context)
            WordViewModel(WordsRepository(database))
        }).get(WordViewModel::class.java)
    }
    lateinit var searchListAdapter: WordAdapter
    /**
     * Query whose results the adapter shows; only performSearch sets it.
     */
    var lastQuery = ""
    /**
     * Stays true until the first non-empty query, so results that arrive before any search are not
     * put in the list.
     */
    var initial = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_main, container, false)

    private fun performSearch(query: String) {
        // Empty text, such as after clearing the box, is ignored, so the list keeps the previous
        // results and the spinner is not started.
        if (query.isNotEmpty()) {
            lastQuery = query

            initial = false
            // The words observer turns this off again on the next non-null result.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
            wordViewModel.searchWordsSimilarTo(query)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adRequest = AdRequest
                .Builder()
                .build()

        requireView().findViewById<AdView>(R.id.adView).loadAd(adRequest)
        // Disabled so the user cannot pull to refresh; the layout serves only as a loading
        // indicator.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        searchListAdapter = WordAdapter()
        requireView().findViewById<RecyclerView>(R.id.searchRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.searchRecycler).adapter = searchListAdapter
        wordViewModel.words.observe(this, Observer<List<MalDisplayWord>> {
            it?.let {
                if (!initial) {
                    searchListAdapter.setCharacter(lastQuery)
                    searchListAdapter.setWords(it)
                }
                // Runs for every non-null result, including those kept out of the list while
                // initial is true.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            }
        })

        val context = this.context!!
        val typeface = Typeface.createFromAsset(context.assets, "meera.ttf")

        val activity = this.activity!!
        val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val componentName = activity.componentName
        // SearchView reads its searchable configuration from the hosting activity's component.
        val searchableInfo = searchManager.getSearchableInfo(componentName)

        with(requireView().findViewById<SearchView>(R.id.searchView)) {
            setSearchableInfo(searchableInfo)
            isFocusable = true
            // Expanding the view and requesting focus opens the search box ready for typing.
            isIconified = false
            requestFocusFromTouch()
        }
        try {
            requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(character: String): Boolean {
                    Log.e("SEARCH ", character)
                    performSearch(character)
                    // Returning false leaves SearchView to perform its default handling as well.
                    return false
                }

                override fun onQueryTextSubmit(character: String): Boolean {
                    Log.e("SEARCH SUBMITTED ", character)
                    performSearch(character)
                    return false
                }
            })
            requireView().findViewById<SearchView>(R.id.searchView).setOnCloseListener(object : SearchView.OnCloseListener {
                override fun onClose(): Boolean {
                    // Calls the view model directly, skipping performSearch, so lastQuery and
                    // initial keep their values and the spinner is not shown.
                    wordViewModel.searchWordsSimilarTo("")
                    requireView().findViewById<FloatingActionButton>(R.id.fabFavorite).visibility = View.GONE
                    return false
                }
            })
        } catch (sqle: SQLiteException) {
            throw sqle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
