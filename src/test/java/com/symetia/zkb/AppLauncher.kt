/*
 * Boots the app the way a launcher would, inside Robolectric with native graphics, after making
 * sure the local API stub answers. It then dumps what the first screen shows, both as text lines
 * and as a PNG capture of the decor view.
 */
package com.symetia.zkb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer

/**
 * The README's start: runs the manifest's launcher activity in Robolectric against the API stub,
 * prints its visible texts and writes target/screenshots/launch.png.
 * mvn -B verify -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        ApiStub.ensureRunning()
        // touching a native buffer once on the main thread first keeps Glide's native image decoding steady
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(16))
        val application = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        // Uses the first launcher activity declared in the manifest, so the test follows whichever
        // class is declared there; first() fails the test if there is none.
        val info = application.packageManager.queryIntentActivities(main, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // setup drives create, start and resume and makes the window visible, so the decor view is
        // laid out before the capture.
        val activity = Robolectric.buildActivity(type, main.setClassName(info.packageName, info.name)).setup().get()
        val end = System.currentTimeMillis() + 3000
        // A fixed three-second wait, run while the main looper keeps being idled, lets stub
        // replies and images land before the capture; the 4000 ms timeout is only a margin over
        // it.
        ApiStub.waitUntil(4000) { System.currentTimeMillis() > end }

        println("Started " + activity.javaClass.name)
        val root = activity.window.decorView
        texts(root).forEach { println("  " + it) }
        // The screenshot size comes from the decor view's laid-out size; a zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/launch.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to " + out.absolutePath)
    }

    /**
     * Collects non-blank texts depth-first in child order, skipping any subtree whose root is not
     * VISIBLE.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
