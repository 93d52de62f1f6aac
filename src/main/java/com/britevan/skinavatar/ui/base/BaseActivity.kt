/*
 * Base for Dagger-injected activities. It resolves its view model lazily through the injected
 * factory, taking the view model class from the subclass's generic argument. It also offers
 * helpers for a shared title bar. The title and button helpers look up views by id and do nothing
 * when the current layout lacks them.
 */
package com.britevan.skinavatar.ui.base

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vrchat.anime.avatars.online.R
import dagger.android.support.DaggerAppCompatActivity
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseActivity<VM : BaseViewModel> : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so first access must come after injection has set viewModelFactory; the reflection
     * expects the runtime class's direct superclass to be BaseActivity with a concrete type
     * argument.
     */
    protected val viewModel: VM by lazy {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        ViewModelProviders.of(this, viewModelFactory)[type as Class<VM>]
    }

    protected fun getDimensionPixelSize(resId: Int) = resources.getDimensionPixelSize(resId)

    override fun setTitle(titleId: Int) {
        findViewById<TextView?>(R.id.textViewTitle)?.setText(getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView?>(R.id.textViewTitle)?.text = title
    }

    /**
     * With a null action, the icon still appears but is marked as not clickable.
     */
    protected fun setHomeAction(iconRes: Int, action: (() -> Unit)?) {
        findViewById<ImageView?>(R.id.imageViewHome)?.also {
            it.visibility = View.VISIBLE
            it.setImageResource(iconRes)
            if (action == null) {
                it.isClickable = false
            } else {
                it.setOnClickListener { action.invoke() }
            }
        }
    }

    protected fun setActionButton(iconRes: Int, action: (() -> Unit)?) {
        findViewById<ImageView?>(R.id.imageViewAction)?.also {
            it.visibility = View.VISIBLE
            it.setImageResource(iconRes)
            if (action == null) {
                it.isClickable = false
            } else {
                it.setOnClickListener { action.invoke() }
            }
        }
    }
}
