/*
 * Hosts the search screen: only on first creation does it put a new SearchFragment into the
 * activity's root content view, replacing anything there.
 */
package com.dalnelor.aksharam

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores the search screen itself after a configuration change.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SearchFragment())
                    .commit()
        }
    }
}
