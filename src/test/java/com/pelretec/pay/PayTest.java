/*
 * Robolectric tests for buying service levels: the tier list, the product pages that lead to the
 * pay screen, order creation on the local server, the success screen and activation cards. Small
 * helpers open the tier list, tap a row, submit the pay screen for a level and fetch the newest
 * Store order. No payment completes through the app here. An order becomes paid only when a test
 * calls Store.markPaid, after which the profile's vipLevel decides which buy buttons stay
 * clickable.
 */
package com.pelretec.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.drawer.OrderActivity;
import com.pelretec.ui.pay.ConfirmOrderActivity;
import com.pelretec.ui.pay.DiagnoseActivity;
import com.pelretec.ui.pay.FaceToFaceActivity;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.ui.pay.KeyActivity;
import com.pelretec.ui.pay.OneToOneActivity;
import com.pelretec.ui.pay.succeed.PaySucceedActivity;
import com.pelretec.utils.InfoSava;

import org.junit.Test;

/** Service tiers, paying (which stays unpaid here), the result screen, activation cards. */
public class PayTest extends AppTestBase {
    /**
     * The seeded student account used by every test here.
     */
    private static final String STUDENT = "13800000001";

    /** FwActivity, opened from the home screen's drawer, with its tier rows loaded. */
    private static FwActivity tiers(MainActivity main) {
        // Waits until all three tier rows are attached, since tests index rows 0 to 2 directly.
        FwActivity fw = open(main, R.id.re_kttq, FwActivity.class);
        RecyclerView rv = fw.findViewById(R.id.fw_rv);
        waitFor(() -> rv.getChildCount() == 3);
        return fw;
    }

    private static void tapRow(FwActivity fw, int row) {
        RecyclerView rv = fw.findViewById(R.id.fw_rv);
        rv.getChildAt(row).performClick();
        // An always-true condition just lets the pending looper work from the click run once.
        waitFor(() -> true);
    }

    /** The pay screen for this level, with the method chosen and the order submitted. */
    private static ConfirmOrderActivity submit(int level, int method) {
        // The level travels as an Intent extra. method is the id of the payment radio button to
        // click.
        ConfirmOrderActivity pay = start(ConfirmOrderActivity.class, new Intent().putExtra("level", level));
        click(pay, method);
        click(pay, R.id.commit);
        return pay;
    }

    private static Store.Order lastOrder() {
        waitFor(() -> !server.store().orders.isEmpty());
        // Orders are appended, so the newest is the last element. The wait covers the asynchronous
        // creation.
        return server.store().orders.get(server.store().orders.size() - 1);
    }

    @Test
    public void tierRowOpensPayScreenWithItsLevel() {
        FwActivity fw = tiers(home(STUDENT));
        RecyclerView rv = fw.findViewById(R.id.fw_rv);
        // Row 1 is the 招办专家一对一 tier at 4980, and selecting it hides the activation-card button and
        // orders level 3.
        assertEquals("招办专家一对一", text(rv.getChildAt(1), R.id.qw));
        assertEquals("4980￥", text(rv.getChildAt(1), R.id.er));
        tapRow(fw, 1);
        assertEquals(View.GONE, fw.findViewById(R.id.jhm_buy).getVisibility());
        click(fw, R.id.lj_buy);
        assertEquals(3, started(ConfirmOrderActivity.class).getIntExtra("level", 0));
        // Row 0 does offer the activation-card path.
        tapRow(fw, 0);
        click(fw, R.id.jhm_buy);
        started(KeyActivity.class);
    }

    @Test
    public void productPagesOrderTheirOwnLevel() {
        home(STUDENT);
        // Each product page fixes its own level: diagnosis orders 2, one-to-one 3 and face-to-face
        // 4.
        Activity diagnose = start(DiagnoseActivity.class);
        click(diagnose, R.id.lj_buy);
        assertEquals(2, started(ConfirmOrderActivity.class).getIntExtra("level", 0));
        click(diagnose, R.id.jhm_buy);
        started(KeyActivity.class);
        click(start(OneToOneActivity.class), R.id.to_buy);
        assertEquals(3, started(ConfirmOrderActivity.class).getIntExtra("level", 0));
        click(start(FaceToFaceActivity.class), R.id.to_buy);
        assertEquals(4, started(ConfirmOrderActivity.class).getIntExtra("level", 0));
    }

    @Test
    public void weChatOrderIsCreatedUnpaidAndSummaryShows() {
        home(STUDENT);
        ConfirmOrderActivity pay = start(ConfirmOrderActivity.class, new Intent().putExtra("level", 2));
        // Choosing a method toasts its name right away.
        click(pay, R.id.rb_wx);
        assertEquals("微信支付", toast());
        click(pay, R.id.commit);
        waitFor(() -> !text(pay, R.id.subject_tv).isEmpty());
        assertEquals("报考咨询师诊断", text(pay, R.id.subject_tv));
        // For level 2 the summary shows a 1000 discount and 1980 to pay.
        assertEquals("- ¥ 1000", text(pay, R.id.yh_tv));
        assertEquals("¥ 1980", text(pay, R.id.moneny));
        Store.Order order = lastOrder();
        // paymentMethod 1 records WeChat, while the Alipay test below records 0.
        assertEquals(1, order.paymentMethod);
        assertFalse(order.paid);
        // users.get(0) is this student, and creating an order alone must leave vipLevel at 0.
        assertEquals(0, server.store().users.get(0).vipLevel);
        assertTrue(nothingStarted());
    }

    @Test
    public void alipayAnswersUnpaidAndScreenShowsPayFailed() {
        home(STUDENT);
        // Level 4 through Alipay comes back unpaid, so the screen reports failure and starts
        // nothing.
        submit(4, R.id.rb_zfb);
        waitToast("支付失败");
        Store.Order order = lastOrder();
        assertEquals(0, order.paymentMethod);
        assertFalse(order.paid);
        assertTrue(nothingStarted());
    }

    @Test
    public void withNoMethodChosenNothingHappens() throws Exception {
        home(STUDENT);
        ConfirmOrderActivity pay = start(ConfirmOrderActivity.class, new Intent().putExtra("level", 2));
        click(pay, R.id.commit);
        // The real-time sleep gives a request, had one been sent, time to reach the server. The
        // toast is still the login one and no order exists, so commit did nothing without a
        // method.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("登录成功", toast());
        assertTrue(server.store().orders.isEmpty());
        assertEquals("", text(pay, R.id.subject_tv));
    }

    @Test
    public void paidOrderShowsAmountAndLeadsToIt() {
        home(STUDENT);
        ConfirmOrderActivity pay = submit(2, R.id.rb_wx);
        waitFor(() -> text(pay, R.id.moneny).equals("¥ 1980"));
        Store.Order order = lastOrder();
        // Marking the order paid on the server is what the success screen and the order list then
        // read.
        server.store().markPaid(order.serialNo);
        PaySucceedActivity done = start(PaySucceedActivity.class);
        // The success screen puts the currency sign after the amount, unlike the pay screen.
        assertEquals("1980￥", text(done, R.id.money_tv));
        OrderActivity orders = open(done, R.id.dd_tv, OrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("订单号：" + order.serialNo, text(rv.getChildAt(0), R.id.order_code));
    }

    @Test
    public void everyCardIsRefusedWithTheServersMessage() {
        FwActivity fw = tiers(home(STUDENT));
        KeyActivity key = open(fw, R.id.jhm_buy, KeyActivity.class);
        // The server refuses any card number and password pair, and its message is shown unchanged
        // while vipLevel stays 0.
        type(key, R.id.card_et, "ZB0001");
        type(key, R.id.pas_et, "888888");
        click(key, R.id.jg_commit);
        waitToast("卡号或密码错误");
        assertTrue(nothingStarted());
        assertEquals(0, server.store().users.get(0).vipLevel);
    }

    @Test
    public void tiersTheUserHasAreDisabled() {
        home(STUDENT);
        submit(3, R.id.rb_wx);
        server.store().markPaid(lastOrder().serialNo);
        MainActivity main = start(MainActivity.class);
        // MainActivity reloads the profile. vipLevel 3 must be in InfoSava before the tier list
        // opens, because clickability is read from it.
        waitFor(() -> InfoSava.getInstance().getUserInfo().getProfile().getVipLevel() == 3);
        FwActivity fw = tiers(main);
        // On opening, both buy buttons are unclickable. The level 3 row keeps them off, and row 2
        // turns the buy button on.
        assertFalse(fw.findViewById(R.id.lj_buy).isClickable());
        assertFalse(fw.findViewById(R.id.jhm_buy).isClickable());
        tapRow(fw, 1);
        assertFalse(fw.findViewById(R.id.lj_buy).isClickable());
        tapRow(fw, 2);
        assertTrue(fw.findViewById(R.id.lj_buy).isClickable());
        // The product pages agree: levels 2 and 3 are closed to a level-3 user, while level 4
        // stays buyable.
        assertFalse(start(DiagnoseActivity.class).findViewById(R.id.lj_buy).isClickable());
        assertFalse(start(OneToOneActivity.class).findViewById(R.id.to_buy).isClickable());
        assertTrue(start(FaceToFaceActivity.class).findViewById(R.id.to_buy).isClickable());
        // A level the user has cannot be ordered again: the server's refusal is shown.
        ConfirmOrderActivity again = submit(3, R.id.rb_wx);
        waitToast("您已开通该服务");
        // A refused order leaves the summary empty.
        assertEquals("", text(again, R.id.subject_tv));
    }
}
