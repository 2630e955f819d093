/*
 * Delivers WeChat pay replies to WXPayEntryActivity the way the WeChat app does: reply builds an
 * intent with a PayResp bundle plus the message extras the SDK checks. The test sets the order
 * statics as the pay screen would, then shows that an unknown code leaves everything untouched,
 * while a user cancel hands off to the pay result screen, clears the static order number and shows
 * the order as unfinished.
 */
package com.drarebex.senssuncloud.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** WeChat's answer to a payment, played into the app's entry screen as WeChat sends it: an unpaid order shows as unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class WXPayEntryActivityTest {

    /** The intent WeChat starts the entry screen with, carrying its answer with the error code. */
    private static Intent reply(Context c, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle answer = new Bundle();
        // The response's fields, including errCode, become extras in the same intent.
        resp.toBundle(answer);
        String content = "weixin://sendresp?from=wechat";
        int sdkVersion = 0x27000D41;
        // Content, version and package are given both as extras and as arguments to the call that
        // fills the checksum, so a change to any of them has to be made in both places.
        return new Intent(c, WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void anUnpaidAnswerShowsTheOrderAsUnpaid() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ApplicationEx.coach_order_no = "M20260301001"; // as the pay screen leaves it before handing over to WeChat
        ApplicationEx.orderType = "SHOP";

        Robolectric.buildActivity(WXPayEntryActivity.class, reply(c, -5)).setup(); // an answer the screen does not know
        // No screen starts and the order number stays set.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("M20260301001", ApplicationEx.coach_order_no);

        // The user-cancel code is one the screen handles: it starts the result screen and then
        // finishes itself.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, reply(c, PayResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue("the blank entry screen closes once it has handed on", entry.isFinishing());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QMallPayResultActivity.class.getName(), result.getComponent().getClassName());
        // The static is cleared, yet the result screen below still shows the number, so the number
        // travels in the result intent.
        assertNull(ApplicationEx.coach_order_no);
        Activity shown = Robolectric.buildActivity(QMallPayResultActivity.class, result).setup().get();
        // An unfinished payment, not a failure message, is what a cancel shows.
        assertEquals("支付未完成", ((TextView) shown.findViewById(R.id.pay_result_tv)).getText().toString());
        assertEquals("订单号：M20260301001", ((TextView) shown.findViewById(R.id.pay_result_order_no_tv)).getText().toString());
    }
}
