package com.daldavel.utils

import com.qq.e.comm.constants.LoadAdParams

/**
 * Splash ad settings: the load parameters and the bidding reports, off by default.
 */
object DemoUtil {

    const val REPORT_BIDDING_DISABLE = -1
    const val REPORT_BIDDING_LOSS = 0
    const val REPORT_BIDDING_WIN = 1

    /**
     * Fixed at DISABLE and false, so the getters below always return -1 and false.
     */
    private val reportBiddingLoss = REPORT_BIDDING_DISABLE
    private val needSetBidECPM = false

    fun getLoadAdParams(value: String): LoadAdParams {
        val params = LoadAdParams()
        params.extraInfo = mapOf("scene" to value)
        return params
    }

    fun isReportBiddingLoss(): Int = reportBiddingLoss

    fun isNeedSetBidECPM(): Boolean = needSetBidECPM
}
