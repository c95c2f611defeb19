/*
 * Shows each FAQ entry as a question line and an answer that is rendered from HTML.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.QuestionEntity;

public class QuestionListAdapter extends BaseRecyclerAdapter<QuestionEntity.QuestionBean> {
    private Context context;

    public QuestionListAdapter(Context context) {
        super(R.layout.item_question_list);
        this.context=context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder h, final QuestionEntity.QuestionBean model, int position) {
        TextView questionTv=(TextView) h.findViewById(R.id.tv_question);
        TextView answerTv=(TextView) h.findViewById(R.id.tv_answer);
        // The question gets the fixed "问:" prefix.
        questionTv.setText("问:"+model.getQuestion());
        // Html.fromHtml turns the answer's markup into styled text, so tags such as bold or line
        // breaks display instead of showing as raw text.
        answerTv.setText(Html.fromHtml(model.getAnswer()));

    }
}
