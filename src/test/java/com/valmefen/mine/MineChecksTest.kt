/*
 * Checks the refusals on the account screens. These are the local field checks and server
 * rejections on the change-password, change-phone and deletion-code screens, a cancelled logout,
 * denied permissions on the profile screen, a first nickname, and the upload-credential cache.
 * signedInAs creates the account and stores a token from a real login, so screens opened
 * afterwards act as that user. toastAfter captures the toast each step produces. After each
 * refusal the tests confirm through status or getUserInfo that the account kept its old state.
 */
package com.valmefen.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.core.AppSession
import app.store.ObjectCache
import app.store.PrefsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.valmefen.base.network.retroift.NetWork
import com.valmefen.base.network.service.UserService
import com.valmefen.base.util.LiveDataKey
import com.valmefen.beans.response.OSSPrams
import com.valmefen.beans.response.UserInfo
import com.valmefen.mine.activity.AccountLogoutCodeActivity
import com.valmefen.mine.activity.AccountSettingActivity
import com.valmefen.mine.activity.ChangePasswordActivity
import com.valmefen.mine.activity.ChangePhoneActivity
import com.valmefen.xiang.AppTest
import com.valmefen.xiang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The checks and refusals the account screens rest on (phones 13300000010 … 13300000019). */
class MineChecksTest : AppTest() {

    /**
     * A getter, so the service is fetched from NetWork on each use rather than once when the test
     * is built.
     */
    private val users get() = NetWork.instance.getService(UserService::class.java)

    /**
     * The account must exist before the login call. The token from the login body goes into
     * AppSession and the "token" preference, and the phone goes into "account".
     */
    private fun signedInAs(phone: String, password: String = "secret1") {
        account(phone, password)
        AppSession.token = users.login(mapOf("phone" to phone, "password" to password)).blockingFirst().body.token
        PrefsStore.getInstance().putValue("token", AppSession.token)
        PrefsStore.getInstance().putValue("account", phone)
    }

    private fun status(phone: String, password: String) = users.login(mapOf("phone" to phone, "password" to password)).blockingFirst().status

    /**
     * Resets the toast shadow first so a toast from an earlier step cannot satisfy the wait. It
     * returns the first toast the action leads to, whether from a local check or a server reply.
     */
    private fun toastAfter(what: String, action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitUntil(what) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun changingThePasswordChecksTheFieldsThenTheOldPassword() {
        signedInAs("13300000010", "secret10")
        val change = open(Intent(app, ChangePasswordActivity::class.java))
        // Overwrites all three fields on every call, so each check below starts from a fully known
        // form.
        fun fill(old: String, new: String, confirm: String) {
            change.type(R.id.et_origin_pass, old)
            change.type(R.id.et_new_pass, new)
            change.type(R.id.et_confirm_new_pass, confirm)
        }

        // The checks run in order: empty old password, empty new password, mismatched
        // confirmation, new equal to old, then a wrong old password that the server refuses. The
        // first is triggered through iv_save and the rest through btn_confirm.
        fill("", "newpass10", "newpass10")
        assertEquals("原密码不能为空", toastAfter("the check") { change.click(R.id.iv_save) })
        fill("secret10", "", "newpass10")
        assertEquals("新密码不能为空", toastAfter("the check") { change.click(R.id.btn_confirm) })
        fill("secret10", "newpass10", "newpass11")
        assertEquals("两次新密码必须相同", toastAfter("the check") { change.click(R.id.btn_confirm) })
        fill("secret10", "secret10", "secret10")
        assertEquals("新老密码必须不同", toastAfter("the check") { change.click(R.id.btn_confirm) })
        fill("wrong-old", "newpass10", "newpass10")
        assertEquals("wrong old password", toastAfter("the refusal") { change.click(R.id.btn_confirm) })

        // After all five attempts the screen stays open and the original password still signs in
        // with 10000.
        assertFalse(change.isFinishing)
        assertEquals(10000L, status("13300000010", "secret10"))
    }

    @Test
    fun changingThePhoneChecksTheNumberAndTheCode() {
        signedInAs("13300000011")
        val change = open(Intent(app, ChangePhoneActivity::class.java))

        // The 7-digit number is refused before any code is requested. A valid number with an empty
        // code is refused on next_step. "000000", typed without requesting a code for that number,
        // is refused by the server.
        change.type(R.id.et_phone_number, "1330000")
        assertEquals(change.getString(R.string.please_input_right_phone), toastAfter("the check") { change.click(R.id.tv_get_v_code) })
        change.type(R.id.et_phone_number, "13300000012")
        assertEquals(change.getString(R.string.login_vcode_must_not_null), toastAfter("the check") { change.click(R.id.next_step) })
        change.type(R.id.et_v_code, "000000")
        assertEquals("wrong or expired verification code", toastAfter("the refusal") { change.click(R.id.next_step) })

        assertFalse(change.isFinishing)
        assertEquals(10000L, status("13300000011", "secret1"))
    }

    @Test
    fun cancellingTheLogOutDialogKeepsTheSession() {
        signedInAs("13300000013")
        val settings = open(Intent(app, AccountSettingActivity::class.java))
        settings.click(R.id.login_out)
        val dialog = ShadowDialog.getLatestDialog()

        // Cancelling only closes the dialog. The stored token still equals AppSession.token and
        // the server still answers getUserInfo with 10000.
        dialog.findViewById<View>(R.id.dialog_cancel).performClick()

        assertFalse(dialog.isShowing)
        assertEquals(AppSession.token, PrefsStore.getInstance().getString("token", ""))
        assertEquals(10000L, users.getUserInfo().blockingFirst().status)
    }

    @Test
    fun aWrongDeletionCodeKeepsTheAccount() {
        signedInAs("13300000014")
        val code = open(Intent(app, AccountLogoutCodeActivity::class.java))
        // Opening the screen is enough for the server to record a code for this phone. The guess
        // here is four digits: "1111" if the real code is "0000", else "0000".
        waitUntil("the code") { server.lastCode("13300000014") != null }

        code.type(R.id.et_input, if (server.lastCode("13300000014") == "0000") "1111" else "0000")
        assertEquals("wrong or expired verification code", toastAfter("the refusal") { code.click(R.id.btn_ok) })

        assertFalse(code.isFinishing)
        assertEquals(10000L, status("13300000014", "secret1"))
    }

    @Test
    fun refusingCameraAndStorageOpensNoAlbum() {
        signedInAs("13300000015")
        ARouter.getInstance().build("/mine/MyInfoActivity").navigation()
        val info = open(nextStarted()!!)
        // With activity checks off, starting the permission activity does not throw even though
        // nothing resolves it.
        shadowOf(app).checkActivities(false) // the system's permission screen
        info.click(R.id.rl_change_avatar)
        val asked = shadowOf(info).lastRequestedPermission

        // Both permissions are answered with -1, PackageManager.PERMISSION_DENIED.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))

        // Drains every activity started for result and names each by its action, or else its
        // component class. generateSequence stops at the first null. None of the names may fall in
        // either album library's package.
        val started = generateSequence { shadowOf(info).nextStartedActivityForResult }.map { it.intent.action ?: it.intent.component!!.className }
        assertFalse(started.any { it.startsWith("com.huantansheng.easyphotos") || it.startsWith("com.zhihu.matisse") })
    }

    @Test
    fun aUserWithNoNameYetCanSetOne() {
        signedInAs("13300000016")
        ARouter.getInstance().build("/mine/MyInfoActivity").navigation()
        val info = open(nextStarted()!!)
        // Waits until the profile for this phone has loaded, so the name-less copy is built from
        // this user's data.
        waitUntil("the profile") { LiveDataKey.userInfo.value?.phone == "13300000016" }
        // a profile as the server sends it before any name is set: no name field
        val noName = Gson().toJsonTree(LiveDataKey.userInfo.value).asJsonObject.apply { remove("name") }
        // Goes through Gson's JSON tree so that only the name field is dropped and every other
        // field is kept.
        LiveDataKey.userInfo.value = Gson().fromJson(noName, UserInfo::class.java)

        info.click(R.id.rv_change_user_name)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_user_name).setText("Newbie")
        dialog.findViewById<View>(R.id.confirm).performClick()

        // Polls the server until it reports the new name, which shows the name was saved even
        // though the profile first had none.
        waitUntil("the name saved") { users.getUserInfo().blockingFirst().body.name == "Newbie" }
    }

    @Test
    fun storedUploadCredentialsKeepTheirKeyOnceTheMemoryCacheLetsGo() {
        // Builds credentials that differ only in their name. The assertions read the name back to
        // tell the per-class entry from the keyed one.
        fun params(name: String) = OSSPrams("id", "secret", "fitness-app", "", "sts", 200, "", server.baseUrl(), name, "user")
        val store = ObjectCache.getInstance()
        store.putObject(OSSPrams::class.java, params("default.png"))
        store.putObjectByKey(OSSPrams::class.java, params("keyed.png"), "avatar")
        store.cache = null // the soft map cleared under memory pressure

        // With the memory map cleared, the keyed and per-class entries must each still come back
        // with their own name. Neither lookup can rely on the soft cache, and the two entries must
        // stay apart.
        assertEquals("keyed.png", store.getObjectByKey(OSSPrams::class.java, "avatar")?.name)
        assertEquals("default.png", store.getObject(OSSPrams::class.java)?.name)
    }
}
