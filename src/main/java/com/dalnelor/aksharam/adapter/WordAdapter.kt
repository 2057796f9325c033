/*
 * Shows search results as rows: setWords replaces the held list and redraws every row,
 * onCreateViewHolder inflates a meaning row, and each holder's bind fills the word, part-of-speech
 * and meaning views from one MalDisplayWord.
 */
package com.dalnelor.aksharam.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.aksharam.CustomTextView
import com.dalnelor.aksharam.R
import com.dalnelor.aksharam.ViewIds
import com.dalnelor.aksharam.db.MalDisplayWord
import com.google.android.material.textview.MaterialTextView

class WordAdapter : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    private val words = mutableListOf<MalDisplayWord>()

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        holder.bind(words[position])
    }

    fun setCharacter(character: String) {
    }

    fun setWords(list: List<MalDisplayWord>) {
        words.clear()

        if (list.isNotEmpty())
            words.addAll(list)

        // Redraws all rows, since the whole list may have changed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.template_meaning, parent, false)
        return WordViewHolder(view)
    }

    class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(entity: MalDisplayWord) {
            // Uppercases only the first character, so "apple" shows as "Apple".
            val wordText = entity.engWord.substring(0, 1).toUpperCase() + entity.engWord.substring(1)
            itemView.findViewById<MaterialTextView>(ViewIds.wordText).text = wordText
            var meaningText = ""
            // Cleared up front because holders are reused; a word with no meanings would otherwise
            // keep the previous row's label.
            itemView.findViewById<MaterialTextView>(ViewIds.pos).text = ""

            entity.wordMeaningList?.let {
                for (meaning in it) {
                    // Meanings are joined one per line, each ending in a newline.
                    meaningText += meaning.mal + "\n"
                    // Each pass overwrites the label, so it shows the last meaning's part of
                    // speech.
                    itemView.findViewById<MaterialTextView>(ViewIds.pos).text = "(${meaning.pos})"
                }
            }

            val spannableMeaningText = SpannableString(meaningText)

            itemView.findViewById<CustomTextView>(ViewIds.meaningText).text = spannableMeaningText
        }
    }
}
