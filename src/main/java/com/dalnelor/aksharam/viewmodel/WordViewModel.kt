/*
 * Runs a word search in viewModelScope and publishes the result through words, so the search is
 * cancelled if the ViewModel is cleared.
 */
package com.dalnelor.aksharam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnelor.aksharam.db.MalDisplayWord
import com.dalnelor.aksharam.repository.WordsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordViewModel(private val wordsRepository: WordsRepository) : ViewModel() {
    val words = MutableLiveData<List<MalDisplayWord>>()

    fun searchWordsSimilarTo(characters: String) {
        viewModelScope.launch {
            // The query runs on the IO dispatcher, and setting value afterwards happens back on
            // the main thread that launched it.
            val foundWords = withContext(Dispatchers.IO) {
                wordsRepository.searchWords(characters)
            }
            words.value = foundWords
        }
    }
}
