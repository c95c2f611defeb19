/*
 * Binds editable step rows (text, checkbox, picture) to a list of BuzhouEntity items and writes
 * user edits back into that list. Checkbox changes set flag to "1" or "0", and text changes set
 * step_text; both find the item through the holder's current adapter position. Clicks on the
 * picture and on the add/remove views reach the adapter's child-click listener. isEmpty reports
 * whether any step still lacks text or a picture.
 */
package com.norteren.noobmoney.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.BuzhouEntity
import com.norteren.noobmoney.helper.ImageLoader
import com.toomee.mengplus.common.utils.StringUtils

class PushTaskStepAdapter : BaseQuickAdapter<BuzhouEntity, BaseViewHolder>(R.layout.item_add_layout) {

    override fun convert(viewHolder: BaseViewHolder, item: BuzhouEntity?) {
        item?.let {
            viewHolder.apply {
                setText(R.id.et_text, it.step_text)
                setChecked(R.id.cb_check, "1" == it.flag)
                if (StringUtils.isNotEmpty(it.step_pic)) {
                    ImageLoader.displayImage(mContext, it.step_pic, getView(R.id.iv_pic))
                } else {
                    ImageLoader.displayImage(mContext, R.drawable.selector_image_add, getView(R.id.iv_pic))
                }
            }

        }
        (viewHolder.getView(R.id.cb_check) as CheckBox).apply {
            item?.flag = when (isChecked) {
                true -> "1"
                else -> "0"
            }
        }
        // This listener is attached after setChecked, so the binding itself does not trigger it. A
        // position of -1 means the holder is no longer attached to an item, so nothing is written.
        viewHolder.setOnCheckedChangeListener(R.id.cb_check) { buttonView, isChecked ->
            val pos = viewHolder.adapterPosition
            if (pos != -1) {
                data[pos].flag = when (isChecked) {
                    true -> "1"
                    else -> "0"
                }
            }
        }

        viewHolder.getView<EditText>(R.id.et_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The live adapter position is used instead of the bound position, so the text
                // goes to the item now shown in this row.
                val pos = viewHolder.adapterPosition
                if (pos != -1) {
                    data[pos].step_text = s.toString()
                }
            }
        })

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The click ids are registered on every bind, so recycled holders report clicks for their
        // current position.
        holder.addOnClickListener(R.id.iv_pic, R.id.tv_add_view, R.id.tv_remove_view)
    }

    /**
     * Returns true as soon as one item has an empty picture or empty text. An empty list returns
     * false.
     */
    fun isEmpty(): Boolean {
        for (item in data) {
            if (StringUtils.isEmpty(item.step_pic) || StringUtils.isEmpty(item.step_text)) {
                return true
            }
        }
        return false
    }
}
