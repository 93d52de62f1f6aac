/*
 * Hosts the preview screen for one Item passed in the "item" extra and tells the caller whether
 * that item changed. start launches it with request code 200. The toolbar back action and the
 * system back button both set RESULT_OK when the view model reports a change, or RESULT_CANCELED
 * otherwise, before closing.
 */
package com.britevan.skinavatar.ui.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.ui.base.BaseActivity
import com.vrchat.anime.avatars.online.R

class PreviewActivity : BaseActivity<PreviewViewModel>() {

    companion object {

        fun start(activity: Activity, item: Item) {
            activity.startActivityForResult(
                    Intent(activity, PreviewActivity::class.java).putExtra("item", item),
                    200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        // setItem takes a non-null Item, so a launch without the "item" extra fails here.
        viewModel.setItem(intent.getParcelableExtra("item"))

        setupToolbar()
    }

    private fun setupToolbar() {
        setTitle(viewModel.getItem().get()?.getTitle())
        setHomeAction(R.drawable.ic_back) {
            setResult(
                    if (viewModel.isItemChanged()) RESULT_OK else RESULT_CANCELED
            )
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(
                if (viewModel.isItemChanged()) RESULT_OK else RESULT_CANCELED
        )
        super.onBackPressed()
    }
}
