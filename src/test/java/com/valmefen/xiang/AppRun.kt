package com.valmefen.xiang

import android.bluetooth.BluetoothManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.rope.Rope
import java.io.File

/**
 * The README's run command (not one of the tests): starts the app from its launcher the way a phone
 * would, with Robolectric as the host, stubs/server as the REST server and stubs/rope as the rope, follows each screen it
 * opens, and writes a PNG of the screen it lands on to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppRun : AppTest() {

    @Test
    fun run() {
        // A rope nearby, switched on, with the phone's Bluetooth on (the host's part: the device).
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // Bluetooth is enabled before the rope powers on and before the launcher starts.
        shadowOf(adapter).setEnabled(true)
        Rope(adapter, "LX-Rope", "C0:FF:EE:00:00:01", byteArrayOf(0x12, 0x34, 0x56, 0x78)).powerOn()
        var screen = launch()
        // Follows each screen started in turn. The loop ends at the first screen that starts
        // nothing, and that one is the landing screen.
        while (true) {
            screen = open(nextStarted() ?: break)
        }
        // An always-true condition makes this a single idle of the main looper.
        waitUntil("the screen to settle") { true }

        val root = screen.window.decorView
        // NATIVE graphics mode makes draw produce real pixels. createBitmap throws if the decor
        // view was never laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A showing dialog is drawn centred over a 0x66 black scrim on the screen.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(Color.argb(0x66, 0, 0, 0))
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // There is one file per screen class, and a later run overwrites it.
        val file = File("target/screens/${screen.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app landed on ${screen.javaClass.name}: ${file.absolutePath}")
    }
}
