package com.symetia.zkb

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Starts stubs/api/server.py when its port is closed (its log goes to target/api-stub.log), and
 * waits for the app's background work.
 */
object ApiStub {

    private const val PORT = 18080
    private val log = File("target/api-stub.log")

    private fun isOpen(): Boolean = try {
        // 200 ms connect timeout; any failure counts as closed.
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", PORT), 200) }
        true
    } catch (e: Exception) {
        false
    }

    fun ensureRunning() {
        // A stub already listening is reused.
        if (isOpen()) return
        log.parentFile.mkdirs()
        val process = ProcessBuilder("python3", "stubs/api/server.py", PORT.toString())
            .redirectErrorStream(true).redirectOutput(log).start()
        // Stops only the process started here, when the JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Up to 10 s for the port to open, polled every 100 ms.
        val end = System.currentTimeMillis() + 10000
        while (!isOpen()) {
            if (System.currentTimeMillis() > end) fail("API stub did not start, see $log")
            Thread.sleep(100)
        }
    }

    /**
     * The last SMS code the stub sent to mobile, read from its log as a phone would receive it.
     */
    fun smsCode(mobile: String): String {
        // Example: "SMS to 13900000009 (abc): 4821" gives "4821"; the last match wins, and no
        // match throws.
        return Regex("SMS to $mobile \\(\\w+\\): (\\d+)").findAll(log.readText()).last().groupValues[1]
    }

    /**
     * Runs the main looper until condition holds: HTTP replies arrive from a background thread.
     */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met within $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
