package com.norteren.noobmoney.activity;

import com.norteren.noobmoney.mvp.view.activity.ProblemActivity;

/**
 * The help/questions page under the name the older MyFragment of fragment/ opens: the app's
 * ProblemActivity.
 */
public class QuestionActivity extends ProblemActivity {
}
