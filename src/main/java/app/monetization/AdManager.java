package app.monetization;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zenrilio.securityphone.Activities.InAppActivity;

import java.util.Collections;
import java.util.List;

/**
 * The premium state that gates ads. Every check answers "premium": callers run their ad code
 * only while it is false.
 */
public final class AdManager {
    /** Set when the store reports the premium product bought. */
    public static boolean premium;

    public AdManager(Context context) {
        bClient = BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases().build();
        bClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProduct();
                    // A premium product bought before turns premium on again.
                    bClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build(), AdManager.this::onPurchasesUpdated);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean shouldShowAds() {
        return premium;
    }

    public boolean isAdFree() {
        return premium;
    }

    public boolean isSubscribed() {
        return premium;
    }

    public boolean isOnline() {
        return premium;
    }

    /* Play Billing: the premium product, its price on the purchase screen, and its purchase. */
    public static final String PRODUCT_ID = "premium";
    public final BillingClient bClient;
    /** The purchase screen that shows the price once the store has sent it. */
    private InAppActivity activity;
    /** The premium product's details; null until the store has sent them. */
    public ProductDetails productDetails;

    public InAppActivity getActivity() {
        return activity;
    }

    /** The purchase screen registers here; the product is asked for again if it has not come. */
    public void setActivity(InAppActivity activity) {
        this.activity = activity;
        if (productDetails == null) {
            queryProduct();
        }
    }

    private void queryProduct() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build();
        bClient.queryProductDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !details.isEmpty()) {
                productDetails = details.get(0);
                InAppActivity screen = activity;
                if (screen != null) {
                    screen.runOnUiThread(() -> screen.showProductTitle(productDetails));
                }
            }
        });
    }

    /** Only a purchased premium product turns premium on, from a purchase flow or the owned list. */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(PRODUCT_ID)) {
                premium = true;
            }
        }
    }
}
