/*
 * Runs the attendance screens under Robolectric against an AttendanceServer that is started before
 * each test on a free port from stubs/server/data.json, with base_url in preferences pointing at
 * it. launch stores company_id when one is given, starts AttendanceDailyActivity and waits until
 * its progress dialog closes. The tests cover the counts shown, a refused state, an unreadable
 * answer, network failures, picking a company, a category's detail list, the back buttons and
 * ButterKnife unbinding. The expected counts and names depend on the records in that data file.
 */
package com.solrinix.app.attendance;

import static com.solrinix.app.TestHost.await;
import static com.solrinix.app.TestHost.click;
import static com.solrinix.app.TestHost.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrinix.app.TestHost;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.zhichengsoft.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.LocalDate;

import server.AttendanceServer;

@RunWith(RobolectricTestRunner.class)
public class AttendanceDailyActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress, so tests don't
        // collide with another server.
        server = AttendanceServer.start(0, Paths.get("stubs/server/data.json"));
        // Has to be written before any launch, because BaseActivity reads base_url in onCreate.
        setting(app, "base_url", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private AttendanceDailyActivity launch(String companyId) throws Exception {
        // null leaves company_id unset, which the refused-state test relies on.
        if (companyId != null) {
            setting(app, "company_id", companyId);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("menuTitle", "考勤日报");
        AttendanceDailyActivity activity = Robolectric.buildActivity(AttendanceDailyActivity.class, intent).setup().get();
        // The answer comes from NetUtil's thread as a post to the main looper, which runs only
        // when idled, so views are read only after await.
        await(activity);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheStoredCompanysCountsForYesterdayAndToday() throws Exception {
        AttendanceDailyActivity activity = launch("1");
        assertEquals("考勤日报", text(activity.tvTitle));
        assertEquals("5", text(activity.tvNumAll));
        // Each pair reads yesterday then today, so "1 0" means one early leave yesterday and none
        // today for company 1.
        assertEquals("1 0", text(activity.tvEarlyLast) + " " + text(activity.tvEarlyThis));
        assertEquals("0 1", text(activity.tvMissingLast) + " " + text(activity.tvMissingThis));
        assertEquals("1 0", text(activity.tvSummaryLast) + " " + text(activity.tvSummaryThis));
    }

    @Test
    public void aRefusedStateShowsTheServersMessage() throws Exception {
        AttendanceDailyActivity activity = launch(null);
        // With no company stored, the server refuses with state "0", and its message is expected
        // as a toast while the head count stays blank.
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity.tvNumAll));
    }

    @Test
    public void anAnswerWithoutItsPartsShowsOneLoginTimeoutAlert() throws Exception {
        // A path outside the two action contexts falls to this root context, which answers {} with
        // its length of 2 bytes; the /broken base_url sends the request here.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        setting(app, "base_url", "http://localhost:" + server.getAddress().getPort() + "/broken");
        // {} parses into a bean whose parts are null, so reading them throws and the login-timeout
        // alert is expected.
        AttendanceDailyActivity activity = launch("1");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("登录超时请重新登录", text((TextView) shadowOf(alert).getView()));
        // A second failing load must reuse that alert, so only one dialog other than the progress
        // dialog may ever have been shown.
        activity.getDataList();
        await(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> !(dialog instanceof ProgressDialog)).count());
    }

    @Test
    public void aNetworkFailureShowsWhatWentWrong() throws Exception {
        // The socket is bound only to get a port and is closed by the try, leaving a local port
        // with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            setting(app, "base_url", "http://localhost:" + closed.getLocalPort());
        }
        launch("1");
        // A refused connection is expected to give this fixed hint rather than the exception text.
        assertEquals("检查服务器是否开启", ShadowToast.getTextOfLatestToast());
        // An unknown scheme makes new URL throw, and that exception's text is expected in the
        // toast.
        setting(app, "base_url", "nohost://localhost");
        launch("1");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unknown protocol: nohost"));
    }

    @Test
    public void pickingACompanyShowsItAndReloadsItsCounts() throws Exception {
        AttendanceDailyActivity activity = launch("1");
        click(activity.tvSelectCompany);
        // The picker is expected to have been started for a result with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        // The picker is built from the intent the screen actually sent, so the title and query
        // flag under test are that intent's extras.
        ClientInfoQueryActivity picker = Robolectric.buildActivity(ClientInfoQueryActivity.class, started.intent).setup().get();
        await(picker);
        assertEquals("公司", text(picker.findViewById(R.id.tv_title)));
        ListView list = picker.findViewById(R.id.lv_list);
        assertEquals("华东分公司", list.getItemAtPosition(0));
        // Tapping position 1 returns that company's Id and Name as the result.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // A cancelled result must leave the loaded counts as they were.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("5", text(activity.tvNumAll));
        // The picker's own result intent is delivered; the screen is expected to show the picked
        // name and reload, giving that company's head count of 3.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(activity);
        assertEquals("华南分公司", text(activity.tvSelectCompany));
        assertEquals("3", text(activity.tvNumAll));
    }

    @Test
    public void aCategoryRowListsThatCompanysPeopleInIt() throws Exception {
        AttendanceDailyActivity activity = launch("1");
        // The late row is expected to open the detail screen with the stored company as comId.
        click(activity.llLate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("comId"));
        AttendanceDailyDetailActivity detail = Robolectric.buildActivity(AttendanceDailyDetailActivity.class, intent).setup().get();
        await(detail);
        assertEquals("迟到", text(detail.findViewById(R.id.tv_title)));
        assertEquals(2, detail.lvList.getCount());
        // Each row is the name, two spaces, then the date, which is computed from today here as
        // the server computes it, so the test doesn't depend on the day it runs.
        assertEquals("张三  " + LocalDate.now().minusDays(1), detail.lvList.getItemAtPosition(0));
        assertEquals("李四  " + LocalDate.now(), detail.lvList.getItemAtPosition(1));
    }

    @Test
    public void backFinishesEachScreen() throws Exception {
        // The detail and picker screens are built without extras; only their back buttons are
        // checked.
        for (Activity activity : new Activity[] {launch("1"), Robolectric.buildActivity(AttendanceDailyDetailActivity.class).setup().get(),
                Robolectric.buildActivity(ClientInfoQueryActivity.class).setup().get()}) {
            click(activity.findViewById(R.id.ib_back));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void unbindingClearsTheFieldsAndClickListenersOnce() throws Exception {
        AttendanceDailyActivity activity = launch("1");
        TextView company = activity.tvSelectCompany;
        // bind runs again on the launched screen, and its Unbinder is expected to null the bound
        // fields and clear their listeners.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.tvSelectCompany);
        assertNull(activity.llNoSummary);
        assertFalse(company.hasOnClickListeners());
        // A second unbind is expected to throw, because a ButterKnife Unbinder works only once.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
