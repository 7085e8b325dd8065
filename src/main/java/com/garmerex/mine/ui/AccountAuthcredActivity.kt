/*
 * Shows the seller's authorization certificate in a list that LoadSir wraps, so the list can be
 * swapped for a content, empty or error page. onCreate sets up LoadSir and the adapter, then asks
 * the view model for the licence. setObserver reacts to the status, licence and error-message
 * LiveData. The retry action on a LoadSir page calls getData again.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmerex.mine.adapter.SellersLicenceAdapter
import com.garmerex.mine.databinding.ActivityAccountAuthcredBinding
import com.garmerex.mine.viewmodel.SellersLicenseViewModel
import com.kingja.loadsir.R
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.ui.ImagePreviewActivity

class AccountAuthcredActivity :
    BaseTitleViewModelActivity<ActivityAccountAuthcredBinding, SellersLicenseViewModel>() {
    private lateinit var licenceAdapter: SellersLicenceAdapter
    /**
     * Assigned inside the empty callback's setCallBack block. Writing its text before that block
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var tvErrorMsg: TextView

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityAccountAuthcredBinding {
        return ActivityAccountAuthcredBinding.inflate(inflater, parent, false)
    }

    lateinit var loadService: LoadService<Any>
    override fun initTitle() = "授权证书"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadService is set up before data is requested, because the status observer calls it.
        initLoadSir()
        initRecyclerView()
        getData()


    }

    fun initLoadSir() {
        // The reload listener reruns the same request as onCreate.
        loadService = LoadSir.getDefault().register(binding.rvLicense, Callback.OnReloadListener {
            //点击重试时触发的操作
            getData()
        })
        loadService.setCallBack(EmptyCallback::class.java) { context, view ->
            tvErrorMsg = view.findViewById(R.id.tvEmptyTip)
        }

    }
    private fun initRecyclerView() {
        licenceAdapter = SellersLicenceAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvLicense.layoutManager = linearLayoutManager
        binding.rvLicense.adapter = licenceAdapter

        licenceAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.garmerex.mine.R.id.ivLicense) {
                val data = licenceAdapter.data
                // Passes the whole data list with start index 0, so the preview opens at the first
                // item whatever the tapped position.
                ImagePreviewActivity.getInstance(this, data, 0)
            }
        }
    }

    override fun setObserver() {
        viewModule.status.observe(this) {
            // SUCCESS shows the list. FAIL shows the empty page, whose tip text errorMsg sets. Any
            // other status shows the error page.
            if (it == Status.SUCCESS) {
                loadService.showSuccess()
            } else if (it == Status.FAIL) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        viewModule.license.observe(this) {
            if (it!=null){
                // The view model yields one licence, so the list becomes a single-item list. A
                // null value keeps the previous content.
                licenceAdapter.replaceData(arrayListOf(it))
            }

        }
        viewModule.errorMsg.observe(this) {
            // A null message falls back to a fixed default text.
            if (it==null){
                tvErrorMsg.text="出错了"
            }else{
                tvErrorMsg.text=it
            }

        }
    }

    fun getData() {
        viewModule.getLicense_2()
    }

    override fun getVmClass(): Class<SellersLicenseViewModel> {
        return SellersLicenseViewModel::class.java
    }
}
