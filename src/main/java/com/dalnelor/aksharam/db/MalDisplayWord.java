/*
 * Pairs one non-null eng word with a possibly null list of matching QueryWordEntity rows, as a
 * value type with field-based equality.
 */
package com.dalnelor.aksharam.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MalDisplayWord {
    private String engWord;
    private List<QueryWordEntity> wordMeaningList;

    public MalDisplayWord(String engWord, List<QueryWordEntity> wordMeaningList) {
        Intrinsics.checkParameterIsNotNull(engWord, "engWord");
        this.engWord = engWord;
        this.wordMeaningList = wordMeaningList;
    }

    public final String getEngWord() {
        return this.engWord;
    }

    public final List<QueryWordEntity> getWordMeaningList() {
        return this.wordMeaningList;
    }

    /**
     * Equal when both fields are equal; the identity check short-circuits comparison with itself,
     * and two null lists count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MalDisplayWord) {
                MalDisplayWord otherWord = (MalDisplayWord) other;
                if (Intrinsics.areEqual(this.engWord, otherWord.engWord) && Intrinsics.areEqual(this.wordMeaningList, otherWord.wordMeaningList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines as 31 times the word's hash plus the list's; for word "a" (hash 97) and an
        // empty list (hash 1) the result is 3007 + 1 = 3008.
        int hash = (this.engWord != null ? this.engWord.hashCode() : 0) * 31;
        return hash + (this.wordMeaningList != null ? this.wordMeaningList.hashCode() : 0);
    }

    public String toString() {
        return "MalDisplayWord(engWord=" + this.engWord + ", wordMeaningList=" + this.wordMeaningList + ")";
    }
}
