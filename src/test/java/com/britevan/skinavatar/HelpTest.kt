/*
 * Checks the help screen reached from a paid main screen. With a catalogue stored, it takes its
 * video path from the stored settings and keeps the progress bar visible until the video reports
 * prepared. With nothing stored, no path is set and the progress bar stays visible.
 */
package com.britevan.skinavatar

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.britevan.skinavatar.ui.help.HelpActivity
import com.vrchat.anime.avatars.online.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule
    val server = MockWebServer()

    /** "How to use", which the main screen shows when paid. */
    private fun openHelp(): HelpActivity {
        val main = launchMain(true)
        main.findViewById<View>(R.id.frameLayoutUse).performClick()
        // Robolectric records the started intent without launching it, so HelpActivity is built
        // from the intent the main activity recorded.
        return Robolectric.buildActivity(HelpActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun helpPlaysTheStoredVideoAndHidesTheProgressOncePrepared() {
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Fox"))
        server.update()
        val help = openHelp()
        assertEquals("How to use", help.findViewById<TextView>(R.id.textViewTitle).text.toString())
        val video = shadowOf(help.findViewById<VideoView>(R.id.videoView))
        assertEquals(server.url("/help.mp4").toString(), video.videoPath)
        val progress = help.findViewById<View>(R.id.progressBarLoading)
        assertEquals(View.VISIBLE, progress.visibility)
        // The shadow VideoView does not play anything, so the prepared listener is invoked
        // directly, with null for the player argument.
        video.onPreparedListener.onPrepared(null)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun withoutStoredHelpNothingMoreIsShown() {
        val help = openHelp()
        assertNull(shadowOf(help.findViewById<VideoView>(R.id.videoView)).videoPath)
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.progressBarLoading).visibility)
    }
}
