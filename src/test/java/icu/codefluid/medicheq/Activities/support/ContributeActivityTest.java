/*
 * Drives ContributeActivity under Robolectric against PlayBillingStandIn, bound as the Play
 * billing service, and checks the level list with its prices and images, purchase launch, cancel,
 * consumption of owned items, and the error toasts when billing is absent. Each test that needs
 * billing calls installPlay before building the activity, so the service's registration and bind
 * answer are in place when the screen connects. openWithList then waits for the adapter and lays
 * out every row, and tapAndAnswer replays the full purchase round trip through
 * ProxyBillingActivity and PurchaseScreen. store keeps the bound service so a test can seed owned
 * items and read back consumed tokens.
 */
package icu.codefluid.medicheq.Activities.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.store2.PurchaseAdapter;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PlayBillingStandIn;
import com.android.vending.billing.PurchaseScreen;

import icu.codefluid.medicheq.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContributeActivityTest {
    /**
     * Index i gives row i the name "Nivel " + LEVELS[i], the description "Apoyo nivel " +
     * LEVELS[i] and the price US$(i+1).00; for i = 2 that is "Nivel Cobre" at US$3.00.
     */
    private static final String[] LEVELS = {"Piedra", "Esta\u00f1o", "Cobre", "Bronce", "Hierro", "Plata", "Oro",
            "Platino", "Paladio"};
    /** The colours of the placeholder images ic_level_stone … ic_level_palladium. */
    private static final int[] COLOURS = {0xFF808080, 0xFFC8D0D8, 0xFFB87333, 0xFF8C5A1E, 0xFF434B4D, 0xFFE0E0E0,
            0xFFFFD700, 0xFF7FB0D0, 0xFF9E5FA8};
    /**
     * The component the billing client binds to; installPlay registers it together with its BIND
     * action so that binding can resolve.
     */
    private static final ComponentName PLAY =
            new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");

    private Application app;
    private PlayBillingStandIn store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset for each test, so a test that never calls installPlay has no service to inspect.
        store = null;
    }

    /** Makes the Play billing service present on the device, answered by the stand-in. */
    private void installPlay() {
        installPlay(new PlayBillingStandIn(app));
    }

    private void installPlay(PlayBillingStandIn service) {
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(PLAY);
        shadowOf(app.getPackageManager()).addIntentFilterForService(PLAY,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // bindService for PLAY is answered with the given service, and the assignment also keeps
        // that service in store for the test to inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(PLAY, store = service);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds; the sleep gives
        // work running off the main looper time to post its result before the next idle. The final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView list(ContributeActivity activity) {
        return activity.findViewById(R.id.rvListItemsPurchase);
    }

    private static PurchaseAdapter.ProductViewHolder row(ContributeActivity activity, int position) {
        return (PurchaseAdapter.ProductViewHolder) list(activity).findViewHolderForAdapterPosition(position);
    }

    /** Opens the screen and waits for the product list, laid out tall enough to hold every row. */
    private ContributeActivity openWithList() throws InterruptedException {
        ContributeActivity activity = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        RecyclerView rv = list(activity);
        // The adapter is expected only once the product list has arrived, so its presence marks
        // the end of loading.
        await(() -> rv.getAdapter() != null);
        // RecyclerView creates holders only for rows inside its bounds, and
        // findViewHolderForAdapterPosition returns null for the rest; an exact height of 5000
        // pixels gives all nine rows a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 5000);
        return activity;
    }

    /** Taps a row, then plays Play's purchase screen and hands its answer back through ProxyBillingActivity. */
    private static void tapAndAnswer(ContributeActivity activity, int position) {
        row(activity, position).itemView.performClick();
        // A row click is expected to start ProxyBillingActivity, with the purchase PendingIntent
        // under BUY_INTENT.
        Intent proxyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxyIntent.getComponent().getClassName());
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, proxyIntent).setup().get();
        PendingIntent buyIntent = proxyIntent.getParcelableExtra("BUY_INTENT");
        // The PendingIntent's saved Intent is run directly as PurchaseScreen. Its result code and
        // data are then handed to the proxy's onActivityResult under the request code the proxy
        // used for its intent sender.
        PurchaseScreen screen =
                Robolectric.buildActivity(PurchaseScreen.class, shadowOf(buyIntent).getSavedIntent()).setup().get();
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the purchase result travel back to ContributeActivity.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the launches from this round trip, so a later getNextStartedActivity sees only
        // new ones.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void withoutBillingServiceReportsCode3AndKeepsListEmpty() {
        ContributeActivity activity = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no service registered the connection fails: the screen toasts code 3 and never sets
        // an adapter.
        assertEquals("Error de C\u00f3digo: 3", ShadowToast.getTextOfLatestToast());
        assertNull(list(activity).getAdapter());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Apoya con un Proyecto", toolbar.getTitle().toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // The home button finishes the screen with slide_out_right as its exit transition.
        assertEquals(android.R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // A service that will not bind is reported the same way.
        installPlay();
        // The service is now registered, but binding to it fails.
        shadowOf(app).declareComponentUnbindable(PLAY);
        activity = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The count still includes the first activity's toast, so 2 means the second launch showed
        // exactly one.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Error de C\u00f3digo: 3", ShadowToast.getTextOfLatestToast());
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void withPlayBillingListsTheNineLevels() throws InterruptedException {
        installPlay();
        ContributeActivity activity = openWithList();
        assertEquals(9, list(activity).getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            PurchaseAdapter.ProductViewHolder row = row(activity, i);
            assertEquals("Nivel " + LEVELS[i], row.productName.getText().toString());
            assertEquals("US$" + (i + 1) + ".00", row.productPrice.getText().toString());
            assertEquals("Apoyo nivel " + LEVELS[i], row.productDescription.getText().toString());
            // A row's image may arrive after the row itself, so each row waits for its drawable;
            // the pixel at (24, 24) must match that level's placeholder colour.
            await(() -> row.picture.getDrawable() != null);
            assertEquals(COLOURS[i], ((BitmapDrawable) row.picture.getDrawable()).getBitmap().getPixel(24, 24));
        }
        // Listing alone consumes nothing and shows no toast.
        assertTrue(store.consumedTokens().isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failedOwnedPurchasesQueryStillListsTheNineLevels() throws InterruptedException {
        // Answers the owned-purchases query with a failed response, to show that the product list
        // still loads.
        installPlay(new PlayBillingStandIn(app) {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 6);
                return answer;
            }
        });
        ContributeActivity activity = openWithList();
        assertEquals(9, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void tapOnRowLaunchesPurchaseAndReportsCancel() throws InterruptedException {
        installPlay();
        ContributeActivity activity = openWithList();
        tapAndAnswer(activity, 0);
        // Without approveNextPurchase, PurchaseScreen answers with a cancel, which the screen
        // reports as a toast, and nothing ends up owned.
        assertEquals("Usuario ha cancelado", ShadowToast.getTextOfLatestToast());
        assertTrue(store.owned().isEmpty());
    }

    @Test
    public void ownedItemsAreConsumedAndAnOwnedItemCannotBeBoughtAgain() throws InterruptedException {
        installPlay();
        // An item owned before the screen opens is expected to be consumed while the list loads,
        // hence one token.
        store.own("003_level_copper");
        ContributeActivity activity = openWithList();
        assertEquals(1, store.consumedTokens().size());

        store.approveNextPurchase();
        // With approval, the bought level is consumed as well, making two tokens and no toast.
        tapAndAnswer(activity, 0);
        await(() -> store.consumedTokens().size() == 2);
        assertTrue(store.owned().isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());

        // Tin is row 1, and it is owned after loading, so the click hits an item already owned: no
        // purchase screen starts, "Error: 7" is toasted, and the latest toast is the
        // already-bought message.
        store.own("002_level_tin");
        row(activity, 1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast("Error: 7"));
        assertEquals("Elemento Comprado Anteriormente", ShadowToast.getTextOfLatestToast());
    }
}
