/*
 * Exposes three generated R.id constants as properties of one shared object.
 */
package com.dalnelor.aksharam

/** The ids of template_meaning's views. */
object ViewIds {
    val wordText = R.id.wordText
    val pos = R.id.pos
    val meaningText = R.id.meaningText
}
