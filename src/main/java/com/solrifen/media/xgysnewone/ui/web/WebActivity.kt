/*
 * Hosts a WebFragment for the URL in the "KEY_URL" extra, and sends the back key to the page
 * history before it closes the activity.
 */
package com.solrifen.media.xgysnewone.ui.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrifen.media.xgysnewone.R

/**
 * Full-screen web page (UrlRouter's inner:// links): a WebFragment with the "KEY_URL" extra.
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // After a recreation, the fragment manager restores the fragment itself; adding another
        // one would stack a second page.
        if (savedInstanceState == null) {
            val fragment = WebFragment().apply {
                arguments = Bundle().apply { putString(WebFragment.KEY_URL, intent.getStringExtra(WebFragment.KEY_URL)) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content) as? WebFragment
        // Back goes one page back in the web history first, and closes the activity only when
        // there is no page left.
        if (fragment?.goBack() == true) {
            return
        }
        super.onBackPressed()
    }
}
