// Stand-in for the phone that hosts the app (here the host is Robolectric): it starts the device-cloud stand-in,
// starts the app from its manifest launcher as a home screen would, follows the screens the app opens, prints the
// texts the screen shows and writes a PNG of it to target/screen.png. Run it with the README's start command.
package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.CloudServer
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        CloudServer.start()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(intent!!, 0)!!.activityInfo
        intent.setClassName(launcher.packageName, launcher.name)
        var screen: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(cls, intent).setup().get()
            repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }
            intent = shadowOf(app).nextStartedActivity
            while (intent != null && intent.component == null) {
                println("(the app asks the phone for: $intent)")
                intent = shadowOf(app).nextStartedActivity
            }
        }
        val root = screen!!.window.decorView
        println("Screen: ${screen.javaClass.name}")
        fun print(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && (v.text.isNotBlank() || v.hint != null)) println("  ${v.text.ifBlank { "[${v.hint}]" }}")
            if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i))
        }
        print(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: target/screen.png")
    }
}
