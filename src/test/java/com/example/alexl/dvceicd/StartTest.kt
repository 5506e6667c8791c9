package com.example.alexl.dvceicd

import com.example.alexl.dvceicd.ui.launch.LaunchActivity
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherShowsThenGoesToLoginWithoutSession() {
        val launch = launch(LaunchActivity::class.java)
        assertEquals(app.getString(R.string.slogan), text(launch, R.id.start_activity_slogan_text))
        assertNull(nextStarted())
        pass(3)
        assertEquals(LoginWayActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
