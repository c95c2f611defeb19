package com.norteren.noobmoney.util;

import com.qq.e.ads.nativ.NativeExpressADView;

public class DemoBiddingC2SUtils {

    /**
     * Reports the result of a client-side bid for the ad to GDT. The app runs no client-side
     * bidding (no competing bids are collected), so there is no win or loss to report.
     */
    public static void reportBiddingWinLoss(NativeExpressADView adData) {
    }
}
