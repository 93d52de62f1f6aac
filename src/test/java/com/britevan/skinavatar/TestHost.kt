package com.britevan.skinavatar

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.britevan.skinavatar.comp.NativeService
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.ui.main.MainActivity
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The host's part of a run under Robolectric, shared by the tests and AppLauncher.

val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

/** Runs the main looper, advancing its clock, until the condition holds; io work goes on meanwhile. */
fun idleUntil(condition: () -> Boolean) {
    // The limit is 20 s of wall time. A condition that already holds returns without running the
    // looper.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Each pass moves the main looper's clock by 10 ms and runs what came due. The short sleep
        // lets io threads progress between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
}

/** Robolectric binds no service by itself: NativeService is created and its binder handed to bindService. */
fun registerNativeService() {
    val service = Robolectric.setupService(NativeService::class.java)
    // The binder is taken once, from an empty Intent, and handed to every bind for this component
    // name.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, NativeService::class.java), service.onBind(Intent()))
}

/** Serves the responses by path, any other path with 404, and records the paths asked for. */
class Routes(private val routes: Map<String, MockResponse>) : Dispatcher() {
    /**
     * This list is synchronized because MockWebServer calls dispatch on its own threads while a
     * test reads it.
     */
    val asked: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun dispatch(request: RecordedRequest): MockResponse {
        asked.add(request.path)
        // A key must match the full request path, query string included.
        return routes[request.path] ?: MockResponse().setResponseCode(404)
    }
}

/**
 * Each pair is a path and the body served there with status 200. The dispatcher is returned so a
 * test can read asked.
 */
fun MockWebServer.serve(vararg routes: Pair<String, String>) = Routes(routes.associate { it.first to MockResponse().setBody(it.second) }).also { setDispatcher(it) }

/** A catalogue in the Content shape, its images, files, help and gif on this server. */
fun MockWebServer.catalogue(vararg titles: String, gif: String? = url("/offer.gif").toString()) = Gson().toJson(mapOf(
    "content" to titles.map { mapOf("title" to it, "image" to url("/$it.png").toString(), "file" to url("/$it.unitypackage").toString()) },
    "help" to mapOf("video_url" to url("/help.mp4").toString(), "text" to "Import the package."),
    "gif" to gif))

/**
 * The name goes in unescaped, so it must hold no quote or backslash.
 */
fun version(name: String) = "{\"version\": \"$name\"}"

/** The app's own repository checks this server for an update, as the splash does. */
fun MockWebServer.update(): Boolean = app.dataSource.checkUpdate(url("/version.json").toString(), url("/content.json").toString())
    .subscribeOn(Schedulers.io()).blockingGet()

fun storedItems(): List<Item> = app.dataSource.getItems().subscribeOn(Schedulers.io()).blockingGet()

fun storedFavorites(): List<Item> = app.dataSource.getFavorites().subscribeOn(Schedulers.io()).blockingGet()

fun titles(items: List<Item>) = items.map { it.getTitle() }

/** Opens the main screen as SplashActivity does, and waits for the items page to be listed. */
fun launchMain(purchased: Boolean): MainActivity {
    registerNativeService()
    // The count is taken before the launch, and the wait below ends when list 0 shows this many
    // rows.
    val catalogueSize = storedItems().size
    val splash = Robolectric.buildActivity(Activity::class.java).create().get()
    MainActivity.start(splash, purchased)
    // The activity is built from the Intent the splash started, so the extras set by
    // MainActivity.start reach it.
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    idleUntil { main.list(0).adapter!!.itemCount == catalogueSize }
    return main
}

fun MainActivity.page(index: Int): Fragment = supportFragmentManager.fragments[index]

fun MainActivity.list(index: Int): RecyclerView = page(index).view!!.first(RecyclerView::class.java)

/** The binding of the row at the position, laid out first. */
fun <T : ViewDataBinding> RecyclerView.row(position: Int): T {
    // A holder exists only once its row is laid out, so the looper runs until then.
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    return DataBindingUtil.getBinding(findViewHolderForAdapterPosition(position)!!.itemView)!!
}

fun <T : View> View.first(type: Class<T>): T = all(type).first()

/**
 * This walks in pre-order: this view, then each child in order, so first gives the outermost match
 * and throws when there is none.
 */
fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())
