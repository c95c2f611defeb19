/*
 * Renders one summary row per recent challenge: a heading built from the creation time, an income
 * line, and five ChallengeConditionView cells fed from the entry's counts and amounts.
 */
package com.norteren.noobmoney.adapter.v2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norteren.noobmoney.R
import com.norteren.noobmoney.entity.v2.RecentChallenge
import com.norteren.noobmoney.widget.ChallengeConditionView

class RecentChallengeAdapter(data: List<RecentChallenge>)
    : BaseQuickAdapter<RecentChallenge, BaseViewHolder>(R.layout.activity_early_up_recent_challenge_item, data) {
    override fun convert(holder: BaseViewHolder, challenge: RecentChallenge?) {
        // Null entries are skipped, so the recycled row keeps whatever it last displayed.
        challenge?.let {
            holder.getView<TextView>(R.id.tv_challenge_condition).text = "${it.createtime}战况"
            holder.getView<TextView>(R.id.tv_challenge_income).text = "收益${it.moneysy}元/份"
            // Each value goes to setContent unformatted, so any units or number formatting are
            // left to ChallengeConditionView.
            holder.getView<ChallengeConditionView>(R.id.ccv_challenge_amount).setContent(it.number)
            holder.getView<ChallengeConditionView>(R.id.ccv_challenge_money_total).setContent(it.money)
            holder.getView<ChallengeConditionView>(R.id.ccv_sign_success_amount).setContent(it.numbertrue)
            holder.getView<ChallengeConditionView>(R.id.ccv_challenge_failed).setContent(it.numberfalse)
            holder.getView<ChallengeConditionView>(R.id.ccv_challenge_money_average).setContent(it.moneyfalse)
        }
    }
}
