/*
 * Reads and deletes camera entries stored with LitePal and exposes them as VideoModel lists
 * through cameraData. Both the query and the delete run synchronously on the calling thread.
 */
package com.example.alexl.dvceicd.ui.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.alexl.dvceicd.data.CameraNews
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel
import org.litepal.LitePal

class VideoViewModel : ViewModel() {
    val cameraData = MutableLiveData<MutableList<VideoModel>>()

    fun selectDB() {
        val allNews = LitePal.findAll(CameraNews::class.java)
        // An empty table posts nothing, so observers keep the list they last received.
        if (allNews.isNotEmpty()) {
            val videoList = mutableListOf<VideoModel>()
            for (news in allNews) {
                val videoModel = VideoModel()
                videoModel.cameraName = news.name
                videoModel.cameraUrl = news.url
                videoModel.id = news.id
                videoList.add(videoModel)
            }
            cameraData.postValue(videoList)
        }
    }

    fun deleteVideoDB(id: Int) {
        // LitePal takes the row id as a Long, so the Int id is widened here.
        LitePal.delete(CameraNews::class.java, id.toLong())
    }
}
