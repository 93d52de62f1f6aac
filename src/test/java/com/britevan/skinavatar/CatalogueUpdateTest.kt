/*
 * Exercises the catalogue update against a MockWebServer rule. Each test sets the server's routes,
 * runs an update, and checks the stored items, favourites, settings and the version kept in
 * default shared preferences. The tests pin down these rules: a newer version replaces the items
 * but keeps favourites across reordering, and an equal version fetches only the version file. A
 * first run with nothing served falls back to a bundled catalogue, and a broken later response
 * leaves the stored catalogue alone. Content without a gif is not recorded as that version.
 */
package com.britevan.skinavatar

import android.preference.PreferenceManager
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogueUpdateTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * Reads the key version with a null default, so null means no version has been stored yet.
     */
    private fun storedVersion() = PreferenceManager.getDefaultSharedPreferences(app).getString("version", null)

    @Test
    fun newVersionReplacesTheCatalogueKeepingFavouritesByImage() {
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Fox", "Robot"))
        server.update()
        // blockingAwait on the io scheduler makes the favourite write finish before the second
        // update runs.
        app.dataSource.setFavorite(storedItems()[0], true).subscribeOn(Schedulers.io()).blockingAwait()

        server.serve("/version.json" to version("2"), "/content.json" to server.catalogue("Robot", "Fox", "Knight"))
        server.update()
        assertEquals(listOf("Robot", "Fox", "Knight"), titles(storedItems()))
        assertEquals(listOf("Fox"), titles(storedFavorites()))
        assertEquals(server.url("/help.mp4").toString(), app.dataSource.getSettings()!!.getVideoUrl())
        assertEquals(server.url("/offer.gif").toString(), app.dataSource.getGif())
        assertEquals("2", storedVersion())
    }

    @Test
    fun sameVersionChangesNothing() {
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Fox"))
        server.update()
        val routes = server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Knight"))
        server.update()
        assertEquals(listOf("Fox"), titles(storedItems()))
        // Only the version file was requested during the second update, so an equal version skips
        // the content download.
        assertEquals(listOf("/version.json"), routes.asked)
    }

    @Test
    fun firstRunWithTheServerDownFillsTheBundledCatalogue() {
        server.serve()
        server.update()
        assertEquals(listOf("Fox", "Robot"), titles(storedItems()))
        // The bundled catalogue brings its own gif URL but stores no version.
        assertEquals("http://localhost:8765/images/offer.gif", app.dataSource.getGif())
        assertNull(storedVersion())
    }

    @Test
    fun laterRunWithABrokenServerKeepsTheCatalogue() {
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Knight"))
        server.update()
        server.serve("/version.json" to version("2"), "/content.json" to "<html>")
        server.update()
        assertEquals(listOf("Knight"), titles(storedItems()))
        assertEquals("1", storedVersion())
    }

    @Test
    fun contentMissingItsGifIsRetriedNextTimeAsTheVersionIsStoredLast() {
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Knight", gif = null))
        server.update()
        // The version stays unstored, which is why the next update with the same version still
        // downloads and accepts the content.
        assertNull(storedVersion())
        server.serve("/version.json" to version("1"), "/content.json" to server.catalogue("Knight"))
        server.update()
        assertEquals(listOf("Knight"), titles(storedItems()))
    }
}
