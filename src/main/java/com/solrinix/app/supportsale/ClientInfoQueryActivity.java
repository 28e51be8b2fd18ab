/*
 * Loads the company list from getClientInfoList with the stored tokenId and shows the names, one
 * row each. Started with QUERYACTIVITY true, a tap on a row puts that company's Id and Name in the
 * result with RESULT_OK and finishes; otherwise taps do nothing. The title comes from the
 * QUERYTITLE extra. clients and the adapter's rows are built from the same answer in the same
 * order, so a row's position indexes its company.
 */
package com.solrinix.app.supportsale;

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

/** Lists the companies; as a query (QUERYACTIVITY), a tap returns the company's Id and Name. */
public class ClientInfoQueryActivity extends BaseActivity {

    ListView lvList;
    private static int CLIENT_LIST = 1;
    private boolean queryActivity;
    /**
     * Starts empty and is replaced by each accepted answer; a tapped row's position is used as an
     * index into it.
     */
    private List<ClientInfoBean.Client> clients = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.findById(this, R.id.ib_back).setOnClickListener(this);
        lvList = ButterKnife.findById(this, R.id.lv_list);
        // No row exists until the adapter is set from clients, so a tapped position refers to a
        // loaded company.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            if (queryActivity) {
                Intent data = new Intent();
                data.putExtra("Id", clients.get(position).Id);
                data.putExtra("Name", clients.get(position).Name);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        Intent intent = getIntent();
        // Defaults to false, so a plain launch shows the list but ignores taps.
        queryActivity = intent.getBooleanExtra("QUERYACTIVITY", false);
        ButterKnife.<TextView>findById(this, R.id.tv_title).setText(intent.getStringExtra("QUERYTITLE"));
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDataList();
    }

    public void getDataList() {
        // Read back by the listener to tell that this answer belongs to the list request.
        condition = CLIENT_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        netUtil.getNetGetRequest(base_url + "/PhoneClientInfoAction.do?method=getClientInfoList", params);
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
                if (condition == CLIENT_LIST) {
                    ClientInfoBean bean = ParseUtils.parseJson(result, ClientInfoBean.class);
                    // Any state other than "1" shows the server's message as a toast and leaves
                    // the list as it was.
                    if (bean.state.equals("1")) {
                        // Replaced before the names are built from it, so row positions and
                        // companies stay aligned; a missing list makes the loop throw into the
                        // catch below.
                        clients = bean.list;
                        List<String> names = new ArrayList<>();
                        for (ClientInfoBean.Client client : clients) {
                            names.add(client.Name);
                        }
                        lvList.setAdapter(new ArrayAdapter<>(ClientInfoQueryActivity.this, android.R.layout.simple_list_item_1, names));
                    } else {
                        ZCUtils.showMsg(ClientInfoQueryActivity.this, bean.message);
                    }
                }
            } catch (Exception e) {
                // The alert is built once; later failures only change its text.
                if (alertDialog == null)
                    showAlertDialog();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        @Override
        public void onResponseFailure(String failInfo, String extra) {
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ClientInfoQueryActivity.this, failInfo);
        }
    };

    /** The answer of getClientInfoList. */
    static class ClientInfoBean {
        String state;
        String message;
        List<Client> list;

        /**
         * Capitalised to match the JSON keys Gson reads them from; they are also the extras a tap
         * returns.
         */
        static class Client {
            String Id;
            String Name;
        }
    }
}
