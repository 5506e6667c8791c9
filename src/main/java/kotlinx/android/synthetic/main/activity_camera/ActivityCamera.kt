/*
 * View accessors for the camera screen: each property calls findViewById on the activity at every
 * read, with no caching, so it returns whichever view with that id the current layout holds.
 */
package kotlinx.android.synthetic.main.activity_camera

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.R
import com.pili.pldroid.player.widget.PLVideoView

val Activity.DevCamera_tool_back: Toolbar get() = findViewById(R.id.DevCamera_tool_back)
val Activity.DevCamera_PLVideo: PLVideoView get() = findViewById(R.id.DevCamera_PLVideo)
val Activity.DevCamera_RegList_RV: RecyclerView get() = findViewById(R.id.DevCamera_RegList_RV)
val Activity.DevCamera_devName: TextView get() = findViewById(R.id.DevCamera_devName)
val Activity.DevCamera_devStatus: TextView get() = findViewById(R.id.DevCamera_devStatus)
