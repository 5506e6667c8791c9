/*
 * Checks how BaseRepository.executeResponse turns response envelopes into DataResult values: code
 * 0 yields Success carrying the data, and error codes yield Error messages.
 */
package com.example.alexl.dvceicd.http

import com.alex.testhttp.getwarn.model.BaseResult
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.http.api.BaseRepository
import com.example.alexl.dvceicd.http.api.Code
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    private val repo = BaseRepository()

    @Test
    fun envelopeCodesBecomeResults() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The error messages come from this application's string resources.
        assertTrue(app is MyApplication)
        assertEquals(DataResult.Success("ok"), repo.executeResponse(BaseResult(0, "", true, "ok")))
        assertEquals(DataResult.Error(app.getString(R.string.BaseRepository_neterror)),
            repo.executeResponse(BaseResult(10004, "", false, "x")))
        // Code 10007 is expected to give the name of the matching Code enum constant as the
        // message.
        assertEquals(DataResult.Error(Code.账号或密码错误.name), repo.executeResponse(BaseResult(10007, "", false, "x")))
    }
}
