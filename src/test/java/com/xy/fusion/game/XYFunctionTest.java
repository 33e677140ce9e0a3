/*
 * Exercises the SDK calls the game makes, on a fresh MainActivity for each test. One shared
 * callback records the last success bundle and the last failure code and message. Each assertion
 * reads whatever the call just before it wrote. The fields are never reset within a test, so a
 * success leaves an earlier failure's status in place.
 */
package com.xy.fusion.game;

import static com.xy.fusion.game.Steps.logged;
import static com.xy.fusion.game.Steps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xy.common.XYSDKInterface;
import com.xy.common.XYSdk;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYUserInfo;
import com.xy.common.network.XYService;
import com.xy.common.xysdk.ui.XYSdkPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The SDK calls the game makes, through XYSdk.getInstance() on a running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class XYFunctionTest {
    private final XYSDKInterface sdk = XYSdk.getInstance();
    private MainActivity game;
    private Bundle success;
    private int status;
    private String message;
    /**
     * Both methods only store their arguments, so a call that reports nothing leaves the previous
     * values unchanged.
     */
    private final XYCallback callback = new XYCallback() {
        @Override
        public void onSuccess(Bundle bundle) {
            success = bundle;
        }

        @Override
        public void onFail(int code, String msg) {
            status = code;
            message = msg;
        }
    };

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loginGivesUserCancelOrErrorAndLogoutReportsOnLoginCallback() {
        // Submitting an empty name comes back through onFail with -3 and the message shown.
        login("");
        assertEquals(-3, status);
        assertEquals("请输入账号", message);
        sdk.login(game, callback);
        // Cancelling the login dialog comes back as -2.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(-2, status);

        login("alice");
        // The success bundle carries the user under "user" as a serializable XYUserInfo.
        XYUserInfo user = (XYUserInfo) success.getSerializable("user");
        assertEquals("alice", user.id);
        assertFalse(user.token.isEmpty());
        sdk.logout(game, callback);
        assertEquals(-6, status);
    }

    @Test
    public void rechargePassesBundleAndAnswersUnpaidUnlessPaid() {
        Bundle order = new Bundle();
        order.putString("amount", "6");
        order.putString("order_id", "o1");
        order.putString("product_id", "p1");
        order.putString("product_name", "元宝");
        order.putString("sid", "2");
        order.putString("uid", "u1");
        order.putString("game_uid", "g1");
        order.putString("role_name", "张三");
        order.putString("pay_callback", "cb");
        order.putString("extra1", "e1");
        order.putString("extra2", "e2");
        sdk.recharge(game, order, callback);
        // The expected line holds the bundle's values in the SDK's own field order, with sid
        // appearing twice, so a renamed key or a changed order shows up here.
        assertEquals("recharge 6 o1 p1 元宝 2 2 u1 g1 张三 1 cb e1 e2", logged("recharge"));
        assertEquals(-102, status);
        // Unpaid, the call fails with -102 and a message built from the product name and the
        // amount.
        assertEquals("未支付：元宝 6元", message);

        com.xy.common.xysdk.XYSdk.setPaid(true);
        // setPaid is static, so the finally resets it even if recharge throws, keeping later tests
        // unpaid.
        try {
            sdk.recharge(game, order, callback);
        } finally {
            com.xy.common.xysdk.XYSdk.setPaid(false);
        }
        assertEquals("支付成功", success.getString("msg"));
    }

    @Test
    public void roleReportsSendSdkUidAfterLoginAndBundleUidOtherwise() {
        Bundle role = new Bundle();
        role.putString("uid", "u1");
        role.putString("plat_id", "p9");
        role.putString("plat_flag", "xy");
        role.putString("sid", "2");
        role.putString("role_id", "r1");
        role.putString("role_name", "张三");
        role.putString("rank", "9");
        sdk.registerInfo(game, role);
        // Before any login, the SDK sends the bundle's uid, u1.
        assertEquals("sendDanaRegister u1 p9 xy", logged("sendDanaRegister"));
        sdk.createRoleInfo(game, role);
        // Only the start of the line is compared; whatever follows the role name goes unchecked.
        assertTrue(logged("createRole").startsWith("createRole u1 2 2 r1 张三 "));

        login("alice");
        sdk.loadGameInfo(game, role);
        // After login, the uid field becomes the logged-in id, alice. The trailing space is part
        // of the exact expected line.
        assertEquals("playLog alice 2 2 r1 张三 9 ", logged("playLog"));
        sdk.logout(game, callback);
        sdk.upgradeRoleInfo(game, role);
        // After logout, the bundle's uid is sent again.
        assertEquals("updateRoleGrade u1 2 2 r1 张三 9 ", logged("updateRoleGrade"));
    }

    @Test
    public void floatballShowsAndHidesAndAgreementNeedsSettings() {
        ViewGroup content = game.findViewById(android.R.id.content);
        sdk.showFloatball(game);
        // Child 0 is the game's label from onCreate, so the ball is expected as the next child.
        assertEquals("XY", ((TextView) content.getChildAt(1)).getText().toString());
        sdk.hideFloatball(game);
        assertEquals(1, content.getChildCount());

        XYSdkPresenter.Settings settings = XYSdkPresenter.settings;
        // With the presenter's settings cleared, the agreement call shows no dialog; the saved
        // value is put back before the second call.
        XYSdkPresenter.settings = null;
        sdk.showUserAgrement(game);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        XYSdkPresenter.settings = settings;
        sdk.showUserAgrement(game);
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown, shown.contains(XYService.xyUrl + "h5/agreement?game_id=335")
                && shown.contains(XYService.xyUrl + "h5/privacy?game_id=335"));
    }

    private void login(String name) {
        sdk.login(game, callback);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
