/*
 * Shows the about screen: the app version name and a vertical list of protocol documents. Each
 * document is a title and URL pair, and tapping a row opens that URL in WebViewActivity under its
 * title. onCreate calls super.onCreate before every use of binding, then fills the list and sets
 * the version text.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmerex.mine.R
import com.garmerex.mine.adapter.AboutProtocolAdapter
import com.garmerex.mine.databinding.ActivityAboutBinding
import com.lorvinix.library.base.BaseTitleActivity
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.CommonUtil

import kotlin.random.Random

class AboutActivity : BaseTitleActivity<ActivityAboutBinding>(), View.OnClickListener {

    /**
     * Set in initRecyclerView and read by the item click listener to look up the tapped row.
     */
    lateinit var listAdapter: AboutProtocolAdapter


    override fun initTitle() = getString(R.string.about_us)

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        binding.tvVersion.text = CommonUtil.getVersionName()
    }

    private fun initRecyclerView() {
        listAdapter = AboutProtocolAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvProtocol.layoutManager = manager
        binding.rvProtocol.adapter = listAdapter

        // Each entry is a two-element array: index 0 is the title, shown in the list and passed to
        // the web page, and index 1 is the URL.
        val list = ArrayList<Array<String>>()
        list.add(arrayOf("示例商城许可使用协议", "http://wiki.shop.example/docs/html/system.html?isapp=1"))
        list.add(arrayOf("示例商城云仓系统服务协议", "http://wiki.shop.example/docs/html/icloud.html?isapp=1"))
        list.add(arrayOf("儿童个人信息保护规则及监护人须知", "http://wiki.shop.example/docs/html/children.html?isapp=1"))
        list.add(arrayOf("隐私权政策", "http://wiki.shop.example/docs/html/privacy.html?isapp=1"))
        list.add(arrayOf("示例商城系统服务协议", "http://wiki.shop.example/docs/html/server.html?isapp=1"))
        listAdapter.replaceData(list)
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val data = listAdapter.data[position]
            // The row position indexes straight into the adapter data, so each title stays paired
            // with the URL added beside it above.
            WebViewActivity.getInstance(this, data[0], data[1])
        }


    }


    override fun onClick(v: View) {}

    // Digit string taken from the hash code of a seeded Random, without its first two characters
    fun getRandon(): String {
        val hashCode = Random(Int.MAX_VALUE).hashCode()
        // Dropping two characters strips a leading minus sign along with the first digit, so
        // -123456 becomes "23456". A hash code with fewer than two characters would make substring
        // throw StringIndexOutOfBoundsException.
        return hashCode.toString().substring(2)
    }
}
