/*
 * Collects a feedback message, sends it through FeedbackViewModel with the user's stored phone
 * number, and reacts to the result. `onCreate` subscribes the `uiStatus` observer before
 * `initView` wires the send button. `onClick` disables that button while a request is pending. The
 * observer re-enables it; on success it shows a toast and closes the screen, and on failure it
 * only shows a toast.
 */
package com.example.alexl.dvceicd.ui.feedback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.bravin.btoast.BToast
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.PersonNews
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.resq.FeedBack
import com.githang.statusbar.StatusBarCompat
import com.rengwuxian.materialedittext.MaterialEditText
import androidx.appcompat.app.AppCompatActivity
import org.litepal.LitePal

class FeedbackActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var personNews: List<PersonNews>
    var phoneNumber = ""

    private val viewModel: FeedbackViewModel by lazy { FeedbackViewModel() }

    /**
     * Runs for each status posted by the view model, and re-enables the button in both outcomes so
     * a failed send can be retried.
     */
    private val uiStatus = Observer<UIStatusModel> { uiStatusModel ->
        val button = findViewById<Button>(R.id.feedback_send_bt)
        button.isEnabled = true
        if (uiStatusModel.success) {
            BToast.success(this@FeedbackActivity).text(uiStatusModel.message).show()
            onBackPressed()
        } else {
            BToast.normal(this@FeedbackActivity).text(uiStatusModel.message).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true)
        viewModel.uiStatusModel.observe(this, uiStatus)
        initView()
    }

    private fun initView() {
            val toolbar = findViewById<Toolbar>(R.id.feedback_activity_toolbar_back)
        setSupportActionBar(toolbar)
        //显示返回键
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        //发送按钮的点击事件
        findViewById<Button>(R.id.feedback_send_bt)
            .setOnClickListener(this@FeedbackActivity)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.feedback_send_bt -> {
                // A blank or whitespace-only message does nothing: no request is sent and the
                // button stays enabled.
                if (findViewById<MaterialEditText>(R.id.feedback_activity_MET_message).text!!.isBlank()) {
                } else {
                    //参数准备
                    personNews = LitePal
                        .where("userId = ?", DDKService.userid)
                        .find(
                            PersonNews::class.java
                        )
                    // When several rows match, the last phone wins; with none, the phone is sent
                    // empty.
                    for (item in personNews) {
                        phoneNumber = item.phone
                    }
                    // Only the trimmed text is sent, after a fixed label prefix.
                    val message =
                        "点点控Android2.0意见反馈内容：" + findViewById<MaterialEditText>(R.id.feedback_activity_MET_message).text!!.trim()
                    //开始请求
                    viewModel.sendFeedback(FeedBack(1, message, phoneNumber))

                    // Disabled after the request is launched, so repeated taps cannot send
                    // duplicates until the observer re-enables it.
                    val button = findViewById<Button>(R.id.feedback_send_bt)
                    button.setEnabled(false)
                }
            }
        }
    }


}
