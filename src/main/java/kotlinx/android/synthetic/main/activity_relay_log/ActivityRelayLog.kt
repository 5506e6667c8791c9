/*
 * View accessors for the relay log screen, each looking its id up with findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_relay_log

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.alexl.dvceicd.R

val Activity.relayLog_toolbar: Toolbar get() = findViewById(R.id.relayLog_toolbar)
val Activity.relay_dataFreshLayout_SRL: SwipeRefreshLayout get() = findViewById(R.id.relay_dataFreshLayout_SRL)
val Activity.relay_dataHistory_RV: RecyclerView get() = findViewById(R.id.relay_dataHistory_RV)
