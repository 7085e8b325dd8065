/*
 * Robolectric tests for the shared module, each of which first logs in against TestServer and then
 * drives view models, views and helpers, waiting on their asynchronous results with await. Results
 * cross from callbacks into the test through AtomicReference holders or LiveData values, and the
 * await predicate polls them. The tests cover image upload, profile refresh, filling the address
 * view, listing and filtering buyers with a versioned MMKV cache, local carts kept per user, and
 * the invite link with its QR code and saved poster.
 */
package com.garmerex.commom;

import static com.pritera.haigou.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.garmerex.commom.adapter.AutoCompleteBuyerAdapter;
import com.garmerex.commom.api.CommonService;
import com.garmerex.commom.bean.AddressDefault;
import com.garmerex.commom.bean.Buyer;
import com.garmerex.commom.bean.CloudWarehouseAddress;
import com.garmerex.commom.bean.CloudWarehouseProduct;
import com.garmerex.commom.bean.Gift;
import com.garmerex.commom.bean.LevelInfo;
import com.garmerex.commom.bean.Product;
import com.garmerex.commom.util.CloudWarehouseDataHelper;
import com.garmerex.commom.util.DataHelper;
import com.garmerex.commom.util.GiftDataHelper;
import com.garmerex.commom.util.LevelUtil;
import com.garmerex.commom.view.AddressView;
import com.garmerex.commom.viewmodel.BuyerListViewModel;
import com.garmerex.commom.viewmodel.InviteViewModel;
import com.garmerex.commom.viewmodel.MineViewModel;
import com.garmerex.commom.viewmodel.UploadViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.library.bean.BaseBean;
import com.lorvinix.library.bean.User;
import com.lorvinix.library.net.FactoryKt;
import com.lorvinix.library.net.Pipeline;
import com.lorvinix.library.net.Status;
import com.lorvinix.library.net.UrlUtils;
import com.lorvinix.library.util.CodeUtils;
import com.lorvinix.library.util.UserUtil;
import com.lorvinix.library.util.ViewSaveUtils;
import com.pritera.haigou.TestServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void uploadImageReturnsTheServersUrlOfTheFile() throws Exception {
        TestServer.login();
        // The temp file holds exactly four bytes, so downloading the returned URL can prove the
        // server stored this file.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        AtomicReference<String> url = new AtomicReference<>();
        // The callback has to return a value, so the Java lambda stores the URL and returns null.
        new UploadViewModel().uploadImage(file.getPath(), u -> { url.set(u); return null; });
        await(() -> url.get() != null);
        // The URL must point at the test server, whose base address comes from the haigou.server
        // system property.
        assertTrue(url.get().startsWith(System.getProperty("haigou.server")));
        // OkHttp fetches the uploaded file synchronously with execute, so the byte count is known
        // before the assertion runs.
        byte[] back = new OkHttpClient().newCall(new Request.Builder().url(url.get()).build()).execute().body().bytes();
        assertEquals(4, back.length);
    }

    @Test
    public void refreshKeepsTheMemberAndLogsOutWithoutAValidToken() throws Exception {
        TestServer.login();
        MineViewModel vm = new MineViewModel();
        vm.refresh();
        // refresh posts the user asynchronously, so the test waits for the LiveData value before
        // reading the phone.
        await(() -> vm.getUser().getValue() != null);
        assertEquals(TestServer.PHONE, vm.getUser().getValue().phone);
        assertTrue(UserUtil.isLogin());

        TestServer.start(); // fresh server: the token is unknown now
        vm.refresh();
        // On a restarted server the same refresh ends in Status.FAIL, and the next assertion
        // checks that this failure also cleared the login state.
        await(() -> vm.status.getValue() == Status.FAIL);
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void addressViewShowsTheDefaultAddressAndCloudWarehouse() throws Exception {
        TestServer.login();
        AddressView view = new AddressView(ApplicationProvider.getApplicationContext());
        // FactoryKt.rx subscribes to the call and hands the BaseBean to the Pipeline's onSuccess,
        // which is the only callback overridden here.
        FactoryKt.rx(CommonService.INSTANCE.getApiB().getDefaultAddress(), new Pipeline<BaseBean<AddressDefault>>() {
            @Override public void onSuccess(BaseBean<AddressDefault> t) { view.showAddress(t.result); }
        });
        // The two requests run independently and may answer in either order, which is why the
        // await below checks both text views.
        FactoryKt.rx(CommonService.INSTANCE.getApiB().cloudWarehouseGetDefault(), new Pipeline<BaseBean<CloudWarehouseAddress>>() {
            @Override public void onSuccess(BaseBean<CloudWarehouseAddress> t) { view.setCloudWarehouseName(t.result.name); }
        });
        // The detail text and the warehouse text are filled by different requests, so the test
        // waits until both are non-empty before asserting.
        await(() -> view.binding.tvAddressDetail.getText().length() > 0 && view.binding.tvAddressCloudWarehouse.getText().length() > 0);
        // The contact and the detail come from the server's default address, and the warehouse
        // name comes from its default cloud warehouse.
        assertEquals("张明", view.binding.tvAddressContact.getText().toString());
        assertEquals("科技园南区8栋1201", view.binding.tvAddressDetail.getText().toString());
        assertEquals("华南云仓（深圳）", view.binding.tvAddressCloudWarehouse.getText().toString());
    }

    @Test
    public void buyersAreListedFilteredAndCachedByVersion() throws Exception {
        TestServer.login();
        BuyerListViewModel vm = new BuyerListViewModel();
        vm.getBuyerList();
        await(() -> vm.getBuyerListLiveData().getValue() != null);
        List<Buyer> buyers = vm.getBuyerListLiveData().getValue();
        // The server's buyer list has three entries.
        assertEquals(3, buyers.size());
        AutoCompleteBuyerAdapter adapter = new AutoCompleteBuyerAdapter(ApplicationProvider.getApplicationContext(), buyers);
        // Filtering runs asynchronously through the adapter's Filter, so the count is awaited
        // rather than read at once.
        adapter.getFilter().filter("王芳");
        await(() -> adapter.getCount() == 1);
        assertEquals("13800000002", adapter.getItem(0).getPhone());

        // the cached version goes up; the server answers "unchanged" (empty), so the cache is shown
        String key = TestServer.PHONE + "_BUYER_LIST";
        // The cached string is edited in place so that one name carries a marker that only the
        // cache has, which lets a list read from the cache be told apart from one sent by the
        // server.
        MMKV.defaultMMKV().putString(key, MMKV.defaultMMKV().getString(key, "").replace("王芳", "王芳(缓存)"));
        // This runs the main-looper tasks that fall due within three seconds of test time, before
        // the second view model is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BuyerListViewModel again = new BuyerListViewModel();
        again.getBuyerList();
        await(() -> again.getBuyerListLiveData().getValue() != null);
        // The marker exists only in the edited cache, so finding it proves the second list came
        // from MMKV.
        assertTrue(again.getBuyerListLiveData().getValue().toString().contains("王芳(缓存)"));
    }

    @Test
    public void localCartsAddChangeAndRemoveItemsPerUser() throws Exception {
        TestServer.login();
        Product p = new Product();
        p.id = "P001";
        p.amount = 1;
        // Saving the same product id twice, first with amount 1 and then with 3, gives a total of
        // 3 and not 4, so the second save replaces the stored amount.
        DataHelper.INSTANCE.saveNativeProduct(p);
        p.amount = 3;
        DataHelper.INSTANCE.saveNativeProduct(p);
        assertEquals(3, DataHelper.INSTANCE.getAllAmount());
        CloudWarehouseProduct c = new CloudWarehouseProduct();
        c.productId = "P002";
        c.amount = 2;
        CloudWarehouseDataHelper.INSTANCE.saveNativeProduct(c);
        Gift g = new Gift();
        g.productId = "G1";
        g.amount = 1;
        GiftDataHelper.INSTANCE.saveNativeProduct(g);
        // The total is 2 because it counts only the cloud warehouse product, apart from the
        // regular cart and the gift list.
        assertEquals(2, CloudWarehouseDataHelper.INSTANCE.getAllAmount());
        assertEquals(1, GiftDataHelper.INSTANCE.getNativeProductList().size());

        // Deleting the only gift leaves the gift list empty.
        GiftDataHelper.INSTANCE.deleteNativeProduct(g);
        assertTrue(GiftDataHelper.INSTANCE.getNativeProductList().isEmpty());
        UserUtil.logout(); // another user (none) has its own carts
        // After logout both totals read 0, because the carts are stored per user.
        assertEquals(0, DataHelper.INSTANCE.getAllAmount());
        assertEquals(0, CloudWarehouseDataHelper.INSTANCE.getAllAmount());
    }

    @Test
    public void inviteLinkCarriesTheLevelAndThePosterIsSaved() throws Exception {
        User user = TestServer.login();
        InviteViewModel vm = new InviteViewModel();
        vm.listInviteLevel();
        await(() -> vm.getInviteListLiveData().getValue() != null);
        LevelInfo level = vm.getInviteListLiveData().getValue().get(0);
        String url = LevelUtil.INSTANCE.getInviteUrl(user, level);
        // The expected link joins base URL B and the register path with the user's phone, the
        // level id and name, referrer id 1002, and levelMoney taken from needIntegrate.
        assertEquals(UrlUtils.fetchBaseUrl_B() + "wechat/againRegister?phone=" + TestServer.PHONE + "&levelId=" + level.levelId
                + "&levelName=" + level.levelName + "&referrerId=1002&levelMoney=" + level.needIntegrate, url);
        assertEquals("5.5折", LevelUtil.INSTANCE.levelDiscount(LevelUtil.INSTANCE.getLevel_43e54225()));

        // The invite URL is rendered as a 300x300 QR bitmap with no logo.
        Bitmap qr = CodeUtils.createImage(url, 300, 300, null);
        int[] pixels = new int[300 * 300];
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // ZXing reads the bitmap's pixels back through a HybridBinarizer, so the decoded text must
        // match the URL character for character.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals(url, read);

        // A fully set-up Activity serves as the context for building and saving the poster.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both storage permissions are granted to the application before the save is started.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ImageView poster = new ImageView(activity);
        poster.setImageBitmap(qr);
        AtomicReference<String> saved = new AtomicReference<>();
        // The saved file path arrives on LiveEventBus under the simple name of ViewSaveUtils, and
        // observeForever captures it without a lifecycle owner.
        LiveEventBus.get(ViewSaveUtils.class.getSimpleName(), String.class).observeForever(saved::set);
        ViewSaveUtils.saveView(activity, poster);
        await(() -> saved.get() != null);
        // The save counts only if the file at the reported path is non-empty.
        assertTrue(new File(saved.get()).length() > 0);
    }
}
