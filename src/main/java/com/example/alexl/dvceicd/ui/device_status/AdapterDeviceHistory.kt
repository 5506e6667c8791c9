/*
 * Binds each status-history Value to a row of item_device_history, showing its time and a readable
 * status.
 */
package com.example.alexl.dvceicd.ui.device_status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.DeviceStatus
import com.example.alexl.dvceicd.http.resp.Value

/**
 * 每行显示时间与状态; value 为 DeviceStatus 的序号(0 离线, 1 在线, 2 报警, 3 欠费)
 */
class AdapterDeviceHistory(private val data: List<Value>) : RecyclerView.Adapter<AdapterDeviceHistory.HistoryViewHolder>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device_history, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.time.text = data[position].time
        // A numeric value such as "1" is turned into its status text; a non-numeric value such as
        // "abc", or a lookup that yields null, is shown unchanged.
        holder.status.text = data[position].value.toIntOrNull()?.let { DeviceStatus.getDevStatusMessage(it) }
            ?: data[position].value
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.item_deviceHistory_time)
        val status: TextView = view.findViewById(R.id.item_deviceHistory_status)
    }
}
