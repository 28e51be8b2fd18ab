/*
 * Shows the people of one company in one attendance category, one row per person with a name and a
 * date. onCreate reads the state and comId extras, shows the state as the title, registers the
 * response listener and sends getAttendanceDailyDetail with the stored tokenId. The answer arrives
 * on the main thread, where condition, set before sending, decides whether it is parsed. A refused
 * state shows the server's message as a toast, and an answer that can't be read shows the
 * login-timeout alert.
 */
package com.solrinix.app.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/** Lists the people of company comId in one state (请假, 缺卡, 迟到, 早退 or 加班), with dates. */
public class AttendanceDailyDetailActivity extends BaseActivity {

    ListView lvList;
    /**
     * The value put in condition before the request; the listener parses an answer only while
     * condition still holds it.
     */
    private static int DETAIL_LIST = 1;
    private String state;
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.findById(this, R.id.ib_back).setOnClickListener(this);
        lvList = ButterKnife.findById(this, R.id.lv_list);
        Intent intent = getIntent();
        // Either extra may be absent, and a null is then sent as the text "null", because NetUtil
        // passes each value through String.valueOf.
        state = intent.getStringExtra("state");
        comId = intent.getStringExtra("comId");
        ButterKnife.<TextView>findById(this, R.id.tv_title).setText(state);
        // Must come before getDataList, since NetUtil calls the listener without checking it for
        // null.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDataList();
    }

    public void getDataList() {
        condition = DETAIL_LIST;
        // Stays up until one of the two listener methods dismisses it.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("state", state);
        netUtil.getNetGetRequest(base_url + "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDailyDetail", params);
    }

    /** Only the back button is listened to. */
    @Override
    public void onClick(View v) {
        finish();
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String extra) {
            myProgressDialog.dismiss();
            try {
                if (condition == DETAIL_LIST) {
                    DetailBean bean = ParseUtils.parseJson(result, DetailBean.class);
                    // A missing state makes equals throw and a missing list makes the loop throw;
                    // both land in the catch below.
                    if (bean.state.equals("1")) {
                        List<String> rows = new ArrayList<>();
                        for (DetailBean.Person person : bean.list) {
                            rows.add(person.name + "  " + person.date);
                        }
                        lvList.setAdapter(new ArrayAdapter<>(AttendanceDailyDetailActivity.this, android.R.layout.simple_list_item_1, rows));
                    } else {
                        ZCUtils.showMsg(AttendanceDailyDetailActivity.this, bean.message);
                    }
                }
            } catch (Exception e) {
                // The alert is built only on the first failure; later failures only change its
                // text, so failures don't stack dialogs.
                if (alertDialog == null)
                    showAlertDialog();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        @Override
        public void onResponseFailure(String failInfo, String extra) {
            myProgressDialog.dismiss();
            // failInfo is the toString of the exception NetUtil caught, such as a connection or
            // protocol error.
            ZCUtils.showMsg(AttendanceDailyDetailActivity.this, failInfo);
        }
    };

    /** The answer of getAttendanceDailyDetail. */
    static class DetailBean {
        /**
         * Gson fills these fields by name, so they must match the JSON keys.
         */
        String state;
        String message;
        List<Person> list;

        static class Person {
            String name;
            String date;
        }
    }
}
