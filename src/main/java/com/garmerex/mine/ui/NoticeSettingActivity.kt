/*
 * Lets the user view and toggle a master reminder switch and per-type reminder switches. Settings
 * are fetched in onResume, but only while the system allows notifications for the app; otherwise
 * the screen shows the closed state with an empty list and makes no request. noticeSettingLiveData
 * drives the display: its totalNotice is kept in totalNoticeSetting, and when that status is 0 the
 * per-type list is cleared. Taps on the master switch or on a row's tvCheckNotice send the
 * setting's code and its changeStatus() value to saveNoticeSetting. The status LiveData switches
 * between content and error view.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.garmerex.mine.R
import com.garmerex.mine.adapter.NoticeSettingAdapter
import com.garmerex.mine.bean.NoticeSetting
import com.garmerex.mine.databinding.ActivityNoticeSettingBinding
import com.garmerex.mine.viewmodel.NoticeSettingViewModel
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.PermissionUtils
import com.lorvinix.library.util.SpannableTextViewUtil

/**
 *  描述：消息提醒设置
 */
class NoticeSettingActivity : BaseTitleViewModelActivity<ActivityNoticeSettingBinding, NoticeSettingViewModel>() {
    lateinit var listAdapter: NoticeSettingAdapter
    private lateinit var loadService: LoadService<Any>
    /**
     * Holds the most recent master setting. It stays null until the first load, so taps on the
     * master switch do nothing until then.
     */
    var totalNoticeSetting: NoticeSetting.NoticeSettingBean? = null

    override fun initTitle(): String {
        return getString(R.string.remind_setting)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityNoticeSettingBinding {
        return ActivityNoticeSettingBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These setups run in onCreate, before onResume, because onResume uses the lateinit
        // loadService and listAdapter.
        initView()
        initLoadSir()
        initRecyclerView()
    }

    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.llNoticeSetting) {
            // The retry fetches the settings again.
            viewModule.getNoticeSetting()
        }
    }

    private fun initView() {
        SpannableTextViewUtil.showNoticeSetting(binding.tvNoticeSettingTip)
        binding.tvTotalSwitchStatus.setOnClickListener {
            // A tap is ignored when no settings have loaded yet or when system notifications are
            // off for the app.
            if (totalNoticeSetting != null && PermissionUtils.isNotificationEnabled(this)) {
                change(totalNoticeSetting!!)
            }
        }
    }

    fun initRecyclerView() {
        listAdapter = NoticeSettingAdapter()
        val manager = LinearLayoutManager(this)
        binding.rvNoticeSetting.adapter = listAdapter
        binding.rvNoticeSetting.layoutManager = manager
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvCheckNotice) {
                // The tapped row's bean is taken from the adapter data at that position.
                change(adapter.data[position] as NoticeSetting.NoticeSettingBean)
            }
        }
    }

    private fun change(bean: NoticeSetting.NoticeSettingBean) {
        // Sends the bean's code together with the value returned by changeStatus().
        viewModule.saveNoticeSetting(bean.code, bean.changeStatus())
    }

    override fun setObserver() {
        viewModule.status.observe(this, { status ->
            if (status === Status.SUCCESS) {
                loadService.showSuccess()
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        })
        viewModule.noticeSettingLiveData.observe(this, { noticeSetting ->
            totalNoticeSetting = noticeSetting.totalNotice
            // A master status of 0 shows the closed text and an empty list. Any other value, for
            // example 1, shows the opened text and noticeList.
            if (totalNoticeSetting!!.status == 0) {
                //关闭所有通知
                binding.tvTotalSwitchStatus.text = getString(R.string.notice_setting_closed)
                listAdapter.replaceData(arrayListOf())
            } else {
                binding.tvTotalSwitchStatus.text = getString(R.string.notice_setting_opened)
                listAdapter.replaceData(noticeSetting.noticeList)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This check repeats on every resume, so the screen updates after the user returns from
        // changing notification permission. While permission is off, the closed state is shown
        // locally and no fetch happens.
        if (!PermissionUtils.isNotificationEnabled(this)) {
            loadService.showSuccess()
            binding.tvTotalSwitchStatus.text = getString(R.string.notice_setting_closed)
            listAdapter.replaceData(arrayListOf())
            return
        }
        // A fresh fetch on each resume lets the observers refill the screen with the current
        // server state.
        viewModule.getNoticeSetting()
    }

    override fun getVmClass(): Class<NoticeSettingViewModel> {
        return NoticeSettingViewModel::class.java
    }

}
