package com.belvovia.app_real

import android.os.Looper
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A PNG of printed text, one line each, for the recognition tests. */
fun textPicture(vararg lines: String): File {
    System.setProperty("java.awt.headless", "true")
    val image = BufferedImage(520, 80 * lines.size + 20, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, image.width, image.height)
    g.color = Color.BLACK
    g.font = Font(Font.SANS_SERIF, Font.BOLD, 44)
    lines.forEachIndexed { i, line -> g.drawString(line, 20, 70 + 80 * i) }
    return File.createTempFile("text", ".png").also { ImageIO.write(image, "png", it) }
}

/** Runs the main looper until done, for up to 30 s of recognition. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
