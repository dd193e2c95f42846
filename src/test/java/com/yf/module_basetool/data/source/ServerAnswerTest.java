/*
 * Runs one repository, taken from the log-on screen, through three answers in order: without a
 * session, with a wrong password, then after storing a real log-on. The order matters, because
 * only the last step stores a token.
 */
package com.yf.module_basetool.data.source;

import android.app.Application;
import android.content.Intent;

import com.yf.module_basetool.base.BaseViewRefactor;
import com.yf.module_basetool.http.exception.ApiException;
import com.yf.module_basetool.http.request.BaseObserverRefactor;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.AgentCheckPolicyBean;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SeededBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request and answer rules every server call rests on: ReqMessage's HEAD carries the stored
 * session token, RxUtil turns CODE "000" into the BODY and other codes into an ApiException that
 * keeps the code, and BaseObserverRefactor sends "001" (no session) back to the log-on page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswerTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPTool.put(app, "SP_POLICY_READ", true);
    }

    @Test
    public void answersGiveTheBodyTheCodeOrTheWayBackToLogOn() {
        // The log-on type 1 given here must come back on the Intent of the log-on page that the
        // no-session answer starts.
        ActCommonLogon act = Robolectric.buildActivity(ActCommonLogon.class, new Intent(app, ActCommonLogon.class).putExtra("LOGON_TYPE", 1)).setup().get();
        UserRepository repository = act.action.mRepository;

        // No token is stored yet, so the call gets "001"; the observer shows the toast and starts
        // the log-on page, and onNext is never reached.
        repository.requestPolicyList().subscribe(new BaseObserverRefactor<AgentCheckPolicyBean, BaseViewRefactor>(act) {
            @Override
            public void onNext(AgentCheckPolicyBean bean) {
            }
        });
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent logOn = shadowOf(app).getNextStartedActivity();
        assertEquals(ActCommonLogon.class.getName(), logOn.getComponent().getClassName());
        assertEquals(1, logOn.getIntExtra("LOGON_TYPE", 0));

        // test() collects the error instead of throwing it; the ApiException keeps code "501" and
        // its message.
        ApiException wrong = (ApiException) repository.login("13800000002", "000000").test().errors().get(0);
        assertEquals("501", wrong.code);
        assertEquals("手机号或密码错误", wrong.msg);

        // Storing the log-on answer saves the token that later requests carry, so the same policy
        // request now yields a body.
        repository.setLocalLoginData(repository.login("13800000002", "222222").blockingFirst());
        assertNotNull(repository.requestPolicyList().blockingFirst());
    }
}
