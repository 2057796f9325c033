/*
 * Turns raw search rows into one display entry per English word, keeping only words that contain
 * the search string.
 */
package com.dalnelor.aksharam.repository

import com.dalnelor.aksharam.db.AppDatabase
import com.dalnelor.aksharam.db.MalDisplayWord

class WordsRepository (
    private val database: AppDatabase
) {
    private val wordDao = database.wordDao

    suspend fun searchWords(characters: String) : List<MalDisplayWord> {
        val words = wordDao.search(characters)

        // Variants that differ only in case, such as "Run" and "run", share one lowercased key, so
        // their meanings merge into one entry.
        val displayWordsMap = words.groupBy { it.eng.toLowerCase() }

        val displayWordList = mutableListOf<MalDisplayWord>()
        for(engWord in displayWordsMap.keys){
            // Keeps only words whose lowercased form contains the lowercased search string.
            if(engWord.contains(characters.toLowerCase())) {
                displayWordList.add(MalDisplayWord(engWord, displayWordsMap[engWord]))
            }
        }

        return displayWordList
    }
}
