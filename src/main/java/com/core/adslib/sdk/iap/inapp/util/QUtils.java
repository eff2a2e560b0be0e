/*
 * Turns product data from the Qonversion SDK and Google Play Billing into the app's IAPModel of
 * display prices. It also maps entitlements, config names and product IDs to the values the
 * purchase flow needs. The usual path starts with getMapProductWithOffers, which collects the
 * products of two offerings keyed by offering ID. getIAPModel then runs every product through the
 * weekly, monthly, yearly and lifetime setters, and each setter writes only when the product's ID
 * is in its own fixed list. The IAPConfig is saved and read back through DataUtils under one
 * shared key, and the model being filled is the only state the static setters share.
 */
package com.core.adslib.sdk.iap.inapp.util;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.core.adslib.sdk.iap.inapp.model.IAPConfig;
import com.core.adslib.sdk.iap.inapp.model.IAPModel;
import com.core.adslib.sdk.iap.inapp.model.IAPState;
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.qonversion.android.sdk.dto.QPurchaseModel;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.dto.offerings.QOffering;
import com.qonversion.android.sdk.dto.offerings.QOfferings;
import com.qonversion.android.sdk.dto.products.QProduct;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers, so callers use it without creating an instance.
 */
public class QUtils {

    private static Map<String, Object> mapPurchaseEvent = new HashMap<>();


    /**
     * Reads the saved IAPConfig stored under "main_config", the key setDataIAPConfig writes. It
     * never returns null: a missing entry, or any exception while reading or casting, yields a
     * fresh default IAPConfig.
     */
    public static IAPConfig getIAPConfig(Context context) {
        try {
            // The anonymous TypeToken subclass captures IAPConfig as a reflective Type for
            // DataUtils.getObject, and the result is cast back to IAPConfig.
            IAPConfig configDB = (IAPConfig) DataUtils.getObject("main_config", new TypeToken<IAPConfig>() {
            }.getType(), context);
            if (configDB == null) {
                configDB = new IAPConfig();

            }
            return configDB;
        } catch (Exception e) {
        }
        return new IAPConfig();
    }

    /**
     * Builds one IAPModel from products grouped by offering ID. The list whose key matches idVip1
     * fills the regular price fields, and another non-empty list fills the sale fields. mapProduct
     * is dereferenced directly, so callers must pass a map, which may be empty. An empty map
     * returns a model holding only its default values.
     */
    public static IAPModel getIAPModel(Map<String, List<QProduct>> mapProduct, String idVip1) {

        IAPModel dataModel = new IAPModel();
        if (!mapProduct.isEmpty()) {
            String vip1 = idVip1;
            List<QProduct> dataVip1 = new ArrayList<>();
            List<QProduct> dataExtra = new ArrayList<>();

            // Entries with null or empty lists are skipped. When more than one key differs from
            // idVip1, each assignment replaces the previous one, so dataExtra ends as the list met
            // last in the map's iteration order, which a HashMap does not fix.
            for (Map.Entry<String, List<QProduct>> entry : mapProduct.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    // Keys are compared ignoring case, so a key "Main" matches an idVip1 of
                    // "main".
                    if (vip1.equalsIgnoreCase(entry.getKey())) {
                        dataVip1 = entry.getValue();
                    } else {
                        dataExtra = entry.getValue();
                    }
                }
            }

            // Regular products are processed before sale ones, so any currency symbol set by a
            // sale product replaces one set here.
            if (!CollectionUtils.isEmpty(dataVip1)) {
                for (QProduct product : dataVip1) {
                    if (product == null || product.getStoreDetails() == null)
                        continue;
                    // The currency code comes from the first pricing phase of the first
                    // subscription offer. Currency.getSymbol() renders it for the default locale,
                    // so "USD" becomes "$" under a US locale. One-time products have no
                    // subscription offers, so this step is skipped for them and the lifetime
                    // setter sets the symbol instead.
                    List<ProductDetails.SubscriptionOfferDetails> pricingInfos = product.getStoreDetails().getOriginalProductDetails().getSubscriptionOfferDetails();
                    if (pricingInfos != null) {
                        dataModel.priceCurrencyCode = Currency.getInstance(pricingInfos.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
                    }

                    // Each setter checks the product ID against its own list, and the four lists
                    // share no ID, so a product writes into at most one group of fields. Passing
                    // false selects the regular fields.
                    setPriceWeekly(product, dataModel, false);
                    setPriceMonth(product, dataModel, false);
                    setPriceYearly(product, dataModel, false);
                    setPriceLifeTime(product, dataModel, false);

                    // Savings are recomputed after each product, so the final strings use the
                    // weekly, monthly and yearly micros set by the whole list. A year is taken as
                    // 54 weeks. Example: a weekly price of 1,990,000 micros gives a yearly total
                    // of 107,460,000. Against a yearly price of 29,990,000, that gives
                    // (107,460,000 - 29,990,000) / 107,460,000 ≈ 0.7209, which rounds to "72%".
                    double totalYear = dataModel.valueSubWeekly * 54.0;
                    dataModel.savePriceYearly = Math.round(((totalYear - dataModel.valueSubYearly) / totalYear) * 100) + "%";
                    // Four weeks stand for a month. Example: a weekly price of 1,990,000 gives a
                    // total of 7,960,000. Against a monthly price of 5,990,000, that gives
                    // 1,970,000 / 7,960,000 ≈ 0.2475, which rounds to "25%".
                    double totalMonthly = dataModel.valueSubWeekly * 4.0;
                    dataModel.savePriceMonthly = Math.round(((totalMonthly - dataModel.valueSubMonthly) / totalMonthly) * 100) + "%";

                }
            }

            // Sale products pass true, so they fill the sale fields and may replace the currency
            // symbol. The regular fields, isHasTrial and both savings strings keep the values the
            // regular pass set.
            if (!CollectionUtils.isEmpty(dataExtra)) {
                for (QProduct product : dataExtra) {
                    if (product == null || product.getStoreDetails() == null)
                        continue;
                    List<ProductDetails.SubscriptionOfferDetails> pricingInfos = product.getStoreDetails().getOriginalProductDetails().getSubscriptionOfferDetails();
                    if (pricingInfos != null) {
                        dataModel.priceCurrencyCode = Currency.getInstance(pricingInfos.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
                    }

                    setPriceWeekly(product, dataModel, true);
                    setPriceMonth(product, dataModel, true);
                    setPriceYearly(product, dataModel, true);
                    setPriceLifeTime(product, dataModel, true);

                }
            }
        }

        return dataModel;
    }


    /**
     * Maps an entitlement to an IAPState. A null or inactive entitlement gives Default. For an
     * active one, the four listed renew states map to their matching state, and any other renew
     * state leaves Default because the switch has no default branch.
     */
    public static IAPState getIAPStateEntitlements(QEntitlement entitlement) {
        IAPState productType = IAPState.Default;
        if (entitlement == null || !entitlement.isActive())
            return productType;
        switch (entitlement.getRenewState()) {
            case NonRenewable:
                productType = IAPState.NonRenew;
                break;
            case WillRenew:
                productType = IAPState.Renew;
                break;
            case BillingIssue:
                productType = IAPState.BillingIssue;
                break;
            case Canceled:
                productType = IAPState.Canceled;
                break;
        }
        return productType;
    }


    /**
     * Returns the products of offerings offer1 and offer2, keyed by those IDs. An offering that is
     * missing or has no products is left out.
     */
    public static Map<String, List<QProduct>> getMapProductWithOffers(QOfferings offerings, String offer1, String offer2) {

        HashMap<String, List<QProduct>> mapProductWithOffers = new HashMap<>();
        // The cast holds because getMapProducts builds and returns a HashMap, and the map created
        // on the line above is simply replaced.
        mapProductWithOffers = (HashMap<String, List<QProduct>>) QUtils.getMapProducts(offerings, offer1, offer2);

        return mapProductWithOffers;
    }

    /**
     * offerings must not be null. If offer1 and offer2 are equal, the second put reuses the same
     * key and leaves a single entry. An empty result makes getIAPModel return a default model.
     */
    private static Map<String, List<QProduct>> getMapProducts(QOfferings offerings, String offer1, String offer2) {
        HashMap<String, List<QProduct>> mapProducts = new HashMap<>();

        // offeringForID returning null just leaves that key out of the map.
        QOffering offeringVipWeek = offerings.offeringForID(offer1);
        if (offeringVipWeek != null && !offeringVipWeek.getProducts().isEmpty()) {
            mapProducts.put(offer1, offeringVipWeek.getProducts());
        }

        QOffering offeringVipMonth = offerings.offeringForID(offer2);
        if (offeringVipMonth != null && !offeringVipMonth.getProducts().isEmpty()) {
            mapProducts.put(offer2, offeringVipMonth.getProducts());
        }

        return mapProducts;
    }

    /**
     * Returns the formatted price of the first pricing phase of the first subscription offer. For
     * a product without subscription offers, such as a one-time purchase, it returns an empty
     * string.
     */
    private static String getPrice(ProductDetails details) {
        if (details.getSubscriptionOfferDetails() != null) {
            return details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        } else {
            return "";
        }
    }

    /**
     * Reads the same phase as getPrice but returns micros, where 1,000,000 micros is one unit of
     * the currency, so 4,990,000 means 4.99. Returns 0 when the offer list is null or empty.
     */
    private static long getPriceAmountMicros(ProductDetails details) {
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            return details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
        }

        return 0;
    }


    /**
     * Maps a config name, compared ignoring case, and a subscription period to a fixed product ID.
     * vip02, vip03 and vip11 treat each sale type like its regular period, while vip01 maps only
     * WEEK, MONTH and YEAR. Any unmatched pair, such as vip01 with WEEKLY_SALE or an unknown
     * config name, falls through to "Q_monthly_vip01".
     */
    public static String getProductId(SubscriptionType subscriptionType, String configName) {

        // Each test calls equals on the enum constant, so a null subscriptionType fails every test
        // and reaches the default.
        if ("vip01".equalsIgnoreCase(configName)) {
            if (SubscriptionType.WEEK.equals(subscriptionType)) {
                return "Q_weekly_vip01";
            } else if (SubscriptionType.MONTH.equals(subscriptionType)) {
                return "Q_monthly_vip01";
            } else if (SubscriptionType.YEAR.equals(subscriptionType)) {
                return "Q_yearly_vip01";
            }

        }

        if ("vip02".equalsIgnoreCase(configName)) {
            if (SubscriptionType.WEEK.equals(subscriptionType) || SubscriptionType.WEEKLY_SALE.equals(subscriptionType)) {
                return "Q_weekly_vip02";
            } else if (SubscriptionType.MONTH.equals(subscriptionType) || SubscriptionType.MONTHLY_SALE.equals(subscriptionType)) {
                return "Q_monthly_vip02";
            } else if (SubscriptionType.YEAR.equals(subscriptionType) || SubscriptionType.YEARLY_SALE.equals(subscriptionType)) {
                return "Q_yearly_vip02";
            }
        }

        if ("vip03".equalsIgnoreCase(configName)) {
            if (SubscriptionType.WEEK.equals(subscriptionType) || SubscriptionType.WEEKLY_SALE.equals(subscriptionType)) {
                return "Q_weekly_vip03";
            } else if (SubscriptionType.MONTH.equals(subscriptionType) || SubscriptionType.MONTHLY_SALE.equals(subscriptionType)) {
                return "Q_monthly_vip03";
            } else if (SubscriptionType.YEAR.equals(subscriptionType) || SubscriptionType.YEARLY_SALE.equals(subscriptionType)) {
                return "Q_yearly_vip03";
            }
        }


        if ("vip11".equalsIgnoreCase(configName)) {
            if (SubscriptionType.WEEK.equals(subscriptionType) || SubscriptionType.WEEKLY_SALE.equals(subscriptionType)) {
                return "Q_weekly_vip11";
            } else if (SubscriptionType.MONTH.equals(subscriptionType) || SubscriptionType.MONTHLY_SALE.equals(subscriptionType)) {
                return "Q_monthly_vip11";
            } else if (SubscriptionType.YEAR.equals(subscriptionType) || SubscriptionType.YEARLY_SALE.equals(subscriptionType)) {
                return "Q_yearly_vip11";
            }
        }

        return "Q_monthly_vip01";
    }


    /**
     * Converts each product in list order and returns the first purchase model whose product ID
     * equals productId, ignoring case. Returns null when the list is empty or nothing matches.
     */
    public static QPurchaseModel getQPurchaseModel(String productId, List<QProduct> listProduct) {
        if (!CollectionUtils.isEmpty(listProduct)) {
            QPurchaseModel qPurchaseModel = null;
            for (QProduct product : listProduct) {
                qPurchaseModel = product.toPurchaseModel();
                // Products whose conversion yields no model are passed over, and the search
                // continues with the next one.
                if (qPurchaseModel != null && qPurchaseModel.getProductId().equalsIgnoreCase(productId)) {
                    return qPurchaseModel;
                }
            }
            return null;
        } else {
            return null;
        }
    }


    /**
     * Stores the given IAP config under the main config key.
     */
    public static void setDataIAPConfig(Context context, IAPConfig config) {
        // Writes under "main_config", the key getIAPConfig reads, so both methods must keep the
        // same key for a saved config to be found again.
        DataUtils.saveObject(config, "main_config", context);
    }


    /**
     * Fills the lifetime price from the product's one-time purchase offer when its ID is one of
     * the fifteen listed lifetime IDs. isSale picks priceProductSale over priceProduct. Both
     * branches also set priceCurrencyCode, replacing any symbol set earlier on the same model.
     */
    private static void setPriceLifeTime(QProduct product, IAPModel IAPModel, boolean isSale) {
        // getIAPModel skips products without store details before calling here, so the store
        // details are present on this path.
        ProductDetails productDetails = product.getStoreDetails().getOriginalProductDetails();
        String productId = product.getQonversionID();
        /*
         *      ***********   LIFE_TIME   ***********
         */
        if (productId.equalsIgnoreCase("Q_life_vip01") || productId.equalsIgnoreCase("Q_life_vip02")
                || productId.equalsIgnoreCase("Q_life_vip03")) {

            if (isSale) {
                // The formatted price is stored as the store provides it, while the symbol is
                // derived separately from the ISO currency code.
                IAPModel.priceProductSale = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } else {
                IAPModel.priceProduct = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            }
        }

        // This group repeats the same writes for the vip11 to vip13 IDs. The groups differ only in
        // the IDs they accept, and at most one group matches a given product.
        if (productId.equalsIgnoreCase("Q_life_vip11") || productId.equalsIgnoreCase("Q_life_vip12")
                || productId.equalsIgnoreCase("Q_life_vip13")) {

            if (isSale) {
                IAPModel.priceProductSale = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } else {
                IAPModel.priceProduct = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            }
        }

        if (productId.equalsIgnoreCase("Q_life_vip21") || productId.equalsIgnoreCase("Q_life_vip22")
                || productId.equalsIgnoreCase("Q_life_vip23")) {

            if (isSale) {
                IAPModel.priceProductSale = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } else {
                IAPModel.priceProduct = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            }
        }

        if (productId.equalsIgnoreCase("Q_life_vip31") || productId.equalsIgnoreCase("Q_life_vip32")
                || productId.equalsIgnoreCase("Q_life_vip33")) {

            if (isSale) {
                IAPModel.priceProductSale = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } else {
                IAPModel.priceProduct = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            }
        }

        if (productId.equalsIgnoreCase("Q_life_vip41") || productId.equalsIgnoreCase("Q_life_vip42")
                || productId.equalsIgnoreCase("Q_life_vip43")) {

            if (isSale) {
                IAPModel.priceProductSale = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } else {
                IAPModel.priceProduct = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                IAPModel.priceCurrencyCode = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            }
        }
    }

    /**
     * Fills the monthly display price and micros for the fifteen listed monthly IDs, using
     * getPrice and getPriceAmountMicros. A product without subscription offers therefore gets ""
     * and 0. isSale chooses the Sale pair. Unlike the weekly setter, no free-trial phase is
     * skipped, so a zero-priced first phase yields a monthly value of 0.
     */
    private static void setPriceMonth(QProduct product, IAPModel IAPModel, boolean isSale) {
        ProductDetails productDetails = product.getStoreDetails().getOriginalProductDetails();
        String productId = product.getQonversionID();

        /*
         *      ***********   MONTHLY    ***********
         */
        if (productId.equalsIgnoreCase("Q_monthly_vip01") || productId.equalsIgnoreCase("Q_monthly_vip02")
                || productId.equalsIgnoreCase("Q_monthly_vip03")) {
            if (isSale) {
                IAPModel.priceSubscriptionMonthlySale = getPrice(productDetails);
                IAPModel.valueSubMonthlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionMonthly = getPrice(productDetails);
                // getIAPModel compares the valueSubMonthly set here against four weekly prices to
                // form savePriceMonthly.
                IAPModel.valueSubMonthly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_monthly_vip11") || productId.equalsIgnoreCase("Q_monthly_vip12")
                || productId.equalsIgnoreCase("Q_monthly_vip13")) {
            if (isSale) {
                IAPModel.priceSubscriptionMonthlySale = getPrice(productDetails);
                IAPModel.valueSubMonthlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionMonthly = getPrice(productDetails);
                IAPModel.valueSubMonthly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_monthly_vip21") || productId.equalsIgnoreCase("Q_monthly_vip22")
                || productId.equalsIgnoreCase("Q_monthly_vip23")) {
            if (isSale) {
                IAPModel.priceSubscriptionMonthlySale = getPrice(productDetails);
                IAPModel.valueSubMonthlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionMonthly = getPrice(productDetails);
                IAPModel.valueSubMonthly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_monthly_vip31") || productId.equalsIgnoreCase("Q_monthly_vip32")
                || productId.equalsIgnoreCase("Q_monthly_vip33")) {
            if (isSale) {
                IAPModel.priceSubscriptionMonthlySale = getPrice(productDetails);
                IAPModel.valueSubMonthlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionMonthly = getPrice(productDetails);
                IAPModel.valueSubMonthly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_monthly_vip41") || productId.equalsIgnoreCase("Q_monthly_vip42")
                || productId.equalsIgnoreCase("Q_monthly_vip43")) {

            if (isSale) {
                IAPModel.priceSubscriptionMonthlySale = getPrice(productDetails);
                IAPModel.valueSubMonthlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionMonthly = getPrice(productDetails);
                IAPModel.valueSubMonthly = getPriceAmountMicros(productDetails);
            }
        }
    }

    /**
     * Fills the weekly price fields for the fifteen listed weekly IDs. Unlike the other periods,
     * it may read the second pricing phase, and only the regular pass records isHasTrial.
     */
    private static void setPriceWeekly(QProduct product, IAPModel IAPModel, boolean isSale) {
        // Leaves the model unchanged when the product has no store details.
        if (product.getStoreDetails() == null)
            return;
        ProductDetails productDetails = product.getStoreDetails().getOriginalProductDetails();
        String productId = product.getQonversionID();
        /*
         * *************    WEEKLY    *************
         */
        if (productId.equalsIgnoreCase("Q_weekly_vip01") || productId.equalsIgnoreCase("Q_weekly_vip02")
                || productId.equalsIgnoreCase("Q_weekly_vip03")) {

            // a zero-priced first phase means a free trial; the paid price is then the next phase
            double priceAmountMicros = productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() : 0;
            if (isSale) {
                // Example: phases of [0 micros, 1,990,000 micros] give index 1, so the sale fields
                // hold the second phase's price. A first phase of 2,990,000 keeps index 0.
                int index = priceAmountMicros == 0 ? 1 : 0;
                IAPModel.priceSubscriptionWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            } else {
                int index = 0;
                // isHasTrial follows only the regular weekly product. With phases of [0,
                // 1,990,000] it becomes true, and valueSubWeekly becomes 1,990,000, the base
                // getIAPModel uses for both savings figures.
                IAPModel.isHasTrial = priceAmountMicros == 0;
                if (priceAmountMicros == 0) {
                    index = 1;
                }
                // The formatted string and the micros are read from the same phase, so the
                // displayed price and the savings base match.
                IAPModel.priceSubscriptionWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            }
        }

        if (productId.equalsIgnoreCase("Q_weekly_vip11") || productId.equalsIgnoreCase("Q_weekly_vip12")
                || productId.equalsIgnoreCase("Q_weekly_vip13")) {

            // Each ID group below repeats this index choice, so a change to the trial handling
            // must be applied to all of them alike.
            double priceAmountMicros = productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() : 0;
            if (isSale) {
                int index = priceAmountMicros == 0 ? 1 : 0;
                IAPModel.priceSubscriptionWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            } else {
                int index = 0;
                IAPModel.isHasTrial = priceAmountMicros == 0;
                if (priceAmountMicros == 0) index = 1;
                IAPModel.priceSubscriptionWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            }
        }

        if (productId.equalsIgnoreCase("Q_weekly_vip21") || productId.equalsIgnoreCase("Q_weekly_vip22")
                || productId.equalsIgnoreCase("Q_weekly_vip23")) {

            double priceAmountMicros = productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() : 0;
            if (isSale) {
                int index = priceAmountMicros == 0 ? 1 : 0;
                IAPModel.priceSubscriptionWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            } else {
                int index = 0;
                IAPModel.isHasTrial = priceAmountMicros == 0;
                if (priceAmountMicros == 0) index = 1;
                IAPModel.priceSubscriptionWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            }
        }


        if (productId.equalsIgnoreCase("Q_weekly_vip31") || productId.equalsIgnoreCase("Q_weekly_vip32")
                || productId.equalsIgnoreCase("Q_weekly_vip33")) {


            double priceAmountMicros = productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() : 0;


            if (isSale) {
                int index = priceAmountMicros == 0 ? 1 : 0;
                IAPModel.priceSubscriptionWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            } else {
                int index = 0;
                IAPModel.isHasTrial = priceAmountMicros == 0;

                if (priceAmountMicros == 0) index = 1;
                IAPModel.priceSubscriptionWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            }
        }

        if (productId.equalsIgnoreCase("Q_weekly_vip41") || productId.equalsIgnoreCase("Q_weekly_vip42")
                || productId.equalsIgnoreCase("Q_weekly_vip43")) {

            double priceAmountMicros = productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() : 0;


            if (isSale) {
                int index = priceAmountMicros == 0 ? 1 : 0;
                IAPModel.priceSubscriptionWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeeklySale = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            } else {
                int index = 0;
                IAPModel.isHasTrial = priceAmountMicros == 0;

                if (priceAmountMicros == 0) index = 1;
                IAPModel.priceSubscriptionWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                IAPModel.valueSubWeekly = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(index).getPriceAmountMicros();
            }
        }
    }

    /**
     * Fills the yearly price fields for the fifteen listed yearly IDs the same way as the monthly
     * setter, from the first pricing phase of the first offer. isSale chooses the Sale pair.
     */
    private static void setPriceYearly(QProduct product, IAPModel IAPModel, boolean isSale) {
        ProductDetails productDetails = product.getStoreDetails().getOriginalProductDetails();
        String productId = product.getQonversionID();
        /*
         * ************   YEARLY    *************
         */
        if (productId.equalsIgnoreCase("Q_yearly_vip01") || productId.equalsIgnoreCase("Q_yearly_vip02")
                || productId.equalsIgnoreCase("Q_yearly_vip03")) {

            if (isSale) {
                IAPModel.priceSubscriptionYearlySale = getPrice(productDetails);
                IAPModel.valueSubYearlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionYearly = getPrice(productDetails);
                // getIAPModel subtracts valueSubYearly from the 54-week total to form
                // savePriceYearly. A product without subscription offers sets 0 here, and with a
                // nonzero weekly price that gives "100%".
                IAPModel.valueSubYearly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_yearly_vip11") || productId.equalsIgnoreCase("Q_yearly_vip12")
                || productId.equalsIgnoreCase("Q_yearly_vip13")) {

            if (isSale) {
                IAPModel.priceSubscriptionYearlySale = getPrice(productDetails);
                IAPModel.valueSubYearlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionYearly = getPrice(productDetails);
                IAPModel.valueSubYearly = getPriceAmountMicros(productDetails);
            }
        }


        if (productId.equalsIgnoreCase("Q_yearly_vip21") || productId.equalsIgnoreCase("Q_yearly_vip22")
                || productId.equalsIgnoreCase("Q_yearly_vip23")) {

            if (isSale) {
                IAPModel.priceSubscriptionYearlySale = getPrice(productDetails);
                IAPModel.valueSubYearlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionYearly = getPrice(productDetails);
                IAPModel.valueSubYearly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_yearly_vip31") || productId.equalsIgnoreCase("Q_yearly_vip32") || productId.equalsIgnoreCase("Q_yearly_vip33")) {

            if (isSale) {
                IAPModel.priceSubscriptionYearlySale = getPrice(productDetails);
                IAPModel.valueSubYearlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionYearly = getPrice(productDetails);
                IAPModel.valueSubYearly = getPriceAmountMicros(productDetails);
            }
        }

        if (productId.equalsIgnoreCase("Q_yearly_vip41") || productId.equalsIgnoreCase("Q_yearly_vip42") || productId.equalsIgnoreCase("Q_yearly_vip43")) {

            if (isSale) {
                IAPModel.priceSubscriptionYearlySale = getPrice(productDetails);
                IAPModel.valueSubYearlySale = getPriceAmountMicros(productDetails);
            } else {
                IAPModel.priceSubscriptionYearly = getPrice(productDetails);
                IAPModel.valueSubYearly = getPriceAmountMicros(productDetails);
            }
        }
    }

}
