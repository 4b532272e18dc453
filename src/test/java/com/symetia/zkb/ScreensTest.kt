/*
 * Checks two screens in Robolectric: how long the splash screen stays when no ad arrives, when
 * gDTNext finishes it, and which arguments the task screen hands to its page. Each screen is built
 * from the intent its static startActivity recorded on the caller, so the extras are exactly those
 * startActivity sets.
 */
package com.symetia.zkb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.daldavel.activity.GDTSplashActivity
import com.task.activity.TaskActivity
import com.task.fragment.TaskRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private val application = RuntimeEnvironment.getApplication()

    // the screens are started from another screen
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun splashWithoutAdLeavesAfterMinimumTime() {
        GDTSplashActivity.startActivity(caller)
        // shadowOf records the intent instead of launching anything. Building the splash from that
        // intent reproduces a real start.
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(GDTSplashActivity::class.java, intent).setup().get()
        // With no ad, the splash is still open at 1900 ms and finishing by 2100 ms, so its minimum
        // time lies between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun gdtNextFinishesOnSecondCallOrAfterResume() {
        val created = Robolectric.buildActivity(GDTSplashActivity::class.java).create().get()
        // After create alone, the first gDTNext call does not finish the screen and the second one
        // does.
        created.gDTNext()
        assertFalse(created.isFinishing)
        created.gDTNext()
        assertTrue(created.isFinishing)

        val resumed = Robolectric.buildActivity(GDTSplashActivity::class.java).setup().get()
        // Once the screen has been resumed, a single gDTNext call is enough.
        resumed.gDTNext()
        assertTrue(resumed.isFinishing)
    }

    @Test
    fun taskScreenOpensItsPageWithExtrasOrEmptyDefaults() {
        TaskActivity.startActivity(caller)
        val activity = Robolectric.buildActivity(TaskActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TaskRootFragment
        // The extras from TaskActivity.startActivity arrive in the page's arguments as "show" and
        // "任务".
        assertEquals("show", page.requireArguments().getString("showBack"))
        assertEquals("任务", page.requireArguments().getString("title"))

        val bare = Robolectric.buildActivity(TaskActivity::class.java, Intent(application, TaskActivity::class.java)).setup().get()
        val barePage = bare.supportFragmentManager.findFragmentById(R.id.frameLayout)!!
        // An intent without extras gives empty strings, not null, in the page's arguments.
        assertEquals("", barePage.requireArguments().getString("showBack"))
        assertEquals("", barePage.requireArguments().getString("title"))
    }
}
