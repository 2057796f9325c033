package com.dalnelor.aksharam.repository

import com.dalnelor.aksharam.db.AppDatabase
import com.dalnelor.aksharam.db.MalDisplayWord

class WordsRepository (
    private val database: AppDatabase
) {
    private val wordDao = database.wordDao

    suspend fun getChapters(characters: String) : List<MalDisplayWord> {
        val words = wordDao.search(characters)

        // Rows whose eng differs only by case merge into one entry.
        val displayWordsMap = words.groupBy { it.eng.toLowerCase() }

        val displayWordList = mutableListOf<MalDisplayWord>()
        for(engWord in displayWordsMap.keys){
            // Keeps only words whose lowercased form contains the search string; the match is
            // case-sensitive.
            if(engWord.contains(characters)) {
                displayWordList.add(MalDisplayWord(engWord, displayWordsMap[engWord]))
            }
        }

        return displayWordList
    }
}
