/*
 * Loads the notification settings into noticeSettingLiveData and saves a single setting change.
 * Both requests show the inherited loading indicator when they start. A successful save does not
 * hide the indicator or use its Boolean reply; it chains straight into getNoticeSetting, whose
 * callbacks hide the indicator once the reload succeeds or fails. Observers therefore see the
 * saved state only through the reloaded settings, never through the save response itself.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.NoticeSetting
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class NoticeSettingViewModel : BaseViewModel() {

    /**
     * Written only by getNoticeSetting, which also runs after each successful save, so it always
     * holds the most recently loaded settings.
     */
    val noticeSettingLiveData = MutableLiveData<NoticeSetting>()

    /**
     * 通知设置
     */
    fun getNoticeSetting(){
        disposables.add(
                rx(
                        MineService.apiSta.noticeSetting(),
                        object : Pipeline<BaseBean<NoticeSetting>>() {
                            override fun onStart() {
                                showLoading()
                            }

                            // hideLoading runs before anything else, so the indicator clears even
                            // when result is null and nothing is posted.
                            override fun onSuccess(t: BaseBean<NoticeSetting>) {
                                hideLoading()
                                status.postValue(Status.SUCCESS)
                                t.result?.run {
                                    noticeSettingLiveData.postValue(this)
                                }
                            }

                            override fun onFail(t: BaseBean<NoticeSetting>) {
                                hideLoading()
                                status.postValue(Status.FAIL)
                            }

                            override fun onError(t: Throwable) {
                                hideLoading()
                                status.postValue(Status.ERROR)
                            }
                        }))
    }

    /**
     * 通知设置
     */
    fun saveNoticeSetting(code:Int,status:Int){
        disposables.add(
                rx(
                        MineService.apiSta.saveNoticeSetting(code,status),
                        object : Pipeline<BaseBean<Boolean>>() {
                            override fun onStart() {
                                showLoading()
                            }

                            // Loading stays visible here because getNoticeSetting shows it on
                            // start and hides it in each of its outcomes, so one indicator covers
                            // the save and the reload.
                            override fun onSuccess(t: BaseBean<Boolean>) {
                                getNoticeSetting()
                            }

                            override fun onFail(t: BaseBean<Boolean>) {
                                hideLoading()
                                showFail(t.errorMsg)
                            }

                            override fun onError(t: Throwable) {
                                hideLoading()
                                ToastUtil.showNewWorkError()
                            }
                        }))
    }


}
