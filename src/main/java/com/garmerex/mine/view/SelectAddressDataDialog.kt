/*
 * Shows a bottom dialog where the user picks a four-level address (province, city, area, town)
 * from cascading lists, with only one RecyclerView visible at a time. Tapping an item records it,
 * fills that level's label and shows the next level's list. The notify chain then refills each
 * lower adapter with the children of the current selection. setData must fill the province list
 * before any picking or setAddress, and setAddress pre-selects levels by name through the
 * overloaded notify chain. Confirm reads the labels, requires province, city and area to be
 * non-empty, then passes all four to callback and dismisses.
 */
package com.garmerex.mine.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.mine.bean.AddressData
import com.garmerex.mine.databinding.DialogSelectAddressDataBinding
import com.garmerex.mine.databinding.ItemAddressDataBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.base.BaseBottomDialog

/**
 * 选择地址弹窗
 *
 * @property callback 确认后回传省、市、区、镇
 */
class SelectAddressDataDialog(context: Context,
    var callback: (province: String, city: String, area: String, town: String) -> Unit) : BaseBottomDialog(context),
    View.OnClickListener {
    var binding: DialogSelectAddressDataBinding
    /**
     * Each adapter holds one level; the city, area and town adapters are refilled only by the
     * notify methods, from the parent selection's childrens list.
     */
    lateinit var adapterProvince: AddressDataAdapter
    lateinit var adapterCity: AddressDataAdapter
    lateinit var adapterArea: AddressDataAdapter
    lateinit var adapterTown: AddressDataAdapter
    /**
     * Current selections; these can differ from the labels, because the no-argument notify chain
     * sets each lower field to the first child while blanking its label, and confirm reads only
     * the labels.
     */
    var province: AddressData.Province? = null
    var city: AddressData.City? = null
    var area: AddressData.Area? = null
    var town: AddressData.Town? = null

    init {
        // The view is inflated without a parent and then set as the dialog's whole content.
        binding = DialogSelectAddressDataBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        binding.tvProvince.setOnClickListener(this)
        binding.tvCity.setOnClickListener(this)
        binding.tvArea.setOnClickListener(this)
        binding.tvTown.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        // Creates all four lateinit adapters here, so setData, setAddress and the notify methods
        // can use them on any instance.
        initRecyclerViewProvince()
        initRecyclerViewCity()
        initRecyclerViewArea()
        initRecyclerViewTown()
        // The dialog opens on the province list alone.
        binding.rvSelectAddressProvince.visibility = View.VISIBLE
        binding.rvSelectAddressCity.visibility = View.GONE
        binding.rvSelectAddressArea.visibility = View.GONE
        binding.rvSelectAddressTown.visibility = View.GONE
    }

    fun initRecyclerViewProvince() {
        adapterProvince = AddressDataAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSelectAddressProvince.layoutManager = manager
        binding.rvSelectAddressProvince.adapter = adapterProvince
        adapterProvince.setOnItemClickListener { adapter, view, position ->
            val province = adapterProvince.data[position]
            // The adapter is typed to AddressData.Name, so the type check makes clicks on anything
            // other than a Province do nothing.
            if(province is AddressData.Province){
                binding.tvProvince.text = province.name
                this.province = province
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.VISIBLE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.GONE
                // Switching lists before cascading means the city list is already visible when
                // notifyProvince refills it.
                notifyProvince()
            }
        }
    }

    fun initRecyclerViewCity() {
        adapterCity = AddressDataAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSelectAddressCity.layoutManager = manager
        binding.rvSelectAddressCity.adapter = adapterCity
        adapterCity.setOnItemClickListener { adapter, view, position ->
            val city = adapterCity.data[position]
            if(city is AddressData.City){
                binding.tvCity.text = city.name
                this.city = city
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.VISIBLE
                binding.rvSelectAddressTown.visibility = View.GONE
                // Reloads areas for the chosen city and clears everything below it.
                notifyCity()
            }
        }
    }

    fun initRecyclerViewArea() {
        adapterArea = AddressDataAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSelectAddressArea.layoutManager = manager
        binding.rvSelectAddressArea.adapter = adapterArea
        adapterArea.setOnItemClickListener { adapter, view, position ->
            val area = adapterArea.data[position]
            if(area is AddressData.Area){
                binding.tvArea.text = area.name
                this.area = area
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.VISIBLE
                // Reloads towns for the chosen area.
                notifyArea()
            }
        }
    }

    fun initRecyclerViewTown() {
        adapterTown = AddressDataAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSelectAddressTown.layoutManager = manager
        binding.rvSelectAddressTown.adapter = adapterTown
        adapterTown.setOnItemClickListener { adapter, view, position ->
            val town = adapterTown.data[position]
            // Town is the last level, so a pick only sets the label and field, with no list switch
            // and no cascade.
            if(town is AddressData.Town){
                binding.tvTown.text = town.name
                this.town = town
            }
        }
    }

    /**
     * Example: a province with cities [A, B] puts A and B in the city list, sets city to A and
     * blanks tvCity, then notifyCity loads A's areas in the same way. With no cities, the city
     * list empties and city becomes null, so the later steps see null childrens and also empty the
     * area and town lists and null their fields.
     */
    fun notifyProvince(){
        val list = province?.childrens
        if(list!=null && list.size>0){
            adapterCity.replaceData(list)
            city = list[0]
        }else{
            adapterCity.replaceData(arrayListOf())
            city = null
        }
        binding.tvCity.text = ""
        notifyCity()
    }

    fun notifyCity(){
        val list = city?.childrens
        if(list!=null && list.size>0){
            adapterArea.replaceData(list)
            area = list[0]
        }else{
            adapterArea.replaceData(arrayListOf())
            area = null
        }
        binding.tvArea.text = ""
        notifyArea()
    }

    fun notifyArea(){
        val list = area?.childrens
        if(list!=null && list.size>0){
            adapterTown.replaceData(list)
            town = list[0]
        }else{
            adapterTown.replaceData(arrayListOf())
            town = null
        }
        binding.tvTown.text = ""
        notifyTown()
    }

    fun notifyTown(){

    }

    /**
     * Tapping a label reopens that level's list and blanks only the labels below it. The province,
     * city, area and town fields keep their values until a new item is picked.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvProvince -> {
                binding.rvSelectAddressProvince.visibility = View.VISIBLE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.GONE
                binding.tvCity.text = ""
                binding.tvArea.text = ""
                binding.tvTown.text = ""
            }
            binding.tvCity -> {
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.VISIBLE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.GONE
                binding.tvArea.text = ""
                binding.tvTown.text = ""
            }
            binding.tvArea -> {
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.VISIBLE
                binding.rvSelectAddressTown.visibility = View.GONE
                binding.tvTown.text = ""
            }
            binding.tvTown -> {
                binding.rvSelectAddressProvince.visibility = View.GONE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.VISIBLE
            }
            binding.tvSure -> {
                // Confirm uses the trimmed label texts, not the selection fields, so a level
                // counts as chosen only once its label shows a name.
                val province = binding.tvProvince.text.trim().toString()
                val city = binding.tvCity.text.trim().toString()
                val area = binding.tvArea.text.trim().toString()
                // Town is optional, so an empty town label is still passed to callback.
                if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)){
                    val town = binding.tvTown.text.trim().toString()
                    callback(province,city,area,town)
                    dismiss()
                }else {
                    // The message asks the user to choose province, city and area.
                    showFail("请选择省市区!")
                }
            }
        }
    }

    /**
     * Only the province list is replaced; labels, fields and lower lists are left as they are.
     */
    fun setData(addressData: AddressData) {
        adapterProvince.replaceData(addressData.models)
    }

    /**
     * Matches provinces by exact name equality over the whole list. Each match sets the province
     * and runs the cascade, so with duplicate names the last one wins. With no match, or a null
     * provinceStr against non-null names, nothing changes. Example: ("P", "C", null, null) selects
     * province P and city C, shows the city list, and leaves the area and town labels untouched if
     * their names are not found.
     */
    fun setAddress(provinceStr: String?, cityStr: String?, areaStr: String?, townStr: String?){
        adapterProvince.data.forEach {
            if(it.name == provinceStr && it is AddressData.Province) {
                binding.tvProvince.text = it.name
                this.province = it
                binding.rvSelectAddressProvince.visibility = View.VISIBLE
                binding.rvSelectAddressCity.visibility = View.GONE
                binding.rvSelectAddressArea.visibility = View.GONE
                binding.rvSelectAddressTown.visibility = View.GONE
                notifyProvince(cityStr,areaStr,townStr)
            }
        }
    }

    /**
     * Unlike the no-argument overload, this one does not default to the first child. If no child's
     * name matches cityStr, city and tvCity keep whatever values they had before.
     */
    fun notifyProvince(cityStr: String?,areaStr: String?, townStr: String?){
        val list = province?.childrens
        if(list!=null && list.size>0){
            adapterCity.replaceData(list)
            list.forEach {
                if(it.name == cityStr){
                    this.city = it
                    binding.tvCity.text = cityStr
                    binding.rvSelectAddressProvince.visibility = View.GONE
                    binding.rvSelectAddressCity.visibility = View.VISIBLE
                    binding.rvSelectAddressArea.visibility = View.GONE
                    binding.rvSelectAddressTown.visibility = View.GONE
                }
            }
        }else{
            adapterCity.replaceData(arrayListOf())
            this.city = null
            binding.tvCity.text = ""
        }
        // The cascade continues even without a match, so the area list is filled from whichever
        // city is currently held, or emptied if it is null.
        notifyCity(areaStr,townStr)
    }

    /**
     * Same matching as for cities, one level down; a match makes the area list the visible one.
     */
    fun notifyCity(areaStr: String?, townStr: String?){
        val list = city?.childrens
        if(list!=null && list.size>0){
            adapterArea.replaceData(list)
            list.forEach {
                if(it.name == areaStr){
                    this.area = it
                    binding.tvArea.text = areaStr
                    binding.rvSelectAddressProvince.visibility = View.GONE
                    binding.rvSelectAddressCity.visibility = View.GONE
                    binding.rvSelectAddressArea.visibility = View.VISIBLE
                    binding.rvSelectAddressTown.visibility = View.GONE
                }
            }
        }else{
            adapterArea.replaceData(arrayListOf())
            binding.tvArea.text = ""
            this.area = null
        }
        notifyArea(townStr)
    }

    /**
     * A town match leaves the town list visible, the deepest level that matched.
     */
    fun notifyArea(townStr: String?){
        val list = area?.childrens
        if(list!=null && list.size>0){
            adapterTown.replaceData(list)
            list.forEach {
                if(it.name == townStr){
                    this.town = it
                    binding.tvTown.text = townStr
                    binding.rvSelectAddressProvince.visibility = View.GONE
                    binding.rvSelectAddressCity.visibility = View.GONE
                    binding.rvSelectAddressArea.visibility = View.GONE
                    binding.rvSelectAddressTown.visibility = View.VISIBLE
                }
            }
        }else{
            adapterTown.replaceData(arrayListOf())
            binding.tvTown.text = ""
            this.town = null
        }
        notifyTown()
    }

    /**
     * Sets the tip text shown in the dialog's layout.
     */
    fun setTip(str: String){
        binding.tvTip.text = str
    }

    /**
     * One adapter class serves all four levels, since each level's items are AddressData.Name and
     * only the name is bound into the row.
     */
    class AddressDataAdapter :
        BaseViewBindingQuickAdapter<ItemAddressDataBinding, AddressData.Name>() {
        override fun convert(helper: BaseViewBindingViewHolder<ItemAddressDataBinding>, item: AddressData.Name) {
            helper.binding.tvAddressName.text = item.name
        }

    }
}
