/*
 * Shows the help screen by inflating its layout, titling the toolbar and wiring the back icon to
 * close the activity; callers open it through the companion start method.
 */
package com.britevan.skinavatar.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.britevan.skinavatar.ui.base.BaseActivity
import com.vrchat.anime.avatars.online.R

class HelpActivity : BaseActivity<HelpViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        setupToolbar()
    }

    private fun setupToolbar() {
        setTitle(getString(R.string.how_to_use))
        setHomeAction(R.drawable.ic_back) { finish() }
    }

    companion object {

        fun start(context: Context) {
            val starter = Intent(context, HelpActivity::class.java)
            context.startActivity(starter)
        }
    }
}
