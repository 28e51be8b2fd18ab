package com.solrinix.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Holds what every screen shares: the request helper, the login token and server address from
 * preferences, the progress dialog and the message alert.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected NetUtil netUtil = new NetUtil();
    /** Which request a screen sent last, so its response listener knows what it is handling. */
    protected int condition;
    protected ProgressDialog myProgressDialog;
    protected String tokenId;
    protected String base_url;
    protected AlertDialog alertDialog;
    protected TextView mTextViewMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myProgressDialog = new ProgressDialog(this);
        SpUtils sp = SpUtils.getInstance(this);
        tokenId = sp.getString("tokenId", "");
        base_url = sp.getString("base_url", getString(R.string.base_url));
    }

    /** Builds the alert whose message is mTextViewMsg and shows it. */
    protected void showAlertDialog() {
        mTextViewMsg = new TextView(this);
        mTextViewMsg.setPadding(48, 48, 48, 0);
        alertDialog = new AlertDialog.Builder(this).setView(mTextViewMsg)
                .setPositiveButton(android.R.string.ok, null).create();
        alertDialog.show();
    }
}
