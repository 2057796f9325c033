/*
 * Shows a splash layout and blocks until the database instance is obtained. After half a second it
 * opens HomeActivity and finishes, so the splash is not left on the back stack.
 */
package com.dalnelor.aksharam

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.dalnelor.aksharam.db.AppDatabase
import kotlinx.coroutines.runBlocking

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Create the database instance before the home screen is opened
        runBlocking {
            AppDatabase.getInstance(applicationContext)
        }

        Handler().postDelayed({
            val intent = Intent(this, HomeActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A negative request code means no result is delivered back, so this acts like a
                // plain start.
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
            finish()
        }, 500)
    }
}
