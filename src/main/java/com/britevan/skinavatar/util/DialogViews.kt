/*
 * Inflates dialog bodies with no parent view, so callers attach them to a dialog. The start dialog
 * loads a GIF and animates its button. It reports choices through one listener: 0 from the get
 * button or the click surface, and 1 from the close icon.
 */
package com.britevan.skinavatar.util

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.vrchat.anime.avatars.online.R

fun Fragment.inflateDownloadDialog(): View {
    val layoutInflater = LayoutInflater.from(activity)
    return layoutInflater.inflate(R.layout.dialog_download, null)
}

fun Activity.inflateStartDialog(gif: String, listener: (Int) -> Unit): View {
    val layoutInflater = LayoutInflater.from(this)
    val view = layoutInflater.inflate(R.layout.dialog_start, null)
    // Glide.with(this) ties the image load to the activity's lifecycle.
    Glide.with(this)
            .load(gif).into(view.findViewById<ImageView>(R.id.imageViewGif))
    // apply returns the same button, so the click listener chained after it is attached to the
    // animated button.
    view.findViewById<Button>(R.id.buttonGet).apply {
        startAnimation(AnimationUtils.loadAnimation(this@inflateStartDialog, R.anim.anim_subs))
    }.setOnClickListener {
        listener(0)
    }
    view.findViewById<View>(R.id.clickSurface).setOnClickListener {
        listener(0)
    }
    view.findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
        listener(1)
    }
    return view
}
