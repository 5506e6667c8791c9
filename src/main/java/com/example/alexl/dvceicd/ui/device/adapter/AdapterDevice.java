/*
 * Backs a RecyclerView with the device list: getItemCount sets the row count, onCreateViewHolder
 * inflates a row and wraps it in a BindViewHolder, and onBindViewHolder reads the list entry at
 * the requested position.
 */
package com.example.alexl.dvceicd.ui.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.DeviceItemModel;

import java.util.List;

/**
 * Lists DeviceItemModel items, one row per item, each row inflated from item_device. The list is
 * kept by reference, not copied.
 */
public class AdapterDevice extends RecyclerView.Adapter<AdapterDevice.BindViewHolder> {

    private List<DeviceItemModel> deviceModels;


    /**
     * deviceModels must not be null, because getItemCount calls size() on it each time the
     * RecyclerView asks.
     */
    public AdapterDevice(List<DeviceItemModel> deviceModels, Context context) {
        this.deviceModels = deviceModels;

    }

    @NonNull
    @Override
    public AdapterDevice.BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's parameters while leaving
        // RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new BindViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        DeviceItemModel deviceModel = deviceModels.get(position);
    }

    @Override
    public int getItemCount() {
        // Read from the list on every call, so the count follows the list as it is now.
        return deviceModels.size();
    }


    class BindViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BindViewHolder(@NonNull View itemView) {
            super(itemView);


            // The name view is looked up once per holder, and a recycled holder keeps that
            // reference.
            textView = itemView.findViewById(R.id.adapter_device_name);


        }
    }
}
