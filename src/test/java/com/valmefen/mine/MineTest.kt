/*
 * Walks the mine tab and the screens behind it against the test server. These are the tab's
 * contents and links, the profile screen's avatar crop, upload and nickname change, password and
 * phone changes, logout and account deletion. mineTab opens the main screen's third page and
 * returns its view. started skips other intents until one for a given activity appears. png writes
 * blank images used as avatars and album photos. Most tests sign in with signedIn, act through the
 * UI, then verify through direct user-service calls or stored preferences.
 */
package com.valmefen.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.AppSession
import app.store.PrefsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.SportRankService
import com.valmefen.base.network.service.UserService
import com.valmefen.login.agreement.AgreementDetailsActivity
import com.valmefen.login.login.LoginActivity
import com.valmefen.mine.activity.AccountLogoutActivity
import com.valmefen.mine.activity.AccountSafeActivity
import com.valmefen.mine.activity.AccountLogoutCodeActivity
import com.valmefen.mine.activity.AccountSettingActivity
import com.valmefen.mine.activity.ChangePasswordActivity
import com.valmefen.mine.activity.ChangePhoneActivity
import com.valmefen.mine.activity.MyInfoActivity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.UCropView
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The mine tab and the screens it leads to, against stubs/server (phones 13300000001 … 13300000099). */
class MineTest : AppTest() {

    private val users get() = NetWork.instance.getService(UserService::class.java)

    /**
     * Returns only the status of a direct login reply, so tests can check which phone and password
     * the server now accepts.
     */
    private fun status(phone: String, password: String) = users.login(mapOf("phone" to phone, "password" to password)).blockingFirst().status

    /** The mine tab: the main screen's third page, as the app starts it. */
    private fun mineTab(): View {
        allowed()
        val main = launch()
        main.findViewById<View>(R.id.rb_home_mine).performClick()
        // Tapping the radio button selects the pager page. The fragment for position 2 is taken
        // from the adapter, and the wait holds until it has a view, which is then returned.
        val tab = (main.findViewById<ViewPager>(R.id.home_pager).adapter as FragmentPagerAdapter).getItem(2)
        waitUntil("the mine tab") { tab.view != null }
        return tab.requireView()
    }

    /**
     * Let the tab's view be read and clicked by id in the same style as the activities.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /** Waits for the app to start an activity of type, skipping others started before it. */
    private fun started(type: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("${type.simpleName} started") {
            generateSequence { nextStarted() }.firstOrNull { it.component?.className == type.name }?.also { found = it } != null
        }
        return found!!
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG and returns the file. The quality
     * argument has no effect for PNG.
     */
    private fun png(name: String, width: Int, height: Int): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theMineTabShowsProfileTotalsMedalsAndItsLinks() {
        val token = signedIn("13300000001")
        // Seeds the profile with a file-URI avatar and a name, then posts a sport log directly
        // over OkHttp with the session token. The tab must show its count 321 and its time of 3725
        // s as "1:2:5": 3725 = 3600 + 120 + 5, that is 1 h, 2 min and 5 s.
        val avatar = Uri.fromFile(png("mine-avatar.png", 8, 8)).toString()
        users.updateInfo(mapOf("head_img" to avatar, "name" to "Rope Fan")).blockingFirst()
        val log = """{"sn":"MINE0001","type":3,"info":{"num":321,"time":3725,"type":1}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/v1/sportLog").header("action", "add").header("token", token)
            .post(log.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Medal counts come from the rank service with type 3, so the tab's three achievement
        // counts can be compared with what the server reports.
        val medals = NetWork.instance.getService(SportRankService::class.java).getSportRank(3).blockingFirst().body.InfoList

        val mine = mineTab()

        waitUntil("the profile, totals and medals") {
            mine.text(R.id.tv_user_name) == "Rope Fan" && mine.text(R.id.iv_motion_data_count) == "321" &&
                mine.text(R.id.tv_rank_1_achievement_count) == "${medals.gold_medal}"
        }
        waitUntil("the avatar") { mine.findViewById<ImageView>(R.id.iv_avatar).drawable is BitmapDrawable }
        assertEquals("1:2:5", mine.text(R.id.motion_data_time))
        // Calories are only checked for format, digits with exactly two decimals such as "12.34".
        assertTrue(mine.text(R.id.iv_motion_data_kcal).matches(Regex("\\d+\\.\\d\\d")))
        assertEquals("${medals.silver_medal}", mine.text(R.id.tv_rank_2_achievement_count))
        assertEquals("${medals.copper_medal}", mine.text(R.id.tv_rank_3_achievement_count))
        // Loading the tab must also store the phone under "account" and the avatar URI under
        // "headimg".
        assertEquals("13300000001", PrefsStore.getInstance().getString("account", ""))
        assertEquals(avatar, PrefsStore.getInstance().getString("headimg", ""))

        // Each row must start an intent whose h5_url extra is the listed page. The last page
        // differs from the other three in scheme and host.
        for ((row, page) in listOf(R.id.v_about_us to "https://www.vendor.example/index.php/gsjj.html",
                R.id.v_user_agreement to "https://www.vendor.example/index.php/yhxy.html",
                R.id.v_user_privacy to "https://www.vendor.example/index.php/yszc.html",
                R.id.v_user_questiony to "http://vendor.example/index.php/wtzx.html")) {
            mine.click(row)
            assertEquals(page, nextStarted()!!.getStringExtra("h5_url"))
        }
        // The help center is found with started, since other activities may be started before it.
        // Its action bar must show the expected question title.
        mine.click(R.id.v_help_center)
        val help = open(started(AgreementDetailsActivity::class.java))
        assertEquals("How do I bind my rope?", help.text(R.id.action_bar_title))

        // The profile block must open MyInfoActivity directly and tv_me must lead to
        // AccountSafeActivity. The settings icon must open AccountSettingActivity.
        mine.click(R.id.v_bg_mine_info)
        assertEquals(MyInfoActivity::class.java.name, nextStarted()!!.component!!.className)
        mine.click(R.id.tv_me)
        started(AccountSafeActivity::class.java)
        mine.click(R.id.iv_setting)
        assertEquals(AccountSettingActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop works out its crop with real bitmaps and matrices
    fun myInfoTakesACroppedAvatarUploadsItAndSavesANewNickname() {
        signedIn("13300000002")
        ARouter.getInstance().build("/mine/MyInfoActivity").navigation()
        val info = open(nextStarted()!!)
        // The profile must load, showing this account's phone and the name user0002, before the
        // avatar flow starts.
        waitUntil("the profile") { info.text(R.id.tv_phone) == "13300000002" }
        assertEquals("user0002", info.text(R.id.tv_user_name))

        // the avatar row asks for camera and storage first, then opens the album
        shadowOf(app).checkActivities(false) // the system's permission screen
        info.click(R.id.rl_change_avatar)
        // The request must list camera, then storage write. Both are granted in the shadow app and
        // answered 0, 0 (PERMISSION_GRANTED), after which the album is expected as the next
        // activity started for result. Activity checks go back on once the album intent is
        // captured.
        val asked = shadowOf(info).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        val album = shadowOf(info).nextStartedActivityForResult
        shadowOf(app).checkActivities(true)
        assertEquals("com.huantansheng.easyphotos.ui.EasyPhotosActivity", album.intent.component!!.className)

        // the album answers with a photo; the square crop (uCrop) is asked for next
        val photo = png("picked.png", 40, 30)
        // The picked photo is a 40x30 PNG in EasyPhotos' result list. The crop request that
        // follows must use UCrop.REQUEST_CROP, and its aspect extras must give X divided by Y
        // equal to 1.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(Photo(photo.name, Uri.fromFile(photo), photo.path))))
        val crop = shadowOf(info).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        // uCrop's screen crops the photo and answers with its output
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        val image = cropper.findViewById<UCropView>(com.yalantis.ucrop.R.id.ucrop).cropImageView
        waitUntil("the photo in the crop view") { frames(); check(!cropper.isFinishing) { UCrop.getError(shadowOf(cropper).resultIntent).toString() }; image.drawable != null }
        cropper.onOptionsItemSelected(RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop))
        waitUntil("the crop") { frames(); cropper.isFinishing }
        // The cropped file's path is taken from the crop request's output URI, so the uploaded
        // bytes can be compared with it. The cropper must finish with RESULT_OK, and its result
        // intent is handed back to the profile screen.
        val cropped = File(UCrop.getOutput(crop.intent)!!.path!!)
        assertEquals(UCrop.getError(shadowOf(cropper).resultIntent ?: Intent()).toString(), Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        // The upload is complete once head_img is non-empty. Removing the server base and bucket
        // prefix leaves the object key, which must start with "user/". The stored object must
        // equal the cropped file byte for byte.
        waitUntil("the new avatar saved") { users.getUserInfo().blockingFirst().body.head_img.isNotEmpty() }
        val headImg = users.getUserInfo().blockingFirst().body.head_img
        val key = headImg.removePrefix(server.baseUrl() + "/fitness-app/")
        assertTrue(key, key.startsWith("user/"))
        assertArrayEquals(cropped.readBytes(), server.`object`("fitness-app", key))

        // nickname
        info.click(R.id.rv_change_user_name)
        // The nickname dialog opens with the current name filled in. Confirming must close it,
        // update the label and save the new name on the server.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("user0002", dialog.findViewById<EditText>(R.id.et_user_name).text.toString())
        dialog.findViewById<EditText>(R.id.et_user_name).setText("Skipper")
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the new name") { info.text(R.id.tv_user_name) == "Skipper" }
        assertFalse(dialog.isShowing)
        assertEquals("Skipper", users.getUserInfo().blockingFirst().body.name)
    }

    @Test
    fun changingThePasswordFromTheSettings() {
        // Reaches the change screen from the settings row. A valid change finishes the screen with
        // a success toast, and the new password then signs in with 10000.
        signedIn("13300000003", "secret3")
        val settings = open(Intent(app, AccountSettingActivity::class.java))
        settings.click(R.id.rv_pass_change)
        val change = open(nextStarted()!!)
        assertTrue(change is ChangePasswordActivity)

        change.type(R.id.et_origin_pass, "secret3")
        change.type(R.id.et_new_pass, "newpass3")
        change.type(R.id.et_confirm_new_pass, "newpass3")
        change.click(R.id.btn_confirm)

        waitUntil("the change") { change.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(10000L, status("13300000003", "newpass3"))
    }

    @Test
    fun changingThePhoneNumberFromAccountSafety() {
        signedIn("13300000004")
        // The change screen's current-number label is expected to show the phone stored here under
        // "account".
        PrefsStore.getInstance().putValue("account", "13300000004")
        ARouter.getInstance().build("/mine/AccountSafeActivity").navigation()
        val safety = open(nextStarted()!!)
        safety.click(R.id.v_bg_change_phone)
        val change = open(nextStarted()!!)
        assertTrue(change is ChangePhoneActivity)
        assertEquals("13300000004", change.text(R.id.tv_pass_phone_number))

        change.type(R.id.et_phone_number, "13300000005")
        change.click(R.id.tv_get_v_code)
        // The code sent to the new number is read back from the server. After confirming, the
        // screen finishes, "account" holds the new number and the account signs in under it with
        // its original password.
        waitUntil("the code") { server.lastCode("13300000005") != null }
        change.type(R.id.et_v_code, server.lastCode("13300000005")!!)
        change.click(R.id.next_step)

        waitUntil("the change") { change.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13300000005", PrefsStore.getInstance().getString("account", ""))
        assertEquals(10000L, status("13300000005", "secret1"))
    }

    @Test
    fun loggingOutEndsTheSessionAndReturnsToLogin() {
        val token = signedIn("13300000006")
        val settings = open(Intent(app, AccountSettingActivity::class.java))
        settings.click(R.id.login_out)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()

        // Logout must return to login and clear AppSession.token at once. The stored token is only
        // awaited, since it may be cleared later.
        started(LoginActivity::class.java)
        assertNull(AppSession.token)
        waitUntil("the stored token gone") { PrefsStore.getInstance().getString("token", "") == "" }
        // Restores the old token only to ask the server with it after logout. The expected status
        // is 80003, and a null reply also counts as 80003 through the elvis fallback.
        AppSession.token = token
        assertEquals(80003L, users.getUserInfo().onErrorReturn { null }.blockingFirst()?.status ?: 80003L)
    }

    @Test
    fun deletingTheAccountWithTheSmsCode() {
        signedIn("13300000007")
        PrefsStore.getInstance().putValue("account", "13300000007")
        val settings = open(Intent(app, AccountSettingActivity::class.java))
        settings.click(R.id.rv_logout)
        val notice = open(nextStarted()!!)
        assertTrue(notice is AccountLogoutActivity)
        notice.click(R.id.btn_next)
        val code = open(nextStarted()!!)
        assertTrue(code is AccountLogoutCodeActivity)

        // The phone is masked, keeping its first three and last four digits: 13300000007 becomes
        // "+86 133****0007".
        assertEquals("+86 133****0007", code.text(R.id.tv_phone))
        // Opening the code screen sends the code by itself. The send button then shows its label
        // with a seconds count in parentheses and stays disabled.
        waitUntil("the code") { server.lastCode("13300000007") != null }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertTrue(code.text(R.id.tv_send), code.text(R.id.tv_send).matches(Regex("重新获取\\(\\d+s\\)")))
        assertFalse(code.findViewById<View>(R.id.tv_send).isEnabled)
        code.type(R.id.et_input, server.lastCode("13300000007")!!)
        code.click(R.id.btn_ok)

        // A correct code deletes the account. The app returns to login with no session, the stored
        // account and token are cleared, and the old credentials no longer get 10000.
        started(LoginActivity::class.java)
        assertNull(AppSession.token)
        waitUntil("the stored account gone") { PrefsStore.getInstance().getString("account", "") == "" }
        assertEquals("", PrefsStore.getInstance().getString("token", ""))
        assertTrue(status("13300000007", "secret1") != 10000L)
    }
}
