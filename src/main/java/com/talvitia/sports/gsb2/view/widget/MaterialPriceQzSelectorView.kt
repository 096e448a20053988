/*
 * Builds QZ fee options and loads them into the inherited priceAdapter. createPriceList gives
 * three enabled options priced "0". setNewData rebuilds the list from a rule: a fixed "0" option,
 * then one option per prophecy entry, each enabled by the rule's platform and level labels. At
 * most six options are shown, and the last shown option's price may be replaced before the adapter
 * refreshes.
 */
package com.talvitia.sports.gsb2.view.widget

import android.content.Context
import android.util.AttributeSet
import com.talvitia.sports.gsb2.model.entity.MaterialPublishPrice
import com.talvitia.sports.gsb2.model.entity.MaterialPublishRule

/**
 * QZ 类型的费用选择列表
 */
class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {

    override fun createPriceList(): MutableList<MaterialPublishPrice> {
        val priceList: MutableList<MaterialPublishPrice> = ArrayList()
        val one = MaterialPublishPrice()
        one.price = "0"
        one.isEnable = true
        one.type = "QZ"
        val two = MaterialPublishPrice()
        two.price = "0"
        two.isEnable = true
        two.type = "QZ"
        val three = MaterialPublishPrice()
        three.price = "0"
        three.isEnable = true
        three.type = "QZ"
        priceList.add(one)
        priceList.add(two)
        priceList.add(three)
        return priceList
    }

    fun setNewData(rule: MaterialPublishRule) {
        val priceList: MutableList<MaterialPublishPrice> = ArrayList()
        val two = MaterialPublishPrice()
        two.price = "0"
        two.isEnable = true
        two.type = "QZ"
        val appProphecyRuleDTOList = rule.appProphecyRuleDTOList
        // Keys entries by platform label as text so the last option can look up a fee by the
        // rule's label; a later entry with the same label replaces an earlier one.
        val defaultOwnPowerMap: MutableMap<String?, MaterialPublishRule.QzEntity> =
            mutableMapOf()
        for (entity in appProphecyRuleDTOList) {
            defaultOwnPowerMap[entity.platformLabel.toString()] = entity
        }
        priceList.add(two)
        appProphecyRuleDTOList?.apply {
            var adapterI = 0
            for (entity in this) {
                val three = MaterialPublishPrice()
                three.price = "" + entity.qzLimit
                three.type = "QZ"
                three.entity = entity
                // rule.platformLabel and rule.levelLabel must be non-null and convertible by
                // toInt, or these calls throw.
                three.isEnable = entity.platformLabel <= rule.platformLabel!!.toInt()
                // With rule platform 0, only platform-0 entries at or below the rule's level are
                // enabled; for example, rule level 2 enables levels 0 to 2. Any other rule
                // platform enables every entry.
                if (rule.platformLabel!!.toInt() == 0) {
                    if (entity.platformLabel != 0) {
                        // 规则平台为 0 时，其它平台的选项不可选
                        three.isEnable = false
                    } else {
                        // 等级不超过规则等级的选项可选
                        three.isEnable = entity.levelLabel <= rule.levelLabel!!.toInt()
                    }
                } else {
                    three.isEnable = true
                }
                // If several entries have platform 3, the last one's qzLimit wins; with none,
                // adapterI stays 0.
                if (entity.platformLabel == 3) {
                    adapterI = entity.qzLimit
                }
                priceList.add(three)
            }
            // Caps the list at six: the fixed option plus five entries, so seven entries give
            // eight options and six are shown.
            if (priceList.size >= 6) {
                val rangeList = priceList.subList(0, 6)
                priceAdapter.setNewData(rangeList)
            } else {
                priceAdapter.setNewData(priceList)
            }
            val one = priceAdapter.data[priceAdapter.data.size - 1]
            if (!one.isEnable) {
                // 最后一项不可选时，显示平台标签为 3 的费用
                one.price = adapterI.toString()
            } else if ((one.entity?.platformLabel ?: 0) != 0) {
                val entity = defaultOwnPowerMap[rule.platformLabel]
                one.price = entity?.qzLimit.toString()
            }
            priceAdapter.notifyDataSetChanged()
        }
    }
}
