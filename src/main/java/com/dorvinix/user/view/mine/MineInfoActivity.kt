/*
 * Shows the signed-in user's profile rows and sends edits of one field at a time to the server.
 * initData fetches the profile with UserInfoBinder as the success callback, and setViewData fills
 * the rows and keeps a copy in userInfo. Edits arrive through onActivityResult, keyed by request
 * code, or through the gender bottom sheet. Each edit builds a one-entry map for modifyUserInfo,
 * which shows a loading dialog and attaches success, completion and error handlers. The
 * companion's static functions and updateInfo give those handler classes access to members that
 * are private here.
 */
package com.dorvinix.user.view.mine

import app.click.CommonUtilsKt
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import app.util.AppUtils
import app.api.error.request
import app.api.error.ApiException
import com.alibaba.android.arouter.facade.annotation.Route
import app.image.preview.BaseActivity
import app.base.ui.widget.SimpleBottomDialogView
import app.user.network.api.UserProfileApiHolder
import app.user.follow.action.DismissDialogAction
import app.user.follow.action.InfoSavedHandler
import app.user.follow.action.ShowAuthMessageToast
import app.user.follow.action.ShowUserMessageToast
import app.user.follow.action.UserInfoBinder
import com.lxj.xpopup.core.BasePopupView
import app.widget.dialog.loading.LoadingDialog
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel
import com.dorvinix.user.R
import kotlinx.android.synthetic.main.user_activity_mine_info.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Route(path = "/user/mineUserInfo")
class MineInfoActivity : BaseActivity(R.layout.user_activity_mine_info) {

    @JvmField var infoChanged = false
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Copy of the most recently bound profile. The gender sheet compares against it to skip
     * requests that change nothing, and the phone case clears its realName flag locally.
     */
    @JvmField var userInfo = UserSelfInfoModel()

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        AppUtils.onClick(titleBar.addLeftBackImageButton()) {
            onBackPressed()
        }
    }

    override fun initData() {
        request {
            call = UserProfileApiHolder.INSTANCE.getSelfInfo(AppUtils.getUserId())
            // The callback objects are cast to the function types the request builder expects. If
            // a class does not implement that function type, the cast fails at runtime with
            // ClassCastException.
            onSuccess = UserInfoBinder(this@MineInfoActivity) as (Any?, String?) -> Unit
            onError = ShowUserMessageToast(this@MineInfoActivity) as (ApiException) -> Unit
        }
    }

    override fun initListener() {
    }

    /**
     * 修改用户信息提交
     */
    private fun modifyUserInfo(map: HashMap<String, String>) {
        loadingDialog = AppUtils.showLoading(this, false)
        request {
            call = UserProfileApiHolder.INSTANCE.updateUserInfo(AppUtils.getUserId(), map)
            onSuccess = InfoSavedHandler(this@MineInfoActivity) as (Any?, String?) -> Unit
            onComplete = DismissDialogAction(this@MineInfoActivity) as () -> Unit
            onError = ShowAuthMessageToast(this@MineInfoActivity) as (ApiException) -> Unit
        }
    }

    /**
     * 设置用户信息
     */
    fun setViewData(model: UserSelfInfoModel) {
        // Copying means later local edits to userInfo, such as clearing realName, do not alter the
        // model the caller passed in.
        userInfo = model.copy()
        avatarItem.setRcImage(model.avatarUrl)
        nickNameItem.setRightText(model.nickname)
        genderItem.setRightText(when (model.gender) {
            0 -> "男"
            1 -> "女"
            else -> {
                "未知"
            }
        })

        // A blank birthday leaves both the row and httpBirthdayTimestamp untouched. Otherwise
        // "yyyyMMdd" text such as "19900521" becomes local-midnight millis, and a parse failure
        // stores -1, which is still passed to formatDate.
        if (model.birthday.isNotBlank()) {
            val mBirthday = model.birthday
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            try {
                val date: Date = sdf.parse(mBirthday)
                httpBirthdayTimestamp = date.time
            } catch (e: ParseException) {
                e.printStackTrace()
                httpBirthdayTimestamp = -1
            }
            birthdayItem.setRightText(AppUtils.formatDate(httpBirthdayTimestamp, "yyyy-MM-dd"))
        }
        realNameItem.setRightText(CommonUtilsKt.hideRealName(model.userName))
        // 18 位身份证号只显示前 3 位和后 2 位
        val idNumber = model.idNumber.run {
            // Only 18-character values are masked, and the length is kept. For example,
            // "ABCDEFGHIJKLMNOPQR" becomes "ABC" plus 13 asterisks plus "QR". Any other length is
            // shown as is.
            if (length == 18) {
                val start = substring(0, 3)
                val end = substring(16, 18)
                "${start}*************${end}"
            } else
                this
        }
        identityNumItem.setRightText(idNumber)
        // With a phone present, the row shows the masked number followed by a re-verify label.
        // Without one, it shows only the unverified label.
        phoneItem.setRightText(if (model.phone.isNotBlank()) {
            SpannableStringBuilder().append(AppUtils.colorText(CommonUtilsKt.hidePhoneNum(model.phone), AppUtils.getColor(R.color.textColorBlack)))
            .append(AppUtils.colorText("  重新验证", AppUtils.getColor(R.color.textColorBlack)))
        } else {
            SpannableStringBuilder().append(AppUtils.colorText("未验证", AppUtils.getColor(R.color.textColorBlack)))
        })
        verifiedItem.setRightImage(if (model.realName) R.drawable.user_info_verified else R.drawable.user_info_un_verified)
    }

    //性别
    private fun showBottomGenderDialog() {
        val menuData1 = SimpleBottomDialogView.SimpleItemData("男") {
            // Picking the gender the user already has sends no request, so no loading dialog
            // appears.
            if (userInfo.gender != 0) {
                val hashMap = HashMap<String, String>()
                hashMap["gender"] = "0"
                modifyUserInfo(hashMap)
            }
        }
        val menuData2 = SimpleBottomDialogView.SimpleItemData("女") {
            if (userInfo.gender != 1) {
                val hashMap = HashMap<String, String>()
                hashMap["gender"] = "1"
                modifyUserInfo(hashMap)
            }
        }
        val list = listOf(menuData1, menuData2)
        AppUtils.show(SimpleBottomDialogView(mContext, list))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens change nothing, and none of the toasts below are
        // shown.
        if (Activity.RESULT_OK != resultCode)
            return

        var toastMsg = "" //提示语
        var key = ""
        var value = ""
        when (requestCode) {
            100 -> {
                //修改昵称
                value = ModifyInfoActivity.getResult(data)
                // A nickname must have at least two characters. Shorter input only toasts, using
                // the row title in the message, and returns before any request.
                if (value.length < 2) {
                    toastMsg = "${nickNameItem.title} 不能少于两个字"
                    AppUtils.showToast(this, toastMsg)
                    return
                }
                key = "nickname"
            }
            101 -> {
                //修改头像
                val getResult = UserAvatarActivity.getResultModel(data)
                // The avatar screen returns a model that is bound at once when present. A fresh
                // fetch then follows either way, and the case returns without going through
                // modifyUserInfo.
                if (getResult != null) {
                    setViewData(getResult)
                }
                initData()
                return
            }
            102 -> {
                //真实姓名
                value = ModifyInfoActivity.getResult(data)
                if (value.isBlank()) {
                    toastMsg = "${realNameItem.title} 不能为空"
                    AppUtils.showToast(this, toastMsg)
                    return
                }
                key = "userName"

            }
            103 -> {
                //修改手机号成功
                val phone = data?.getStringExtra("result_upd_phone")
                if (phone.isNullOrBlank()) return

                //已修改手机号 重新验证
                userInfo.realName = false
                verifiedItem.setRightImage(R.drawable.user_info_un_verified)
                initData()
                return

            }
            104 -> {
                //修改身份证号码
                value = ModifyInfoActivity.getResult(data)
                if (value.isBlank()) {
                    toastMsg = "${identityNumItem.title} 不能为空"
                    AppUtils.showToast(this, toastMsg)
                    return
                }
                // The pattern requires 18 characters made of a 6-digit region code not starting
                // with 0, a year starting 1–9, a month 01–12, a day field, three digits and a
                // final digit, X or x.
                if (!AppUtils.isMatch(value, "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$")) {
                    toastMsg = "身份证号码不正确"
                    AppUtils.showToast(this, toastMsg)
                    return
                }
                key = "idNumber"
            }
            else -> return
        }

        // Only cases that set key reach this point, so every request carries exactly one field.
        val map = HashMap<String, String>()
        map[key] = value
        modifyUserInfo(map)
    }

    /**
     * Stays 0 until a non-blank birthday is bound, and becomes -1 if parsing fails. Outside code
     * reads it through getBirthdayMillis.
     */
    private var httpBirthdayTimestamp = 0L

    /**
     * Public entry point into the private modifyUserInfo, giving outside code the same request
     * flow and loading dialog.
     */
    fun updateInfo(map: HashMap<String, String>) = modifyUserInfo(map)

    /**
     * Static bridges that let handler classes holding the activity call the private setViewData
     * and showBottomGenderDialog, and read httpBirthdayTimestamp.
     */
    companion object {
        @JvmStatic
        fun bindUserInfo(activity: MineInfoActivity, model: UserSelfInfoModel) = activity.setViewData(model)

        @JvmStatic
        fun showPickerDialog(activity: MineInfoActivity) = activity.showBottomGenderDialog()

        @JvmStatic
        fun getBirthdayMillis(activity: MineInfoActivity) = activity.httpBirthdayTimestamp
    }
}
