package com.bridelia.net.api;

import com.bridelia.net.config.ApiUrls;

/**
 * Addresses under the names that the message screens use; they are the same endpoints as in
 * {@link ApiUrls}.
 */
public class Urls {

    // context + type 3: the same sensitive-word check as ApiUrls.CHECK_SENSITIVE_WORDS
    public static final String CHECK_CONTENT = ApiUrls.CHECK_SENSITIVE_WORDS;
    public static final String QUERY_PAY_PASSWORD_STATUS = ApiUrls.BASE_URL + "queryPayPasswordStatus";
    // accountId + maxMoney + uid: the wallet query of ApiService.queryWalletInfo
    public static final String QUERY_WALLET_BALANCE = ApiUrls.QUERY_BALANCE;
}
