/*
 * Shows the signed-in user's profile header and two five-column grids of service shortcuts, and
 * sends taps to other screens. Data comes from MineViewModel: getData() calls refresh(), and it
 * runs on resume, on pull-to-refresh and whenever anything posts to the shared companion bus
 * (ModifyNicknameActivity does this after a nickname change). The user LiveData both saves the
 * user through UserUtil and fills the header, while the status LiveData only ends the refresh
 * animation. Scroll events toggle a compact top toolbar once the content passes a fixed threshold,
 * with flag recording the toolbar's current state so visibility is only written on a change.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.commom.bean.LiveDataEventBus
import com.garmerex.commom.viewmodel.MineViewModel
import com.garmerex.mine.adapter.MyServiceAdapter
import com.garmerex.mine.bean.MyService
import com.garmerex.mine.databinding.FragmentMineBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.bean.User
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.util.UserUtil
import com.scwang.smartrefresh.layout.util.SmartUtil

class MineFragment : BaseViewModelFragment<FragmentMineBinding, MineViewModel>(),
    View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    lateinit var serviceOtherAdapter: MyServiceAdapter
    lateinit var serviceCommonAdapter: MyServiceAdapter

    companion object {
        /**
         * Lives in the companion object, so it is one LiveData for the whole process. Any screen
         * can set its value to make this fragment reload, and a newly attached observer also
         * receives the last posted value.
         */
        var bus = MutableLiveData<LiveDataEventBus>()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * Adapters must be created here, before setObserver callbacks can reach them. The header is
     * filled at once from the cached user so it is not blank while refresh() is still loading.
     */
    override fun FragmentMineBinding.onViewCreated() {
        initView()
        initRecyclerViewServiceCommon()
        initRecyclerViewServiceOther()
        if (UserUtil.isLoginAndNext()) {
            setUser(UserUtil.getUser())
        }
    }

    fun initView() {
        binding.srlMine.setOnRefreshListener {
            getData()
        }
        // Pull-to-refresh only reloads the user; this screen has no paging.
        binding.srlMine.setEnableLoadMore(false)
        binding.nsvMine.setOnScrollChangeListener(this)
        binding.tvSetting.setOnClickListener(this)
        binding.circleImg.setOnClickListener(this)
        binding.imgLookCredit.setOnClickListener(this)
        binding.imgInvite.setOnClickListener(this)
    }

    /**
     * Scroll distance in pixels that the toolbar threshold uses, converted from 38dp when the
     * fragment is constructed. For example, at a density of 3 it is 114px.
     */
    private val disY = SmartUtil.dp2px(38F)
    private var scrollY = 0
    /**
     * True means the toolbar is treated as shown. It starts true, so the first scroll below disY
     * is what hides it.
     */
    private var flag = true

    private fun initRecyclerViewServiceCommon() {
        serviceCommonAdapter = MyServiceAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 5)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvServiceCommon.adapter = serviceCommonAdapter
        binding.rvServiceCommon.layoutManager = layoutManager
        // The adapter fills its own fixed item list. The click handler reads the adapter's data at
        // the tapped position.
        serviceCommonAdapter.initServiceCommon()
        serviceCommonAdapter.setOnItemClickListener { adapter, view, position ->
            navigate(serviceCommonAdapter.data[position])
        }
    }

    private fun initRecyclerViewServiceOther() {
        serviceOtherAdapter = MyServiceAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 5)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvServiceOther.adapter = serviceOtherAdapter
        binding.rvServiceOther.layoutManager = layoutManager
        // Same setup as the common grid. It is run again after a login event, which replaces this
        // adapter with a fresh one.
        serviceOtherAdapter.initServiceOther()
        serviceOtherAdapter.setOnItemClickListener { adapter, view, position ->
            navigate(serviceOtherAdapter.data[position])
        }

    }

    /**
     * Routing matches on the item's display text, so renaming a label in the adapter without
     * updating this branch silently does nothing, because there is no else branch. The wholesaler
     * and retailer entries open the same activity and differ only in the 0 or 1 argument.
     */
    private fun navigate(item: MyService) {
        when (item.text) {
            "云仓提货" -> {
                ARouterUtil.navigateToCloudWarehouseProduct()
            }
            "我的云仓" -> {
                ARouterUtil.navigateToCloudWarehouse()
            }
            "我的业绩" -> {
                ToastUtil.showShort("我的业绩")
            }
            "我的批发商" -> {
                ChildUsersActivity.getInstance(requireContext(), 0)
            }
            "我的奖励" -> {
                startActivity(Intent(requireContext(), RebateActivity::class.java))
            }
            "我的零售商" -> {
                ChildUsersActivity.getInstance(requireContext(), 1)
            }
            "我的优惠券" -> {
                startActivity(Intent(requireContext(), AccountCouponsActivity::class.java))
            }
            "我的地址" -> {
                ARouterUtil.navigateToAddress(0, true, false)
            }
            "实名认证" -> {
                startActivity(Intent(requireContext(), BindIdentityCardActivity::class.java))
            }
            "授权证书" -> {
                startActivity(Intent(requireContext(), AccountAuthcredActivity::class.java))
            }
            "客服服务" -> {
                startActivity(Intent(requireContext(), CustomerServiceActivity::class.java))
            }
            "协议规则" -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
            "投诉反馈" -> {
                startActivity(Intent(requireContext(), UserFeedbackComplainActivity::class.java))
            }
            "领取样品" -> {
                startActivity(Intent(requireContext(), AddressSampleGoodsActivity::class.java))
            }
            "我的合同" -> {
                ARouterUtil.navigateToMyContract()
            }
            "防伪码" -> {
                ARouterUtil.navigateToScanQueryFalse()
            }
        }
    }

    override fun setObserver() {
        viewModule.user.observe(this) {
            UserUtil.saveUser(it)
            setUser(it)
        }
        // Any status value, success or failure, stops the refresh spinner.
        viewModule.status.observe(this) {
            binding.srlMine.finishRefresh()
        }

        bus.observe(this) {
            getData()
        }
        //登录成功的回调
        LiveEventBus.get("user_login", String::class.java).observe(this) {
            // Rebuilds the second grid so its items match the newly signed-in account.
            initRecyclerViewServiceOther()
        }
        LiveEventBus.get("user_logout", String::class.java).observe(this) {
        }
    }

    /**
     * Reloads every time the fragment becomes visible again, for example when returning from the
     * settings or nickname screens.
     */
    override fun onFragResume() {
        super.onFragResume()
        getData()
    }

    fun getData() {
        viewModule.refresh()

    }

    /**
     * The top toolbar and the main header each get the same avatar and nickname, so both must be
     * updated together.
     */
    fun setUser(user: User) {
        GlideUtil.fetchHeadImage(binding.circleImgTop, user.head)
        binding.tvNickNameTop.text = "HI " + user.nickName
        GlideUtil.fetchHeadImage(binding.circleImg, user.head)
        binding.tvNickName.text = "HI " + user.nickName
        binding.tvRegisterDays.text = "今天是嗨购陪伴你的第" + user.registerDays + "天"
        binding.tvLevelName.text = "${user.levelName} "
        binding.tvCreditScaleText.text = user.creditScaleText
    }

    fun getDisY(): Int = disY
    fun getScrollY(): Int = scrollY
    fun setScrollY(scrollY: Int) {
        this.scrollY = scrollY
    }

    fun getFlag(): Boolean = flag
    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    override fun onClick(v: View?) {
        // Drops taps that come too soon after the previous one, so a double tap does not open two
        // activities.
        if (CommonUtil.isQuickClick()) {
            return
        }
        // The settings text and the avatar both open the same settings screen.
        if (v == binding.tvSetting || v == binding.circleImg) {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        } else if (v === binding.imgLookCredit) {
            startActivity(Intent(requireContext(), CreditActivity::class.java))
        } else if (v === binding.imgInvite) {
            startActivity(Intent(requireContext(), InvitePartnerActivity::class.java))
        }
    }

    override fun getVmClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * Traced example with disY at 114: at scrollY 120 and flag false, flag becomes true and the
     * toolbar is shown. Scrolling back to 100 with flag true sets it to false and hides the
     * toolbar. Repeated events on the same side of the threshold change nothing.
     */
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        setScrollY(scrollY)

        // Show the top toolbar only once the content has scrolled past disY
        if (getScrollY() > disY) {
            if (!getFlag()) {
                setFlag(true)
                binding.clMineToolbar.visibility = View.VISIBLE
            }
        } else {
            if (getFlag()) {
                setFlag(false)
                binding.clMineToolbar.visibility = View.GONE
            }
        }
    }
}
