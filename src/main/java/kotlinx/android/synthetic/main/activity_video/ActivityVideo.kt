/*
 * View accessors for the camera list screen, covering the name and URL fields, the device spinner
 * and the list, each found by id anew on every read.
 */
package kotlinx.android.synthetic.main.activity_video

import android.app.Activity
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.R

val Activity.video_act_tool_back: Toolbar get() = findViewById(R.id.video_act_tool_back)
val Activity.camera_name_et: EditText get() = findViewById(R.id.camera_name_et)
val Activity.camera_url_et: EditText get() = findViewById(R.id.camera_url_et)
val Activity.camera_devid_sp: Spinner get() = findViewById(R.id.camera_devid_sp)
val Activity.camera_list_rv: RecyclerView get() = findViewById(R.id.camera_list_rv)
