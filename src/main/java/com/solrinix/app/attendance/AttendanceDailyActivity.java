/*
 * Shows one company's daily attendance figures: the total headcount, plus yesterday's and today's
 * counts for each category. onCreate binds the views, registers a response listener with netUtil,
 * reads the stored company id and sends the first request. getDataList writes DAILY_LIST into the
 * shared condition field, and the listener checks that field before it parses the JSON into
 * AttendanceDailyBean and fills the text views. Picking a company starts a picker with request
 * code 1, and onActivityResult then swaps comId and sends the request again. Tapping a category
 * row opens AttendanceDailyDetailActivity for that category and the current comId.
 */
package com.solrinix.app.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate. A *Last view gets the yesterday
     * figure and a *This view gets the today figure, as set in onResponseSucceed.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    @BindView(R.id.tv_normal_last)
    TextView tvNormalLast;
    @BindView(R.id.tv_normal_this)
    TextView tvNormalThis;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_withinCom_last)
    TextView tvWithinComLast;
    @BindView(R.id.tv_withinCom_this)
    TextView tvWithinComThis;
    @BindView(R.id.ll_withinCom)
    LinearLayout llWithinCom;
    @BindView(R.id.tv_goOut_last)
    TextView tvGoOutLast;
    @BindView(R.id.tv_goOut_this)
    TextView tvGoOutThis;
    @BindView(R.id.ll_goOut)
    LinearLayout llGoOut;
    @BindView(R.id.tv_rest_last)
    TextView tvRestLast;
    @BindView(R.id.tv_rest_this)
    TextView tvRestThis;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    @BindView(R.id.tv_missing_last)
    TextView tvMissingLast;
    @BindView(R.id.tv_missing_this)
    TextView tvMissingThis;
    @BindView(R.id.ll_missing)
    LinearLayout llMissing;
    @BindView(R.id.tv_late_last)
    TextView tvLateLast;
    @BindView(R.id.tv_late_this)
    TextView tvLateThis;
    @BindView(R.id.ll_late)
    LinearLayout llLate;
    @BindView(R.id.tv_early_last)
    TextView tvEarlyLast;
    @BindView(R.id.tv_early_this)
    TextView tvEarlyThis;
    @BindView(R.id.ll_early)
    LinearLayout llEarly;
    @BindView(R.id.tv_overtime_last)
    TextView tvOvertimeLast;
    @BindView(R.id.tv_overtime_this)
    TextView tvOvertimeThis;
    @BindView(R.id.ll_overtime)
    LinearLayout llOvertime;
    @BindView(R.id.tv_summary_last)
    TextView tvSummaryLast;
    @BindView(R.id.tv_summary_this)
    TextView tvSummaryThis;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.tv_noSummary_last)
    TextView tvNoSummaryLast;
    @BindView(R.id.tv_noSummary_this)
    TextView tvNoSummaryThis;
    @BindView(R.id.ll_noSummary)
    LinearLayout llNoSummary;
    private Context mContext;
    /**
     * This is the tag written into condition before the summary request. The response listener
     * acts only when condition still holds it.
     */
    private static int DAILY_LIST = 1;
    /**
     * Starts as the stored company_id, or an empty string if none is stored, and is replaced by
     * the Id returned from the company picker.
     */
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancedaily);
        // Binding must follow setContentView, because the views are looked up in the content view,
        // and must come before tvTitle is used below.
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        // If the extra is absent or empty, the title keeps whatever text the layout gives it.
        String menuTitle = intent.getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // The listener is registered before getDataList runs, so the first response has a handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        comId = SpUtils.getInstance(this).getString("company_id", "");
        getDataList();
    }

    /**
     * Sets the condition tag and shows the progress dialog, then sends tokenId and comId to the
     * getAttendanceDaily action. Both response callbacks dismiss the dialog.
     */
    public void getDataList() {
        condition = DAILY_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("comId", comId);
        netUtil.getNetGetRequest(base_url + "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDaily", params);
    }

    /**
     * A single handler serves all seven ids bound with listeners and branches on getId. Each
     * branch fills the same fresh Intent.
     */
    @OnClick({R.id.ib_back, R.id.ll_rest, R.id.ll_missing, R.id.ll_late, R.id.ll_early, R.id.ll_overtime, R.id.tv_select_company})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ib_back:
                finish(); // 销毁此activity
                break;
            // 选择公司
            case R.id.tv_select_company:
                // Request code 1 here must match case 1 in onActivityResult, or the chosen company
                // is never applied.
                intent.setClass(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            // 请假
            case R.id.ll_rest:
                // Each detail row sends its category label as "state" together with comId as it
                // stands at click time. After a new company is picked, the detail screens follow
                // the new company.
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "请假");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            // 缺卡
            case R.id.ll_missing:
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "缺卡");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            // 迟到
            case R.id.ll_late:
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "迟到");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            // 早退
            case R.id.ll_early:
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "早退");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            // 加班
            case R.id.ll_overtime:
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "加班");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only request code 1 is handled. A null data intent, such as when the picker is left without
     * a choice, leaves the current company and the figures unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择公司
            case 1:
                if (data != null) {
                    comId = data.getStringExtra("Id");
                    tvSelectCompany.setText(data.getStringExtra("Name"));
                    // 重新查询每日考勤汇总
                    getDataList();
                }
                break;
        }
    }

    /**
     * This listener handles the responses for every request this activity sends through netUtil.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String extra) {
            // The dialog is dismissed before parsing, so it closes even when the parsing below
            // throws.
            myProgressDialog.dismiss(); // 结束
            try {
                if (condition == DAILY_LIST) {
                    AttendanceDailyBean attendanceDailyBean = ParseUtils.parseJson(result, AttendanceDailyBean.class);
                    // A state of "1" means the figures are present. Any other value shows the
                    // server's message and leaves the previous figures on screen.
                    if (attendanceDailyBean.getState().equals("1")) {
                        tvNumAll.setText(attendanceDailyBean.getPersonnelSum());
                        // For example, yesterdayInfo.getLate() goes into tvLateLast and
                        // todayInfo.getLate() goes into tvLateThis, and the other eight categories
                        // follow the same pattern.
                        AttendanceDailyBean.YesterdayInfoBean yesterdayInfo = attendanceDailyBean.getYesterdayInfo();
                        AttendanceDailyBean.TodayInfoBean todayInfo = attendanceDailyBean.getTodayInfo();
                        tvNormalLast.setText(yesterdayInfo.getNormal());
                        tvNormalThis.setText(todayInfo.getNormal());
                        tvWithinComLast.setText(yesterdayInfo.getWithinCom());
                        tvWithinComThis.setText(todayInfo.getWithinCom());
                        tvGoOutLast.setText(yesterdayInfo.getGoOut());
                        tvGoOutThis.setText(todayInfo.getGoOut());
                        tvRestLast.setText(yesterdayInfo.getRest());
                        tvRestThis.setText(todayInfo.getRest());
                        tvMissingLast.setText(yesterdayInfo.getMissing());
                        tvMissingThis.setText(todayInfo.getMissing());
                        tvLateLast.setText(yesterdayInfo.getLate());
                        tvLateThis.setText(todayInfo.getLate());
                        tvEarlyLast.setText(yesterdayInfo.getEarly());
                        tvEarlyThis.setText(todayInfo.getEarly());
                        tvOvertimeLast.setText(yesterdayInfo.getOvertime());
                        tvOvertimeThis.setText(todayInfo.getOvertime());
                        tvSummaryLast.setText(yesterdayInfo.getSummary());
                        tvSummaryThis.setText(todayInfo.getSummary());
                        tvNoSummaryLast.setText(yesterdayInfo.getNoSummary());
                        tvNoSummaryThis.setText(todayInfo.getNoSummary());
                    } else {
                        ZCUtils.showMsg(AttendanceDailyActivity.this, attendanceDailyBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or filling the views ends up here. The alert dialog
                // is created only if it does not exist yet, and its text is then set to a prompt
                // to log in again.
                if (alertDialog == null)
                    showAlertDialog();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        @Override
        public void onResponseFailure(String failInfo, String extra) {
            // The failure text is matched by substring. For example, "java.net.ConnectException:
            // Connection refused" takes the second branch, a text containing "TimeoutException"
            // takes the first, and anything else is shown as it is.
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            if (failInfo.contains("timed out") || failInfo.contains("TimeoutException")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this, "连接超时，请稍候重试！");
            } else if (failInfo.contains("refused")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AttendanceDailyActivity.this, failInfo);
            }
        }
    };
}
