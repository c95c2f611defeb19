// Stand-in for the Tencent TMSDK coin/ad module (not served): who asks the coin service.
package com.tmsdk.module.coin;

public class CoinRequestInfo {
}
