/*
 * Reads values the network code needs and formats prices for display. The base URL comes from a
 * string resource, and the IM switch and token come from preferences. A price is shown as a yuan
 * amount followed by optional point and balance extras.
 */
package com.utils

import android.content.Context
import com.symetia.zkb.R

object StringHelper {

    fun getHomeUrl(context: Context): String {
        return context.getString(R.string.homeUrl)
    }

    fun getImOpen(context: Context): String {
        // "0" is passed as the default for a key that was never stored.
        return PreferenceHelper.getInstance(context).getString("imOpen", "0")
    }

    fun getToken(context: Context): String {
        return PreferenceHelper.getInstance(context).token
    }

    /**
     * "¥price"
     */
    fun getBalanceString2(price: String?): String {
        return "¥" + (price ?: "0")
    }

    /**
     * "+N<points name>" when score is above 0, then "+N余额" when exchange_balance is "1" and balance
     * is above 0.
     */
    fun getBalanceString3(context: Context, score: String?, exchangeBalance: String?, balance: String?): String {
        var text = ""
        // A null or non-numeric score parses to 0.0 and is left out rather than throwing.
        if ((score?.toDoubleOrNull() ?: 0.0) > 0) {
            text += "+" + score + context.getString(R.string.points_name)
        }
        if ("1" == exchangeBalance && (balance?.toDoubleOrNull() ?: 0.0) > 0) {
            text += "+" + balance + "余额"
        }
        return text
    }

    fun getBalanceString(context: Context, price: String?, score: String?, exchangeBalance: String?, balance: String?): String {
        // For example, price null, score "50", exchangeBalance "0" and balance "3" give "¥0+50"
        // plus the points name; the balance is dropped because the flag is not "1".
        return getBalanceString2(price) + getBalanceString3(context, score, exchangeBalance, balance)
    }
}
