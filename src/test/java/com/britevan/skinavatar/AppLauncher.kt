/*
 * Drives the whole start-up path against a separate HTTP process rather than a MockWebServer, so
 * the run needs python3 on the PATH and port 8765 free. It prints results instead of asserting
 * them. Each wait uses a condition on the activity rather than a fixed delay.
 */
package com.britevan.skinavatar

import android.app.Activity
import android.widget.TextView
import com.britevan.skinavatar.databinding.ItemBinding
import com.britevan.skinavatar.ui.main.MainActivity
import java.net.Socket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test (`mvn test` leaves it out): serves stubs/server on this machine, points the
 * native-lib stand-in's settings at it, launches the manifest's launcher activity in Robolectric,
 * follows it into MainActivity and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val server = ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "localhost", "--directory", "stubs/server")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        try {
            // Polls every 50 ms until a connection succeeds, because the server accepts
            // connections only some time after start() returns; the loop has no time limit.
            while (runCatching { Socket("localhost", 8765).close() }.isFailure) Thread.sleep(50)
            System.setProperty("skinavatar.version.url", "http://localhost:8765/version.json")
            System.setProperty("skinavatar.content.url", "http://localhost:8765/content.json")
            registerNativeService()

            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            show(splash)
            idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
            // MainActivity is built from the intent the splash activity recorded, so it receives
            // whatever extras the splash put there.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            idleUntil { main.list(0).adapter!!.itemCount > 0 }
            show(main)
            val list = main.list(0)
            println("  list: " + (0 until list.adapter!!.itemCount).joinToString { list.row<ItemBinding>(it).textViewTitle.text })
        } finally {
            // Runs even when a wait or launch throws, so the python process is stopped on every
            // exit path.
            server.destroy()
        }
    }

    private fun show(activity: Activity) {
        val texts = activity.window.decorView.all(TextView::class.java).filter { it.isShown && it.text.isNotEmpty() }
        println("${activity.javaClass.simpleName} shows: " + texts.joinToString(" | ") { it.text })
    }
}
